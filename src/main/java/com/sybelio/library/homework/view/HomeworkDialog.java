/*
 * Static factories that build homework alert and loading dialogs and return them without showing
 * them. The methods are synchronized on the class, so two calls never build dialogs at the same
 * time.
 */
package com.sybelio.library.homework.view;

import android.app.Dialog;
import android.content.Context;

import com.sybelio.library.dialogs.DialogFactory;
import com.sybelio.view.dialogs.BaseDialog;

public class HomeworkDialog{
    public synchronized static BaseDialog getAlertDialog(Context context, String alertTitle,
            String alertMessage, DialogFactory.DialogOnClickListener positiveListener,
            DialogFactory.DialogOnClickListener nagativeListener, boolean cancelable, String positiveText,
            String nagativeText) {
        // Arguments are passed through unchanged, so a null listener or null text reaches the
        // dialog as given.
        BaseHomeworkNormalAlertDialog dialog = new BaseHomeworkNormalAlertDialog(context, alertTitle, alertMessage,
                positiveListener, nagativeListener, cancelable, positiveText, nagativeText);
        return dialog;
    }

    public synchronized static Dialog getLoadingDialog(Context context, String message) {

        // The third constructor argument is always null here.
        Dialog dialog = new BaseHomeworkLoadingDialog(context, message, null);
        return dialog;
    }
    
    public synchronized static BaseDialog showRecordDeviceDialog() {
        return null;
    }
}
