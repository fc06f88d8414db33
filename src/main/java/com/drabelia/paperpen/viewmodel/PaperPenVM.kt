/*
 * Keeps the user's pen binding and the per-session caches of students, papers and pen dots in a
 * companion object, so every instance of this ViewModel shares them. bindPen and unbindPen call
 * the pen API and then publish the result through cloudDeviceLiveData. autoConnect reads that
 * LiveData and connects through PaperPenHelper when no connection exists. The getOrPut methods
 * serve cached data first and fetch only on a miss, and clearDotData resets all session state
 * together.
 */
package com.drabelia.paperpen.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brasavia.common.user.UserUtils
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.http.MAwait
import com.drabelia.mkbase.http.tryAwait
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.paperpen.api.PaperPenAPI
import com.drabelia.paperpen.data.ConnectSuccess
import com.drabelia.paperpen.data.PaperPenHelper
import com.drabelia.paperpen.model.CorrectStudent
import com.drabelia.paperpen.model.Paper
import com.drabelia.paperpen.model.PenCloudDevice
import com.tqltech.tqlpencomm.bean.Dot
import kotlinx.coroutines.flow.MutableSharedFlow

@SuppressLint("MissingPermission")
class PaperPenVM : ViewModel() {

    companion object {

        /**
         * Null means no pen is bound; because this is LiveData, writers must set value on the main
         * thread.
         */
        val cloudDeviceLiveData = MutableLiveData<PenCloudDevice?>()

        var studentData = mutableMapOf<String, CorrectStudent>()
        var paperData = mutableMapOf<String, Paper>()
        var currentPaper: Paper? = null

        /**
         * With unbounded replay, every emitted dot is kept and replayed to each new collector
         * until clearDotData resets the cache, so memory grows with the dot count.
         */
        val realTimeDotFlow = MutableSharedFlow<Dot>(replay = Int.MAX_VALUE)

        fun clearDotData() {
            realTimeDotFlow.resetReplayCache()
            studentData.clear()
            paperData.clear()
            currentPaper = null
        }

        /**
         * Builds the same key as getOrPutPaper, so a null studentId removes the entry stored under
         * "key_".
         */
        fun removePaper(key: String, teacherId: String, studentId: String?, classId: String?) {
            paperData.remove("${key}_${studentId ?: ""}")
        }

        suspend fun queryUserPenByUserId() {
            val data = PaperPenAPI.queryUserPenByUserId()
            cloudDeviceLiveData.value = if (data.penId.isNotEmpty()) data else null
        }

    }

    fun autoConnect() {
        if (PaperPenHelper.connectStateLiveData.value is ConnectSuccess) {
            return
        }
        // Does nothing when no bound pen has been loaded yet.
        cloudDeviceLiveData.value?.also {
            autoConnect(it)
        }
    }

    fun autoConnect(cloud: PenCloudDevice) {
        viewModelScope.launchWithCatch({
            if (!PaperPenHelper.isConnected(cloud.mac)) {
                PaperPenHelper.connect(cloud)
            }
        })
    }

    suspend fun getOrPutStudent(key: String, onError: ((Throwable) -> Unit)? = null): CorrectStudent? {
        // A failed request returns null and caches nothing, so the next call asks again.
        studentData[key]?.let { return it }
        return PaperPenAPI.queryUserInfoByCodeKey(key, UserUtils.getUserId()).tryAwait(onError)
            ?.also { studentData[key] = it }
    }

    suspend fun getOrPutPaper(
        key: String, teacherId: String, studentId: String?, classId: String?, onError: ((Throwable) -> Unit)? = null
    ): Paper? {
        // For example, key "A" with a null studentId gives "A_", and with studentId "7" gives
        // "A_7"; teacherId and classId are not part of the key, so requests that differ only in
        // those share one entry.
        val cacheKey = "${key}_${studentId ?: ""}"
        paperData[cacheKey]?.let { return it }
        return PaperPenAPI.queryImgInfo(key, teacherId, studentId, classId).tryAwait(onError)
            ?.also { paperData[cacheKey] = it }
    }

    suspend fun queryCorrectStudent(key: String): MAwait<CorrectStudent> =
        PaperPenAPI.queryUserInfoByCodeKey(key, UserUtils.getUserId())

    fun bindPen(bluetooth: BluetoothDevice, callback: () -> Unit) {
        viewModelScope.launchWithCatch({
            // Colons are stripped from the MAC address, so "AA:BB" is sent as "AABB".
            PaperPenAPI.insertAndUpdateUserPen(bluetooth.address.replace(":", ""))
            cloudDeviceLiveData.value = PaperPenAPI.queryUserPenByUserId().also {
                it.onLine = true
            }
            // Runs only if both requests succeed; any failure goes to show() instead.
            callback()
        }, { it.show() })
    }

    fun unbindPen(cloud: PenCloudDevice) {
        viewModelScope.launchWithCatch({
            // The server record is deleted first, so a failure there leaves the connection and
            // cloudDeviceLiveData untouched.
            PaperPenAPI.deleteUserPen(cloud.penId)
            PaperPenHelper.disconnect(cloud.mac)
            ToastUtil.showToast("解除绑定成功")
            cloudDeviceLiveData.value = null
        }, { it.show() })
    }

    suspend fun queryUserPenByUserId() {
        val data = PaperPenAPI.queryUserPenByUserId()
        // An empty penId is treated as having no bound pen.
        cloudDeviceLiveData.value = if (data.penId.isNotEmpty()) data else null
    }

}
