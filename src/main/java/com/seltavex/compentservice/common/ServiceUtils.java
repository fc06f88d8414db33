/*
 * Reports whether a service of this app is running by scanning ActivityManager's running-service
 * list through the Application context from Utils.getApp().
 */
package com.seltavex.compentservice.common;

import android.app.ActivityManager;
import android.content.Context;

import com.drabelia.mkbase.utils.Utils;

import java.util.List;

/**
 * Service 相关工具
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    /**
     * 本应用中名为 serviceName（类的简单名或全名）的 Service 是否在运行
     */
    public static boolean isServiceRunning(String serviceName) {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for the whole list, so no match is lost to truncation.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            String className = info.service.getClassName();
            // Matches the full class name or, through the leading dot, a simple name: "Foo"
            // matches "a.b.Foo" but not "a.b.MyFoo".
            if (className.equals(serviceName) || className.endsWith("." + serviceName)) {
                return true;
            }
        }
        return false;
    }
}
