/*
 * Static helpers that query and finish the activities tracked in the list kept by AppConfig,
 * treating the last element of that list as the top of the stack. Queries match either one
 * instance by equality or an exact runtime class, so a subclass never matches its parent class.
 * getTopActivity feeds both top checks and closeTopActivity, and falls back to reading framework
 * internals by reflection. The close methods only call finish on matching entries and never edit
 * the list themselves.
 */
package com.brasavia.imageselectors.utils;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @des 获取activity栈的工具
 */
public class ActivityUtils {
    /**
     * Throwing here blocks instantiation even through reflection, so the class stays a holder of
     * static methods only.
     */
    private ActivityUtils(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断activity是否存在
     *
     * @param pkg       包名
     * @param className 全类名
     * @return 是否存在
     */
    public static boolean isActivityExists( final String pkg, final String className) {
        final Intent intent = new Intent();
        intent.setClassName(pkg, className);
        // All three package-manager lookups must succeed: resolveActivity on the manager must be
        // non-null, Intent.resolveActivity must be non-null, and queryIntentActivities must be
        // non-empty. If any one fails, the result is false, and the 0 flags apply no extra
        // filtering.
        return AppConfig.getApp().getPackageManager().resolveActivity(intent, 0) != null && !(intent.resolveActivity(AppConfig.getApp().getPackageManager()) == null || AppConfig.getApp().getPackageManager().queryIntentActivities(intent, 0).size() == 0);
    }

    /**
     * 判断activity在不在栈中
     * 判断从列表中每次取出的activity与传入的是不是一个同一个
     * @param activity activity
     * @return 是否相同
     */
    public static boolean isActivityExistsInStack( final Activity activity) {
        for (Activity anActivity : AppConfig.getActivityList()){
            // equals compares instances here, so another instance of the same class does not count
            // as a match.
            if (anActivity.equals(activity)){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断activity在不在栈中
     * 判断从列表中每次取出的activity与传入的是不是同一个对象的类实例
     * @param cls activity的实例化
     * @return 是否相同
     */
    public static boolean isActivityExistsInStack( final Class<?> cls) {
        for (Activity anActivity : AppConfig.getActivityList()){
            // This is an exact class match: a subclass of cls is not found, because
            // getClass().equals is used rather than isInstance.
            if (anActivity.getClass().equals(cls)){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是在栈顶
     * 判断从列表中最顶层取出的activity与传入的是不是一个同一个
     * @param activity activity
     * @return 是否相同
     */
    public static boolean isTopActivity( final Activity activity) {
        final Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return false;
        } else {
            return topActivity.equals(activity);
        }
    }

    /**
     * 判断是否是在栈顶
     * 判断从列表中最顶层取出的activity与传入的是不是同一个对象的类实例
     * @param cls activity实例化
     * @return 是否相同
     */
    public static boolean isTopActivity( final Class<?> cls) {
        final Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return false;
        } else {
            return topActivity.getClass().equals(cls);
        }
    }

    /**
     * 获取栈顶的activity
     *
     * @return top activity
     */
    public static Activity getTopActivity() {
        // An empty list returns null at once, so the reflection fallback below is reached only
        // when the list is non-empty but its last entry is null.
        if (AppConfig.getActivityList().isEmpty())
            return null;
        final Activity topActivity = AppConfig.getActivityList().getLast();
        if (topActivity != null) {
            return topActivity;
        }
        Class<?> activityThreadClass = null;
        try {
            // The fallback reads ActivityThread.mActivities, a non-public framework map of
            // activity records, and returns the first record whose paused flag is false. When
            // several records are unpaused, the map's iteration order decides which one is
            // returned.
            activityThreadClass = Class.forName("android.app.ActivityThread");
            final Object activityThread = activityThreadClass.getMethod(
                    "currentActivityThread").invoke(null);
            final Field activitiesField = activityThreadClass
                    .getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            final Map activities = (Map) activitiesField.get(activityThread);
            if (activities == null) {
                return null;
            }
            for (Object activityRecord : activities.values()) {
                final Class activityRecordClass = activityRecord.getClass();
                final Field pausedField = activityRecordClass
                        .getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    final Field activityField = activityRecordClass
                            .getDeclaredField("activity");
                    activityField.setAccessible(true);
                    final Activity newTopActivity = (Activity) activityField
                            .get(activityRecord);
                    // The activity found this way is stored back through AppConfig.setTopActivity
                    // before it is returned.
                    AppConfig.setTopActivity(newTopActivity);
                    return newTopActivity;
                }
            }
        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | NoSuchFieldException e) {
            // Any reflection failure is only printed, and the method falls through to return null,
            // as it also does when every record is paused.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 关闭之前的activity直到某一个activity
     *
     * @param cls acti 实例化
     */
    public static void closeActivityUntil(final Class<?> cls) {
        final List<Activity> list = new LinkedList<>();
        // The loop works on a reversed copy so that the newest entry comes first; the shared list
        // itself is never reordered.
        list.addAll(AppConfig.getActivityList());
        Collections.reverse(list);
        for (Activity activity : list) {
            // Example: for the list A, B, C, D with cls equal to B's class, D and C are finished
            // and the loop stops at B, leaving A and B. If no entry matches, every activity in the
            // list is finished.
            if (activity.getClass().equals(cls)) {
                return;
            } else {
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈顶的activity
     *
     * @param cls acti 实例化
     */
    public static void closeTopActivity(final Class<?> cls) {
        final Activity topActivity = getTopActivity();
        // Nothing is finished when the top is null or belongs to another class.
        if (topActivity != null && topActivity.getClass().equals(cls)) {
            topActivity.finish();
        }
    }

    /**
     * 关闭某个终点的activity
     *
     * @param cls acti 实例化
     */
    public static void closeActivity(final Class<?> cls) {
        final List<Activity> list = new LinkedList<>(AppConfig.getActivityList());
        // The scan starts from the oldest entry and finishes only the first instance of cls; any
        // later instances stay alive.
        for (Activity activity : list) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                break;
            }
        }
    }

    /**
     * 关闭相同的activity
     *
     * @param currentActivity acti 实例化
     */
    public static void closeSameActivity(final Activity currentActivity) {
        for (Activity activity : AppConfig.getActivityList()) {
            // Every other instance of the caller's class is finished while currentActivity itself
            // survives. This loop walks the live list rather than a copy.
            if (activity.getClass().equals(currentActivity.getClass()) && !activity.equals(currentActivity)) {
                activity.finish();
            }
        }
    }
}
