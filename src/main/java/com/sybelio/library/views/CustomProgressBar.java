/*
 * Spins the progress bar's own view with an endless one-second linear rotation about its centre.
 * The rotation starts when the view becomes visible and stops when it is hidden. It can also be
 * driven directly with startLoading and stopLoading. The indeterminate drawable is also set as the
 * background, so the rotation turns that image.
 */
package com.sybelio.library.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ProgressBar;

/**
 * @Description: 自定义的ProgressBar
 */
public class CustomProgressBar extends ProgressBar {
	private Animation mProgressRotateAnimation;

	public CustomProgressBar(Context context) {
		super(context);
		init(context);
	}

	public CustomProgressBar(Context context, AttributeSet attr) {
		super(context, attr);
		init(context);
	}

	public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Pivot values of 0.5 relative to self rotate around the view's centre.
		mProgressRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		LinearInterpolator interpolator = new LinearInterpolator();
		mProgressRotateAnimation.setInterpolator(interpolator);
		mProgressRotateAnimation.setDuration(1000);
		mProgressRotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
		mProgressRotateAnimation.setRepeatMode(RotateAnimation.RESTART);
	}

	@Override
	public void setVisibility(int visibility) {
		// Setting the same visibility again does nothing, so an already running spin is not
		// restarted from zero.
		if (getVisibility() != visibility) {
			super.setVisibility(visibility);
			if (visibility == View.GONE || visibility == View.INVISIBLE) {
				clearAnimation();
			} else {
				startAnimation(mProgressRotateAnimation);
			}
		}
	}

	@Override
	public void setIndeterminateDrawable(Drawable d) {
		super.setIndeterminateDrawable(d);
		// The drawable is also set as the background so that the view-level rotation visibly spins
		// it.
		setBackgroundDrawable(d);
	}

	/**
	 * 设置加载动画的持续时间
	 * 
	 * @param duration
	 */
	public void setLoadingDuration(int duration) {
		// Zero or negative durations are ignored, and the current duration is kept.
		if (duration > 0) {
			mProgressRotateAnimation.setDuration(duration);
		}
	}

	/**
	 * 开启加载动画
	 */
	public void startLoading() {
		startAnimation(mProgressRotateAnimation);
	}

	/**
	 * 停止加载动画
	 */
	public void stopLoading() {
		clearAnimation();
	}
}
