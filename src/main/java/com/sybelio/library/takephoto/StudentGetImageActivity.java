/*
 * Abstract screen that lets the user get one image by camera or album, prepares it and uploads it,
 * while subclasses supply the failed-upload dialog and the fail-count reset. Intent extras choose
 * which buttons show and give the upload URL and parameter. Camera results (10100) and crop
 * results (10102) carry an image_path that BitmapUtils prepares and size-checks before uploadImage
 * sends it through UploadRequestManager. Album results (10101) carry a Uri that is resolved to a
 * path and sent to CropImageActivity first. Every upload outcome posts
 * EVENT_MESSAGE_UPLOAD_IMAGE_COMPLETE, with HomeworkUploadInfo error code 0 on success or 3 on
 * failure, and closes the screen.
 */
package com.sybelio.library.takephoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sybelio.activity.BaseActivity;
import com.sybelio.download.CompletedResource;
import com.sybelio.library.homework.bean.HomeworkUploadInfo;
import com.sybelio.library.takephoto.constant.StudentEventMessageData;
import com.sybelio.library.takephoto.constant.TakePhotoActivityData;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.takephoto.statistics.TakePhotoStatisticsManager;
import com.sybelio.library.takephoto.utils.TakePhotoDialog;
import com.sybelio.library.takephoto.utils.TakePhotoToast;
import com.sybelio.logger.YrLogger;
import com.sybelio.manager.EventCenterManager;
import com.sybelio.manager.PictureClipManager;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.BitmapUtils;
import com.sybelio.utils.FileUtils;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.BaseToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class StudentGetImageActivity extends BaseActivity implements View.OnClickListener{

	private YrLogger mLogger = new YrLogger("StudentGetImageActivity");

	/**
	 * Cleared at the start of each upload, so it holds a single entry whose JSON goes to the
	 * server with the file.
	 */
	private List<StudentFileInfo> resourceFileInfos = new ArrayList<StudentFileInfo>();

	private Button mBtnCamera;
	private Button mBtnAlbum;
	private boolean mNeedAlbum;
	private boolean mNeedCamera;
	private Dialog mCustomLoadingDialog;
	private String mUploadRequestParameter;// 上传过程中需要的请求参数

	private String mUploadRequestUrl = "";// 上传服务器的url

	/**
	 * Limit passed to BitmapUtils.imgSizeLimit; a true result from that call rejects the prepared
	 * file.
	 */
	private int mImageSize = IMAGE_SIZE_DEFAULT;

	private static final int IMAGE_SIZE_DEFAULT = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.student_image_setting_activity);
		initData();
		initView();
	}

	private void initData() {
		// Replaces the "" default; it becomes null if the extra is missing.
		mUploadRequestUrl = getIntent().getStringExtra("upload_request_url");
		mNeedAlbum = getIntent().getBooleanExtra("need_album", true);
		mNeedCamera = getIntent().getBooleanExtra("need_camera", true);
		
        mUploadRequestParameter = getIntent().getStringExtra("upload_request_parameter");
	}

	private void initView() {
		mBtnCamera = (Button) findViewById(R.id.student_taking_picture_btn);
		mBtnAlbum = (Button) findViewById(R.id.student_select_from_album_btn);

		findViewById(R.id.student_quit_btn).setOnClickListener(StudentGetImageActivity.this);

		mBtnCamera.setOnClickListener(this);
		mBtnAlbum.setOnClickListener(this);
		
		if (mNeedCamera) {
			mBtnCamera.setVisibility(View.VISIBLE);
		} else {
			mBtnCamera.setVisibility(View.GONE);
		}
		
		if (mNeedAlbum) {
			mBtnAlbum.setVisibility(View.VISIBLE);
		} else {
			mBtnAlbum.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 友盟统计
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Any touch not consumed by a child view, such as a tap outside the buttons, closes the
	 * screen.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		this.finish();
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.student_taking_picture_btn) {// 相机
			Intent cameraIntent = new Intent(StudentGetImageActivity.this, TakePhotosActivity.class);
			cameraIntent.putExtra("need_album", mNeedAlbum);
			cameraIntent.putExtra("tack_photo_is_active", true);
			StudentGetImageActivity.this.startActivityForResult(cameraIntent, 10100);
		} else if (id == R.id.student_select_from_album_btn) {// 相册
			PictureClipManager.getInstance().openCategory(StudentGetImageActivity.this);
		} else if (id == R.id.student_quit_btn) {// 退出
			this.finish();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// An empty resolved path gets a toast and stops here, before cropping.
			case 10101:// 从相册选择
				if (data != null && data.getData() != null) {
					String photoPath = Utils.getImageAbsolutePath(this, data.getData());
					if (Utils.isStringEmpty(photoPath)) {
						TakePhotoToast.getCustomToast(R.string.student_get_category_fail).show();
						return;
					}

					// Compares the last four characters case-insensitively, so "/sdcard/a.GIF"
					// yields ".GIF" and is rejected; paths of four characters or fewer skip the
					// check.
					if (photoPath.length() > 4) {
						String picType = photoPath.substring(photoPath.length() - 4, photoPath.length());
						if (picType.equalsIgnoreCase(".gif")) {
							TakePhotoToast.getCustomToast(R.string.student_not_support_gif).show();
							return;
						}
					}
					// 调用裁剪功能
					Intent cropIntent = new Intent(StudentGetImageActivity.this, CropImageActivity.class);
					cropIntent.putExtra("image_path", photoPath);
					startActivityForResult(cropIntent, 10102);
				} else {
					TakePhotoToast.getCustomToast(R.string.student_upload_photo_false).show();
				}
				break;
			case 10102:// 裁剪完成
				String croppedImageFile = data.getStringExtra("image_path");
				// The prepared copy, not the cropped file, is what gets size-checked, deleted when
				// too large, or uploaded.
				String uploadCroppedImagePath = BitmapUtils.uploadImgPre(StudentGetImageActivity.this, croppedImageFile, "camera_component");
				// 判断上传的图片大小
				if (BitmapUtils.imgSizeLimit(uploadCroppedImagePath, mImageSize)) {
					TakePhotoToast.getCustomToast(R.string.student_upload_photo_size).show();
					// 删除生成缓存文件
					FileUtils.delFile(uploadCroppedImagePath);
				} else {
					uploadImage(uploadCroppedImagePath);
				}
				break;
			case 10100:// 相机拍照成功后返回
				String cameraImageFile = data.getStringExtra("image_path");
				// An empty path from the camera gets the generic failure toast and nothing is
				// uploaded.
				if (!Utils.isStringEmpty(cameraImageFile)) {
					String uploadCameraImagePath = BitmapUtils.uploadImgPre(StudentGetImageActivity.this, cameraImageFile, "camera_component");
					// 判断上传的图片大小
					if (BitmapUtils.imgSizeLimit(uploadCameraImagePath, mImageSize)) {
						TakePhotoToast.getCustomToast(R.string.student_upload_photo_size).show();
						// 删除生成缓存文件
						FileUtils.delFile(uploadCameraImagePath);
					} else {
						uploadImage(uploadCameraImagePath);
					}
				} else {
					TakePhotoToast.getCustomToast(R.string.student_upload_photo_false).show();
				}
				break;
			default:
				break;
			}
		} else if (resultCode == TakePhotoActivityData.CROP_CANCEL_RESULT_CODE) {
			// A crop cancel reopens the camera screen without the need_album extra and reuses code
			// 10102, so its later result is handled by the crop branch.
			Intent i = new Intent(StudentGetImageActivity.this, TakePhotosActivity.class);
			startActivityForResult(i, 10102);
		}
	}

	private void showLoadingDialog() {
		// Dismisses a dialog still on screen before replacing it, so at most one loading dialog
		// stays referenced.
		if (mCustomLoadingDialog != null && mCustomLoadingDialog.isShowing()) {
			mCustomLoadingDialog.dismiss();
		}
		mCustomLoadingDialog = TakePhotoDialog.getLoadingDialog(StudentGetImageActivity.this, getString(R.string.student_upload_image_loading));
		// Not cancelable, so back cannot close it while an upload is pending; only
		// dismissLoadingDialog does.
		mCustomLoadingDialog.setCancelable(false);
		mCustomLoadingDialog.show();
	}

	private void dismissLoadingDialog(String errorInfo) {
		// Also used on success with the success text, so the same toast path reports both
		// outcomes.
		if (!Utils.isStringEmpty(errorInfo)) {
			BaseToast.getCustomToast(StudentGetImageActivity.this, errorInfo, Toast.LENGTH_SHORT, false).show();
		}
		if (mCustomLoadingDialog != null && mCustomLoadingDialog.isShowing()) {
			mCustomLoadingDialog.dismiss();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 不保存界面状态
	}

	/**
	 * Returns the text to show and, as side effects, logs a statistics event and for most codes
	 * calls showFailedDailog. Example: 5007 gives the network-connect string, logs
	 * "network_anomaly" and shows the dialog. Only 4002 and 5004 skip the dialog.
	 */
	private String getErrorMsgFormErrorCode(int errorCode, String url) {
		String errorString = getString(R.string.student_upload_photo_false);
		switch (errorCode) {
		case 3001:
		case 3002:
		case 3003:
		case 3004:
			uploadFailStatistics("pic_submit_fail", "error_message=" + errorCode + "_" + errorString);
			showFailedDailog(url, errorCode);
			break;
		case 1003:
			// 自定义错误消息
			errorString = getString(R.string.student_error_no_network);
			uploadFailStatistics("network_not_connected", "error_message=" + errorCode + "_" + errorString);
			showFailedDailog(url, errorCode);
			break;
		case 5007:
			errorString = getString(R.string.student_error_network_connect);
			uploadFailStatistics("network_anomaly", "error_message=" + errorCode + "_" + errorString);
			showFailedDailog(url, errorCode);
			break;
		case 4002:
			// 自定义错误消息
			errorString = getString(R.string.student_error_no_sdcard);
			uploadFailStatistics("pic_submit_fail", "error_message=" + errorCode + "_" + errorString);
			break;
		case 5004:
			// 自定义错误消息
			errorString = getString(R.string.student_error_file_not_found_pic);
			uploadFailStatistics("file_missing", "error_message=" + errorCode + "_" + errorString);
			break;
		default:
			uploadFailStatistics("pic_submit_fail", "error_message=" + errorCode + "_" + errorString);
			showFailedDailog(url, errorCode);
			break;
		}
		return errorString;
	}

	private void uploadImage(String filePath) {
		// An empty path shows a toast and returns without posting any upload event or closing the
		// screen.
		if (Utils.isStringEmpty(filePath)) {
			BaseToast.getCustomToast(StudentGetImageActivity.this, getString(R.string.student_no_pic_tips), Toast.LENGTH_SHORT, false).show();
			return;
		}
		showLoadingDialog();
		resourceFileInfos.clear();
		long size = 0;
		// If sizeOf throws IllegalArgumentException, size stays 0 and the upload still proceeds.
		try {
			File file = new File(filePath);
			size = FileUtils.sizeOf(file);
		} catch (IllegalArgumentException e) {
		}
		StudentFileInfo fileInfo = new StudentFileInfo();
		fileInfo.setType(UploadSuccessMessageData.IMAGE_TYPE);
		fileInfo.setSize(size);
		resourceFileInfos.add(fileInfo);

		List<String> imgUrl = new ArrayList<String>();
		imgUrl.add(filePath);

		// The single path, the JSON of the one file-info entry and a count of 1 form the request.
		UploadPicApiParameter parameter = new UploadPicApiParameter(mUploadRequestParameter, imgUrl, new Gson().toJson(resourceFileInfos), 1);
		UploadRequestManager.request(parameter, new GetResourcesObserver() {

			@Override
			public void onResourcesCompleted(String serviceDesc, CompletedResource results) {
				if (results != null) {
					try {
						// The response JSON is read twice: here for result and message, then as
						// HomeworkUploadInfo to forward in the success event.
						StudentUploadPicReturnData uploadpicData = new Gson().fromJson(results.getData(), StudentUploadPicReturnData.class);
						// The constant comes first, so a null result counts as failure rather than
						// throwing; a null parsed object throws and lands in the catch.
						if ("success".equals(uploadpicData.getResult())) {
							dismissLoadingDialog(getString(R.string.student_upload_photo_success));

							HomeworkUploadInfo uploadPic = GsonUtils.getGsson().fromJson(results.getData(), HomeworkUploadInfo.class);
							uploadPic.setErrorCode(0);

							UploadSuccessMessageData messageData = new UploadSuccessMessageData();
							messageData.setJsonData(new Gson().toJson(uploadPic));
							messageData.setType(UploadSuccessMessageData.IMAGE_TYPE);
							EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(StudentEventMessageData.EVENT_MESSAGE_UPLOAD_IMAGE_COMPLETE, messageData));

							StudentGetImageActivity.this.finish();
						} else {
							// The server's own message is shown as the toast text.
							String showErrorMsg = uploadpicData.getMessage();
							uploadFailStatistics("server_returns_exception", "error_message=" + results.getData());
							dismissLoadingDialog(showErrorMsg);
							uploadFailedSendMessage();
						}
					} catch (Exception e) {
						e.printStackTrace();
						uploadFailStatistics("server_returns_exception", "error_message=" + e.getMessage());
						dismissLoadingDialog(getString(R.string.student_upload_photo_false));
						uploadFailedSendMessage();
					}
				} else {
					uploadFailStatistics("server_returns_exception", "error_message=" + "completedResource为空");
					dismissLoadingDialog(getString(R.string.student_upload_photo_false));
					uploadFailedSendMessage();
				}
				// Runs after every completed response, success or not, but not from
				// onResourcesError.
				reSetCurrentFailNum();
			}

			@Override
			public void onResourcesError(final String service, final StatusMessage errMsg) {
				// The service name is passed on to showFailedDailog as the url argument.
				String errorString = getErrorMsgFormErrorCode(errMsg.getStatusCode(), service);
				dismissLoadingDialog(errorString);
				uploadFailedSendMessage();
			}

			@Override
			public void onProgress(final int progress, final String service) {

			}
		}, mUploadRequestUrl);
	}

	public abstract void reSetCurrentFailNum();

	public abstract void showFailedDailog(String url, int errorCode);

	private void uploadFailStatistics(String item, String content) {
		TakePhotoStatisticsManager.onEvent("camera_component", item, content);
	}

	/**
	 * Shared by all failure paths: posts error code 3 to listeners, then finishes, so a failed
	 * upload always closes the screen.
	 */
	public void uploadFailedSendMessage() {
		HomeworkUploadInfo uploadPic = new HomeworkUploadInfo();
		uploadPic.setErrorCode(3);
		UploadSuccessMessageData messageData = new UploadSuccessMessageData();
		messageData.setJsonData(new Gson().toJson(uploadPic));
		messageData.setType(UploadSuccessMessageData.IMAGE_TYPE);
		EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(StudentEventMessageData.EVENT_MESSAGE_UPLOAD_IMAGE_COMPLETE, messageData));
		
		finish();
	}
}
