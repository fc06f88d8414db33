/*
 * Receives callbacks from the push SDK's MessageReceiver. A received notification is the only
 * callback that is acted on: its title and summary are passed to PushMessageHelper. Every other
 * callback, including data messages, opened, clicked and removed notifications, only writes its
 * arguments to the log under one tag.
 */
package com.drabelia.c30Online.main.push

import android.content.Context
import com.alibaba.sdk.android.push.MessageReceiver
import com.alibaba.sdk.android.push.notification.CPushMessage
import com.drabelia.mkbase.utils.LogUtils

/**
 * 阿里云推送接收器：收到的通知交给 PushMessageHelper 处理，其余回调只记日志
 */
class PushReceiver : MessageReceiver() {

    override fun onNotification(context: Context, title: String?, summary: String?, extraMap: Map<String, String>?) {
        LogUtils.iTag(TAG, "onNotification", title, summary, extraMap)
        // A null title or summary becomes an empty string, so PushMessageHelper always gets
        // non-null text. extraMap is logged but not forwarded.
        PushMessageHelper.onNotification(title ?: "", summary ?: "")
    }

    override fun onMessage(context: Context, message: CPushMessage?) {
        LogUtils.iTag(TAG, "onMessage", message?.title, message?.content)
    }

    override fun onNotificationOpened(context: Context, title: String?, summary: String?, extraMap: String?) {
        LogUtils.iTag(TAG, "onNotificationOpened", title, summary, extraMap)
    }

    override fun onNotificationClickedWithNoAction(context: Context, title: String?, summary: String?, extraMap: String?) {
        LogUtils.iTag(TAG, "onNotificationClickedWithNoAction", title, summary, extraMap)
    }

    override fun onNotificationReceivedInApp(
        context: Context, title: String?, summary: String?, extraMap: Map<String, String>?,
        openType: Int, openActivity: String?, openUrl: String?
    ) {
        // Logged only; openType, openActivity and openUrl are not used.
        LogUtils.iTag(TAG, "onNotificationReceivedInApp", title, summary, extraMap)
    }

    override fun onNotificationRemoved(context: Context, messageId: String?) {
        LogUtils.iTag(TAG, "onNotificationRemoved", messageId)
    }

    companion object {
        private const val TAG = "PushReceiver"
    }
}
