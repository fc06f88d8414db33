/*
 * A non-cancelable, low-priority dialog that shows APK download progress and passes OK or Cancel
 * clicks, with the force flag and APK URL, to a registered callback. setProgress sets the bar
 * directly and posts a message to an internal Handler, which clamps the value to 0–100 and
 * rewrites the percentage text. The views are looked up in onCreate, so setProgress and
 * setNormalOrForce need the dialog to have been created first. A static helper checks a local
 * file's MD5 against the one held in AutoDownLoadApkManager's current download info.
 */
package com.sybelio.download.AppGuide.Config;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sybelio.download.AppGuide.manage.AutoDownLoadApkManager;
import com.sybelio.framework.R;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

public class DownLoadProgressDialog extends BaseDialog {
	/**
	 * Index passed to the callback when the positive button is clicked.
	 */
	public static final int BTN_OK = 0;
	/**
	 * Index passed to the callback when the negative button is clicked.
	 */
	public static final int BTN_CANCEL = 1;

	public static final int REQUEST_ERROR = 2;

	private TextView mCancelBtn;
	private TextView mOkBtn;
	private TextView mProgressText;
	private ProgressBar mProgressBar;
	/**
	 * When true, the cancel button is hidden, and the flag is sent back with every click.
	 */
	private boolean mCurrentIsForce = false;
	private OnClickBtnDialogCallBack mBtnDialogCallBack;

	/**
	 * apk url
	 */
	private String mDownApkUrl;

	/**
	 * With no Looper argument, this Handler is bound to the looper of the thread that builds the
	 * dialog, so the text update runs there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
				// Posted by setProgress, with the progress boxed as an Integer in obj.
				case 1:
					if (mProgressText != null) {
						int progress = (Integer) message.obj;
						// Clamps out-of-range values, e.g. 130 shows as 100% and -5 as 0%.
						if (progress < 0) {
							progress = 0;
						} else if (progress > 100) {
							progress = 100;
						}
						mProgressText.setText("正在下载 ("+progress+"%)");
					}
					break;
				default:
					break;
			}
			super.handleMessage(message);
		}
	};

	public DownLoadProgressDialog(Context context) {
		// setCancelable(false) stops the back key from dismissing the dialog, so it closes only
		// through the buttons.
		super(context, DialogPriority.LOW);
		setCancelable(false);
	}

	public void setProgress(int progress) {
		// The text goes through the handler while the bar is set at once on the caller's thread.
		mHandler.obtainMessage(1, progress).sendToTarget();
		mProgressBar.setProgress(progress);
	}

	public void setBtnDialogCallBack(OnClickBtnDialogCallBack btnDialogCallBack) {
		mBtnDialogCallBack = btnDialogCallBack;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.framework_update_progress_dialog);
		initView();
	}

	private void initView() {
		mProgressBar = (ProgressBar) findViewById(R.id.framework_listendown_progressBar);
		mCancelBtn = (TextView) findViewById(R.id.framework_custom_alert_dialog_negative_button);
		mOkBtn = (TextView) findViewById(R.id.framework_custom_alert_dialog_positive_button);
		mProgressText = (TextView) findViewById(R.id.framework_custom_progress_msg_text);

		mCancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the callback runs, whether or not a callback is
				// set.
				cancel();
				if(mBtnDialogCallBack != null){
					mBtnDialogCallBack.onClickBtnListener(BTN_CANCEL, mCurrentIsForce, mDownApkUrl);
				}
			}
		});
		mOkBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no callback registered, the OK click does nothing and the dialog stays
				// open.
				if(mBtnDialogCallBack != null){
					cancel();
					boolean isForce = mCurrentIsForce;
					mBtnDialogCallBack.onClickBtnListener(BTN_OK, mCurrentIsForce, mDownApkUrl);
				}
			}
		});

	}

	/**
	 * Only hides the cancel button; calling it later with false does not show the button again.
	 */
	public void setNormalOrForce(boolean isForce) {
		mCurrentIsForce = isForce;
		if (mCurrentIsForce) {
			mCancelBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置用户按钮显示文字
	 * 
	 */
	public void setPositiveText(String text) {
		// Null or empty text keeps the layout's default label.
		if (mOkBtn != null && !Utils.isStringEmpty(text)) {
			mOkBtn.setText(text);
		}
	}

	/**
	 *
	 * 判断是否和服务器一致MD5值
	 * @param filePath 本地文件路径
	 * @return 是否一致
	 */
	public static boolean isSameMD5(String filePath) {
		// An empty path counts as a mismatch.
		if(Utils.isStringEmpty(filePath)){
			return false;
		}
		String md5Code = Utils.MD5File(filePath);
		String serviceMd5 = "";
		// With no download info, the server digest stays empty, so the check below fails.
		if (AutoDownLoadApkManager.getInstance().getAppDownLoadInfo() != null) {
			serviceMd5 = AutoDownLoadApkManager.getInstance().getAppDownLoadInfo().getMd5();
		}
		// An empty local digest never matches, so a file that cannot be hashed reads as
		// inconsistent.
		return !Utils.isStringEmpty(md5Code) && md5Code.equals(serviceMd5);
	}

	/**
	 * Implemented by the caller to react to the button index, force flag and APK URL.
	 */
	public interface OnClickBtnDialogCallBack{
		void onClickBtnListener(int index, boolean isForce, String packageurl);
	}
}
