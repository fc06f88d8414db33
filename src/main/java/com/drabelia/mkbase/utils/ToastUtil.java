/*
 * Shows toasts from any thread. Every public entry funnels into show or showView, which post the
 * work through Utils.runOnUiThread and build the toast with the context from Utils.getApp.
 * success, error and info all produce the same plain toast and differ only in name.
 */
package com.drabelia.mkbase.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * Toast 工具，任意线程可调用，统一在主线程显示
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        // The string is resolved right away on the calling thread, before any hop to the main
        // thread.
        show(Utils.getApp().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        String message = throwable.getMessage();
        // When the exception carries no message, toString is used instead, and it includes the
        // class name.
        show(TextUtils.isEmpty(message) ? throwable.toString() : message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void success(CharSequence message, int duration) {
        show(message, duration);
    }

    public static void error(CharSequence message, int duration) {
        show(message, duration);
    }

    public static void info(CharSequence message, int duration) {
        show(message, duration);
    }

    /**
     * 以自定义布局显示一个居中的 Toast
     */
    public static void showView(int layoutId) {
        Utils.runOnUiThread(() -> {
            // Inflating with a null parent means the layout parameters of the layout's root are
            // ignored.
            View view = LayoutInflater.from(Utils.getApp()).inflate(layoutId, null);
            Toast toast = new Toast(Utils.getApp());
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }

    private static void show(CharSequence message, int duration) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Any duration other than LENGTH_LONG, including a custom millisecond value, becomes
        // LENGTH_SHORT.
        int length = duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Utils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), message, length).show());
    }
}
