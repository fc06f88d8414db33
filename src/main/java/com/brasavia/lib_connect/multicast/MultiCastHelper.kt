/*
 * Keeps the list of classrooms currently being shown. startMultiCast and stopMultiCast flip the
 * quit flag, take or release a Wi-Fi multicast lock, and start or stop a MultiCastThread. update
 * merges newly found models, drops any not seen within the timeout, and publishes a sorted list
 * through modelFow.
 */
package com.brasavia.lib_connect.multicast

import android.content.Context
import android.net.wifi.WifiManager

import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.Utils

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * @description 用于维护可用的班级展示列表
 */
object MultiCastHelper {

    private const val TAG = "MultiCastHelper"

    /**
     * Starts as true, meaning stopped, so a stop does nothing until a start has created and
     * acquired the multicast lock.
     */
    private val quit: AtomicBoolean = AtomicBoolean(true)

    private var mCastThread: MultiCastThread? = null

    private var multicastLock: WifiManager.MulticastLock? = null

    /**
     * 已展示的班级Map，在班级下线是会移除掉
     */
    private val mModels = HashMap<String, ClassRoomModel>()

    /**
     * Holds the sorted list of live classes and is replaced whole on every update.
     */
    val modelFow = MutableStateFlow<List<ClassRoomModel>>(ArrayList())

    /**
     * 当前组播是否已停止
     */
    fun isQuit(): Boolean {
        return quit.get()
    }

    /**
     * make sure one thread or one context invoke
     */
    @Synchronized
    fun startMultiCast() {
        // The check under the lock makes repeated starts harmless; only the first call builds a
        // thread.
        if (quit.get()) {
            LogUtils.iTag(TAG, "startMulticast")
            acquireMulticast()
            quit.set(false)
            mCastThread = MultiCastThread()
            mCastThread?.initAndRun()
        }
    }

    @Synchronized
    fun stopMultiCast() {
        if (!quit.get()) {
            LogUtils.iTag(TAG, "stopMulticast")
            releaseMulticast()
            quit.set(true)
            //停止接受数据线程
            mCastThread?.stopAtOnce()
        }
    }


    /**
     * 更新被发现的班级Map
     */
    fun update(modelMap: Map<String, ClassRoomModel>) {
        // Entries with the same key are overwritten, so a fresh sighting resets that class's
        // timeFind.
        mModels.putAll(modelMap)
        val tempList = ArrayList<ClassRoomModel>()
        val removeList = ArrayList<String>()
        val now = System.currentTimeMillis()
        for ((key, value) in mModels) {
            // The timeout is in milliseconds: a model last found 12000 ms ago exceeds 10000 and is
            // removed.
            if (now - value.timeFind > TIME_DISCONNECT) {
                removeList.add(key)
            } else {
                tempList.add(value)
            }
        }
        // Removal happens after the loop because removing from the HashMap while iterating it
        // would throw.
        removeList.forEach {
            mModels.remove(it)
        }
        // Newest timestamp comes first by string order; entries with equal timestamps are ordered
        // by signature.
        tempList.sortWith(compareByDescending<ClassRoomModel> { it.timestamp }.thenBy { it.signature() })
        modelFow.value = tempList
    }

    /**
     * Looks up by signature, so it finds an entry only if update stored the model under that key;
     * a null old gives null.
     */
    fun getNewestDeviceModel(old: ClassRoomModel?): ClassRoomModel? {
        return mModels[old?.signature()]
    }

    private fun acquireMulticast() {
        val wifiManager = Utils.getApp().applicationContext
            .getSystemService(Context.WIFI_SERVICE) as WifiManager
        multicastLock = wifiManager.createMulticastLock("multicast.test")
        multicastLock?.acquire()
    }

    private fun releaseMulticast() {
        if (multicastLock!!.isHeld) {
            multicastLock!!.release()
        }
    }

    private const val TIME_DISCONNECT = 10000//connect不可用的时长，10s
}
