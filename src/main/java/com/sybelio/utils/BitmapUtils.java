/*
 * Reads a photo's exif orientation and rotates bitmaps to match it. uploadImgPre combines these
 * steps. It decodes the file at a power-of-two sample size, rotates the result upright, and writes
 * it as a JPEG into a folder under the external cache. When external storage is missing, it uses
 * the internal cache instead.
 */
package com.sybelio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for taking photos: exif rotation, rotating and preparing an image for upload.
 */
public class BitmapUtils {

	/**
	 * The longest side, in pixels, that an upload image may keep after sampling; the quality below
	 * is the JPEG compression quality from 0 to 100.
	 */
	private static final int UPLOAD_MAX_SIDE = 1600;
	private static final int UPLOAD_QUALITY = 85;

	/** Rotation in degrees recorded in the image's exif data (0 when none). */
	public static int getBitmapDegree(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			// Orientations other than the three plain rotations, such as flips, fall to the
			// default and count as 0.
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public static int readPictureDegree(String path) {
		return getBitmapDegree(path);
	}

	public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
		// Any multiple of 360, including 0 and -360, needs no work, so the same bitmap is
		// returned.
		if (bitmap == null || degree % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		try {
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			// createBitmap can hand back the source bitmap itself, and recycling it in that case
			// would destroy the result.
			if (rotated != bitmap) {
				bitmap.recycle();
			}
			return rotated;
		} catch (OutOfMemoryError e) {
			// When memory runs short, the unrotated original is returned and remains usable.
			return bitmap;
		}
	}

	public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
		return rotateBitmapByDegree(bitmap, degree);
	}

	/** True when the file at path is larger than limitMb megabytes. */
	public static boolean imgSizeLimit(String path, int limitMb) {
		if (path == null) {
			return false;
		}
		File file = new File(path);
		// The limit is computed in long arithmetic, so 2 MB means 2097152 bytes, and the file must
		// be strictly larger; a missing file counts as within the limit.
		return file.exists() && file.length() > limitMb * 1024L * 1024L;
	}

	/**
	 * Writes a scaled, upright JPEG copy of the image at path into the cache folder dirName and
	 * returns its path ("" when the image cannot be read).
	 */
	public static String uploadImgPre(Context context, String path, String dirName) {
		if (path == null || !new File(path).exists()) {
			return "";
		}
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inJustDecodeBounds = true;
		// A bounds-only decode fills outWidth and outHeight without allocating pixels.
		BitmapFactory.decodeFile(path, opt);
		int sample = 1;
		// Example: for a 4000x3000 image, 4000/1 and 4000/2 are both over the limit but
		// 4000/4=1000 is not, so the sample is 4 and the decoded image is about 1000x750.
		while (Math.max(opt.outWidth, opt.outHeight) / sample > UPLOAD_MAX_SIDE) {
			sample *= 2;
		}
		opt.inJustDecodeBounds = false;
		opt.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
		if (bitmap == null) {
			return "";
		}
		bitmap = rotateBitmapByDegree(bitmap, getBitmapDegree(path));
		File base;
		try {
			base = FileUtils.getExternalCacheDir(context);
		} catch (com.sybelio.download.SdCardNotFoundException e) {
			base = FileUtils.getInternalCacheDir(context);
		}
		File dir = new File(base, dirName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The file is named by the current time in milliseconds.
		File out = new File(dir, System.currentTimeMillis() + ".jpg");
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(out);
			bitmap.compress(Bitmap.CompressFormat.JPEG, UPLOAD_QUALITY, fos);
			return out.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		} finally {
			IOUtils.closeStream(fos);
			// The bitmap is recycled on every path once the write is done, so callers get only the
			// file path back.
			bitmap.recycle();
		}
	}
}
