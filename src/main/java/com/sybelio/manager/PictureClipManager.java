/*
 * Drives the picture capture and crop flow by launching system activities: the camera, the gallery
 * picker and the crop activity, each under its own request code. It keeps the resulting locations
 * in a single shared instance. A caller usually opens the camera or gallery, takes the image URI
 * from its result handler, passes it to a crop method, and then reads the cropped file path.
 * Because all state lives in one instance, each new open or crop call overwrites the URIs left by
 * the previous one, so the getters must be read before the next launch.
 */
package com.sybelio.manager;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sybelio.download.CacheManager;
import com.sybelio.logger.YrLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PictureClipManager {

	private static final int MIN_CLIP_SIZE_HEIGHT = 300;
	private static final int MIN_CLIP_SIZE_WIDTH = 400;
	/**
	 * Edge length in pixels of the square output requested when a crop is constrained to 1:1.
	 */
	private static final int MIN_CLIP_SIZE = 200;
	private static PictureClipManager sInstance = null;
	private YrLogger mLogger = new YrLogger("HeadPortraitManager");

	/**
	 * Set by each camera launch. On Android 7.0 and later it may be a FileProvider content URI
	 * rather than a file URI, while mCameraPath keeps the plain file path.
	 */
	private Uri mCameraUri = null;
	private String mCameraPath = null;
	/**
	 * Set whenever a crop intent is built, before the crop activity runs, so it names the intended
	 * output file even if the crop is then cancelled.
	 */
	private Uri mCropedImageUri = null;

	private PictureClipManager() {

	}

	/**
	 * Synchronized so that concurrent first calls cannot create two instances, each holding its
	 * own stored URIs.
	 */
	public synchronized static PictureClipManager getInstance() {

		if (sInstance == null) {
			sInstance = new PictureClipManager();
		}
		return sInstance;
	}

	/**
	 * 拍照后获得的图片路径
	 */
	public Uri getCameraUri() {
		return mCameraUri;
	}

	public String getmCameraPath() {
		return mCameraPath;
	}

	/**
	 * 拍照或者从图库选图，图片裁减以后的路径。
	 */
	public String getPictureClipPath() {
		// Returns the file system path of the crop target, which is a file URI under the cache
		// directory; it is null until a crop has been started.
		if (mCropedImageUri == null) {
			return null;
		} else {
			return mCropedImageUri.getPath();
		}
	}

	/**
	 * 打开相机拍照(fragment)
	 * 
	 * @param fragment
	 */
	public PictureClipStatus openCameraFromFragment(Fragment fragment) {
		if (fragment != null) {
			// getActivity() is null for a detached fragment, in which case the private overload
			// returns Params_Error.
			return openCamera(fragment.getActivity(), fragment);
		}
		return PictureClipStatus.enPictureClipStatus_Params_Error;
	}

	/**
	 * 打开相机拍照(activity)
	 * 
	 * @param act
	 */
	public PictureClipStatus openCamera(Activity act) {
		if (act != null) {
			return openCamera(act, null);
		}
		return PictureClipStatus.enPictureClipStatus_Params_Error;
	}

	/**
	 * Launches the capture intent with request code 10100, which callers match in
	 * onActivityResult. Passing a fragment routes the result to that fragment instead of the
	 * activity.
	 */
	private PictureClipStatus openCamera(Activity act, Fragment fragment) {
		if (act != null) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			mCameraUri = getOutputMediaFileUri();
			if (mCameraUri == null) {
				return PictureClipStatus.enPictureClipStatus_Open_Failed;
			}
			// The path is taken from the file URI before the URI may be replaced, so mCameraPath
			// stays a file path.
			mCameraPath = mCameraUri.getPath();
			// 适配android7.0文件访问权限问题
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// The URI is swapped for a FileProvider content URI with read and write grants
				// only when a camera app resolves. getUriForFile needs a provider registered under
				// the package name plus ".fileProvider" that covers the public Pictures directory.
				if (intent.resolveActivity(act.getPackageManager()) != null) {
					mCameraUri = getOutputMediaUriAbove24(act, new File(mCameraPath));
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				}
			}
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
			try {
				if (fragment != null && act instanceof FragmentActivity) {
					((FragmentActivity) act).startActivityFromFragment(fragment, intent, 10100);
				} else {
					act.startActivityForResult(intent, 10100);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A launch failure, such as no matching activity, is reported as Open_Failed
				// rather than thrown.
				return PictureClipStatus.enPictureClipStatus_Open_Failed;
			}
			return PictureClipStatus.enPictureClipStatus_Open_Success;
		}
		return PictureClipStatus.enPictureClipStatus_Params_Error;

	}

	/**
	 * 裁减图片(fragment)
	 * 
	 * @param imageUri
	 */
	public PictureClipStatus cropImageFromFragment(Fragment fragment, Uri imageUri, int direction) {
		if (fragment != null) {
			return cropImage(fragment.getActivity(), fragment, imageUri, direction);
		}
		return PictureClipStatus.enPictureClipStatus_Params_Error;
	}

	/**
	 * 裁减图片(activity)
	 * 
	 * @param imageUri
	 */
	public PictureClipStatus cropImage(Activity act, Uri imageUri, int direction) {
		if (act != null) {
			return cropImage(act, null, imageUri, direction);
		}
		return PictureClipStatus.enPictureClipStatus_Params_Error;
	}

	/**
	 * Launches the crop activity with request code 10102. A null image URI yields Params_Error
	 * without touching mCropedImageUri.
	 */
	private PictureClipStatus cropImage(Activity act, Fragment fragment, Uri imageUri, int direction) {
		if (act != null && imageUri != null) {
			Intent intent = new Intent("com.android.camera.action.CROP");
			initCropIntent(intent, imageUri, direction);
			try {
				if (act instanceof FragmentActivity && fragment != null) {
					((FragmentActivity)act).startActivityFromFragment(fragment, intent, 10102);
				} else {
					act.startActivityForResult(intent, 10102);
				}
			} catch (Exception e) {
				e.printStackTrace();
				return PictureClipStatus.enPictureClipStatus_Open_Failed;
			}
			return PictureClipStatus.enPictureClipStatus_Open_Success;
		}
		return PictureClipStatus.enPictureClipStatus_Params_Error;
	}

	/**
	 * 图库中选图(fragment)
	 * 
	 * @param fragment
	 */
	public PictureClipStatus openCategoryFromFragment(Fragment fragment) {
		if (fragment != null) {
			return openCategory(fragment.getActivity(), fragment);
		}
		return PictureClipStatus.enPictureClipStatus_Params_Error;
	}

	/**
	 * 图库中选图(activity)
	 * 
	 * @param activity
	 */
	public PictureClipStatus openCategory(Activity activity) {
		if (activity != null) {
			return openCategory(activity, null);
		}
		return PictureClipStatus.enPictureClipStatus_Params_Error;
	}

	private PictureClipStatus openCategory(Activity act, Fragment fragment) {
		if (act != null) {
			// Opens the picker over external image media with request code 10101. The picked URI
			// arrives in the result intent and is not stored in any field here.
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			try {
				if (act instanceof FragmentActivity && fragment != null) {
					((FragmentActivity) act).startActivityFromFragment(fragment, intent, 10101);
				} else {
					act.startActivityForResult(intent, 10101);
				}

			} catch (Exception e) {
				e.printStackTrace();
				return PictureClipStatus.enPictureClipStatus_Open_Failed;
			}
			return PictureClipStatus.enPictureClipStatus_Open_Success;
		}
		return PictureClipStatus.enPictureClipStatus_Params_Error;
	}

	/**
	 * A direction of 0 leaves the aspect ratio and output size to the crop app; any other value
	 * requests a 1:1 crop scaled to 200 by 200.
	 */
	private void initCropIntent(Intent intent, Uri imageUri, int direction) {
		if (intent != null) {
			intent.setDataAndType(imageUri, "image/*");
			intent.putExtra("crop", "true");
			// aspectX aspectY 是宽高的比例
			if (direction != 0) {
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				// outputX outputY 是裁剪图片宽高
				intent.putExtra("outputX", MIN_CLIP_SIZE);
				intent.putExtra("outputY", MIN_CLIP_SIZE);
			}
			// Each crop gets a fresh cache file named by the current millisecond, so successive
			// crops do not overwrite one another unless they start in the same millisecond.
			mCropedImageUri = getOutputClipPictureUri();
			intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropedImageUri);
			intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
			intent.putExtra("noFaceDetection", true); // no face detection
			// With return-data false, the crop result is written to the EXTRA_OUTPUT file instead
			// of being returned as a bitmap in the result intent.
			intent.putExtra("return-data", false);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				// Putting the source URI in ClipData makes the grant flags apply to it, which a
				// content URI, such as the FileProvider one from the camera, needs.
				intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, imageUri));
			}
		}
	}

	/**
	 * 获得拍照保存照片路径路径（android7.0适配）
	 */
	private Uri getOutputMediaUriAbove24(Context context, File file) {
		return FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", file);
	}

	/**
	 * 获取拍照后的图片路径
	 */
	private File getOutputMediaFileAbove24(Context context) {
		// Builds a timestamped file path in the app-specific Pictures directory; it does not
		// create the file.
		File path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		return new File(path + "/" +createImgFileName());
	}


	/**
	 * 拍照后图片存储路径
	 */
	private Uri getOutputMediaFileUri() {
		File file = getOutputMediaFile();
		return file == null ? null : Uri.fromFile(file);
	}

	private File getOutputMediaFile() {
		// Uses the shared public Pictures directory and creates it when missing. A failure returns
		// null, which openCamera reports as Open_Failed.
		File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (!mediaStorageDir.exists()) {
			if (!mediaStorageDir.mkdirs()) {
				mLogger.e("failed to create directory");
				return null;
			}
		}
		File mediaFile = new File(mediaStorageDir.getPath() + File.separator + createImgFileName());
		return mediaFile;
	}

	private String createImgFileName() {
		// The timestamp has second resolution, so two captures within the same second get the same
		// IMG_yyyyMMdd_HHmmss.jpg name, and the later one overwrites the earlier.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		return "IMG_" + timeStamp + ".jpg";

	}
	
	private Uri getOutputClipPictureUri() {
		File tempFile = new File(CacheManager.getInstance().getCacheDirectory() + File.separator + System.currentTimeMillis() + ".jpg");
		return Uri.fromFile(tempFile);
	}

	public enum PictureClipStatus {
		/** 打开成功 **/
		enPictureClipStatus_Open_Success,
		/** 打开失败 **/
		enPictureClipStatus_Open_Failed,
		/** sd卡不存在 **/
		enPictureClipStatus_SdCard_Not_Exist,
		/** sd卡存储空间不足 **/
		enPictureClipStatus_SdCard_No_Memory,
		/** 参数错误 **/
		enPictureClipStatus_Params_Error,

	}
}
