/*
 * Holds the int codes of the events this module posts on its message bus.
 */
package com.sybelio.library.takephoto.constant;

/**
 * 消息总线配置
 * 
 * 
 */
public class StudentEventMessageData {

	/**
	 * Each event needs its own code, so these four values must stay distinct.
	 */
	public static final int EVENT_MESSAGE_UPLOAD_SUCCESS = 5001; // 上传成功
	public static final int EVENT_MESSAGE_DISMISS_DIALOG = 5000; // 所有dismiss dialog的消息
	public static final int EVENT_MESSAGE_RECORD_NO_PERMISSION = 5002; // 没权限
	public static final int EVENT_MESSAGE_UPLOAD_IMAGE_COMPLETE = 5003;	// 上传图片完成
}
