/*
 * Classifies the current launch against the update time and version name saved by the previous
 * call, then saves the current values. Because each call overwrites the saved pair, a second call
 * in the same install returns APK_OPEN.
 */
package com.sybelio.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class ApkInstallUtils {
    public static final int APK_OPEN = -1;
    public static final int APK_CREATE = 0;
    public static final int APK_SAME = 1;
    public static final int APK_UPDATE = 2;

    /**
     * A null context returns APK_SAME without touching preferences. Trace: saved time 1000, now
     * lastUpdateTime 2000, firstInstallTime 500, version "2.0" against saved "1.0" gives
     * APK_UPDATE; the same numbers with firstInstallTime 2000 give APK_CREATE.
     */
    public static int checkApkInstallState(Context context) {
        int apiInstallState = APK_OPEN;
        if (context == null) {
            return APK_SAME;
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = info.firstInstallTime;
            long lastUpdateTime = info.lastUpdateTime;
            String apkVersionName = info.versionName;
            String lastTimeUpdateApkString = SharedPreferencesManager.getString(
                            "shared_preferences_set", "last_time_update_apk", "");
            String lastApkVersionName = SharedPreferencesManager.getString(
                            "shared_preferences_set", "apk_version_name", "");
            // -1 marks that no earlier call stored an update time.
            long lastUpdateApkTime = Utils.isStringEmpty(lastTimeUpdateApkString) ? -1 : Long.parseLong(lastTimeUpdateApkString);
            if (lastUpdateTime == lastUpdateApkTime) {
                apiInstallState = APK_OPEN;
            } else {
                if (firstInstallTime == lastUpdateTime) {
                    apiInstallState = APK_CREATE;
                } else {
                    if (apkVersionName.equals(lastApkVersionName)) {
                        apiInstallState = APK_SAME;
                    } else {
                        // With nothing saved yet (time -1) and a differing version, the result
                        // stays APK_OPEN.
                        if (lastUpdateApkTime != -1)
                            apiInstallState = APK_UPDATE;
                    }
                }
            }
            SharedPreferencesManager.putString("shared_preferences_set",
                            "last_time_update_apk", lastUpdateTime + "");
            SharedPreferencesManager.putString("shared_preferences_set",
                            "apk_version_name", apkVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return apiInstallState;
    }

}
