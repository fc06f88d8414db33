/*
 * Hosts a full-screen camera screen where the user shoots a photo or, if allowed, picks one from
 * the gallery, then hands the image to CropImageActivity and returns the crop result to its own
 * caller. onResume runs init only while mIsResume is false; the camera view's handler clears that
 * flag so the next resume rebuilds the camera. Both the shutter and the gallery paths start
 * CropImageActivity with request code 10102, and onActivityResult finishes with that result.
 * MyOrientationDetector tracks device rotation so the shutter path can pass it as the
 * "orientation" extra.
 */
package com.sybelio.library.takephoto;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.sybelio.library.takephoto.utils.TakePhotoToast;
import com.sybelio.library.takephoto.utils.TakePhotoUtils;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

public class TakePhotosActivity extends MyBaseActivity {
	private static final String TAG = "TakePhotosActivity";
	private CustomCameraView cameraView = null;
	private ImageView btnTakePhoto;// 拍照键
	private ImageView btnCancelPhoto;// 取消拍照键
	private ImageView btnPicPhoto;// 从相册选择图片
	/**
	 * Absolute file path of the image picked from the gallery, filled in onActivityResult from the
	 * media DATA column.
	 */
	private String path = null;
	/**
	 * Lets the shutter call takePicture once per init; init resets it to true.
	 */
	private boolean cameraClickFlag = true;
	private ImageView mImgFlash;
	private boolean isFlashOn;
	private boolean mIsActive = false;
	private boolean mNeedAlbum = true;// 是否需要跳到相册界面，默认需要

	private ImageView mImgTip;// 拍照引导

	private MyOrientationDetector mOrientationListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.e(TAG, "TakePhotosActivity onCreate");
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 取消标题设置
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 设置常亮
		setContentView(R.layout.student_activity_take_photo);
		// An active caller hides the text tip and the first-use guide; a false album extra hides
		// the gallery button.
		mIsActive = getIntent().getBooleanExtra("tack_photo_is_active", false);
		mNeedAlbum = getIntent().getBooleanExtra("need_album", true);

		// Starting false makes the first onResume run init.
		mIsResume = false;
		mOrientationListener = new MyOrientationDetector(this);
	}

	private boolean mIsResume = false;
	/**
	 * Runs on the main thread; the camera view gets it through setHandler in init.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 相机回调此消息后，下次 onResume 重新初始化
			if (msg.what == 111) {
				// Forces onResume to call init again, so the camera is set up anew after message
				// 111.
				mIsResume = false;
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * The orientation listener is enabled on every resume, but the camera and buttons are set up
	 * only while mIsResume is false.
	 */
	protected void onResume() {
		if (mOrientationListener != null) {
			mOrientationListener.enable();
		}
		Log.e(TAG, "TakePhotosActivity onResume");
		super.onResume();
		if (!mIsResume) {
			Log.e(TAG, "TakePhotosActivity onResume setContentView");
			init();
			mIsResume = true;
		}
		MobclickAgent.onResume(this);
	}

	/**
	 * Releases the camera only if init got far enough to find the view.
	 */
	protected void onDestroy() {
		Log.e(TAG, "TakePhotosActivity onDestroy");
		if (cameraView != null) {
			cameraView.cameraRelease();
		}
		if (mOrientationListener != null) {
			mOrientationListener.disable();
		}

		super.onDestroy();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Places four guide lines that split the screen into thirds, sets up the camera, and wires the
	 * buttons and the first-use tip.
	 */
	private void init() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeigh = dm.heightPixels;

		// With integer division on a 1080x1920 screen the horizontal lines sit at y=640 and y=1280
		// and the vertical ones at x=360 and x=720.
		findViewById(R.id.student_line1).setX(0);
		findViewById(R.id.student_line1).setY(screenHeigh / 3);

		findViewById(R.id.student_line2).setX(0);
		findViewById(R.id.student_line2).setY(screenHeigh / 3 * 2);

		findViewById(R.id.student_line3).setX(screenWidth / 3);
		findViewById(R.id.student_line3).setY(0);

		findViewById(R.id.student_line4).setX(screenWidth / 3 * 2);
		findViewById(R.id.student_line4).setY(0);

		cameraClickFlag = true;
		cameraView = (CustomCameraView) findViewById(R.id.student_SurfaceView_ShowPhoto);
		cameraView.initCameraView();
		cameraView.setHandler(mHandler);
		// A null max zoom is taken to mean the camera could not be opened, so a permission toast
		// is shown and the screen closes before any button is wired.
		if (cameraView.getMaxZoom() == null) {
			TakePhotoToast.getCustomToast(getResources().getString(R.string.student_camera_permission_limit)).show();
			Log.e(TAG, "finish");
			finish();
			return;
		}

		btnTakePhoto = (ImageView) findViewById(R.id.student_Button_TakePhoto);
		btnCancelPhoto = (ImageView) findViewById(R.id.student_ImageButton_CameraCancel);
		btnPicPhoto = (ImageView) findViewById(R.id.student_ImageButton_pic);
		mImgFlash = (ImageView) findViewById(R.id.student_img_flash);
		mImgTip = (ImageView) findViewById(R.id.student_img_tip);
		btnTakePhoto.setOnClickListener(new btnTakePhotoOnClickListener());
		btnCancelPhoto.setOnClickListener(new btnCancelPhotoOnClickListener());
		btnPicPhoto.setOnClickListener(new btnPicPhotoOnClickListener());
		mImgFlash.setOnClickListener(new btnFlashOnClickListener());
		// The flash always starts off after init, matching the off icon.
		isFlashOn = false;
		mImgFlash.setImageResource(R.drawable.student_flash_off_btn_selector);
		if (!mNeedAlbum) {
			btnPicPhoto.setVisibility(View.GONE);
		} else {
			btnPicPhoto.setVisibility(View.VISIBLE);
		}
		if (mIsActive) {
			findViewById(R.id.student_rel_txt_tip).setVisibility(View.GONE);
		}
		// The guide shows until it is tapped once, which stores true under this key, and is never
		// shown to an active caller.
		boolean isShow = SharedPreferencesManager.getBoolean("shared_preferences_set",
						"shared_preferences_show_homework_photo_tip", false);

		if (!isShow && !mIsActive) {
			mImgTip.setVisibility(View.VISIBLE);
			mImgTip.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mImgTip.setVisibility(View.GONE);
					SharedPreferencesManager.putBoolean(
							"shared_preferences_set",
							"shared_preferences_show_homework_photo_tip", true);
				}
			});
		} else {
			mImgTip.setVisibility(View.GONE);
		}

	}

	/**
	 * A tap calls takePicture only while the flag allows it; every tap installs a callback that
	 * opens the crop screen on success.
	 */
	private class btnTakePhotoOnClickListener implements View.OnClickListener {
		public void onClick(View v) {
			if (cameraClickFlag) {
				cameraView.takePicture();
				cameraClickFlag = false;
			}
			cameraView.setOnTakePictureInfo(new CustomCameraView.OnTakePictureInfo() {

				@Override
				public void onTakePictureInofo(boolean _success) {
					if (_success) {
						Intent intent = new Intent(TakePhotosActivity.this,
								CropImageActivity.class);
						// Carries the snapped angle of 0, 90 or 270 so the crop screen knows how
						// the device was held.
						if (mOrientationListener != null) {
							intent.putExtra("orientation", mOrientationListener.getOrientation());
						}
						TakePhotosActivity.this.startActivityForResult(intent,
								10102);
					}
				}
			});
		}
	}

	private class btnFlashOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (cameraView == null) {
				return;
			}
			if (!isFlashOn) {
				cameraView.setFlash(true);
				mImgFlash.setImageResource(R.drawable.student_flash_on);
				isFlashOn = true;
			} else {
				cameraView.setFlash(false);
				mImgFlash
						.setImageResource(R.drawable.student_flash_off_btn_selector);
				isFlashOn = false;
			}

		}
	}

	/**
	 * Opens the system picker for images; the result comes back with request code 10101.
	 */
	private class btnPicPhotoOnClickListener implements View.OnClickListener {
		public void onClick(View v) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			startActivityForResult(intent,
					10101);
		}
	}

	private class btnCancelPhotoOnClickListener implements View.OnClickListener {
		public void onClick(View v) {
			finish();
		}
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Only RESULT_OK is handled: code 10101 is a gallery pick that is checked and sent to
	 * cropping, code 10102 is the crop result passed back to the caller.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			if (requestCode == 10101) {
				if (data == null) {
					return;
				}

				Uri originalUri = data.getData();
				if (originalUri == null) {
					return;
				}
				// Resolves the content Uri to a file path through the media DATA column; a missing
				// column leaves path null and the method returns.
				@SuppressWarnings("deprecation")
				Cursor cursor = this.managedQuery(originalUri, null, null, null,
						null);
				if (cursor == null) {
					return;
				}
				cursor.moveToFirst();
				path = null;
				try {
					path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (Utils.isStringEmpty(path)) {
					return;
				}

				// The first decode only reads the size, so a sample size can be chosen before the
				// real decode loads pixels.
				BitmapFactory.Options opt = new BitmapFactory.Options();
				opt.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(path, opt);
				opt.inSampleSize = TakePhotoUtils.computeSampleSize(opt, -1,
						1000000);
				opt.inJustDecodeBounds = false;
				opt.inPurgeable = true;
				opt.inInputShareable = true;
				Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
				// A failed decode rejects the image with a toast and keeps the camera screen open.
				if (bitmap == null) {
					TakePhotoToast.getCustomToast("图片大小不符合要求，请重新选择图片").show();
				} else {
					Intent intent = new Intent(TakePhotosActivity.this,
							CropImageActivity.class);
					intent.putExtra("image_path", path);
					TakePhotosActivity.this.startActivityForResult(intent,
							10102);
				}
			} else if (requestCode == 10102) {
				Intent intent = new Intent();
				String path = data.getStringExtra("image_path");
				intent.putExtra("image_path", path);
				// The crop screen's own data Intent is what goes back to the caller.
				setResult(RESULT_OK, data);
				finish();
			}
		}

	}
	
	
	/**
	 * Snaps the raw sensor angle to one of three values; the latest value is kept for
	 * getOrientation.
	 */
	public class MyOrientationDetector extends OrientationEventListener {
		int mOrientation = 0;

		public MyOrientationDetector(Context context) {
			super(context);
		}

		@Override
		public void onOrientationChanged(int orientation) {
			// For example, 100 gives 90 and 300 gives 270, while 20 and 200 both fall into the
			// final branch and give 0.
			if (orientation >= 45 && orientation < 135) {
				mOrientation = 90;
			} else if (orientation >= 225 && orientation < 315) {
				mOrientation = 270;
			} else {
				mOrientation = 0;
			}
		}

		public int getOrientation() {
			return mOrientation;
		}
	}

}
