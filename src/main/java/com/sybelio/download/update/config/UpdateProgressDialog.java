/*
 * Shows the download progress of an update APK and drives the download. downApkUrl first reuses a
 * cached APK whose MD5 matches AppBaseUpdateManager's update info; otherwise it starts a
 * DownloadTask that reports back through the GetResourcesObserver methods here. On completion the
 * MD5 is checked again before installing, and errors are mapped to a message and a log key.
 * mDownloadTask is non-null only while a download runs. Views exist only after onCreate, so
 * setNormalOrForce and setProgress must follow showing the dialog.
 */
package com.sybelio.download.update.config;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sybelio.download.CacheResource;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.DownloadTask;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.download.update.manager.AppBaseUpdateManager;
import com.sybelio.framework.R;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

import java.io.File;

public class UpdateProgressDialog extends BaseDialog implements GetResourcesObserver {
	// 根视图
	protected View mRootView;
	// 进度条
	protected ProgressBar mProgressBar;
	// 取消按钮
	protected TextView mCancelBtn;
	// 确定按钮
	protected TextView mOkBtn;

	/**
	 * These values are the first argument of the callback. For REQUEST_ERROR the third argument
	 * carries the error text instead of the APK URL.
	 */
	public static final int BTN_OK = 0;

	public static final int BTN_CANCEL = 1;

	public static final int REQUEST_ERROR = 2;

	public interface OnClickBtnDialogCallBack {
		/**
		 * @param BtnType
		 *            btn_ok为0 btn_cancel为1
		 */
		public void onClickBtnListener(int BtnType, boolean isForceUpdate, String localFile);
	}

	private OnClickBtnDialogCallBack mBtnDialogCallBack;

	public void setBtnDialogCallBack(OnClickBtnDialogCallBack btnDialogCallBack) {
		this.mBtnDialogCallBack = btnDialogCallBack;
	}

	private boolean mIsCancelable;

	private String mDownApkUrl;

	private boolean mCurrentIsForce = false;

	private Context mContext;

	/**
	 * Checked in downApkUrl so that a second download is not started while one is running.
	 */
	private DownloadTask mDownloadTask = null;

	public UpdateProgressDialog(Context context) {
		super(context, DialogPriority.LOW);
		mContext = context;
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		bindBtnClickListener();
	}

	protected void initView() {
		setContentView(R.layout.framework_update_progress_dialog);
		mRootView = findViewById(R.id.framework_layout_root);
		mProgressBar = (ProgressBar) findViewById(R.id.framework_listendown_progressBar);
		mCancelBtn = (TextView) findViewById(R.id.framework_custom_alert_dialog_negative_button);
		mOkBtn = (TextView) findViewById(R.id.framework_custom_alert_dialog_positive_button);
	}

	protected void bindBtnClickListener() {
		// 取消
		mCancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Reports BTN_CANCEL with the force flag and URL, then closes the dialog. The
				// running task is not cancelled here, and nothing happens without a listener.
				if (mBtnDialogCallBack != null) {
					mBtnDialogCallBack.onClickBtnListener(BTN_CANCEL, mCurrentIsForce, mDownApkUrl);
					// 关闭窗口
					cancel();
				}

			}
		});
		// 确定后台下载
		mOkBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (mBtnDialogCallBack != null) {
					// 关闭窗口
					cancel();
					// In force mode the task is cancelled before BTN_OK is reported. In normal
					// mode it keeps running after the dialog closes, and its callbacks still reach
					// this object.
					if (mCurrentIsForce) {
						if (mDownloadTask != null) {
							mDownloadTask.cancel(true);
						}
						mDownloadTask = null;
					}
					mBtnDialogCallBack.onClickBtnListener(BTN_OK, mCurrentIsForce, mDownApkUrl);
				}
			}
		});
	}

	/**
	 * 设置是普通更新还是强制更新
	 * 
	 * @param isForce
	 *            true为强制更新，false为普通更新
	 */
	public void setNormalOrForce(boolean isForce) {
		mCurrentIsForce = isForce;
		// Only hides the cancel button; passing false later does not show it again.
		if (isForce) {
			mCancelBtn.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置进度
	 * 
	 * @param progress
	 */
	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
	}

	/**
	 * 下载的APK地址
	 * 
	 * @param url
	 */
	public void downApkUrl(String url) {
		// An empty URL is ignored: mDownApkUrl stays unchanged and nothing starts.
		if (!Utils.isStringEmpty(url)) {
			mDownApkUrl = url;
			// For an incremental update, the cached patch is always deleted so that it downloads
			// fresh. A cached full APK matching the expected MD5 is installed at once instead of
			// downloading, and a mismatching one is deleted.
			if (AppBaseUpdateManager.getInstance().isIncUpdate) {
				// patch包的file
				File patchFile = CacheResource.getInstance().getCacheFile(mDownApkUrl);
				// full查询有没下载过
				File fullApkFile = CacheResource.getInstance().getCacheFile(AppBaseUpdateManager.getInstance().getUpdateInfo().getApkUrl());

				// 先删除下载完的patch包
				if (patchFile != null && patchFile.exists()) {
					patchFile.delete();
				}

				if (fullApkFile != null && fullApkFile.exists()) {
					if (Utils.isSameMD5(fullApkFile.getAbsolutePath(), AppBaseUpdateManager.getInstance().getUpdateInfo().getApkMD5())) {
						this.cancel();
						AppBaseUpdateManager.getInstance().getUpdateLogState("update_restart_download_open_apk");
						Utils.install(fullApkFile);
						return;
					} else {
						fullApkFile.delete();
					}
				}
			} else {
				// For a full update, the cached file for this URL gets the same MD5 check: it is
				// installed on a match and deleted on a mismatch.
				File file = CacheResource.getInstance().getCacheFile(mDownApkUrl);
				if (file != null && file.exists()) {
					if (Utils.isSameMD5(file.getAbsolutePath(), AppBaseUpdateManager.getInstance().getUpdateInfo().getApkMD5())) {
						this.cancel();
						AppBaseUpdateManager.getInstance().getUpdateLogState("update_restart_download_open_apk");
						Utils.install(file);
						return;
					} else {
						file.delete();
					}
				}
			}

			// From Honeycomb on, execute would queue behind other AsyncTasks on the serial
			// executor, so the thread pool executor is used there.
			if (mDownloadTask == null) {
				mDownloadTask = new DownloadTask(this);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					mDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mDownApkUrl);
				} else {
					mDownloadTask.execute(mDownApkUrl);
				}
			}
		}
	}

	@Override
	public void onProgress(int progress, String url) {
		mProgressBar.setProgress(progress);
	}

	@Override
	public void onResourcesCompleted(String url, CompletedResource res) {
		File file = null;
		if (res == null) {
			file = null;
		} else {
			file = res.getCompleteFile();
		}
		if (file != null && file.exists()) {
			String desPath = file.getAbsolutePath();
			if (Utils.isSameMD5(desPath, AppBaseUpdateManager.getInstance().getUpdateInfo().getApkMD5())) {
				AppBaseUpdateManager.getInstance().getUpdateLogState("update_download_success");
				Utils.install(file);
			} else {
				AppBaseUpdateManager.getInstance().getUpdateLogState("update_download_error_md5");
			}
		} else {
			AppBaseUpdateManager.getInstance().getUpdateLogState("update_download_error_file_not_found");
		}

		mDownloadTask = null;
		cancel();
	}

	@Override
	public void onResourcesError(String url, StatusMessage errorMessage) {
		cancel();
		String errorNote = "";
		String errorLoginfo = "";
		// Maps the status code to user text and a log key. For example, 2007 gives the connection
		// timeout string and update_download_error_timeout.
		switch (errorMessage.getStatusCode()) {
		case 2005:
			errorNote = mContext.getString(R.string.framework_update_donwload_ioexception);
			errorLoginfo = "update_download_error_ioexception";
			break;
		case 2002:
			errorNote = mContext.getString(R.string.framework_update_space_notenough);
			errorLoginfo = "update_download_error_space_not_enough";
			break;
		case 2004:
			errorNote = mContext.getString(R.string.framework_src_file_not_found);
			errorLoginfo = "update_download_error_file_not_found";
			break;
		case 2011:
			errorNote = mContext.getString(R.string.framework_src_file_create_error);
			errorLoginfo = "update_download_error_file_lock";
			break;
		case 2007:
			errorNote = mContext.getString(R.string.framework_update_connection_timeout);
			errorLoginfo = "update_download_error_timeout";
			break;
		case 2018:
			// 2018 turns incremental updating off on the manager, so a later downApkUrl takes the
			// full-APK path. This case sets no log key.
			AppBaseUpdateManager.getInstance().isIncUpdate = false;
			errorNote = mContext.getString(R.string.framework_update_donwload_ioexception);
			break;
		default:
			break;

		}

		// Codes with no log key, including 2018 and unlisted ones, log a generic entry. It holds
		// the code, the message's text form when an exception is attached, and the status message.
		if (!Utils.isStringEmpty(errorLoginfo)) {
			AppBaseUpdateManager.getInstance().getUpdateLogState(errorLoginfo);
		} else {
			AppBaseUpdateManager.getInstance().getUpdateLogState("update_download_error", errorMessage.getStatusCode() + "", (errorMessage.getException() == null ? "" : errorMessage.toString()), errorMessage.getStatusMessage());
		}
	
		if (mBtnDialogCallBack != null) {
			mBtnDialogCallBack.onClickBtnListener(REQUEST_ERROR, mCurrentIsForce, errorNote);
		}
		mDownloadTask.cancel(true);
		// Clearing the task lets a later downApkUrl start a new download.
		mDownloadTask = null;
	}

	public void setMessage(String msg) {

	}

	public void setVersion(String version) {

	}

	public void setTitle(String title) {

	}

	/**
	 * Cancels the task, clears it and closes the dialog, but only while a download is running;
	 * otherwise the dialog is left as it is.
	 */
	public void chanleDownLoad() {
		if (mDownloadTask != null) {
			mDownloadTask.cancel(true);
			mDownloadTask = null;
			cancel();
		}
	}
}
