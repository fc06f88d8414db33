/*
 * Receives push traffic and routes it. onMessage tests the content in a fixed order: a chat
 * message first, then a log-upload request, then a token-expiry notice. The first match wins, so
 * content matching an earlier test never reaches a later one. A received notification is logged
 * and handed to PushHelper.processNotification, and the remaining callbacks do nothing.
 */
package com.brasavia.lib_schoolmessage.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.lib_schoolmessage.push.model.PushMessageModel;
import com.drabelia.mkbase.utils.LogUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送消息接收
 */
public class PushMessageReceiver extends MessageReceiver {
    public static final String TAG = "PushMessageReceiver";

    public static final int INTENT_TYPE_NOTIFICATION = 0;//通知消息
    public static final int INTENT_TYPE_INTERACTIVE = 1;//交互消息

    /**
     * @param context
     * @param cPushMessage 消息体
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Logs at error level so the message id, title and content show under the default log
        // filters.
        Log.e(TAG, "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle()
                + ", content:" + cPushMessage.getContent());

        // A null result means the content is not a chat message, which sends it on to the other
        // checks.
        PushMessageModel msgModel = PushHelper.getChatMsgModel(cPushMessage.getContent());
        if (msgModel != null) {//聊天消息
            PushHelper.processChatMsg(msgModel);
        } else {
            //检测是否是上传日志请求
            final boolean uploadLog = PushHelper.isUploadLog(cPushMessage.getContent());
            if (uploadLog) {
                //上传日志到OSS
                LogUtils.INSTANCE.uploadLog2OSS(UserInfoHelper.getRealname());
            } else {
                //检测token过期
                final boolean isTokenExpired = PushHelper.isTokenExpired(cPushMessage.getContent());
                if (isTokenExpired) {
                    // Posts to the default EventBus; if no subscriber is registered for
                    // TokenExpiredEvent, the event has no effect.
                    EventBus.getDefault().post(new TokenExpiredEvent());
                }
            }

        }
    }

    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e(TAG, "onNotification, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap.toString());
        // Only the fact that a notification arrived is passed on; the title, summary and extras
        // are used for the log line alone.
        PushHelper.processNotification();
    }

    /**
     * The open, click, in-app and removal callbacks are overridden with empty bodies, so these
     * events are dropped.
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
    }
}
