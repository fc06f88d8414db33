/*
 * Describes one discovered classroom endpoint and derives from its fields the WebSocket URL to
 * use, the board and local IPs, and the session and cloud query URLs. The choice between local and
 * cloud addressing depends on drole and on whether remote_url is empty. qryRealDevice uses the
 * local IP to fetch a class description over HTTP, parses it as a CloudClassModel, and turns it
 * back into a ClassRoomModel. The model crosses process boundaries as a Parcelable, so
 * writeToParcel and CREATOR must read and write the fields in the same order.
 */
package com.brasavia.lib_connect.multicast

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.brasavia.lib_connect.http.ConnectOkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description
 * {"clsid": "f2d6f2b9e7054380179567ce800c24b3",
 * "ws_url": "ws://192.168.1.169:45165/chat",
 * "clsname": "示例班课",
 * "auto_enter": "1",
 * "auto_entcls": "1",
 * "bv":"20180710", //版本号
 * "group":"role_2",
 * "drole":"local",
 * "masterDevice": "",
 * "timestamp": "",
 * }
 */
@SuppressLint("ParcelCreator")
class ClassRoomModel(
    var clsname: String = "",
    var ws_url: String = "",
    var clsid: String = "",
    var auto_enter: String = "",
    var auto_entcls: String = "",
    var masterDevice: String = "",
    var remote_url: String = "",
    var group: String = "",
    var drole: String = TYPE_LOCAL,//课堂类型，区分局域/云
    var timestamp: String = "",
    var bv: String = "",
    var timeFind: Long = System.currentTimeMillis()//需要自己添加的用于标记更新的事件
): Parcelable {

    /**
     * Joins the WebSocket URL and group into one key; MultiCastHelper uses it to sort entries and
     * to look up the newest copy of a model.
     */
    fun signature(): String {
        return "${ws_url}_${group}"
    }

    override fun toString(): String {
        return "ClassroomModel(clsname='$clsname', ws_url='$ws_url', clsid='$clsid', auto_enter='$auto_enter', auto_entcls='$auto_entcls', masterDevice='$masterDevice', remote_url='$remote_url', group='$group', drole='$drole', timestamp='$timestamp', timeFind=$timeFind)"
    }

    /**
     * 默认的webSocket请求地址
     */
    fun getRealUrl(): String {
        // A non-empty remote_url wins whatever drole is, unlike realBoardIp, which also requires
        // drole to be cloud.
        return if (!TextUtils.isEmpty(remote_url)) remote_url else ws_url
    }

    /**
     * An empty clsid falls back to the fixed id "m_tea".
     */
    val realClassId: String
        get() = if (!TextUtils.isEmpty(clsid)) ("m_$clsid") else "m_tea"

    val realBoardIp: String
        get() {
            // The remote URL counts only for cloud classes that have one; every other case uses
            // the local ws_url.
            val ip = if ((TYPE_CLOUD == drole && !TextUtils.isEmpty(remote_url))) remote_url else ws_url
            return getIpFromWsUrl(ip)
        }

    val localIp: String
        get() = getIpFromWsUrl(ws_url)

    val qrySessionUrl: String
        get() = getRealUrl().replace("ws", "http").replace("chat", "qry") + "?method=get_sessions&id=" + realClassId

    /**
     * IP地址以 local 的为准
     */
    val qryCloudUrl: String
        get() = "http://" + localIp + ":9022/conf/interact_info"


    /**
     * @description: 查询云端的IP
     */
    suspend fun qryRealDevice(): ClassRoomModel? {
        var models: ClassRoomModel? = null
        // Runs the blocking HTTP call off the caller's thread; models is written inside the block
        // and returned after it finishes.
        withContext(Dispatchers.IO) {
            LogUtils.iTag("ok", "qryCloudUrl = $qryCloudUrl")
            var result: String? = null
            try {
                // Any exception leaves result null, so the method then returns null.
                result = ConnectOkHttp.get(qryCloudUrl)
            } catch (e: Exception) {
                // 请求失败时结果保持为空
            }
            LogUtils.iTag("ok", "result = $result")
            if (result != null) {
                val cloudClassModel = GsonUtil.json2Bean(result, CloudClassModel::class.java)
                // Returns null when the reply lists no IPs; otherwise the new ws_url points at
                // localIp with the port from the reply.
                models = cloudClassModel?.toClassRoomModel(localIp)
            }
            // Keeps this model's group instead of the one in the reply.
            models?.group = group
        }
        return models
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes twelve values whose order must match the reads in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.clsname)
        dest.writeString(this.ws_url)
        dest.writeString(this.clsid)
        dest.writeString(this.auto_enter)
        dest.writeString(this.auto_entcls)
        dest.writeString(this.masterDevice)
        dest.writeString(this.remote_url)
        dest.writeString(this.group)
        dest.writeString(this.drole)
        dest.writeString(this.timestamp)
        dest.writeString(this.bv)
        dest.writeLong(this.timeFind)
    }

    companion object {
        /**
         * 课堂类型：局域/云的选择
         */
        const val TYPE_LOCAL = "local"
        const val TYPE_CLOUD = "cloud"

        fun getIpFromWsUrl(wsUrl: String): String {
            return wsUrl.replace(":[0-9]+".toRegex(), "").replace("ws://".toRegex(), "").replace("/chat".toRegex(), "")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClassRoomModel> = object : Parcelable.Creator<ClassRoomModel> {
            override fun createFromParcel(source: Parcel): ClassRoomModel {
                // Reads the eleven strings and the long in write order; the fields are non-null,
                // so readString should never return null here.
                return ClassRoomModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                )
            }

            override fun newArray(size: Int): Array<ClassRoomModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
