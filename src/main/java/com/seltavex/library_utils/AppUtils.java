/*
 * Returns the app name from the base library's AppUtils.
 */
package com.seltavex.library_utils;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppName() {
        return com.drabelia.mkbase.utils.AppUtils.getAppName();
    }
}
