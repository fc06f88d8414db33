/*
 * Asks NotificationManagerCompat, through the application context, whether the user has
 * notifications enabled for this app.
 */
package com.brasavia.common.utils;

import androidx.core.app.NotificationManagerCompat;

import com.drabelia.mkbase.utils.Utils;

/**
 * 通知相关
 */
public class NotificationUtil {

    /**
     * 应用的通知是否已打开
     */
    public static boolean haveNotificationPermission() {
        return NotificationManagerCompat.from(Utils.getApp()).areNotificationsEnabled();
    }
}
