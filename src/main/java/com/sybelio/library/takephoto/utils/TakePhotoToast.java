/*
 * Builds toasts for the photo flow from the application context, so callers need no Activity.
 */
package com.sybelio.library.takephoto.utils;

import android.widget.Toast;

import com.sybelio.utils.ContextProvider;
import com.sybelio.view.toast.BaseToast;

/**
 * 
 * 拍照使用的toast
 * 
 * 
 */
public class TakePhotoToast {

	/**
	 * 生成自定义toast
	 * 
	 * @param messageResource
	 *            内容id
	 * @return
	 */
	public static synchronized Toast getCustomToast(int messageResource) {

		// Duration 0 equals Toast.LENGTH_SHORT; the toast is returned unshown, so the caller must
		// call show().
		return BaseToast.getCustomToast(ContextProvider.getApplicationContext(), messageResource, 0, false);
	}

	/**
	 * 生成自定义toast
	 * 
	 * @param messageText
	 *            内容
	 * @return
	 */
	public static synchronized Toast getCustomToast(String messageText) {

		// Same as the resource variant, but takes the message text directly.
		return BaseToast.getCustomToast(ContextProvider.getApplicationContext(), messageText, 0, false);
	}

}
