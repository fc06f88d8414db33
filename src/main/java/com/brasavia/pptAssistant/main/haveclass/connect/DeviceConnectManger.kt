/*
 * Turns a classroom QR code's query parameters into a DeviceFindModel and fetches data from the
 * device or the server. A scanned Uri goes through toMap and then decodeQrCodeUri;
 * getClassCodeInfo reads the model's ip and ppt to request interact_info. getQrCodeInfo is a
 * suspend function and runs its request on the IO dispatcher.
 */
package com.brasavia.pptAssistant.main.haveclass.connect

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.main.bean.CommonCacheModel
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindModel
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceHttpModel
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.IpUtils
import com.drabelia.mkbase.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DeviceConnectManger {

    private const val TAG = "DeviceInfoManger"

    //118:新课堂二维码
    const val COMMON_CACHE_QR_CODE_INFO = "118"

    /**
     * 获取课堂互动信息
     */
    fun getClassCodeInfo(owner: LifecycleOwner, findModel: DeviceFindModel) {
        // Bound to the owner's lifecycleScope, so the request is cancelled when the owner is
        // destroyed.
        owner.lifecycleScope.launchWithCatch {
            val json = MkHttp.get("http://%s:%s/conf/interact_info", findModel.ip, findModel.ppt).await<String>()
            GsonUtil.json2Bean(json, DeviceHttpModel::class.java)
        }
    }

    /**
     * A parameter with no value maps to an empty string; for a repeated name, getQueryParameter
     * keeps only the first value.
     */
    fun Uri.toMap(): HashMap<String, String> = hashMapOf<String, String>().apply {
        queryParameterNames.forEach {
            put(it, getQueryParameter(it) ?: "")
        }
    }

    /**
     * 解析二维码参数
     */
    fun decodeQrCodeUri(map: Map<String, String>): DeviceFindModel {
        val deviceFindModel = DeviceFindModel()
        // A missing "a" gets a default class name, while the other keys read below become null
        // when absent.
        deviceFindModel.classname = map["a"] ?: "智能大屏"
        deviceFindModel.device = map["b"]
        // With exactly one IP it is used as is. Otherwise the first IP on the phone's Wi-Fi subnet
        // wins, or the first listed when the hotspot is on. An empty array or no match leaves ip
        // unassigned.
        map["c"]?.let { json ->
            if (!TextUtils.isEmpty(json)) {
                val ips = GsonUtil.json2List(json, String::class.java)
                if (ips.size != 1) {
                    val isApOpen = WiFiStateLiveData.isApOpen()
                    for (ip in ips) {
                        val tempConnectIp = IpUtils.getWifiIp(Utils.getApp())
                        //如果当前手机的ip和将要连接的ip属于同一网段，则认为该ip是可用的ip
                        val isOK = IpUtils.isIPAtSameSection(Utils.getApp(), tempConnectIp, ip)
                        if (isOK) {
                            deviceFindModel.ip = ip
                            break
                        } else if (isApOpen) {//如果开启热点，那么返回第一个ip
                            deviceFindModel.ip = ip
                            break
                        }
                    }
                } else {
                    deviceFindModel.ip = ips[0]
                }
            }
        }
        deviceFindModel.classId = map["e"]
        deviceFindModel.http = map["f"]
        deviceFindModel.ws = map["g"]
        deviceFindModel.udp = map["h"]
        deviceFindModel.ppt = map["i"]
        deviceFindModel.im = map["key"]
        //type 可能带小数，先按浮点解析再取整
        deviceFindModel.qrCodeType = map["type"]?.toFloat()?.toInt()
        deviceFindModel.version = map["j"]
        deviceFindModel.steamId = map["k"]
        deviceFindModel.version_android = map["m"]
        deviceFindModel.bv = map["bv"]
        // rtspport is only overwritten when "r" is present.
        map["r"]?.let {
            deviceFindModel.rtspport = it
        }
        return deviceFindModel
    }

    /**
     * Sends the user id with app type 118 and parses the reply as a CommonCacheModel.
     */
    suspend fun getQrCodeInfo(id: String): CommonCacheModel = withContext(Dispatchers.IO) {
        MkHttp.get(WebPath.getCommonCatchList())
                .add("uId", id)
                .add("appType", COMMON_CACHE_QR_CODE_INFO)
                .await<CommonCacheModel>()
    }
}
