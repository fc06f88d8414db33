/*
 * Decides whether the code runs in the app's main process by comparing the current process name
 * with the package name. On Android P and later the name comes from Application.getProcessName.
 * Earlier versions look it up by pid in ActivityManager's running-process list.
 */
package com.drabelia.mkbase.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * 进程相关工具
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * 当前进程是否为应用主进程（进程名等于包名）
     */
    public static boolean isAppMainProcess() {
        // Any other name, including one built from the package name with a suffix, compares
        // unequal.
        return Utils.getApp().getPackageName().equals(getCurrentProcessName());
    }

    private static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // When there is no list, or no entry for this pid, the empty result makes isAppMainProcess
        // return false.
        return "";
    }
}
