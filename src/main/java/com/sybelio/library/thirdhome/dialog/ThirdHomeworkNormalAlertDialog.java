/*
 * Shows a confirm dialog with an optional title, a scrollable message, an optional clickable tip
 * line, a positive button, and a negative button that appears only when a negative listener is
 * given. The constructors only store the title, message, button texts, listeners and
 * cancelability. onCreate builds every view from those fields once, so the tip text and tip
 * listener must be set before the dialog is first shown. setTitleSingleLine and
 * getAlertMessageTextView only reach views after onCreate has run. Each button dismisses the
 * dialog before it calls its listener.
 */
package com.sybelio.library.thirdhome.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelio.library.dialogs.DialogFactory;
import com.sybelio.library.thirdhome.R;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class ThirdHomeworkNormalAlertDialog extends BaseDialog {

	private TextView mAlertDialogMsgTextView;
	private TextView mAlertDialogTitleTextView;
	private TextView mPositiveButton;
	private TextView mNegativeButton;
	private TextView mAlertTip;

	private String mAlertDialogMsg;
	private String mTitle;
	private String mPositiveText;
	private String mNegativeText;

	/**
	 * Passed to setCancelable in onCreate; false stops the back key from closing the dialog.
	 */
	private boolean mIsCancelable;

	private DialogFactory.DialogOnClickListener mPositiveListener;
	/**
	 * When this is null the negative button is hidden entirely, not merely left without a handler.
	 */
	private DialogFactory.DialogOnClickListener mNegativeListener;
	private DialogFactory.DialogOnClickListener mTipListener;
	/**
	 * Stays null unless setTipSpannableString is called before onCreate; null hides the tip line.
	 */
	private SpannableString mTipSpannableString = null;

	public ThirdHomeworkNormalAlertDialog(Context context, String title, String alertDialogMsg, DialogFactory.DialogOnClickListener positiveListener, DialogFactory.DialogOnClickListener negativeListener, boolean isCancelable,
			String positiveText, String negativeText) {
		this(context, title, alertDialogMsg, positiveListener, negativeListener, isCancelable, positiveText, negativeText, DialogPriority.LOW);
	}

	public ThirdHomeworkNormalAlertDialog(Context context, String title, String alertDialogMsg, DialogFactory.DialogOnClickListener positiveListener, DialogFactory.DialogOnClickListener negativeListener, boolean isCancelable) {
		// Passes null button texts, so the constructor falls back to both default labels.
		this(context, title, alertDialogMsg, positiveListener, negativeListener, isCancelable, null, null, DialogPriority.LOW);
	}

	public ThirdHomeworkNormalAlertDialog(Context context, String title, String alertDialogMsg, DialogFactory.DialogOnClickListener positiveListener, DialogFactory.DialogOnClickListener negativeListener, boolean isCancelable, String positiveText,
			String negativeText, DialogPriority dialogPriority) {
		super(context, dialogPriority);
		mTitle = title;
		mAlertDialogMsg = alertDialogMsg;
		String okText = positiveText;
		String cancelText = negativeText;
		// Any text that Utils.isStringEmpty reports as empty is replaced by a fixed default label,
		// so the buttons never show blank text.
		if (Utils.isStringEmpty(positiveText)) {
			okText = "确定";
		}

		if (Utils.isStringEmpty(negativeText)) {
			cancelText = "取消";
		}
		mPositiveText = okText;
		mNegativeText = cancelText;

		mPositiveListener = positiveListener;
		mNegativeListener = negativeListener;
		mIsCancelable = isCancelable;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final LayoutInflater inflater = LayoutInflater.from(ContextProvider.getApplicationContext());
		View contentView = inflater.inflate(R.layout.third_homework_normal_alert_dialog, null, false);
		// The content is given a width of Utils.dip2px(270) and wraps its content in height,
		// centred in the window.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dip2px(270), LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		super.setContentView(contentView, layoutParams);

		super.setCancelable(mIsCancelable);
		mPositiveButton = (TextView) findViewById(R.id.third_homework_normal_custom_alert_dialog_positive_button);
		mNegativeButton = (TextView) findViewById(R.id.third_homework_normal_custom_alert_dialog_negative_button);
		mAlertDialogTitleTextView = (TextView) findViewById(R.id.third_homework_normal_alert_title_text);
		mAlertDialogMsgTextView = (TextView) findViewById(R.id.third_homework_custom_alert_dialog_msg_text);
		mAlertTip = (TextView) findViewById(R.id.third_homework_normal_custom_alert_dialog_tip_text);
		// An empty title removes the title view with GONE, so it takes no space, and the message
		// moves up.
		if (Utils.isStringEmpty(mTitle)) {
			mAlertDialogTitleTextView.setVisibility(View.GONE);
		} else {
			mAlertDialogTitleTextView.setText(mTitle);
		}
		if (Utils.isStringEmpty(mAlertDialogMsg)) {
			mAlertDialogMsgTextView.setVisibility(View.GONE);
		} else {
			mAlertDialogMsgTextView.setText(mAlertDialogMsg);
			// The scrolling movement method lets a long message scroll inside its TextView instead
			// of stretching the dialog.
			mAlertDialogMsgTextView.setMovementMethod(new ScrollingMovementMethod());
		}
		if (mTipSpannableString != null) {
			mAlertTip.setVisibility(View.VISIBLE);
			mAlertTip.setText(mTipSpannableString);
			mAlertTip.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tip line is clickable even with no listener set; a click then does
					// nothing.
					if (mTipListener != null) {
						mTipListener.onClick();
					}
				}
			});
		} else {
			mAlertTip.setVisibility(View.GONE);
			mAlertTip.setOnClickListener(null);
		}

		mPositiveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The dialog is dismissed first, so a listener that opens another dialog or
				// finishes the activity runs after this one is gone.
				ThirdHomeworkNormalAlertDialog.this.dismiss();
				if (mPositiveListener != null) {
					mPositiveListener.onClick();
				}

			}
		});
		if (mNegativeListener == null) {
			mNegativeButton.setVisibility(View.GONE);
		} else {
			mNegativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ThirdHomeworkNormalAlertDialog.this.dismiss();
					if (mNegativeListener != null) {
						mNegativeListener.onClick();
					}

				}
			});
		}
		mPositiveButton.setText(mPositiveText);
		// The negative text is set even when the button is hidden; it shows no effect then.
		mNegativeButton.setText(mNegativeText);
	}

	/**
	 * This only has an effect after onCreate; before that the title view is null and the call is
	 * silently ignored.
	 */
	public void setTitleSingleLine() {
		if (mAlertDialogTitleTextView != null) {
			mAlertDialogTitleTextView.setSingleLine(true);
			mAlertDialogTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	public void setTipSpannableString(SpannableString spannableStr) {
		mTipSpannableString = spannableStr;
	}

	public void setTipListener(DialogFactory.DialogOnClickListener listener) {
		mTipListener = listener;
	}

	/**
	 * Returns null until the dialog has been created.
	 */
	public TextView getAlertMessageTextView() {
		return mAlertDialogMsgTextView;
	}
}
