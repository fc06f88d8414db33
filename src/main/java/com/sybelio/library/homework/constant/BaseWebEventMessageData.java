/*
 * Integer event codes in the 5000 range. Each must stay unique so a receiver that switches on the
 * code can tell the events apart.
 */
package com.sybelio.library.homework.constant;

public class BaseWebEventMessageData {

    // 上传成功
    public static final int EVENT_MESSAGE_UPLOAD_SUCCESS         = 5001;

    // 关闭对话框
    public static final int EVENT_MESSAGE_DISMISS_DIALOG         = 5000;

    // 图片全部上传完毕
    public static final int EVENT_MESSAGE_UPLOAD_IMAGE_COMPLETE  = 5003;

    public static final int EVENT_MESSAGE_LONGLINK_INFO          = 5004;
}
