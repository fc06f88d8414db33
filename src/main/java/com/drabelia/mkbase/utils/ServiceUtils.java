/*
 * Starts, stops and checks services, turning failures into false results and LogUtils entries
 * instead of exceptions. Start and stop both fall back to the application from Utils when the
 * context is null. The running check scans ActivityManager's running-service list by class name.
 */
package com.drabelia.mkbase.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

/**
 * Service 相关工具
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    /**
     * 本应用中该 Service 是否在运行
     */
    public static boolean isServiceRunning(Class<?> cls) {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every entry the system will return; on Android O and later
        // this list covers only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Matching uses the fully qualified class name only; the component's package is not
            // compared.
            if (cls.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 启动 Service；Android 8.0 起后台不允许 startService 时改用 startForegroundService
     *
     * @return 是否已发出启动
     */
    public static boolean safeStartService(Context context, Intent intent) {
        Context ctx = context != null ? context : Utils.getApp();
        try {
            // On O and later, startService throws IllegalStateException when the app may not start
            // background services, which leads to the foreground fallback below.
            ctx.startService(intent);
            return true;
        } catch (IllegalStateException e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // A service started this way must call startForeground soon after starting, or
                    // the system stops it; doing so is the service's job.
                    ctx.startForegroundService(intent);
                    return true;
                } catch (Exception e2) {
                    LogUtils.eTag("ServiceUtils", "startForegroundService failed", e2);
                }
            } else {
                // Before O an IllegalStateException has no fallback and is only logged.
                LogUtils.eTag("ServiceUtils", "startService failed", e);
            }
        } catch (Exception e) {
            LogUtils.eTag("ServiceUtils", "startService failed", e);
        }
        return false;
    }

    /**
     * 停止 Service，出错时只记录日志
     */
    public static boolean safeStopService(Context context, Intent intent) {
        Context ctx = context != null ? context : Utils.getApp();
        try {
            // Passes on the platform result, which is true only when a running service was
            // stopped.
            return ctx.stopService(intent);
        } catch (Exception e) {
            LogUtils.eTag("ServiceUtils", "stopService failed", e);
            return false;
        }
    }
}
