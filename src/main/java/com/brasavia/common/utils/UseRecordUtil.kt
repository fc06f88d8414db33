/*
 * Sends a device usage record to the server for three events: login, logout and the first app open
 * of the day. Each public entry point forwards to recordDeviceLog with a fixed event string. That
 * method builds a GET request with the user fields, device identifiers (plain and
 * DesCyUtils-encrypted), app and channel info, network state, and the shared locationModel and
 * deviceName. Those two shared fields are read when the request is built, so callers must fill
 * them beforehand. The outcome goes to an optional listener.
 */
package com.brasavia.common.utils

import android.annotation.SuppressLint
import android.os.Build
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.config.WebPath
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.receiverlivedata.WiFiStateLiveData
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.DeviceUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.Utils

object UseRecordUtil {
    /**
     * This single shared instance is read at send time, so its fields must be set before any
     * record call for the location to be included.
     */
    @JvmField
    val locationModel = LocationModel()

    /**
     * The device name is sent as-is and stays "" unless a caller assigns it.
     */
    @JvmField
    var deviceName: String = ""

    /**
     * 登录日志
     */
    @JvmStatic
    @JvmOverloads
    fun recordLogin(
        userName: String?,
        realName: String?,
        mobile: String?,
        userId: String?,
        schoolId: String?,
        lastUserName: String?,
        lastUserId: String?,
        onRecordCompletionListener: OnRecordCompletionListener? = null
    ) = recordDeviceLog(
        "login", userName, realName, mobile, userId, schoolId
        , lastUserName, lastUserId, onRecordCompletionListener
    )

    /**
     * 注销日志
     */
    @JvmStatic
    fun recordLogout(
        userName: String?,
        realName: String?,
        mobile: String?,
        userId: String?,
        schoolId: String?
    ) = recordDeviceLog(
        "logout", userName, realName, mobile, userId, schoolId, null, null, null
    )

    /**
     * 每天首次启动app
     */
    @JvmStatic
    fun recordDayFirstOpen(
        userName: String?,
        realName: String?,
        mobile: String?,
        userId: String?,
        schoolId: String?
    ) = recordDeviceLog(
        "day_first_open", userName, realName, mobile, userId, schoolId, null, null, null
    )

    /**
     * The Disposable returned by subscribe is not kept, which is why the CheckResult warning is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    @JvmStatic
    private fun recordDeviceLog(
        recordOpportunity: String,
        userName: String?,
        realName: String?,
        mobile: String?,
        userId: String?,
        schoolId: String?,
        lastUserName: String?,
        lastUserId: String?,
        onRecordCompletionListener: OnRecordCompletionListener?
    ) {
        // No entries are ever put into this map, so the "expand" field always carries the
        // serialized form of an empty map.
        val expandMap = hashMapOf<String, Any>()
        // Null user fields become "", so every parameter is always present. deviceTime is epoch
        // milliseconds sent as a string.
        MkHttp
            .get(WebPath.record_device_log())
            .add("recordOpportunity", recordOpportunity)
            .add("userName", userName ?: "")
            .add("realName", realName ?: "")
            .add("mobile", mobile ?: "")
            .add("userId", userId ?: "")
            .add("schoolId", schoolId ?: "")
            .add("lastUserName", lastUserName ?: "")
            .add("lastUserId", lastUserId ?: "")
            .add("deviceTime", System.currentTimeMillis().toString())
            .add("deviceMac", DeviceUtils.getMacAddress())
            .add("deviceMacJm", DesCyUtils().encrypt(DeviceUtils.getMacAddress()))
            .add("deviceSn", DeviceUtils.getAndroidID())
            .add("deviceSnJm", DesCyUtils().encrypt(DeviceUtils.getAndroidID()))
            .add("deviceModel", DeviceUtils.getModel())
            .add("deviceName", deviceName)
            .add("os", "Android")
            .add("equipment", if (ToolUtils.isPad(Utils.getApp())) "Pad" else "Phone")
            .add("osVersion", Build.VERSION.RELEASE)
            .add("appPackageName", AppUtils.getAppPackageName())
            .add("appVersion", AppUtils.getAppVersionName())
            .add("appVersionCode", AppUtils.getAppVersionCode().toString())
            .add("appChannel", AppChannelHelper.defaultAppChannel.toString())
            .add("productId", AppChannelHelper.getProductId())
            .add("address", locationModel.address)
            .add("province", locationModel.province)
            .add("city", locationModel.city)
            .add("area", locationModel.area)
            .add("longitude", locationModel.longitude)
            .add("latitude", locationModel.latitude)
            .add("wifiName", WiFiStateLiveData.currWifiName)
            .add("networkStatus",NetworkUtil.getConnectedTypeName(Utils.getApp()))
            .add("expand", GsonUtil.jsonCreate(expandMap))
            .asResponse(Any::class.java)
            .compose(RxTransformer.switchSchedulers())
            .subscribe({
                // On success the listener gets an empty message.
                onRecordCompletionListener?.completion(true, "")
            }) {
                // On failure the listener gets the error's localized message, or "" when that is
                // null.
                onRecordCompletionListener?.completion(false, it.localizedMessage ?: "")
            }
    }

    /**
     * Callers pass this to recordLogin to learn whether the request succeeded. Logout and
     * day-first-open records pass none.
     */
    interface OnRecordCompletionListener {
        fun completion(success: Boolean, msg: String)
    }
}
