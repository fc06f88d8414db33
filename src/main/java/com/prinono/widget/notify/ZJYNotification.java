/*
 * Posts one system notification that opens a chosen activity when tapped, carrying a push payload
 * serialized to JSON. Callers use the nested builder and must call setActivity and setBundleData
 * before showNotify. showNotify builds the PendingIntent, picks a notification builder by SDK
 * level, creates a channel on API 26 and later, and then posts. Each instance takes one id from
 * the clock at construction and uses it as both the PendingIntent request code and the notify id.
 */
package com.prinono.widget.notify;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.seltavex.compentservice.R;
import com.seltavex.compentservice.bean.PushNotifyBean;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.BaseApplication;

import java.util.Objects;

public class ZJYNotification {

    /**
     * 通知管理器
     */
    private NotificationManager manager;

    private Activity activity;
    private Notification.Builder builder;
    private Class targetActivity;
    private PendingIntent pendingIntent;
    private PushNotifyBean entity;
    private Notification notification;
    /**
     * The application context from BaseApplication, so building the PendingIntent and reaching
     * system services do not depend on the activity passed in.
     */
    private Context context = BaseApplication.getInstance();
    private int notificationId;

    private ZJYNotification() {
        // The millisecond clock is narrowed to int. Instances created at different times normally
        // get different ids, so their notifications and PendingIntents do not replace each other.
        notificationId = (int) System.currentTimeMillis();
        manager = (NotificationManager) context
            .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void setActivity(Activity activity, Class targetActivity) {
        this.activity = activity;
        this.targetActivity = targetActivity;
    }

    private void setBundleData(PushNotifyBean entity) {
        this.entity = entity;
    }

    /**
     * Leaves pendingIntent null and shows a toast when the activity, the target class or the
     * payload is missing. showNotify relies on that null to stop.
     */
    private void setPendintIntent() {
        if (activity == null || targetActivity == null) {
            ToastUtil.showShort("未设置跳转页面");
            return;
        }

        if (entity == null) {
            ToastUtil.showShort("未携带必要数据");
            return;
        }

        Intent targetIntent = new Intent();
        targetIntent.setClass(activity, targetActivity);

        // The payload travels as a Gson JSON string under PushNotifyBean.TAG, so the receiving
        // activity has to parse that string rather than read a Parcelable.
        targetIntent.putExtra(PushNotifyBean.TAG, new Gson().toJson(entity));
        targetIntent.putExtra("direct_go", true);

        // FLAG_ONE_SHOT lets this intent be sent only once.
        pendingIntent = PendingIntent.getActivity(context, notificationId, targetIntent, PendingIntent.FLAG_ONE_SHOT);
    }

    private void showNotify() {
        setPendintIntent();
        if (pendingIntent == null) {
            ToastUtil.showShort("PendingIntent未设置");
            return;
        }

        // Reached only after pendingIntent was built, which also guarantees that entity is
        // non-null.
        String mContentText = entity.getContent();
        /*判断版本进行版本适配*/
        // Android 8.0以下
        if (Build.VERSION.SDK_INT < 26 && Build.VERSION.SDK_INT >= 22) {
            notification = new NotificationCompat.Builder(context)
                .setContentTitle(entity.getTitle())
                .setContentText(mContentText)
                .setSmallIcon(R.drawable.logo)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        } else if (Build.VERSION.SDK_INT <= 22) {
            // Android 5.1 以下
            notification = new Notification.Builder(context)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setContentText(mContentText)
                .setContentTitle(entity.getTitle())
                .setSmallIcon(R.drawable.logo)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .build();
        } else if (Build.VERSION.SDK_INT >= 26) {
            /**
             * Android 8.0 以上
             */
            String id = "get a message";
            CharSequence name = "消息";
            String description = "您收到一条消息";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists does not add a duplicate. Repeated calls
            // to showNotify therefore post under this one channel.
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setShowBadge(false);
            Objects.requireNonNull(manager).createNotificationChannel(channel);
            notification = new NotificationCompat.Builder(context, id)
                .setSmallIcon(R.drawable.logo) // must
                .setContentTitle(entity.getTitle())
                .setContentText(mContentText)
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_HIGH)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .build();
        }

        // Every SDK level assigns notification in exactly one branch above. API 22 to 25 take the
        // first branch, 21 and below take the second, and 26 and above take the third.
        manager.notify(notificationId, notification);
    }


    /**
     * cancelAll removes every notification this app has posted, not only the one from this
     * instance.
     */
    private void cleanNotifycation() {
        if (manager == null) {
            ToastUtil.showShort("未获取NotificationManager");
            return;
        }
        Objects.requireNonNull(manager).cancelAll();
    }


    /**
     * Each builder owns one ZJYNotification created along with it. The chained calls act on it in
     * the order they are made and return the same builder.
     */
    public static class ZJYNotificationBuiler {

        private ZJYNotification notification = new ZJYNotification();

        public ZJYNotificationBuiler setActivity(Activity activity, Class targetActivity) {
            notification.setActivity(activity, targetActivity);
            return this;
        }

        public ZJYNotificationBuiler setBundleData(PushNotifyBean entity) {
            notification.setBundleData(entity);
            return this;
        }

        /**
         * Posts at once, so setActivity and setBundleData must already have been called on this
         * builder.
         */
        public ZJYNotificationBuiler showNotify() {
            notification.showNotify();
            return this;
        }

        public ZJYNotificationBuiler cleanNotifycation() {
            notification.cleanNotifycation();
            return this;
        }
    }
}
