/*
 * Activity for picking homework photos, built on HomeWorkTakeImageActivity. It supplies its own
 * layout and view ids, routes clicks to camera, gallery, submit or quit, and enforces
 * mImageMaxCount before opening the camera or gallery. It requests the camera permission with
 * request code 105 and opens the camera when that request is granted. It replaces the parent's
 * cancel prompt with a ThirdHomeworkNormalAlertDialog and its failure dialog with a toast.
 */
package com.sybelio.library.thirdhome.takephoto;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.sybelio.library.dialogs.DialogFactory;
import com.sybelio.library.takephoto.HomeWorkTakeImageActivity;
import com.sybelio.library.thirdhome.R;
import com.sybelio.library.thirdhome.dialog.ThirdHomeworkDialog;
import com.sybelio.library.views.HorizontalListView;
import com.sybelio.manager.EventCenterManager;
import com.sybelio.manager.PictureClipManager;
import com.sybelio.utils.PermissionUtils;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.YQZYToast;

public class ThirdHomeWorkTakeImageActivity extends HomeWorkTakeImageActivity {
	
	private Dialog mCancelDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// On a landscape screen (wider than tall), the window goes fullscreen; the flag is set
		// before super.onCreate and setContentView.
		int width = getResources().getDisplayMetrics().widthPixels;
		int heigth = getResources().getDisplayMetrics().heightPixels;
		if (width > heigth) {
			this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_homework_take_image);
		initView();
	}

	@Override
	protected void initView() {
		mgvImageList = (HorizontalListView) findViewById(R.id.third_homework_takeimage_hlv_image_list);
		mbtnSubmit = (TextView) findViewById(R.id.third_homework_takeimage_btn_ok);
		findViewById(R.id.third_homework_takeimage_btn_take_photo).setOnClickListener(this);
		findViewById(R.id.third_homework_takeimage_btn_choose_photo).setOnClickListener(this);
		findViewById(R.id.third_homework_takeimage_btn_quit).setOnClickListener(this);
		
		mbtnSubmit.setOnClickListener(this);
		mAdapter.setDelDrawableId(R.drawable.third_homework_delete_img_btn);
		super.initView();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventCenterManager.deleteEventListener(5000, this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.third_homework_takeimage_btn_quit) {
			cancelUpload();
		} else if (id == R.id.third_homework_takeimage_btn_ok) {
			// 提交
			uploadImage();
		} else {
			
			// Both the camera and gallery buttons are blocked once the list is full. For example,
			// with mImageMaxCount 9 and 9 images, either button shows the count toast instead.
			if (mImageUrlList.size()< mImageMaxCount) {
				
				if (id == R.id.third_homework_takeimage_btn_take_photo) {
					// 拍照
					if(PermissionUtils.checkAndApplyfPermissionActivity(this, new String[]{ "android.permission.CAMERA" },105)){
						PictureClipManager.getInstance().openCamera(this);
					}
				} else if (id == R.id.third_homework_takeimage_btn_choose_photo) {
					// 从相册
					PictureClipManager.getInstance().openCategory(this);
				}
			}else{
				YQZYToast.getCustomToast(getString(R.string.third_homework_camera_count_tip_text, "" + mImageMaxCount)).show();
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The camera opens only for request 105 when the first permission is CAMERA and its result
		// is 0, which is PackageManager.PERMISSION_GRANTED. Every other outcome shows a toast
		// asking for the camera permission.
		if(grantResults != null && grantResults.length > 0 && requestCode == 105
				&& Utils.isStringEquals(permissions[0], "android.permission.CAMERA")
				&&  grantResults[0] == 0){
			PictureClipManager.getInstance().openCamera(this);
		}else{
			YQZYToast.getCustomToast("请先给星河学堂相机权限！").show();
		}
	}

	@Override
	protected void reSetCurrentFailNum() {

	}

	@Override
	protected void showCancelDialog() {
		// The empty title hides the title view. Passing false makes the dialog non-cancelable, so
		// only the two buttons close it. The positive button finishes the activity and drops the
		// picked photos.
		mCancelDialog = ThirdHomeworkDialog.getAlertDialog(ThirdHomeWorkTakeImageActivity.this, "", "确定不上传这些照片？", new DialogFactory.DialogOnClickListener() {
			@Override
			public void onClick() {
				finish();
			}


		}, new DialogFactory.DialogOnClickListener() {
			@Override
			public void onClick() {
				mCancelDialog.dismiss();
			}

		}, false, "确定", "取消");
		if (!mCancelDialog.isShowing()) {
			mCancelDialog.show();
		}
	}

	@Override
	protected void showFailedDailog(String url, int errorCode) {
		// Only the error code reaches the user, shown in parentheses in a toast; the url argument
		// is not shown.
		YQZYToast.getCustomToast("上传失败（" + errorCode + ")").show();
	}

}
