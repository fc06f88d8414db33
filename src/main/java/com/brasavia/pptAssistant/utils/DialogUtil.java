/*
 * Shows or hides the soft keyboard for a view, giving it focus before showing and clearing focus
 * before hiding. The Dialog overloads also clear FLAG_ALT_FOCUSABLE_IM on the dialog window before
 * showing and set it again after hiding, so the flag is absent only while input is wanted.
 */
package com.brasavia.pptAssistant.utils;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.weikaiyun.fragmentation.SupportHelper;

public class DialogUtil {
    public static void showInput(Dialog dialog, View view){
        if (dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        view.requestFocus();
        SupportHelper.showSoftInput(view);
    }

    public static void showInput(View view){
        view.requestFocus();
        SupportHelper.showSoftInput(view);
    }

    public static void hideInput(Dialog dialog, View view){
        view.clearFocus();
        SupportHelper.hideSoftInput(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    public static void hideInput(View view){
        view.clearFocus();
        SupportHelper.hideSoftInput(view);
    }
}
