/*
 * Shows a text in a plain dialog whose single button only closes it. It skips a null or finishing
 * activity, whose window can no longer host a dialog.
 */
package com.seltavex.compentservice.utilsnew;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 课件页的提示引导：弹出提示文字，点“知道了”关闭
 */
public class GuideUtil {

    public static void newGuide(Activity activity, String text) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(text)
                .setPositiveButton("知道了", null)
                .show();
    }
}
