/*
 * Receives the launcher's user-initialization result and passes it to a listener. Register the
 * receiver with getFilter() and set the listener before the broadcast arrives; onReceive then
 * calls loginSucc when the boolean extra isOK is true and loginFail otherwise.
 */
package com.brasavia.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

public class LoginReceiver extends BroadcastReceiver {

    // 监听 MDM 初始化完成的广播
    public static String BROADCAST_MDM_INIT_OK = "com.android.launcher3.mdm.INIT_USER_OK";

    public static IntentFilter getFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_MDM_INIT_OK);
        return intentFilter;
    }

    public interface OnLoginSuccessListener {
        void loginSucc();
        void loginFail();
    }

    private OnLoginSuccessListener onLoginSuccessListener;

    public void setOnLoginSuccessListener(OnLoginSuccessListener onLoginSuccessListener){
        this.onLoginSuccessListener = onLoginSuccessListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), BROADCAST_MDM_INIT_OK)) {
            // A missing isOK extra defaults to false, so it counts as a failure.
            boolean isInited = intent.getBooleanExtra("isOK", false);
            if (isInited){
                onLoginSuccessListener.loginSucc();
            }else {
                // 初始化失败
                onLoginSuccessListener.loginFail();
            }
        }
    }
}
