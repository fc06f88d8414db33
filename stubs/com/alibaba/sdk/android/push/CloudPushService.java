// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), written from this project's callers.
// Plain stand-in: there is no Aliyun push channel here. register() answers with a device id derived
// from the app (package name and the device's ANDROID_ID). Messages and notifications to deliver
// are handed to deliverMessage/deliverNotification; they are broadcast to the app's own package, so
// a MessageReceiver subclass declared for the push actions receives them. A notification is also
// shown in the status bar; tapping or clearing it reaches the receiver too.
package com.alibaba.sdk.android.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;

public class CloudPushService {

    private Context mContext;
    private String mDeviceId;

    private CloudPushService() {
    }

    /** For PushServiceFactory, which lives in another package. */
    public static CloudPushService create() {
        return new CloudPushService();
    }

    /** For PushServiceFactory: binds the service to the app. */
    public static void init(CloudPushService service, Context context) {
        service.mContext = context.getApplicationContext();
    }

    public void register(Context context, CommonCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (mContext == null) {
            main.post(() -> callback.onFailed("NOT_INITIALIZED", "call PushServiceFactory.init first"));
            return;
        }
        String id;
        try {
            id = deviceIdFor(context.getApplicationContext());
        } catch (Exception e) {
            main.post(() -> callback.onFailed("DEVICE_ID_FAILED", String.valueOf(e.getMessage())));
            return;
        }
        mDeviceId = id;
        main.post(() -> callback.onSuccess(id));
    }

    /** The id register() produced; null before registering. */
    public String getDeviceId() {
        return mDeviceId;
    }

    @SuppressLint("HardwareIds")
    private static String deviceIdFor(Context context) throws Exception {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + ":" + (androidId == null ? "" : androidId);
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) sb.append(String.format("%02x", digest[i]));
        return sb.toString();
    }

    /** Delivers a pass-through message to the app's MessageReceiver (onMessage). */
    public void deliverMessage(String title, String content) {
        Intent intent = new Intent(MessageReceiver.ACTION_MESSAGE_RECEIVED);
        intent.putExtra(MessageReceiver.EXTRA_MESSAGE_ID, UUID.randomUUID().toString());
        intent.putExtra(MessageReceiver.EXTRA_TITLE, title);
        intent.putExtra(MessageReceiver.EXTRA_CONTENT, content);
        send(intent);
    }

    /** Shows a notification and reports it to the app's MessageReceiver (onNotification). */
    public void deliverNotification(String title, String summary, Map<String, String> extras) {
        String messageId = UUID.randomUUID().toString();
        String extrasJson = extras == null ? "{}" : new JSONObject(extras).toString();
        Intent intent = new Intent(MessageReceiver.ACTION_NOTIFICATION_RECEIVED);
        intent.putExtra(MessageReceiver.EXTRA_MESSAGE_ID, messageId);
        intent.putExtra(MessageReceiver.EXTRA_TITLE, title);
        intent.putExtra(MessageReceiver.EXTRA_SUMMARY, summary);
        intent.putExtra(MessageReceiver.EXTRA_EXTRAS, extrasJson);
        send(intent);
        MessageReceiver.showNotification(mContext, messageId, title, summary, extrasJson);
    }

    private void send(Intent intent) {
        if (mContext == null) throw new IllegalStateException("call PushServiceFactory.init first");
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }
}
