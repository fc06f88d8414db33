/*
 * Process-wide singleton that tracks live activities in a stack. Callers add an activity when it
 * is created and remove it when it is destroyed, and currentActivity reads the one added last.
 */
package com.seltavex.libraryframework.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 记录已创建、未销毁的 Activity。
 */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * All access goes through synchronized methods on the singleton.
     */
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** 最后加入的 Activity；没有时为 null。 */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }
}
