/*
 * Static factory that builds a new ThirdHomeworkNormalAlertDialog at LOW priority on each call and
 * returns it unshown, so the caller must call show().
 */
package com.sybelio.library.thirdhome.dialog;

import android.content.Context;

import com.sybelio.library.dialogs.DialogFactory;

public class ThirdHomeworkDialog {

    public static synchronized ThirdHomeworkNormalAlertDialog getAlertDialog(Context context, String alertTitle, String alertMessage,
            DialogFactory.DialogOnClickListener positiveListener, DialogFactory.DialogOnClickListener negativeListener, boolean isCancelable, String positiveText,
            String negativeText) {
      
        ThirdHomeworkNormalAlertDialog customAlertDialog = new ThirdHomeworkNormalAlertDialog(context, alertTitle,alertMessage,
                positiveListener, negativeListener, isCancelable, positiveText, negativeText);
        return customAlertDialog;
    }
}
