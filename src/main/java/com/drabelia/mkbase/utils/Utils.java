/*
 * Holds the process Application and keeps two activity lists current from lifecycle callbacks
 * registered in init. ACTIVITY_LIST orders live activities by their last create or resume, and
 * STARTED_LIST holds the started ones. When STARTED_LIST goes from empty to non-empty or back,
 * listeners hear onForeground or onBackground, except across a configuration change. Work is run
 * on the main thread through one shared Handler.
 */
package com.drabelia.mkbase.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 持有 Application，跟踪 Activity 栈与前后台状态，并提供主线程执行
 */
public final class Utils {

    private static Application sApp;
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /** 已创建、尚未销毁的 Activity，最后一个为栈顶（其他线程也会读取，故用同步列表） */
    static final List<Activity> ACTIVITY_LIST = Collections.synchronizedList(new ArrayList<>());
    /** 处于 started 状态的 Activity */
    static final List<Activity> STARTED_LIST = Collections.synchronizedList(new ArrayList<>());
    static final Map<Object, OnAppStatusChangedListener> STATUS_LISTENERS = new LinkedHashMap<>();
    /** 因屏幕旋转等配置变化而停止时，不算切到后台 */
    private static boolean sConfigChanging;

    private Utils() {
    }

    public interface OnAppStatusChangedListener {
        void onForeground();

        void onBackground();
    }

    public static void init(Application app) {
        // Calling init again with the same application does nothing, so the callbacks are
        // registered only once per application.
        if (app == null || sApp == app) {
            return;
        }
        sApp = app;
        app.registerActivityLifecycleCallbacks(LIFECYCLE);
    }

    public static Application getApp() {
        if (sApp == null) {
            // 尚未 init 时，从 ActivityThread 取当前进程的 Application
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app != null) {
                    init((Application) app);
                }
            } catch (Exception e) {
                throw new IllegalStateException("Utils is not initialized, call Utils.init(Application)", e);
            }
        }
        return sApp;
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns. From other
        // threads it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // This always posts, even from the main thread, so removeCallbacks can cancel it until the
        // delay ends; removal matches the same Runnable instance.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    private static void notifyStatus(boolean foreground) {
        // Iterating over a copy lets a listener add or remove listeners during the callback
        // without a ConcurrentModificationException.
        for (OnAppStatusChangedListener listener : new ArrayList<>(STATUS_LISTENERS.values())) {
            if (foreground) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }

    private static final Application.ActivityLifecycleCallbacks LIFECYCLE = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ACTIVITY_LIST.remove(activity);
            // Removing first leaves a single entry for the activity, placed last.
            ACTIVITY_LIST.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // This is read before adding. A rotation goes: stop with isChangingConfigurations
            // (list empty, flag set), destroy, create, then start here with an empty list, which
            // clears the flag instead of reporting foreground.
            boolean wasBackground = STARTED_LIST.isEmpty();
            if (!STARTED_LIST.contains(activity)) {
                STARTED_LIST.add(activity);
            }
            if (wasBackground) {
                if (sConfigChanging) {
                    sConfigChanging = false;
                } else {
                    notifyStatus(true);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // 回到前台的 Activity 移到栈顶
            ACTIVITY_LIST.remove(activity);
            ACTIVITY_LIST.add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // remove returns true only if the activity was started, so a stop for an activity not
            // in the list never reports background.
            if (STARTED_LIST.remove(activity) && STARTED_LIST.isEmpty()) {
                if (activity.isChangingConfigurations()) {
                    sConfigChanging = true;
                } else {
                    notifyStatus(false);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITY_LIST.remove(activity);
            STARTED_LIST.remove(activity);
        }
    };
}
