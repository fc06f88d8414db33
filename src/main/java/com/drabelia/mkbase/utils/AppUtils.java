/*
 * Static helpers about the running app, each reading from the application returned by
 * Utils.getApp(). They cover the package name, label and version, the debug flag, foreground state
 * from Utils.STARTED_LIST, installed-package checks, listener registration in
 * Utils.STATUS_LISTENERS, exiting, launching the APK installer and formatting sizes. Failed
 * package lookups return fallback values such as an empty string, -1, null or false instead of
 * throwing.
 */
package com.drabelia.mkbase.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 应用信息相关工具
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    public static String getAppName() {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(getAppPackageName(), 0);
            return info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Shared by the version getters; null when the package manager cannot find this package.
     */
    private static PackageInfo getPackageInfo() {
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        // Returns an empty string rather than null when the package info or its versionName is
        // missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        if (info == null) {
            return -1;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the long version code carries versionCodeMajor in its upper 32 bits. The
            // int cast keeps only the lower 32 bits, the plain versionCode.
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    public static boolean isAppDebug() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 是否有 Activity 处于前台（started）
     */
    public static boolean isAppForeground() {
        // true while at least one activity is in STARTED_LIST; when no activity is started, it is
        // false.
        return !Utils.STARTED_LIST.isEmpty();
    }

    public static boolean isAppInstalled(String packageName) {
        // A null or empty name returns false without querying the package manager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 本公司的应用是否已安装（按包名查询）
     */
    public static boolean isDateduAppInstalled(String packageName) {
        return isAppInstalled(packageName);
    }

    public static void registerAppStatusChangedListener(Object key, Utils.OnAppStatusChangedListener listener) {
        // Stored under the key so that unregisterAppStatusChangedListener can remove it with the
        // same key.
        Utils.STATUS_LISTENERS.put(key, listener);
    }

    public static void unregisterAppStatusChangedListener(Object key) {
        Utils.STATUS_LISTENERS.remove(key);
    }

    /**
     * 结束全部 Activity 并退出进程
     */
    public static void exitApp() {
        ActivityUtils.closeAllActivity();
        // finish() only asks each activity to close; System.exit(0) then ends the process without
        // waiting for them.
        System.exit(0);
    }

    /**
     * 调起系统安装界面安装 apk
     */
    public static void installApp(String filePath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 与 FileOpenUtil 使用同一个 FileProvider authority
            uri = FileProvider.getUriForFile(Utils.getApp(), getAppPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Started from the top activity, the installer opens in that task; from the application
        // context it needs FLAG_ACTIVITY_NEW_TASK.
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }
    }

    /**
     * 以 KB 为单位的大小转为可读字符串，如 512K、1.5M、2.0G
     */
    public static String getFileSizeFromLong(long sizeKb) {
        // Input is in KB: 512 gives "512K", 1536 gives 1.5 and "1.5M", and 3145728 gives 3072M and
        // then "3.0G". The default locale may print a comma, as in "1,5M". Negative sizes fall
        // under 1024 and come back as, for example, "-5K".
        if (sizeKb < 1024) {
            return sizeKb + "K";
        }
        double mb = sizeKb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.getDefault(), "%.1fM", mb);
        }
        return String.format(Locale.getDefault(), "%.1fG", mb / 1024.0);
    }
}
