/*
 * Builds the loading dialog used by the photo flow.
 */
package com.sybelio.library.takephoto.utils;

import android.app.Dialog;
import android.content.Context;

import com.sybelio.library.takephoto.view.StudentLoadingDialog;

/**
 * 
 * 拍照弹窗统一管理类
 * 
 * 
 */
public final class TakePhotoDialog {

	/**
	 * 生成加载dialog框
	 * 
	 * @param context
	 *            上下文环境
	 * @param messageResource
	 *            加载提示文字
	 * @return
	 */
	public static synchronized Dialog getLoadingDialog(Context context, String messageResource) {
		// Each call returns a new, unshown StudentLoadingDialog with the default style and no
		// cancel listener.
		return new StudentLoadingDialog(context, messageResource, null);
	}

}
