/*
 * Shows an update error message in a low-priority dialog that cannot be cancelled. Its two buttons
 * report BTN_CANCEL or BTN_BEGIN to the listener set through setBtnDialogCallBack. mErrorInfo is
 * assigned only when onCreate inflates the layout, so setErrorInfo must be called after the dialog
 * has been created or shown.
 */
package com.sybelio.download.update.config;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sybelio.framework.R;
import com.sybelio.utils.Utils;
import com.sybelio.view.dialogs.BaseDialog;
import com.sybelio.view.dialogs.DialogPriority;

import java.io.File;

/**
 * 库类 更新出错对话框
 *
 */
public class UpdateErrorDialog extends BaseDialog {

	// 根视图
	protected View mRootView;
	// 取消按钮
	protected TextView mCancelBtn;
	// 开始按钮
	protected TextView mBeginBtn;
	// 错误信息描述
	protected TextView mErrorInfo;

	// 文件
	private File mFile;
	// 按钮回调
	private OnClickBtnDialogListener mBtnDialogCallBack;
	// 下载地址
	private String mDownApkUrl;

	public static final int BTN_BEGIN = 0;

	public static final int BTN_CANCEL = 1;

	public interface OnClickBtnDialogListener {
		/**
		 * @param btnType BTN_BEGIN重新下载， BTN_CANCEL取消下载
		 */
		void onClickBtnListener(int btnType);
	}

	public void setBtnDialogCallBack(OnClickBtnDialogListener btnDialogCallBack) {
		this.mBtnDialogCallBack = btnDialogCallBack;
	}

	public UpdateErrorDialog(Context context) {
		super(context, DialogPriority.LOW);
		// With setCancelable(false), the back key does not close the dialog, so the buttons are
		// the way out.
		setCancelable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.framework_update_error_dialog);
		initView();
	}

	private void initView() {
		mRootView = findViewById(R.id.framework_layout_root);
		mCancelBtn = (TextView) findViewById(R.id.framework_custom_alert_dialog_negative_button);
		mBeginBtn = (TextView) findViewById(R.id.framework_custom_alert_dialog_positive_button);
		mErrorInfo = (TextView) findViewById(R.id.framework_error_info);
		mCancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Without a listener the button does nothing and the dialog stays open. With one,
				// the listener hears BTN_CANCEL before the dialog closes.
				if (mBtnDialogCallBack != null) {
					mBtnDialogCallBack.onClickBtnListener(BTN_CANCEL);
					// 关闭窗口
					cancel();
				}
			}
		});

		mBeginBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The begin button closes the dialog first and then reports BTN_BEGIN, the reverse
				// of the cancel button's order.
				if (mBtnDialogCallBack != null) {
					// 关闭窗口
					cancel();
					mBtnDialogCallBack.onClickBtnListener(BTN_BEGIN);
				}
			}
		});
	}

	/**
	 * 设置错误信息
	 * 
	 * @param errorInfo
	 */
	public void setErrorInfo(String errorInfo) {
		// Text that Utils.isStringEmpty reports as empty is replaced by a default failure message.
		if (!Utils.isStringEmpty(errorInfo)) {
			mErrorInfo.setText(errorInfo);
		} else {
			mErrorInfo.setText("更新失败");
		}
	}

}
