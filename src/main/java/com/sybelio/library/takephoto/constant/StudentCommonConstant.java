/*
 * Holds the string keys that the photo module uses to pass values, such as image lists, counts,
 * photo ids, upload settings and the launching screen, between components.
 */
package com.sybelio.library.takephoto.constant;

/**
 * 公共常量
 * 
 * 
 */
public class StudentCommonConstant {

	/**
	 * 拍照界面是否激活态
	 */
	public static final String TAKE_PHOTO_IS_ACTIVE = "tack_photo_is_active";
	public static final String IMAGE_URL_LIST = "image_url_list"; // 服务器返回的图片信息
	public static final String IMAGE_MAX_COUNT = "image_max_count"; // 图片最大个数

	public static final String PHOTO_ID = "photo_id"; // 选出的照片id

	public static final String UPLOAD_REQUEST_URL = "upload_request_url"; // 上传图片的请求地址
	public static final String UPLOAD_REQUEST_PARAMETER = "upload_request_parameter";// 上传图片的请求参数

	/**
	 * Flag keys that say whether the camera and the album may be offered.
	 */
	public static final String KEY_NEED_CAMERA = "need_camera";
	public static final String KEY_NEED_ALBUM = "need_album";

	public static final String SKIP_FROM = "skip_from"; // 启动activity的界面
}
