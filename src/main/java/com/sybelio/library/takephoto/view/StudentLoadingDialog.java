/*
 * Shows a loading dialog with an animated progress bar and an optional message. Each constructor
 * leads to the six-argument one, which stores the style, message, touch-outside flag and drawable
 * id; onCreate applies them once the layout is inflated. dismiss and cancel only add a log line
 * before the base behavior.
 */
package com.sybelio.library.takephoto.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.sybelio.library.takephoto.R;
import com.sybelio.library.views.CustomProgressBar;
import com.sybelio.logger.YrLogger;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

/**
 * 正在加载进度条弹窗
 * 
 *
 */
public class StudentLoadingDialog extends BaseDialog {
    private String mProgressDialogMsg;
    private TextView mLoadingDialogMsgTextView;
    private CustomProgressBar mLoadingDialogImageView;

    private Context mContext;

    private boolean mIsCancelableOnTouchOut;
    private int mImageResourceId;

    /**
     * Uses the default loading style and drawable, no message and no cancel listener.
     */
    public StudentLoadingDialog(Context context) {
        this(context, R.style.base_loading_dialog, null, false,
                R.drawable.base_default_normal_loading, null);
    }

    /**
     * The constructor used by TakePhotoDialog: default style and drawable, with a caller message
     * and optional cancel listener.
     */
    public StudentLoadingDialog(Context cotext, String progressDialogMsg, DialogInterface.OnCancelListener cancelListener) {
        this(cotext, R.style.base_loading_dialog, progressDialogMsg, false,
                R.drawable.base_default_normal_loading, cancelListener);
    }

    public StudentLoadingDialog(Context cotext, int theme, String progressDialogMsg, DialogInterface.OnCancelListener cancelListener) {
        this(cotext, theme, progressDialogMsg, false, R.drawable.base_default_normal_loading, cancelListener);
    }

    /**
     * Touch-outside cancelling is off in every shorter constructor; the listener is attached only
     * when it is non-null.
     */
    public StudentLoadingDialog(Context cotext, int theme, String progressDialogMsg, boolean isCancelableOnTouchOut,
        int imageResourceId, DialogInterface.OnCancelListener cancelListener) {
        super(cotext, theme, DialogPriority.LOW);
        this.mContext = cotext;
        this.mProgressDialogMsg = progressDialogMsg;
        this.mIsCancelableOnTouchOut = isCancelableOnTouchOut;
        this.mImageResourceId = imageResourceId;
        if (cancelListener != null) {
            setOnCancelListener(cancelListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_custom_loading_progress_dialog);
        // When the flag is false, a tap outside the dialog does not close it.
        setCanceledOnTouchOutside(mIsCancelableOnTouchOut);
        mLoadingDialogImageView = (CustomProgressBar) findViewById(R.id.base_loading_view_progressBar);
        // Resource ids are positive, so a value of 0 or less means "no custom drawable" and the
        // bar's current drawable is set again.
        if (this.mImageResourceId > 0) {
            Drawable drawable = mContext.getResources().getDrawable(this.mImageResourceId);
            mLoadingDialogImageView.setIndeterminateDrawable(drawable);

        } else {
            mLoadingDialogImageView.setIndeterminateDrawable(mLoadingDialogImageView.getIndeterminateDrawable());
        }
        // Starts the animation at once, since the dialog exists only to show progress.
        mLoadingDialogImageView.startLoading();
        mLoadingDialogMsgTextView = (TextView) findViewById(R.id.base_loading_view_text);
        // A null message keeps the layout's own text.
        if (this.mProgressDialogMsg != null) {
            mLoadingDialogMsgTextView.setText(mProgressDialogMsg);
        }
        // The context must be an Activity; any other context throws ClassCastException here,
        // during onCreate.
        this.setOwnerActivity((Activity) mContext);
        YrLogger.i("DIALOG FACTORY PROGRESS DIALOG", "BEFORE DISMISS THREAD START");
    }

    @Override
    public void dismiss() {
        // Logs each dismissal before the base dialog closes.
        YrLogger.i("DIALOG FACTORY", "DISMISSING PROGRESS DIALOG");
        super.dismiss();
    }

    @Override
    public void cancel() {
        // Logs each cancel; the base cancel also runs any cancel listener set in the constructor.
        YrLogger.i("DIALOG FACTORY", "CANCELING PROGRESS DIALOG");
        super.cancel();
    }

    @Override
    public void show() {
        super.show();
    }
}
