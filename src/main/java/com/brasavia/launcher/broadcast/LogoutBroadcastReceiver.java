/*
 * Handles the logout broadcast. getIntentFilter gives the filter to register this receiver with.
 * onReceive clears the saved and in-memory user and exits the app, but only in the pad app, and
 * only when the sender's from extra is empty or names another package. A logout this app sent with
 * its own package name is therefore ignored.
 */
package com.brasavia.launcher.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.user.tchuser.UserHelper;
import com.brasavia.common.utils.AppConfig;
import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.LogUtils;

/**
 * 注销登录广播的接收器
 */
public class LogoutBroadcastReceiver extends BroadcastReceiver {

    public IntentFilter getIntentFilter() {
        IntentFilter broadcastFilter = new IntentFilter();
        broadcastFilter.addAction("com.brasavia.launcher.teacher.logout");
        return broadcastFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action is ignored.
        if (intent != null) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.brasavia.launcher.teacher.logout")) {
                LogUtils.w("收到广播", AppUtils.getAppName() + "收到注销登录广播com.datedu.launcher.teacher.logout");
                String from = intent.getStringExtra("from");
                if (AppInfoHelper.TeacherPad.isPadApp) {
                    // For example, a from value equal to this app's package skips the reset, while
                    // a null, empty or other package value triggers it.
                    if (TextUtils.isEmpty(from) || !from.equals(AppUtils.getAppPackageName())) {
                        // The flag and the stored and in-memory user are cleared before exitApp,
                        // so none of them remain once the app exits.
                        AppConfig.setPad(false);
                        PreferenceHelper.saveLoginUserBean(null);
                        UserHelper.setUserBean(null);
                        AppUtils.exitApp();
                    }
                }
            }
        }
    }
}
