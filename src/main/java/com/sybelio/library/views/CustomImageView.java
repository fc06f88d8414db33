/*
 * Shows an image fetched by URL, downscaled to fit a size limit. setUrl registers the view as an
 * observer with the CacheResource singleton. When the file is ready, onResourcesCompleted first
 * reads only the image bounds. It then picks a sample size from the longer side and the limit read
 * in the constructor, decodes the file at that reduced size and shows it. Error and progress
 * callbacks are ignored.
 */
package com.sybelio.library.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.sybelio.download.CacheResource;
import com.sybelio.download.CompletedResource;
import com.sybelio.download.GetResourcesObserver;
import com.sybelio.library.R;
import com.sybelio.logger.YrLogger;
import com.sybelio.statuscode.StatusMessage;

public class CustomImageView extends ImageView implements GetResourcesObserver {

	/**
	 * Last URL passed to setUrl; it is only stored and not read by the shown code.
	 */
	protected String mUrl = "";
	
	private static final int MAX_IMAGE_WITDH = 200;
	private static final int MAX_IMAGE_HEIGHT = 200;
	/**
	 * A value of 0 here turns scaling off, because both checks in onResourcesCompleted skip a zero
	 * limit; the one-argument constructor leaves both limits at 0.
	 */
	private int mCurLimitWidth = 0;				//当前控件下的最大宽度
	private int mCurLimitHeight = 0;			//当前控件下的最大高度
	private Bitmap mBitmap = null;
	
	public CustomImageView(Context context) {
		super(context);
	}
	
	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.base_auto_download_view);
		int max_height = array.getInteger(
				R.styleable.base_auto_download_view_base_auto_download_view_max_img_height,
				MAX_IMAGE_HEIGHT);
		int max_width = array.getInteger(
				R.styleable.base_auto_download_view_base_auto_download_view_max_img_width, MAX_IMAGE_WITDH);
		array.recycle();
		// Out-of-range attribute values fall back to the cap instead of clamping: 500 becomes 200,
		// -1 becomes 200, and 0 stays 0, which disables scaling.
		mCurLimitWidth = ((max_width >= 0) && (max_width <= MAX_IMAGE_WITDH)) ? max_width : MAX_IMAGE_WITDH;
		mCurLimitHeight = ((max_height >= 0) && (max_height <= MAX_IMAGE_HEIGHT)) ? max_height : MAX_IMAGE_HEIGHT;
		YrLogger.d("autodownload", "max_height:" + mCurLimitHeight + "  max_width:" + mCurLimitWidth);
	}


	@Override
	public void onResourcesCompleted(String connectUrl,
			CompletedResource resources) {

		BitmapFactory.Options opt = new BitmapFactory.Options();
		// With inJustDecodeBounds set, the first decode fills only outWidth and outHeight and
		// allocates no pixels.
		opt.inJustDecodeBounds = true;
		try {
			// 获取图片的大小
			BitmapFactory.decodeFile(resources.getCompleteFile().getPath(), opt);
			int img_width = opt.outWidth;
			int img_height = opt.outHeight;

			// 计算图片缩放比
			int scale = 1;
			// Only the longer side is checked against its own limit. For example, 800x400 with a
			// width limit of 200 gives round(800/200) = 4. Square images take the height branch.
			if (img_width > img_height) {
				if (img_width > mCurLimitWidth && mCurLimitWidth != 0) {
					scale = Math.round(1.0f * img_width / mCurLimitWidth);
				}
			} else {
				if (img_height > mCurLimitHeight && mCurLimitHeight != 0) {
					scale = Math.round(1.0f * img_height / mCurLimitHeight);
				}
			}

			// The same options object is reused; bounds-only mode must be switched off before the
			// second decode, or no bitmap would be returned.
			opt.inSampleSize = scale;
			opt.inJustDecodeBounds = false;
			opt.inPurgeable = true;
			opt.inInputShareable = true;
			mBitmap = BitmapFactory.decodeFile(resources.getCompleteFile().getPath(), opt);
			// A failed decode leaves the previously shown image in place.
			if(mBitmap == null){
				return;
			}
			
			setImageBitmap(mBitmap);
		} catch (OutOfMemoryError e) {
			YrLogger.d("AutoDownloadImgView", "out of memory");
		}
	}


	@Override
	public void onResourcesError(String connectUrl, StatusMessage msg) {
	}


	@Override
	public void onProgress(int progress, String connectUrl) {	
	}
	
	/**
	 * The image appears later, when the cache calls onResourcesCompleted on this view.
	 */
	public void setUrl(String url){
		mUrl = url;
		CacheResource.getInstance().getCacheResource(this, url);
	}
}
