/*
 * Holds the request code and result code used when the camera screen is opened for a result.
 */
package com.sybelio.library.takephoto.constant;

/**
 * 拍照传送参数设置
 * 
 * 
 */
public class TakePhotoActivityData {

	public static final int CAMERA_ACTIVITY_REQUEST_CODE = 100;// 跳转到拍照页面的请求码
	public static final int CROP_CANCEL_RESULT_CODE = 1000; // 取消裁剪的resultCode
}
