/*
 * Static helpers that query and finish activities, using Utils.ACTIVITY_LIST as the stack and
 * Utils.STARTED_LIST for started state. Stack operations first copy the list with snapshot and
 * walk the copy from its end, treating the last element as the top, so changes to the shared list
 * during a loop don't disturb the walk. Package checks go through the application's
 * PackageManager, and startActivity falls back to the application context when no live activity is
 * on top.
 */
package com.drabelia.mkbase.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈相关工具，栈由 {@link Utils#init} 注册的生命周期回调维护
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    private static List<Activity> snapshot() {
        return new ArrayList<>(Utils.ACTIVITY_LIST);
    }

    /**
     * 栈顶（最近创建或恢复且未结束）的 Activity，没有时返回 null
     */
    public static Activity getTopActivity() {
        List<Activity> list = snapshot();
        // The newest entry is last. Finishing or destroyed entries are skipped, so a screen that
        // is closing is not returned as the top.
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static boolean isTopActivity(Activity activity) {
        Activity top = getTopActivity();
        return top != null && top == activity;
    }

    public static boolean isTopActivity(Class<?> clz) {
        Activity top = getTopActivity();
        // Exact class equality: an instance of a subclass on top does not match.
        return top != null && top.getClass().equals(clz);
    }

    /**
     * 栈中最上面的一个该类的 Activity，没有时返回 null
     */
    public static <T extends Activity> T getActivityByClass(Class<T> clz) {
        List<Activity> list = snapshot();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            // Only the exact class matches, newest first, and instances already finishing are
            // skipped.
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return clz.cast(activity);
            }
        }
        return null;
    }

    /**
     * 结束栈中所有该类的 Activity
     */
    public static void finishActivity(Class<?> clz) {
        // Every instance of exactly this class is asked to finish, wherever it sits in the stack.
        for (Activity activity : snapshot()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    /**
     * 结束位于该 Activity 之上的所有 Activity，isIncludeSelf 为 true 时连它一起结束
     *
     * @return 栈中是否有该 Activity
     */
    public static boolean finishToActivity(Activity activity, boolean isIncludeSelf) {
        List<Activity> list = snapshot();
        // lastIndexOf picks the topmost occurrence. When the activity is absent it gives -1, so
        // finishAbove returns false and nothing is finished.
        return finishAbove(list, list.lastIndexOf(activity), isIncludeSelf);
    }

    /**
     * 结束位于该类 Activity（最上面的一个）之上的所有 Activity，isIncludeSelf 为 true 时连它一起结束
     *
     * @return 栈中是否有该类的 Activity
     */
    public static boolean finishToActivity(Class<?> clz, boolean isIncludeSelf) {
        List<Activity> list = snapshot();
        int index = -1;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getClass().equals(clz)) {
                index = i;
                break;
            }
        }
        return finishAbove(list, index, isIncludeSelf);
    }

    private static boolean finishAbove(List<Activity> list, int index, boolean isIncludeSelf) {
        if (index < 0) {
            return false;
        }
        // For [A, B, C, D] with index 1 this finishes D, then C, and B as well when isIncludeSelf
        // is true; A stays. Activities are finished from the top down.
        for (int i = list.size() - 1; i > index; i--) {
            list.get(i).finish();
        }
        if (isIncludeSelf) {
            list.get(index).finish();
        }
        return true;
    }

    /**
     * 结束全部 Activity
     */
    public static void closeAllActivity() {
        List<Activity> list = snapshot();
        // Finishes from the top of the stack down to the bottom.
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
        }
    }

    /**
     * 该 Activity 是否处于可见（started）状态
     */
    public static boolean isActivityVisible(Activity activity) {
        // Visible here means present in Utils.STARTED_LIST and not finishing; a null activity
        // gives false.
        return activity != null && Utils.STARTED_LIST.contains(activity) && !activity.isFinishing();
    }

    /**
     * 指定包名与类名的 Activity 是否存在（已安装且可启动）
     */
    public static boolean isActivityExists(String pkg, String cls) {
        Intent intent = new Intent();
        intent.setClassName(pkg, cls);
        PackageManager pm = Utils.getApp().getPackageManager();
        // true only when both resolveActivity and queryIntentActivities find a match for the
        // explicit class name.
        return pm.resolveActivity(intent, 0) != null
                && !pm.queryIntentActivities(intent, 0).isEmpty();
    }

    public static boolean isIntentAvailable(Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones an implicit startActivity can reach. A null intent gives false.
        return intent != null && !Utils.getApp().getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /**
     * 启动指定包名与类名的 Activity
     */
    public static void startActivity(String pkg, String cls) {
        Activity top = getTopActivity();
        // With no live activity the application is used. Starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK, which is added below.
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName(pkg, cls));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
