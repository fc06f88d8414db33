/*
 * Keeps the application and a list of live activities in creation and resume order, with the last
 * entry being the foreground one. init must run before the list fills, since only the lifecycle
 * callbacks it registers add and remove entries.
 */
package com.brasavia.imageselectors.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.drabelia.mkbase.utils.Utils;

import java.util.LinkedList;

/**
 * 应用与 activity 栈：init 时注册生命周期回调，按创建/恢复顺序记录存活的 activity（最后一个为栈顶）
 */
public class AppConfig {

    private static Application sApp;
    private static final LinkedList<Activity> sActivityList = new LinkedList<>();

    private AppConfig() {
    }

    public static void init(Context context) {
        // Later calls return at once, so the callbacks are registered only once.
        if (sApp != null) {
            return;
        }
        sApp = (Application) context.getApplicationContext();
        // An activity passed to init is recorded at once, because the callbacks registered next
        // report only later lifecycle events.
        if (context instanceof Activity) {
            setTopActivity((Activity) context);
        }
        sApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setTopActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming moves the activity to the end, so the last entry is the one most
                // recently created or resumed.
                setTopActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // A destroyed activity is dropped so the list does not hold on to it.
                sActivityList.remove(activity);
            }
        });
    }

    public static Application getApp() {
        // Before init this falls back to Utils.getApp().
        return sApp != null ? sApp : Utils.getApp();
    }

    public static LinkedList<Activity> getActivityList() {
        // Returns the live list, not a copy, so any change a caller makes alters the tracking.
        return sActivityList;
    }

    /**
     * 把 activity 移到栈顶（列表末尾）
     */
    public static void setTopActivity(Activity activity) {
        // contains and remove walk the list comparing with equals. An activity that is already
        // last is left in place.
        if (sActivityList.contains(activity)) {
            if (!activity.equals(sActivityList.getLast())) {
                sActivityList.remove(activity);
                sActivityList.addLast(activity);
            }
        } else {
            sActivityList.addLast(activity);
        }
    }
}
