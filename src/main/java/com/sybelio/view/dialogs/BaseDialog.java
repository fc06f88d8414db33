/*
 * Wraps AlertDialog so that showing and dismissing do not throw. show catches every exception and
 * logs only a BadTokenException. dismiss runs only while an owner activity is set and not
 * finishing. Each constructor casts its context to Activity and records it as owner; two of them
 * also store a DialogPriority for callers to read.
 */
package com.sybelio.view.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.WindowManager;

import com.sybelio.logger.YrLogger;

/**
 * 自定义Dialog基类
 */
public class BaseDialog extends AlertDialog {
    private DialogPriority mPriority;

    public DialogPriority getPriority() {
        return mPriority;
    }

    public BaseDialog(Context context) {
        super(context);
        // The cast throws ClassCastException for a context that is not an Activity, and this
        // constructor leaves mPriority null.
        this.setOwnerActivity((Activity) context);
    }

    public BaseDialog(Context context, DialogPriority priority) {
        super(context);
        mPriority = priority;
        this.setOwnerActivity((Activity) context);
    }

    public BaseDialog(Context context, int theme, DialogPriority priority) {
        super(context, theme);
        mPriority = priority;
        this.setOwnerActivity((Activity) context);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            YrLogger.e("BaseDailog", e.toString());
            // ignore
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void dismiss() {
        // With no owner activity, or one that is finishing, the call does nothing and the dialog
        // is not dismissed.
        if (getOwnerActivity() != null && !getOwnerActivity().isFinishing()) {
            try {
                super.dismiss();
            } catch (Exception e) {
                YrLogger.e("BaseDailog", e.toString());
            }
        }
    }
}
