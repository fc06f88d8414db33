/*
 * Shows a photo for cropping and returns the chosen region to the caller. init decodes the image
 * named by the IMAGE_PATH extra, or else a fixed temporary file on external storage, then
 * downsamples and rotates it into mBitmap and the CropImageView. A background job then adds a
 * HighlightView covering the whole bitmap and stores it in mCrop, which the confirm button needs.
 * Confirm copies mCrop's rectangle into a new bitmap and either returns it inline, or writes it as
 * a JPEG under /crop/ on another background job and returns the file path. Cancel returns
 * CROP_CANCEL_RESULT_CODE.
 */
package com.sybelio.library.takephoto;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sybelio.library.takephoto.constant.TakePhotoActivityData;
import com.sybelio.library.takephoto.utils.TakePhotoUtils;
import com.sybelio.utils.BitmapUtils;
import com.sybelio.utils.Utils;
import com.sybelio.view.toast.BaseToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

/**
 * The activity can crop specific region of interest from an image.
 */
public class CropImageActivity extends MyBaseActivity {
	private static final String TAG = "CropImage";

	public static final String ORIENTATION = "orientation";
	public static final String IMAGE_PATH = "image_path";
	public static final String CROP_PHOTO_PATH = "/crop/";
	public final String CUSTOMECAMERA_PHOTO_PATH = "/ImgRec/";

	private Bitmap mBitmap;
	private final Handler mHandler = new Handler();

	private Bitmap.CompressFormat mOutputFormat = Bitmap.CompressFormat.JPEG;
	private Uri mSaveUri = null;
	public boolean mSaving; // Whether the "save" button is already clicked.
	public HighlightView mCrop;

	private IImage mImage;
	private CropImageView mImageView;
	private TextView mBtnCancel;
	private TextView mSureScissor;
	private RelativeLayout cropView;
	private RelativeLayout mTip;

	private boolean mCircleCrop = false;
	public boolean mWaitingToPick;
	private IImageList mAllImages;
	/**
	 * Fallback image used when no IMAGE_PATH extra is given. It also supplies mSaveUri, which
	 * gates the save branch in saveOutput.
	 */
	private final String imgPath = Environment.getExternalStorageDirectory().getAbsolutePath() + CUSTOMECAMERA_PHOTO_PATH
			+ "temp.jpg";
	private String path = null;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.take_photo_activity_crop_image);
		
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void init() {
		mImageView = (CropImageView) findViewById(R.id.student_image);
		mBtnCancel = (TextView) findViewById(R.id.student_ImageButton_Cancel);
		mSureScissor = (TextView) findViewById(R.id.student_ImageButton_SureScissor);
		cropView = (RelativeLayout) findViewById(R.id.student_relativeLayout_cropView);
		mTip = (RelativeLayout) findViewById(R.id.student_crop_tip);
		cropView.getBackground().setAlpha(128);
		mSureScissor.setOnClickListener(new btnSureScissorOnClickListener());
		mBtnCancel.setOnClickListener(new btnCancelOnClickListener());
		path = getIntent().getStringExtra(IMAGE_PATH);
		mTip.setVisibility(View.GONE);

		// With a caller-supplied path, the bitmap is rotated by the degree BitmapUtils reports for
		// that file. The fallback branch instead rotates by the ORIENTATION extra plus 90, so
		// orientation 0 gives a 90 degree turn.
		if (!"".equals(path) && path != null) {
			String filePath = path;

			BitmapFactory.Options opt = new BitmapFactory.Options();
			// The first decode only fills in the image dimensions, so the sample size is chosen
			// before any pixels are loaded.
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(filePath, opt);

			opt.inSampleSize = TakePhotoUtils.computeSampleSize(opt, -1, 1000000);
			opt.inJustDecodeBounds = false;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			mBitmap = BitmapFactory.decodeFile(filePath, opt);

			int degree = BitmapUtils.getBitmapDegree(filePath);
			mBitmap = BitmapUtils.rotateBitmapByDegree(mBitmap, degree);
		} else {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imgPath, opt);

			opt.inSampleSize = TakePhotoUtils.computeSampleSize(opt, -1, 1000000);
			opt.inJustDecodeBounds = false;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			mBitmap = BitmapFactory.decodeFile(imgPath, opt);

			if (mBitmap != null) {
				int orientation = getIntent().getIntExtra(CropImageActivity.ORIENTATION, 0);
				mBitmap = BitmapUtils.rotateBitmapByDegree(mBitmap, orientation + 90);
			}
		}

		// Finishing and returning here keeps a null bitmap away from the view and from the crop
		// code.
		if (mBitmap == null) {
			BaseToast.getCustomToast(this, R.string.student_get_pic_error, Toast.LENGTH_LONG, false).show();
			finish();
			return;
		}

		// Set whenever init reaches this point, so saveOutput takes its file-writing branch.
		mSaveUri = Uri.fromFile(getFiles(imgPath));

		mImageView.setImageBitmapResetBase(mBitmap, true);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		startFaceDetection();
	}

	private void startFaceDetection() {

		if (isFinishing()) {
			return;
		}

		TakePhotoUtils.startBackgroundJob(null, getResources().getString(R.string.student_running_face_detection),
				new Runnable() {
					public void run() {
						// The latch holds this background thread until the posted runnable has
						// swapped the bitmap and centred the view on the main thread. That way
						// mRunFaceDetection reads the final image matrix.
						final CountDownLatch latch = new CountDownLatch(1);
						final Bitmap b = (mImage != null) ? mImage.fullSizeBitmap(
								-1, 1024 * 1024) : mBitmap;
						mHandler.post(new Runnable() {
							public void run() {
								// Only a different, non-null bitmap replaces the shown one, and
								// the old bitmap is recycled after the view already holds the new
								// one.
								if (b != mBitmap && b != null) {
									mImageView.setImageBitmapResetBase(b, true);
									mBitmap.recycle();
									mBitmap = b;
								}
								if (mImageView.getScale() == 1F) {
									mImageView.center(true, true);
								}
								latch.countDown();
							}
						});

						try {
							latch.await();
						} catch (InterruptedException e) {
							// An interrupt while waiting aborts the job instead of building the
							// crop box against an unsettled view.
							throw new RuntimeException(e);
						}
						mRunFaceDetection.run();
					}
				});
	}

	Runnable mRunFaceDetection = new Runnable() {
		Matrix mImageMatrix;

		private void makeDefault() {
			mImageView.remove();
			// The default crop box spans the whole bitmap: an 800x600 bitmap gives the crop
			// rectangle 0,0,800,600, mapped through the captured image matrix.
			HighlightView hv = new HighlightView(mImageView);
			int width = mBitmap.getWidth();
			int height = mBitmap.getHeight();

			Rect imageRect = new Rect(0, 0, width, height);

			RectF cropRect = new RectF(0, 0, width, height);

			hv.setup(mImageMatrix, imageRect, cropRect, mCircleCrop, false);
			mImageView.add(hv);
		}

		public void run() {
			// Read on the background thread after the latch, then used by makeDefault on the main
			// thread.
			mImageMatrix = mImageView.getImageMatrix();

			mHandler.post(new Runnable() {
				public void run() {
					makeDefault();

					mImageView.invalidate();
					// mCrop is set only when exactly one highlight exists. Until then
					// onSaveClicked returns without doing anything.
					if (mImageView.mHighlightViews.size() == 1) {
						mCrop = mImageView.mHighlightViews.get(0);
						mCrop.setFocus(true);
					}

				}
			});
		}
	};

	private class btnCancelOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			setResult(TakePhotoActivityData.CROP_CANCEL_RESULT_CODE);
			finish();
		}
	}

	private class btnSureScissorOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			onSaveClicked();
		}
	}

	private void onSaveClicked() {
			HighlightView mCrop = this.mCrop;
			if (mCrop == null) {
				return;
			}

			// Nothing in this class resets mSaving, so only the first press that has a crop box
			// goes ahead.
			if (mSaving) {
				return;
			}
			mSaving = true;

			Rect r = mCrop.getCropRect();

			// The output bitmap is exactly the crop rectangle's size, so the copy below is 1:1.
			// RGB_565 uses 2 bytes per pixel, against 4 for ARGB_8888.
			int width = r.width();
			int height = r.height();

			// If we are circle cropping, we want alpha channel, which is the
			// third param here.
			Bitmap croppedImage = Bitmap
					.createBitmap(width, height, mCircleCrop ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
			{
				Canvas canvas = new Canvas(croppedImage);
				Rect dstRect = new Rect(0, 0, width, height);
				canvas.drawBitmap(mBitmap, r, dstRect, null);
				// Release bitmap memory as soon as possible
				mImageView.clear();
				// From here on mBitmap cannot be drawn, and the rest works only from croppedImage.
				mBitmap.recycle();
			}

			if (mCircleCrop) {
				// OK, so what's all this about?
				// Bitmap is inherently rectangular but we want to return
				// something that's basically a circle. So we fill in the
				// area around the circle with alpha. Note the all important
				// PortDuff.Mode.CLEAR.
				Canvas c = new Canvas(croppedImage);
				Path p = new Path();
				// The circle is centred in the crop with a radius of half the width, so a 200x200
				// crop gives centre 100,100 and radius 100. Clipping with DIFFERENCE limits the
				// clear to pixels outside the circle.
				p.addCircle(width / 2f, height / 2f, width / 2f, Path.Direction.CW);
				c.clipPath(p, Region.Op.DIFFERENCE);
				c.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
			}

			// Return the cropped image directly or save it to the specified URI.
			mImageView.center(true, true);
			mImageView.mHighlightViews.clear();
			Bundle myExtras = getIntent().getExtras();
			// The bitmap goes back in the result Intent when the caller's extras hold a "data"
			// parcelable or set "return-data". Otherwise it is written to a file on a background
			// job.
			if (myExtras != null && (myExtras.getParcelable("data") != null || myExtras.getBoolean("return-data"))) {
				Bundle extras = new Bundle();
				extras.putParcelable("data", croppedImage);
				setResult(RESULT_OK, new Intent().setAction("inline-data").putExtras(extras));
				finish();
			} else {
				final Bitmap b = croppedImage;
				int msdId = R.string.student_saving_image;
				TakePhotoUtils.startBackgroundJob(null, getResources().getString(msdId), new Runnable() {
					public void run() {
						saveOutput(b);
					}
				});
			}
	}

	private void saveOutput(Bitmap croppedImage) {

		String newFilePath = null;
		// mkdir creates only the final "crop" directory level. The file is named with the current
		// time in milliseconds plus ".jpg".
		if (mSaveUri != null) {
			try {
				File file = new File(
						Environment.getExternalStorageDirectory().getAbsolutePath() + CROP_PHOTO_PATH);
				if (!file.exists()) {
					file.mkdir();
				}
				newFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + CROP_PHOTO_PATH
						+ System.currentTimeMillis() + ".jpg";
				file = new File(newFilePath);
				file.createNewFile();
				OutputStream outputStream = new FileOutputStream(file);
				try {
					// The quality of 75 applies to mOutputFormat, which is JPEG. A false return
					// drops the path, so the failure toast is shown.
					if (!croppedImage.compress(mOutputFormat, 75, outputStream)) {
						newFilePath = null;
					}
				} finally {
					outputStream.close();
				}
			} catch (Exception ex) {
				// Any exception in this block also clears the path, which routes to the failure
				// toast below.
				newFilePath = null;
				Log.e(TAG, "Cannot open file: " + mSaveUri, ex);
			}
		} else {
			Bundle extras = new Bundle();
			extras.putString("rect", mCrop.getCropRect().toString());

			File oldPath = new File(mImage.getDataPath());
			File directory = new File(oldPath.getParent());

			// Try file-1.jpg, file-2.jpg, ... until we find a filename
			// which
			// does not exist yet.
			String fileName = oldPath.getName();
			fileName = fileName.substring(0, fileName.lastIndexOf("."));
			int i = 0;
			while (true) {
				i = i + 1;
				String newFileName = directory.toString() + "/" + fileName + "-" + i + ".jpg";
				boolean fileExists = (new File(newFileName)).exists();
				if (!fileExists) {
					break;
				}
			}
		}
		// saveOutput runs on a background job, so the toast is posted to the main thread through
		// mHandler. On success the path goes back under the "image_path" key.
		if (Utils.isStringEmpty(newFilePath)) {
			mHandler.post(new Runnable() {
				public void run() {
					BaseToast.getCustomToast(CropImageActivity.this, "保存失败！", Toast.LENGTH_LONG, false).show();
				}
			});
		} else {
			Intent intent = new Intent();
			intent.putExtra("image_path", newFilePath);
			setResult(RESULT_OK, intent);
			finish();
		}
	}


	private File getFiles(String fileName) {
		return new File(fileName);
	}

	@Override
	protected void onDestroy() {
		if (mAllImages != null) {
			mAllImages.close();
		}
		super.onDestroy();
	}

}
