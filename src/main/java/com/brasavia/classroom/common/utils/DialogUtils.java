/*
 * Builds a spinner progress dialog that neither the back key nor an outside touch can dismiss, so
 * the caller must dismiss it. It is returned unshown.
 */
package com.brasavia.classroom.common.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {
    public static ProgressDialog createSpinnerProgressDialog(String msg, Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setIndeterminate(false);
        dialog.setMessage(msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
