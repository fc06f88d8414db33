/*
 * Links this device's cloud push ID to the logged-in user on the server, and sorts incoming push
 * payloads. `bindDevice` and `unbindDevice` read the device ID from `PushServiceFactory` and send
 * it in a form POST; failures are only logged. `getChatMsgModel` parses a payload and keeps it
 * only when it is a chat message. `processChatMsg` and `processNotification` then announce it
 * through EventBus and a broadcast. `isUploadLog` and `isTokenExpired` test raw payload text for a
 * marker string. The object keeps no mutable state, only the two marker constants.
 */
package com.brasavia.lib_schoolmessage.push

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.brasavia.common.broadcast.send.DateduBroadcastManager
import com.brasavia.common.config.AppChannelHelper
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.lib_schoolmessage.constant.MessageWebPath
import com.brasavia.lib_schoolmessage.push.model.PushMessageModel
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.ext.getErrorMsg
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.utils.Utils
import com.rxjava.rxlife.life

import org.greenrobot.eventbus.EventBus

object PushHelper {
    /**
     * A plain substring marker, so any payload text containing "uploadLog", such as "uploadLogs",
     * matches.
     */
    const val UPLOAD_LOG = "uploadLog"
    const val TOKEN_EXPIRED = "tokenExpired"

    /**
     * Ends without a request when the push service has no device ID yet, and shows a toast instead
     * when the user must log in again. `life(owner)` ties the subscription to the owner's
     * lifecycle.
     */
    @JvmStatic
    fun bindDevice(owner: LifecycleOwner) {
        val deviceId: String = PushServiceFactory.getCloudPushService().deviceId ?: return
        Log.i("bindDevice deviceId", deviceId)
        if (UserInfoHelper.isNeedReLogin(Utils.getApp())) {
            ToastUtil.showToast("用户信息获取失败，请重新登录")
            return
        }
        val http = MkHttp.postForm(MessageWebPath.getBindPushId())
            .add("userid", UserInfoHelper.getUserId())
            .add("deviceid", deviceId.toString())
            .add("username", UserInfoHelper.getRealname())
        // `terminalType` is sent only when `MkBaseManager.useExpiredStrategy()` is on; otherwise
        // the form has just three fields.
        if (MkBaseManager.useExpiredStrategy()) {
            http.add("terminalType", AppChannelHelper.getTerminalType())
        }
        http.asResponse(Any::class.java).life(owner).subscribe({
            LogUtils.iTag(
                "消息推送服务",
                "绑定成功 " + UserInfoHelper.getRealname() + " id = " + UserInfoHelper.getUserId() + " deviceId = " + deviceId
            )
        }, { it ->
            LogUtils.eTag("消息推送服务 绑定", it.getErrorMsg())
        })
    }

    /**
     * Unlike `bindDevice`, this makes no re-login check and binds to no lifecycle. The request
     * goes out whenever a device ID exists.
     */
    @JvmStatic
    fun unbindDevice() {
        val deviceId: String = PushServiceFactory.getCloudPushService().deviceId ?: return
        MkHttp.postForm(MessageWebPath.getUnBindPushId())
            .add("userId", UserInfoHelper.getUserId())
            .add("deviceId", deviceId.toString()).asResponse(Any::class.java).subscribe({
                LogUtils.iTag(
                    "消息推送服务",
                    "解绑成功 " + UserInfoHelper.getRealname() + " id = " + UserInfoHelper.getUserId() + " deviceId = " + deviceId
                )
            }, {
                LogUtils.eTag("消息推送服务 解绑", it.toString())
            }).isDisposed
    }

    //数据解析
    @JvmStatic
    fun getChatMsgModel(content: String?): PushMessageModel? {
        // Returns null for null content, a null parse result or any type other than "chat".
        // `TextUtils.equals` lets a null type compare without throwing.
        val messageModel = content?.let { GsonUtil.json2Bean(it, PushMessageModel::class.java) }
        return if (TextUtils.equals(messageModel?.type, "chat")) {
            messageModel
        } else null
    }

    /**
     * Posts a `MessageEvent` carrying the sender, then a broadcast with 1. Notifications send 0.
     */
    @JvmStatic
    fun processChatMsg(messageModel: PushMessageModel) {
        EventBus.getDefault().post(MessageEvent(messageModel.sender))
        DateduBroadcastManager.sendNewSchoolMessage(1)
    }

    /**
     * An empty string gives false; the test is case-sensitive, so "UploadLog" does not match.
     */
    @JvmStatic
    fun isUploadLog(content: String): Boolean {
        return (!TextUtils.isEmpty(content)
                && content.contains(UPLOAD_LOG))
    }

    /**
     * Same rule as `isUploadLog`: non-empty text containing the exact marker "tokenExpired".
     */
    @JvmStatic
    fun isTokenExpired(content: String): Boolean {
        return (!TextUtils.isEmpty(content)
                && content.contains(TOKEN_EXPIRED))
    }

    /**
     * Sends the broadcast with 0 first, then posts a data-less `NotificationEvent`; chat messages
     * do these steps in the opposite order.
     */
    @JvmStatic
    fun processNotification() {
        DateduBroadcastManager.sendNewSchoolMessage(0)
        EventBus.getDefault().post(NotificationEvent())
    }

}
