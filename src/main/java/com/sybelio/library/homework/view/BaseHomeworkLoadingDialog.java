/*
 * Shows a low-priority loading dialog with an animated CustomProgressBar and an optional message.
 * The constructors only store settings. onCreate inflates the layout, applies the drawable and
 * message, and starts the animation, so the stored values take effect only when the dialog is
 * first created.
 */
package com.sybelio.library.homework.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.sybelio.library.homework.R;
import com.sybelio.library.views.CustomProgressBar;
import com.sybelio.logger.YrLogger;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class  BaseHomeworkLoadingDialog extends BaseDialog {

	private CustomProgressBar mLoadingDialogImageView; // 图片视图

	private TextView mLoadingDialogMsgTextView;// 消息文本

	private String mProgressDialogMsg;

	private Context mContext;

	private boolean mIsCancelableOnTouchOut;

	private int mImageResourceId;

	/**
	 * Defaults: the loading style, no message, no cancel on outside touch, the default loading
	 * drawable and no cancel listener.
	 */
	public BaseHomeworkLoadingDialog(Context context) {
		this(context, R.style.base_loading_dialog, null, false,
				R.drawable.base_default_normal_loading, null);
	}

	public BaseHomeworkLoadingDialog(Context context, String normalloadingText,
			DialogInterface.OnCancelListener listener) {
		this(context, R.style.base_loading_dialog, normalloadingText, false,
				R.drawable.base_default_normal_loading, listener);
	}

	public BaseHomeworkLoadingDialog(Context context, int theme,
			String progressText, DialogInterface.OnCancelListener listener) {
		this(context, theme, progressText, false,
				R.drawable.base_default_normal_loading, listener);
	}

	/**
	 * isCancelable is applied in onCreate only to taps outside the dialog. setCancelable is never
	 * called in this class.
	 */
	public BaseHomeworkLoadingDialog(Context context, int theme,
			String progressDialogMsg, boolean isCancelable,
			int imageResourceId, DialogInterface.OnCancelListener listener) {
		super(context, theme, DialogPriority.LOW);
		mContext = context;
		mProgressDialogMsg = progressDialogMsg;
		mIsCancelableOnTouchOut = isCancelable;
		mImageResourceId = imageResourceId;
		if (listener != null) {
			setOnCancelListener(listener);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_custom_loading_progress_dialog);
		// 设置是否可以点将取消
		setCanceledOnTouchOutside(mIsCancelableOnTouchOut);
		// 初始化控件
		mLoadingDialogImageView = (CustomProgressBar) findViewById(R.id.base_loading_view_progressBar);
		// A positive resource id is loaded from the context's resources. Zero or a negative id
		// makes the bar reapply its current indeterminate drawable.
		if (mImageResourceId > 0) {
			Drawable drawable=mContext.getResources().getDrawable(mImageResourceId);
			mLoadingDialogImageView.setIndeterminateDrawable(drawable);
		} else {
			mLoadingDialogImageView
					.setIndeterminateDrawable(mLoadingDialogImageView
							.getIndeterminateDrawable());
		}
		// The animation starts during creation, before the message text is set.
		mLoadingDialogImageView.startLoading();
		mLoadingDialogMsgTextView = (TextView) findViewById(R.id.base_loading_view_text);
		// 设置消息
		if (mProgressDialogMsg != null) {
			mLoadingDialogMsgTextView.setText(mProgressDialogMsg);
		}
		// The context is cast to Activity here, so creating the dialog with a non-Activity context
		// throws ClassCastException.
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
		// Logs, then delegates. Dialog.cancel also notifies the cancel listener set in the
		// constructor before dismissing.
		YrLogger.i("DIALOG FACTORY", "CANCELING PROGRESS DIALOG");
		super.cancel();
	}

	@Override
	public void show() {
		super.show();
	}


}
