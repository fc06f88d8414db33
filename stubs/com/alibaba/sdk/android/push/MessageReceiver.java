// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), written from this project's callers.
// Plain stand-in: the app's receiver for push traffic. Declare the subclass in the manifest for the
// ACTION_* actions below (CloudPushService broadcasts them to the app's own package); onReceive
// sorts each broadcast into the callbacks. A tapped notification without extras counts as
// "clicked with no action". The stand-in never produces in-app receipts (onNotificationReceivedInApp).
package com.alibaba.sdk.android.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_MESSAGE_RECEIVED = "com.alibaba.push2.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "com.alibaba.push2.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    static final String EXTRA_MESSAGE_ID = "msgId";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_CONTENT = "content";
    static final String EXTRA_SUMMARY = "summary";
    static final String EXTRA_EXTRAS = "extraMap";

    private static final String CHANNEL_ID = "push";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        String id = intent.getStringExtra(EXTRA_MESSAGE_ID);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extras = intent.getStringExtra(EXTRA_EXTRAS);
        switch (action) {
            case ACTION_MESSAGE_RECEIVED:
                onMessage(context, new CPushMessage(id, title, intent.getStringExtra(EXTRA_CONTENT)));
                break;
            case ACTION_NOTIFICATION_RECEIVED:
                onNotification(context, title, summary, toMap(extras));
                break;
            case ACTION_NOTIFICATION_OPENED:
                // Here the extras alone decide between the two callbacks. In Aliyun push the
                // choice follows the after-open action configured for the notification instead, so
                // a no-action notification that carries extras would reach onNotificationOpened in
                // this stub but onNotificationClickedWithNoAction in the SDK.
                if (toMap(extras).isEmpty()) onNotificationClickedWithNoAction(context, title, summary, extras);
                else onNotificationOpened(context, title, summary, extras);
                break;
            case ACTION_NOTIFICATION_REMOVED:
                onNotificationRemoved(context, id);
                break;
            default:
                break;
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null) return map;
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                map.put(k, o.optString(k));
            }
        } catch (JSONException ignored) {
        }
        return map;
    }

    /** Posts the notification; tapping or clearing it is broadcast back to the receiver. */
    static void showNotification(Context context, String messageId, String title, String summary, String extrasJson) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        int code = messageId.hashCode();
        Intent open = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE_ID, messageId).putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_SUMMARY, summary).putExtra(EXTRA_EXTRAS, extrasJson);
        Intent removed = new Intent(ACTION_NOTIFICATION_REMOVED).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE_ID, messageId);
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            b = new Notification.Builder(context, CHANNEL_ID);
        } else {
            b = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        b.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(summary)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, code, open, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, code + 1, removed, flags));
        try {
            nm.notify(code, b.build());
        } catch (SecurityException ignored) {
            // No notification permission: the receiver still got onNotification.
        }
    }
}
