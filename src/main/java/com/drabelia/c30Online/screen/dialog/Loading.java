/*
 * Keeps one loading dialog in static fields, tied to the activity it was built on through a weak
 * reference so the activity itself is not held. show rebuilds the dialog with unInit then init
 * whenever none exists or it belongs to another activity, and then shows it unless that activity
 * is finishing. dismiss only hides the dialog, while unInit also clears both statics so the next
 * call builds a fresh one.
 */
package com.drabelia.c30Online.screen.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabelia.c30Online.R;

import java.lang.ref.WeakReference;

/**
 * Single app-wide loading dialog kept in statics. It is rebuilt whenever its activity has been
 * collected or is finishing, or another activity shows it.
 */
public class Loading {
    private static Dialog loadingDialog;
    private static WeakReference<Activity> reference;

    /**
     * Returns without rebuilding only when a dialog exists and its activity is still reachable and
     * not finishing; in every other case a new dialog replaces the fields on the given activity,
     * without dismissing any earlier one.
     */
    public static void init(final Activity activity) {
        if (loadingDialog != null) {
            if (reference != null) {
                if (reference.get() != null && !reference.get().isFinishing()) {
                    return;
                }
            }
        }
        reference = new WeakReference<>(activity);
        View view = LayoutInflater.from(reference.get()).inflate(R.layout.dialog_loading, null);
        LinearLayout mLinearLayout = view.findViewById(R.id.dialog_loading_view);
        TextView tipTextView = view.findViewById(R.id.tipTextView);
        tipTextView.setText("请稍候...");
        loadingDialog = new Dialog(reference.get(), R.style.MyDialogStyle);
        // The back key cancels the dialog, but touches outside it do not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(mLinearLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window spans the full width and only the content's height, centred on screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);
    }

    /**
     * Acts on the current dialog only; a later rebuild by init resets it to cancelable.
     */
    public static void setCancelable(boolean cancelable) {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.setCancelable(cancelable);
    }


    public static void show(Activity activity) {
        // A dialog not built on the activity passed in is released and rebuilt on that activity.
        if (loadingDialog == null || reference == null || reference.get() != activity) {
            // unInit must run first, because init alone would keep the old dialog while the old
            // activity is still alive.
            unInit();
            init(activity);
        }
        try {
            // Checks the activity passed in, which is the one the dialog is built on.
            if (!activity.isFinishing()) {
                loadingDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            Log.e("TAG", e.getMessage());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public static void dismiss() {
        // Hides the dialog but keeps it and the activity reference, so show on the same activity
        // reuses it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    public static void unInit() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            loadingDialog = null;
            reference = null;
        }
    }
}
