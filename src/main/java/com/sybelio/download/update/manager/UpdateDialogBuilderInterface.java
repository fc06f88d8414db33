package com.sybelio.download.update.manager;

import android.app.Activity;
import android.app.AlertDialog;

import com.sybelio.download.update.config.UpdateErrorDialog;
import com.sybelio.download.update.config.UpdateProgressDialog;

/**
 * Lets the app supply its own update dialogs; a null return uses the default one.
 */
public interface UpdateDialogBuilderInterface {
    AlertDialog.Builder buildUpdateDialog(Activity activity);

    UpdateProgressDialog buildProgressDialog(Activity activity);

    UpdateErrorDialog buildUpdateErrorDialog(Activity activity);
}
