/*
 * Shows a modal progress message with an optional title, image and cancel button, and cancels
 * itself if a timeout passes while it is still showing. The constructors only record settings and
 * prepare the timeout task. onCreate builds the views from those settings, and show() arms the
 * timer each time the dialog is displayed, so the countdown starts from the latest show.
 * Cancelling by button, back key or timeout reaches any listener given to the constructor.
 */
package com.sybelio.library.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybelio.library.R;
import com.sybelio.logger.YrLogger;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class CustomProgressDialog extends BaseDialog {

	// context
	private Context mContext;

	// flag
	private boolean mIsCancelable;

	// title & text
	private String mTitle;
	private String mProgressDialogMsg;

	// resource id
	private int mImageResourceId;

	// text view
	private TextView mProgressDialogMsgTextView;

	// button
	private Button mNegativeButton;
	// image view
	private ImageView mProgressDialogImageView;

	// time out
	private int mTimeOut;

	/**
	 * Bound to the Looper of the thread that runs the constructor, and the timeout task runs
	 * there. The dialog must be built on a thread that has a Looper, such as the UI thread.
	 */
	private Handler mHandler;
	/**
	 * Default timeout in milliseconds, the unit postDelayed uses in show(): 10000 gives ten
	 * seconds.
	 */
	public static final int TIME_OUT = 10000;
	private final Runnable mCancelRunnable;

	public CustomProgressDialog(Context context, String title, String msg, boolean cancelable,
			int imageResId, DialogInterface.OnCancelListener cancelListener, int timeOut, DialogPriority priority) {
		super(context, priority);
		this.mContext = context;
		this.mTitle = title;
		this.mProgressDialogMsg = msg;
		this.mIsCancelable = cancelable;
		this.mImageResourceId = imageResId;
		if (cancelListener != null) {
			super.setOnCancelListener(cancelListener);
		}
		this.mTimeOut = timeOut;
		mHandler = new Handler();
		// Cancels the dialog once the timeout has elapsed while it is still showing
		mCancelRunnable = new Runnable() {
			@Override
			public void run() {
				YrLogger.i("dialog factory progress", "in post delay!");
				// The task may fire after the dialog was already dismissed or cancelled another
				// way, and then it does nothing.
				if(isShowing()){
					YrLogger.i("dialog factory progress", "in post delay, about to cancel!");
					CustomProgressDialog.this.cancel();
					YrLogger.i("dialog factory progress", "in post delay, canceled!");
				}
			}
		};
	}

	public CustomProgressDialog(Context context, String msg) {
		// Fills in no title, not cancelable, no image (-1 fails the > 0 test in onCreate), no
		// listener and the ten-second TIME_OUT. The next constructor then adds LOW priority.
		this(context, null, msg, false, -1, null, TIME_OUT);
	}

	public CustomProgressDialog(Context context, String title, String msg, boolean cancelable,
			int imageResId, DialogInterface.OnCancelListener cancelListener, int timeOut) {
		this(context, title, msg, cancelable, imageResId, cancelListener, timeOut, DialogPriority.LOW);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.base_custom_progress_dialog);

		if (mTitle != null) {
			super.setTitle(mTitle);
		}
		// This one flag controls both back-key cancelling and, below, whether the cancel button is
		// shown.
		super.setCancelable(mIsCancelable);

		mNegativeButton = (Button) findViewById(R.id.base_custom_progress_dialog_negative_button);
		if (!mIsCancelable) {
			mNegativeButton.setVisibility(View.GONE);
		}
		mNegativeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CustomProgressDialog.this.cancel();
			}
		});

		mProgressDialogImageView = (ImageView) findViewById(R.id.base_custom_progress_dialog_image);
		// A zero or negative id means no image, and the image view is removed from the layout.
		if (mImageResourceId > 0) {
			mProgressDialogImageView.setImageResource(mImageResourceId);
		} else {
			mProgressDialogImageView.setVisibility(View.GONE);
		}

		mProgressDialogMsgTextView = (TextView) findViewById(R.id.base_custom_progress_dialog_msg_text);
		mProgressDialogMsgTextView.setText(mProgressDialogMsg);

		// The cast throws ClassCastException unless the constructor was given an Activity.
		this.setOwnerActivity((Activity) mContext);
		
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
		YrLogger.i("DIALOG FACTORY", "SHOWING PROGRESS DIALOG");
		
		// Dropping any pending task first means a second show() call restarts the countdown rather
		// than queuing two cancels.
		mHandler.removeCallbacks(mCancelRunnable);
		mHandler.postDelayed(mCancelRunnable, mTimeOut);
		super.show();
	}

}
