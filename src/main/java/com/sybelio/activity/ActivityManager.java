/*
 * Process-wide tracker of activity lifecycles, fed by BaseActivity and BaseFragmentActivity
 * through the single shared instance. Created activities stay in a static list until they are
 * finished or destroyed, and the resumed one is kept as the top activity. Registered callbacks
 * hear every pause. They hear a resume only when the app returns from the background: isBackground
 * starts true and is cleared by the next resume. It is set again only when an activity stops while
 * the app's process no longer has foreground importance.
 */
package com.sybelio.activity;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>管理Activity的生命周期和栈</p>
 */
public class ActivityManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static ActivityManager sInstance = new ActivityManager();
    private static Activity sTopActivity = null;
    private static List<Activity> sActivities = new LinkedList<Activity>();
    private static List<Callback> mCallbacks = new LinkedList<Callback>();
    private boolean isBackground = true;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return sInstance;
    }

    /**
     * <p>获取Activity栈顶的Activity</p>
     *
     * @return Activity 注意:当无Activity压入栈时,返回null
     */
    public Activity getTopActivity() {
        return sTopActivity;
    }

    /**
     * <p>结束所有未结束的Activity</p>
     */
    public void finishAllActivities() {
        // The list is swapped for a fresh one before iterating, because finish() in the base
        // activities calls onFinishOrDestroy, which removes from sActivities; those removals hit
        // the new empty list instead of the one being iterated.
        List<Activity> activities = sActivities;
        sActivities = new LinkedList<Activity>();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * <p>通知本类管理onCreate(Bundle)的调用.</p>
     *        <p>在Activity的onCreate(Bundle)调用后调用此方法 </p>
     *
     * @param activity
     */
    public void onCreate(Activity activity) {
        if (activity == null) {
            throw new AssertionError();
        }
        sActivities.add(activity);
    }

    /**
     * <p>通知本类管理onPause()的调用.</p>
     *        <p>在Activity的onPause()调用前调用此方法.</p>
     *
     * @param activity
     */
    public void onPause(Activity activity) {
        if (activity == null) {
            throw new AssertionError();
        }
        // The top is cleared on pause, so getTopActivity returns null between one activity's pause
        // and the next one's resume.
        sTopActivity = null;
        for (Callback cb : mCallbacks) {
            cb.onActivityPause(activity);
        }
    }

    public void onStop(Activity activity){
        // When moving from activity A to B, A stops after B has resumed, so the process is still
        // foreground and the flag stays false; only a stop with no visible activity marks the app
        // as backgrounded.
        if(!isAppOnForeground(activity.getApplicationContext())){
            isBackground = true;
        }
    }

    /**
     * <p>通知本类管理onResume()的调用.</p>
     *        <p>在Activity的onResume()调用后调用此方法.</p>
     *
     * @param activity
     */
    public void onResume(Activity activity) {
        if (activity == null) {
            throw new AssertionError();
        }
        sTopActivity = activity;
        // Resume callbacks fire once for each return from the background, not on every resume.
        if (isBackground) {
            isBackground = false;
            for (Callback cb : mCallbacks) {
                cb.onActivityResume(activity);
            }
        }
    }

    /**
     * <p>通知本类管理onDestroy()/finish()的调用.</p>
     *        <p>在Activity的onDestroy()/finish()调用前调用此方法.</p>
     *
     * @param activity
     */
    public void onFinishOrDestroy(Activity activity) {
        if (activity == null) {
            throw new AssertionError();
        }
        sActivities.remove(activity);
    }

    public interface Callback {
        public void onActivityResume(Activity resumedActivity);

        public void onActivityPause(Activity pausedActivity);
    }

    public void registerCallback(Callback cb) {
        mCallbacks.add(cb);
    }

    /**
     * 程序是在前台还是在后台
     *
     * @param context
     * @return 返回false时,app在后台信息不可见;true,界面可见
     */
    public boolean isAppOnForeground(Context context) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();

        List<android.app.ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }
}
