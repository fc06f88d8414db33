/*
 * Lets a user collect photos from the camera, the gallery or a clipping step, shows them in a
 * horizontal strip and uploads them all in one request. onCreate reads the limits, the upload
 * target and any saved image list from saved state or the intent, and registers for events; a
 * subclass must assign mgvImageList and mbtnSubmit before it calls initView. Each accepted result
 * from onActivityResult is preprocessed, appended to mImageUrlList and copied into the adapter by
 * updateImageUI. uploadImage sends the paths with per-file size info; on success it broadcasts an
 * upload-success event and leaves the loading dialog open until the dismiss event closes it and
 * finishes the page. Subclasses supply the cancel dialog, the failure dialog and the fail-count
 * reset.
 */
package com.sybelio.library.takephoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.takephoto.constant.StudentEventMessageData;
import com.sybelio.library.takephoto.statistics.TakePhotoStatisticsManager;
import com.sybelio.library.takephoto.utils.TakePhotoDialog;
import com.sybelio.library.takephoto.utils.TakePhotoToast;
import com.sybelio.library.views.HorizontalListView;
import com.sybelio.manager.EventCenterManager;
import com.sybelio.manager.PictureClipManager;
import com.sybelio.statuscode.StatusMessage;
import com.sybelio.utils.BitmapUtils;
import com.sybelio.utils.DeviceInfo;
import com.sybelio.utils.FileUtils;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.YQZYToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照页面，因不同产品有不同的交互，所以提供抽象方法供子类重写。
 */

public abstract class HomeWorkTakeImageActivity extends MyBaseActivity
		implements View.OnClickListener, HomeWorkTakeImageAdapter.DelImgListener,
		EventCenterManager.OnHandleEventListener {

	public static final String UPLOAD_SUCCESS_RETURN_DATA = "upload_success_return_data";
	private static final int IMAGE_MAX_COUNT_DEFAULT = 3;
	private static final int IMAGE_OUT_OF_SIZE = 30205;
	private static final int FILE_NOT_FOUND = 30101;

	private static final int OPEN_CATEGORY_FAILED = 30012;
	private static final int IMAGE_SIZE_DEFAULT = 5;

	public static final int SKIP_FROM_MIDDLE = 2;
	public static final int SKIP_FROM_PRIMARY = 1;

	/**
	 * Never assigned here; a subclass sets it before initView, which reads its layout params.
	 */
	protected HorizontalListView mgvImageList;

	protected TextView mbtnSubmit;

	/**
	 * Taken from the "image_max_count" extra, falling back to 3.
	 */
	protected int mImageMaxCount = IMAGE_MAX_COUNT_DEFAULT;

	/**
	 * Local paths of the images to upload. It is saved in onSaveInstanceState and copied into the
	 * adapter on every change.
	 */
	protected ArrayList<String> mImageUrlList = new ArrayList<String>();

	public HomeWorkTakeImageAdapter mAdapter;

	private Dialog mCustomLoadingProgressDialog;

	private String mUploadRequestUrl;

	private String mUploadRequestParameter;

	/**
	 * Rebuilt on each upload with one entry per path, in the same order as mImageUrlList, and sent
	 * as JSON.
	 */
	private List<StudentFileInfo> resourceFileInfos = new ArrayList<StudentFileInfo>();

	/**
	 * Sent back as the id of the upload-success event.
	 */
	private String mPhotoId;

	/**
	 * Passed through to the upload parameter; defaults to SKIP_FROM_MIDDLE.
	 */
	private int mSkipFrom = SKIP_FROM_MIDDLE;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mImageMaxCount = getIntent().getIntExtra("image_max_count", IMAGE_MAX_COUNT_DEFAULT);
		mUploadRequestUrl = getIntent().getStringExtra("upload_request_url");
		mUploadRequestParameter = getIntent().getStringExtra("upload_request_parameter");
		mPhotoId = getIntent().getStringExtra("photo_id");
		mSkipFrom = getIntent().getIntExtra("skip_from", SKIP_FROM_MIDDLE);
		// Saved state wins over the intent, so photos added before the activity was recreated
		// survive; the intent list is only the initial set.
		List<String> list = savedInstanceState != null
				? savedInstanceState.getStringArrayList("image_url_list")
				: getIntent().getStringArrayListExtra("image_url_list");
		if ((list != null) && (list.size() > 0)) {
			mImageUrlList.addAll(list);
		}
		// Registration is undone in onDestroy with the same key; both calls must stay paired.
		EventCenterManager.addEventListener(5000, this);
		// Created here so it already exists when initView binds it to the strip.
		mAdapter = new HomeWorkTakeImageAdapter(this);
	}


	/**
	 * The strip height is a quarter of the screen width, the same size as the square cells the
	 * adapter builds, so one row of thumbnails fits.
	 */
	protected void initView() {

		ViewGroup.LayoutParams params = mgvImageList.getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = DeviceInfo.getScreenWidth() / 4;
		mgvImageList.setLayoutParams(params);
		mbtnSubmit.setOnClickListener(this);
		mgvImageList.setAdapter(mAdapter);
		mAdapter.setDelImageListener(this);
		updateImageUI();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventCenterManager.deleteEventListener(5000, this);
	}

	@Override
	public void onBackPressed() {
		// Back never closes the page directly, so unsent photos always go through cancelUpload.
		cancelUpload();
	}

	protected void cancelUpload() {
		// With photos the subclass dialog decides what happens; with none the page just closes.
		if (mImageUrlList.size() > 0) {
			showCancelDialog();
		} else {
			finish();
		}
	}

	private void showLoadingDialog() {
		// Any dialog still showing is closed first so only one loading dialog exists; the new one
		// is not cancelable, so back cannot interrupt the upload.
		if (mCustomLoadingProgressDialog != null && mCustomLoadingProgressDialog.isShowing()) {
			mCustomLoadingProgressDialog.dismiss();
		}
		mCustomLoadingProgressDialog = TakePhotoDialog.getLoadingDialog(this,
				getString(R.string.student_upload_image_loading));
		mCustomLoadingProgressDialog.setCancelable(false);
		mCustomLoadingProgressDialog.show();
	}

	private void dismissLoadingDialog(String info) {
		// A null or empty message shows no toast; the dismiss event passes "" for this reason.
		if (!Utils.isStringEmpty(info)) {
			TakePhotoToast.getCustomToast(info).show();
		}

		if (mCustomLoadingProgressDialog != null && mCustomLoadingProgressDialog.isShowing()) {
			mCustomLoadingProgressDialog.dismiss();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, and unknown request codes fall through the
		// switch without effect.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		String path = "";
		String fileName = "";
		switch (requestCode) {
		case 10100:
			// The camera case reads the capture path kept by PictureClipManager and checks the raw
			// path, not the processed name.
			path = PictureClipManager.getInstance().getmCameraPath();
			if (TextUtils.isEmpty(path)) {
				YQZYToast.getCustomToast("图片获取失败,请重试").show();
				return;
			}
			fileName = BitmapUtils.uploadImgPre(this, path, "camera_component");
			addPhotoAfterTakeImg(fileName);
			break;
		case 10101:
			// The gallery case resolves the returned URI to a file path; a missing URI shows the
			// upload-failed toast instead.
			if (data != null && data.getData() != null) {
				path = Utils.getImageAbsolutePath(this, data.getData());
				if (TextUtils.isEmpty(path)) {
					YQZYToast.getCustomToast("图片获取失败,请重试").show();
					return;
				}
				fileName = BitmapUtils.uploadImgPre(this, path, "camera_component");
				addPhotoAfterTakeImg(fileName);

			} else {
				YQZYToast.getCustomToast(R.string.student_upload_photo_false).show();
			}
			break;
		case 10102:
			path = PictureClipManager.getInstance().getPictureClipPath();
			fileName = BitmapUtils.uploadImgPre(this, path, "camera_component");

			// Checked after preprocessing, so both an empty clip path and a failed preprocess show
			// the retry toast.
			if (TextUtils.isEmpty(fileName)) {
				YQZYToast.getCustomToast("图片获取失败,请重试").show();
				return;
			}
			addPhotoAfterTakeImg(fileName);
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("image_url_list", mImageUrlList);
	}

	/**
	 * 上传图片
	 */
	protected void uploadImage() {
		if (mImageUrlList.size() == 0) {
			TakePhotoToast.getCustomToast(getString(R.string.student_no_pic_tips)).show();
			return;
		}
		showLoadingDialog();
		// Cleared so that a second submit does not send the sizes from the first one again.
		resourceFileInfos.clear();
		for (String path : mImageUrlList) {
			long size = 0;
			try {
				// If the size lookup throws IllegalArgumentException the size stays 0 and the
				// entry is still added, keeping the info list aligned with the paths.
				size = FileUtils.sizeOf(new File(path));
			} catch (IllegalArgumentException e) {
			}

			StudentFileInfo info = new StudentFileInfo();
			info.setType(UploadSuccessMessageData.IMAGE_TYPE);
			info.setSize(size);
			resourceFileInfos.add(info);
		}

		UploadPicApiParameter uploadPicApiParameter = new UploadPicApiParameter(mUploadRequestParameter, mImageUrlList,
				new Gson().toJson(resourceFileInfos), mSkipFrom);
		TakePhotoStatisticsManager.onEvent("camera_component", "pic_submit_begin");
		// The upload result goes through the anonymous observer below: a completed response is
		// parsed here, a transport error is mapped to a message in onResourcesError.
		UploadRequestManager.request(uploadPicApiParameter, new GetResourcesObserver() {
			@Override
			public void onResourcesCompleted(String url, CompletedResource completedResource) {
				if (completedResource != null) {
					try {
						StudentUploadPicReturnData parseObject = new Gson().fromJson(completedResource.getData(),
								StudentUploadPicReturnData.class);
						// Only the exact "success" result counts. A parse error or a null parsed
						// object lands in the catch and shows the generic failure toast.
						if ("success".equals(parseObject.getResult())) {
							UploadSuccessMessageData uploadSuccessMessageData = new UploadSuccessMessageData();

							uploadSuccessMessageData.setJsonData(completedResource.getData());
							uploadSuccessMessageData.setId(mPhotoId);
							uploadSuccessMessageData.setType(UploadSuccessMessageData.IMAGE_TYPE);
							// On success the loading dialog is left open; it is closed by the
							// dismiss event handled in onHandleEvent.
							EventCenterManager.asynSendEvent(new EventCenterManager.EventMessage(StudentEventMessageData.EVENT_MESSAGE_UPLOAD_SUCCESS,
									uploadSuccessMessageData));
						} else {
							String errorInfo = parseObject.getMessage();
							parseObject.getResult();
							uploadFailStatistics("server_returns_exception",
									"error_message=" + completedResource.getData());
							dismissLoadingDialog(errorInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
						uploadFailStatistics("server_returns_exception",
								"error_message=" + e.getMessage());
						dismissLoadingDialog(getString(R.string.student_upload_photo_false));
					}

				} else {
					uploadFailStatistics("server_returns_exception",
							"error_message=" + "completedResource为空");
					dismissLoadingDialog(getString(R.string.student_upload_photo_false));
				}
				// Runs after every completed response, whether it succeeded or not, but not after
				// a transport error.
				reSetCurrentFailNum();
			}

			@Override
			public void onResourcesError(String url, StatusMessage statusMessage) {
				// Mapping the code also records statistics and, for most codes, opens the subclass
				// failure dialog.
				String errorInfo = getErrorMsgFormErrorCode(statusMessage.getStatusCode(), url);
				dismissLoadingDialog(errorInfo);
			}

			@Override
			public void onProgress(int progress, String url) {
			}
		}, mUploadRequestUrl);
	}

	private void uploadFailStatistics(String eventId, String key) {
		TakePhotoStatisticsManager.onEvent("camera_component", eventId, key);
	}

	/**
	 * 上传图片失败对应的错误码码处理以及统计
	 */
	private String getErrorMsgFormErrorCode(int statusCode, String url) {
		String info = getString(R.string.student_upload_photo_false);
		switch (statusCode) {
		case 5004:
			info = getString(R.string.student_error_file_not_found_pic);
			uploadFailStatistics("file_missing", "error_message=" + statusCode + "_" + info);
			break;
		case 5007:
			info = getString(R.string.student_error_network_connect);
			uploadFailStatistics("network_anomaly", "error_message=" + statusCode + "_" + info);
			showFailedDailog(url, statusCode);
			break;
		case 3001:
		case 3002:
		case 3003:
		case 3004:
			uploadFailStatistics("pic_submit_fail", "error_message=" + statusCode + "_" + info);
			showFailedDailog(url, statusCode);
			break;
		case 4002:
			info = getString(R.string.student_error_no_sdcard);
			uploadFailStatistics("pic_submit_fail", "error_message=" + statusCode + "_" + info);
			break;
		case 1003:
			info = getString(R.string.student_error_no_network);
			uploadFailStatistics("network_not_connected",
					"error_message=" + statusCode + "_" + info);
			showFailedDailog(url, statusCode);
			break;
		default:
			uploadFailStatistics("pic_submit_fail", "error_message=" + statusCode + "_" + info);
			showFailedDailog(url, statusCode);
			break;
		}
		return info;
	}

	/**
	 * 添加处理后的图片并刷新列表
	 */
	private void addPhotoAfterTakeImg(String fileName) {
		Log.d("zss_tag", "url = "+fileName);
		if (!Utils.isStringEmpty(fileName)) {
			mImageUrlList.add(fileName);
			TakePhotoStatisticsManager.onEvent("camera_component", "pic_add_sucess");
		}
		updateImageUI();
	}

	private void updateImageUI() {
		mAdapter.refreshImageLists(mImageUrlList);
		// The submit button and the strip are hidden or shown together, depending only on whether
		// any image remains.
		if (mImageUrlList.size() == 0) {
			mbtnSubmit.setVisibility(View.GONE);
			mgvImageList.setVisibility(View.GONE);
		} else {
			mbtnSubmit.setVisibility(View.VISIBLE);
			mgvImageList.setVisibility(View.VISIBLE);

		}
	}

	@Override
	public void deleteImage(String fileName) {
		// Removes only the first equal path, so a duplicate entry would stay in the list.
		mImageUrlList.remove(fileName);
		TakePhotoStatisticsManager.onEvent("camera_component", "pic_del_confirm");
		updateImageUI();
	}

	protected abstract void showCancelDialog();

	protected abstract void showFailedDailog(String url, int code);

	protected abstract void reSetCurrentFailNum();

	/**
	 * Only the dismiss event is acted on: it closes the loading dialog without a toast and
	 * finishes the page.
	 */
	@Override
	public void onHandleEvent(EventCenterManager.EventMessage message) {
		switch (message.mEvent) {
		case StudentEventMessageData.EVENT_MESSAGE_DISMISS_DIALOG:
			dismissLoadingDialog("");
			finish();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics resume and pause calls are paired with the lifecycle so each visit is
		// counted as one session.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
