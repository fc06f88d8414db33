/*
 * Opens the system dialer with the number filled in, without placing the call.
 */
package com.drabelia.mkbase.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * 电话相关工具
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    /**
     * 打开拨号界面并填入号码
     */
    public static void dial(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // This flag is required because the intent is started from the application context rather
        // than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
