/*
 * Shows a modal loading spinner with an optional message, using BaseDialog at LOW priority. The
 * shorter constructors all pass through the six-argument one, filling in the default theme, the
 * default loading drawable and no cancel on outside touch. The constructor only stores settings.
 * onCreate inflates the layout, applies the stored drawable and message, starts the spinner and
 * sets the owner activity. dismiss and cancel only add a log line before the platform behaviour.
 */
package com.sybelio.library.thirdhome.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.sybelio.library.thirdhome.R;
import com.sybelio.library.views.CustomProgressBar;
import com.sybelio.logger.YrLogger;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class ThirdHomeworkLoadingDialog extends BaseDialog {

    private Context mContext;
    /**
     * Found in onCreate, so it is null until the dialog has been created.
     */
    private CustomProgressBar mLoadingDialogImageView;
    private TextView mLoadingDialogMsgTextView;
    private String mProgressDialogMsg;
    private boolean mIsCancelableOnTouchOut;
    /**
     * A positive id replaces the spinner's indeterminate drawable; 0 or a negative id keeps the
     * one from the layout.
     */
    private int mImageResourceId;

    public ThirdHomeworkLoadingDialog(Context context) {
        this(context, R.style.base_loading_dialog, null, false, R.drawable.base_default_normal_loading ,null);
    }

    public ThirdHomeworkLoadingDialog(Context context, String progressMsg, DialogInterface.OnCancelListener listener) {
        this(context, R.style.base_loading_dialog, progressMsg, false, R.drawable.base_default_normal_loading, listener);
    }

    public ThirdHomeworkLoadingDialog(Context context, int theme, String progressMsg, DialogInterface.OnCancelListener listener) {
        this(context, theme, progressMsg,false, R.drawable.base_default_normal_loading, listener);
    }

    public ThirdHomeworkLoadingDialog(Context context, int theme, String progressMsg, boolean isOnTouchOutCancel, int imageResourceId,
            DialogInterface.OnCancelListener listener) {
        super(context, theme, DialogPriority.LOW);
        this.mContext = context;
        this.mProgressDialogMsg = progressMsg;
        this.mIsCancelableOnTouchOut = isOnTouchOutCancel;
        this.mImageResourceId = imageResourceId;
        // The cancel listener is registered only when one is given, so passing null leaves any
        // listener that BaseDialog sets in place.
        if (listener != null) {
            this.setOnCancelListener(listener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_custom_loading_progress_dialog);
        setCanceledOnTouchOutside(mIsCancelableOnTouchOut);
        mLoadingDialogImageView = (CustomProgressBar) findViewById(R.id.base_loading_view_progressBar);
        // Resource ids are positive, so this guard separates a real drawable from the "none"
        // values 0 or below.
        if (mImageResourceId > 0) {
            final Drawable loadingDrawable = mContext.getResources().getDrawable(mImageResourceId);
            mLoadingDialogImageView.setIndeterminateDrawable(loadingDrawable);
        } else {
            mLoadingDialogImageView.setIndeterminateDrawable(mLoadingDialogImageView.getIndeterminateDrawable());
        }
        // The spinner is started here, after its drawable is chosen, so it animates with the final
        // drawable.
        mLoadingDialogImageView.startLoading();
        mLoadingDialogMsgTextView = (TextView) findViewById(R.id.base_loading_view_text);
        // A null message keeps whatever text the layout defines.
        if (mProgressDialogMsg != null) {
            mLoadingDialogMsgTextView.setText(mProgressDialogMsg);
        }
        // The context passed to the constructor must be an Activity, or this cast throws
        // ClassCastException during creation.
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
