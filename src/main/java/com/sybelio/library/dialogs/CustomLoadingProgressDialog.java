/*
 * Shows a modal loading indicator with an optional message, built on a custom progress bar that
 * starts animating as soon as the dialog is created. The constructors fill in a default theme,
 * spinner drawable and no outside-touch cancel, and attach an optional cancel listener. onCreate
 * inflates the layout, applies the drawable and message, and makes the context the owner activity.
 * Dismiss and cancel are logged before they go to the base dialog.
 */
package com.sybelio.library.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.sybelio.library.R;
import com.sybelio.library.views.CustomProgressBar;
import com.sybelio.logger.YrLogger;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class CustomLoadingProgressDialog extends BaseDialog {

    private CustomProgressBar mLoadingDialogImageView;
    private TextView mLoadingDialogMsgTextView;

    private String mProgressDialogMsg;
    private boolean mIsCancelableOnTouchOut;
    /**
     * Kept for loading resources and for setOwnerActivity, which casts it to Activity.
     */
    private Context mContext;
    private int mImageResourceId;

    public CustomLoadingProgressDialog(Context context) {
        this(context, R.style.base_loading_dialog, null, false, R.drawable.base_default_normal_loading, null);
    }

    public CustomLoadingProgressDialog(Context context, String progressDialogMsg, DialogInterface.OnCancelListener cancelListener) {
        this(context, R.style.base_loading_dialog, progressDialogMsg, false, R.drawable.base_default_normal_loading,
                cancelListener);
    }

    public CustomLoadingProgressDialog(Context context, int theme, String progressDialogMsg, DialogInterface.OnCancelListener cancelListener) {
        this(context, theme, progressDialogMsg, false, R.drawable.base_default_normal_loading, cancelListener);
    }

    /**
     * The cancel listener is registered only when it is non-null. Passing null keeps any listener
     * the base dialog already has.
     */
    public CustomLoadingProgressDialog(Context context, int theme, String progressDialogMsg, boolean isCancelableOnTouchOut,
            int imageResourceId, DialogInterface.OnCancelListener cancelListener) {
        super(context, theme, DialogPriority.LOW);

        mContext = context;
        mProgressDialogMsg = progressDialogMsg;
        mIsCancelableOnTouchOut = isCancelableOnTouchOut;
        mImageResourceId = imageResourceId;
        if (cancelListener != null) {
            setOnCancelListener(cancelListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_custom_loading_progress_dialog);
        setCanceledOnTouchOutside(mIsCancelableOnTouchOut);
        mLoadingDialogImageView = (CustomProgressBar) findViewById(R.id.base_loading_view_progressBar);
        // Resource IDs are positive, so a value of 0 or less means no drawable was given. The
        // progress bar then re-applies its current indeterminate drawable.
        if (mImageResourceId > 0) {
            Drawable loadingDrawable = mContext.getResources().getDrawable(mImageResourceId);
            mLoadingDialogImageView.setIndeterminateDrawable(loadingDrawable);
        } else {
            mLoadingDialogImageView.setIndeterminateDrawable(mLoadingDialogImageView.getIndeterminateDrawable());
        }
        mLoadingDialogImageView.startLoading();
        mLoadingDialogMsgTextView = (TextView) findViewById(R.id.base_loading_view_text);

        // A null message keeps the layout's default text. An empty string is still set and clears
        // it.
        if (mProgressDialogMsg != null) {
            mLoadingDialogMsgTextView.setText(mProgressDialogMsg);
        }
        // The context must be an Activity, or this cast throws a ClassCastException at creation.
        setOwnerActivity((Activity) mContext);
        YrLogger.i("DIALOG FACTORY PROGRESS DIALOG", "BEFORE DISMISS THREAD START");
    }

    @Override
    public void dismiss() {
        YrLogger.i("DIALOG FACTORY", "DISMISSING PROGRESS DIALOG");
        super.dismiss();
    }

    @Override
    public void cancel() {
        YrLogger.i("DIALOG FACTORY", "CANCELING PROGRESS DIALOG");
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
    }
}
