/*
 * Shows one image file as a full-page viewer cell on a black background: GIFs in a GifImageView
 * inside a ScrollView, other images in a zoomable ZoomImageView. initView chooses the view by file
 * type; when animation is requested, a GIF is drawn by the still-image path instead.
 * setAnimationSettings has to be called before initView for the opening animation to run, which
 * scales the view up from nothing around the center of the start rectangle.
 */
package com.sybelio.library.takephoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.sybelio.library.views.GifImageView;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.FileUtils;

import java.io.File;

public class ImageItem extends FrameLayout {
	private YrLogger mLogger = new YrLogger("ImageItem");
	private ZoomImageView mImageView = null;
	private GifImageView mGifView = null;
	/**
	 * Source rectangle and container size for the opening animation; while these are unset the
	 * animation is skipped.
	 */
	private Rect mStartRect = null;
	private int mWidth = 0;
	private int mHeight = 0;

	public ImageItem(Context context) {
	    super(context);
	    View result = LayoutInflater.from(context).inflate(R.layout.student_image_item, this);
	    setBackgroundColor(Color.BLACK);
	    mGifView = (GifImageView) result.findViewById(R.id.student_gifImageView);
	    mImageView = (ZoomImageView) result.findViewById(R.id.student_zoomImageView);
	    ScrollView scrollView = (ScrollView)result.findViewById(R.id.student_gifScrollView);
	    // Scroll bars are hidden so that a tall GIF scrolls without an indicator.
	    scrollView.setVerticalScrollBarEnabled(false);
	    scrollView.setHorizontalScrollBarEnabled(false);
	}

	public ImageItem(Context context, AttributeSet attr) {
        super(context,attr);
        setBackgroundColor(Color.BLACK);
        View result = LayoutInflater.from(context).inflate(R.layout.student_image_item, this, true);
        mGifView = (GifImageView) result.findViewById(R.id.student_gifImageView);
        mImageView = (ZoomImageView) result.findViewById(R.id.student_zoomImageView);
    }

	public void initView(File file, Boolean doAnimation) {
	    if (FileUtils.isGif(file)) {
	        initGifView(file, doAnimation);
	    } else {
	        initImageView(file, doAnimation);
	    }
	}

    private void initGifView(File file, Boolean doAnimation) {
	    // With animation the GIF is drawn as a still image, so the scale animation runs on the
	    // zoom view.
	    if (doAnimation) {
	        initImageView(file, doAnimation);
	    } else {
	        mImageView.setVisibility(View.GONE);
	        mGifView.setVisibility(View.VISIBLE);
	        try {
	            mGifView.setImageFile(file);
	            if (doAnimation) {
	                doAnimationForView(mGifView);
	            }
	        } catch (Exception ex) {
	            mLogger.e("Could not read gif" + ex);
	        }
	    }
	}

	private void initImageView(File file, Boolean doAnimation) {
	    mGifView.setVisibility(View.GONE);
	    // Kept invisible while the file loads and shown afterwards; if loading throws, it stays
	    // invisible. A null file gives a visible empty view.
	    mImageView.setVisibility(View.INVISIBLE);
	    try {
	        if (file != null) {
    	        mImageView.setImageFile(file);
    	        mImageView.setZoomable(true);
    	        if (doAnimation) {
    	            doAnimationForView(mImageView);
    	        }
	        }
	        mImageView.setVisibility(View.VISIBLE);
	    } catch (OutOfMemoryError oom) {
	        mLogger.e("Out of memory when loading image "+file.getAbsolutePath() + oom);
	    } catch (Exception ex) {
	        mLogger.e("Could not read image" + ex);
	    }
	}

	public void setAnimationSettings(Rect startRect, int width, int height) {
	    mStartRect = startRect;
	    mWidth = width;
	    mHeight = height;
	}

	private void doAnimationForView(View imgView) {
	    if (mStartRect != null && mWidth > 0 && mHeight > 0) {
	        // The pivot is the start rectangle's center as a fraction of the container. Example:
	        // center (270, 480) in 1080 by 1920 gives pivots 0.25 and 0.25, so the image grows out
	        // of that point over 300 ms.
	        float animeCenterX = (float) 1.0* ((float) mStartRect.centerX()) / (float) mWidth;
	        float animeCenterY = (float) 1.0* ((float) mStartRect.centerY()) / (float) mHeight;

	        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f,
	                0.0f, 1.0f, Animation.RELATIVE_TO_PARENT, animeCenterX,
	                Animation.RELATIVE_TO_PARENT, animeCenterY);

	        animation.setDuration(300);
	        animation.setStartOffset(0);
	        imgView.startAnimation(animation);
	    }
	}

	/**
	 * A bitmap set directly is shown with zooming off, replacing any GIF.
	 */
	public void setImageView(Bitmap bitmap) {
	    mImageView.setVisibility(View.VISIBLE);
        mGifView.setVisibility(View.GONE);

        mImageView.setImageBitmap(bitmap);
        mImageView.setZoomable(false);
	}

	@Override
    public void setOnClickListener(OnClickListener listener) {
	    // The listener is also set on both children so taps on either image reach the same
	    // handler.
	    super.setOnClickListener(listener);
	    mGifView.setOnClickListener(listener);
	    mImageView.setOnClickListener(listener);
	}

	@Override
    public void setOnLongClickListener(OnLongClickListener listener) {
	    // Long clicks are forwarded only to the two children; the frame itself keeps no long-click
	    // listener.
	    mGifView.setOnLongClickListener(listener);
	    mImageView.setOnLongClickListener(listener);
	}
}
