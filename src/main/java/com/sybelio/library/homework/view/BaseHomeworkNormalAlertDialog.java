/*
 * An alert dialog with a title, a scrollable message, positive and negative buttons and an
 * optional clickable tip line. Constructors and the two tip setters only store values. onCreate
 * inflates the layout and reads those values once to fill views and wire clicks. So the tip text
 * must be set before the dialog is first created, and the view accessors return null until then.
 */
package com.sybelio.library.homework.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sybelio.library.dialogs.DialogFactory;
import com.sybelio.library.homework.R;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class BaseHomeworkNormalAlertDialog extends BaseDialog {

	/**
	 * BUTTON 1
	 */
	private TextView mPositiveButton;

	/**
	 * BUTTON 2
	 */
	private TextView mNegativeButton;

	/*
	 * hint 底部提示，可以是btn
	 */
	private TextView mAlertTip;
	/**
	 * TITLE
	 */
	private TextView mAlertDialogTitleTextView;

	/**
	 * MSG
	 */
	private TextView mAlertDialogMsgTextView;

	/**
	 * btn1 text
	 */
	private String mPositiveText;

	/**
	 * btn2 text
	 */
	private String mNegativeText;

	/**
	 * title
	 */
	private String mTitle;

	/**
	 * content
	 */
	private String mAlertDialogMsg;

	/**
	 * tip text
	 */
	private SpannableString mTipSpannableString = null;

	/**
	 * 点击事件
	 */
	private DialogFactory.DialogOnClickListener mPositiveListener;

	/**
	 * A null value hides the negative button when the dialog is created.
	 */
	private DialogFactory.DialogOnClickListener mNegativeListener;

	/**
	 * Called when the tip is tapped. It is only wired up if a tip string was set before creation.
	 */
	private DialogFactory.DialogOnClickListener mTipListener;

	/**
	 * 是否能取消
	 */
	private boolean mIsCancelable;

	private Context mContext;

	/**
	 * 两个按钮
	 * 
	 * @param context
	 * @param title
	 * @param alertDialogMsg
	 * @param positiveListener
	 * @param negativeListener
	 * @param isCancelable
	 * @param positiveText
	 * @param negativeText
	 * @param priority
	 */
	public BaseHomeworkNormalAlertDialog(Context context, String title,
			String alertDialogMsg, DialogFactory.DialogOnClickListener positiveListener,
			DialogFactory.DialogOnClickListener negativeListener, boolean isCancelable,
			String positiveText, String negativeText, DialogPriority priority) {
		// Empty or null button texts fall back to the Chinese words for OK and Cancel; for
		// example, a null positiveText becomes "确定".
		super(context, priority);
		this.mTitle = title;
		this.mAlertDialogMsg = alertDialogMsg;
		if (Utils.isStringEmpty(positiveText)) {
			positiveText = "确定";
		}

		if (Utils.isStringEmpty(negativeText)) {
			negativeText = "取消";
		}

		mPositiveText = positiveText;
		mNegativeText = negativeText;

		this.mPositiveListener = positiveListener;
		this.mNegativeListener = negativeListener;
		this.mIsCancelable = isCancelable;
		this.mContext = context;
	}

	/**
	 * Uses the default button texts and LOW priority.
	 */
	public BaseHomeworkNormalAlertDialog(Context context, String title,
			String alertDialogMsg, DialogFactory.DialogOnClickListener positiveListener,
			DialogFactory.DialogOnClickListener negativeListener, boolean isCancelable) {
		this(context, title, alertDialogMsg, positiveListener, negativeListener, isCancelable,
				null, null, DialogPriority.LOW);
	}

	/**
	 * Uses custom button texts with LOW priority.
	 */
	public BaseHomeworkNormalAlertDialog(Context context, String title,
			String alertDialogMsg, DialogFactory.DialogOnClickListener positiveListener,
			DialogFactory.DialogOnClickListener negativeListener, boolean isCancelable,
			String positiveText, String negativeText) {
		this(context, title, alertDialogMsg, positiveListener, negativeListener, isCancelable,
				positiveText, negativeText, DialogPriority.LOW);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View mBaseCustomAlertDialogView = LayoutInflater.from(mContext)
				.inflate(R.layout.base_homework_normal_alert_dialog, null,
						false);
		super.setContentView(mBaseCustomAlertDialogView);
		super.setCancelable(mIsCancelable);

		mPositiveButton = (TextView) findViewById(R.id.base_homework_normal_custom_alert_dialog_positive_button);
		mNegativeButton = (TextView) findViewById(R.id.base_homework_normal_custom_alert_dialog_negative_button);
		mAlertDialogTitleTextView = (TextView) findViewById(R.id.base_homework_normal_alert_title_text);
		mAlertDialogMsgTextView = (TextView) findViewById(R.id.base_homework_custom_alert_dialog_msg_text);
		mAlertTip = (TextView) findViewById(R.id.base_homework_normal_custom_alert_dialog_tip_text);

		// An empty title or message hides its view instead of leaving a blank line.
		if (Utils.isStringEmpty(mTitle)) {
			mAlertDialogTitleTextView.setVisibility(View.GONE);
		} else {
			mAlertDialogTitleTextView.setText(mTitle);
		}

		if (Utils.isStringEmpty(mAlertDialogMsg)) {
			mAlertDialogMsgTextView.setVisibility(View.GONE);
		} else {
			mAlertDialogMsgTextView.setText(mAlertDialogMsg);
			// The scrolling movement method lets a long message scroll inside its own text view.
			mAlertDialogMsgTextView.setMovementMethod(new ScrollingMovementMethod());
		}
		
		// The tip is shown only when a SpannableString was set before creation. The listener is
		// read at click time, so setTipListener can still be called after creation.
		if (mTipSpannableString != null) {
			mAlertTip.setVisibility(View.VISIBLE);
			mAlertTip.setText(this.mTipSpannableString);
			mAlertTip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mTipListener != null) {
						mTipListener.onClick();
					}
				}
			});
		} else {
			mAlertTip.setVisibility(View.GONE);
			mAlertTip.setOnClickListener(null);
		}

		mPositiveButton
				.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// dismiss runs before the listener, so the dialog is already closed when
						// the listener runs, even if the listener then throws.
						dismiss();
						if (mPositiveListener != null) {
							mPositiveListener.onClick();
						}

					}
				});
		// With no negative listener the button is GONE and only the positive button remains. Its
		// text is still set below.
		if (mNegativeListener == null) {
			mNegativeButton.setVisibility(View.GONE);
		} else {
			mNegativeButton
					.setOnClickListener(new android.view.View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dismiss();
							if (mNegativeListener != null) {
								mNegativeListener.onClick();
							}
						}
					});
		}
		// Button texts are never null here, because the constructor replaced empty values.
		mPositiveButton.setText(mPositiveText);
		mNegativeButton.setText(mNegativeText);
	}

	/**
	 * 设置单行
	 */
	public void setTitleSingleLine() {
		// The views exist only after onCreate, so calling this earlier does nothing.
		if (null != mAlertDialogTitleTextView) {
			mAlertDialogTitleTextView.setSingleLine(true);
			mAlertDialogTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	/**
	 * Read only in onCreate, so a value set after creation is not shown.
	 */
	public void setTipSpannableString(SpannableString tipSpannableString) {
		this.mTipSpannableString = tipSpannableString;
	}

	public void setTipListener(DialogFactory.DialogOnClickListener listener) {
		this.mTipListener = listener;
	}

	/**
	 * Returns null until onCreate has run.
	 */
	public TextView getAlertMessageTextView() {
		return mAlertDialogMsgTextView;
	}

}
