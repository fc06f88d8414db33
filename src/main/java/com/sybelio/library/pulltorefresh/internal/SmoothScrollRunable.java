/*
 * Animates the header scroll from one Y to another by reposting itself on the PullToRefreshBase
 * every ANIMATION_DELAY ms. Progress is shaped by that view's interpolator. The listener is called
 * when a run finds the target reached or mContinueRunning cleared.
 */
package com.sybelio.library.pulltorefresh.internal;

import android.view.View;

import com.sybelio.library.pulltorefresh.PullToRefreshBase;

/**
 * 滑动动作类
 * 
 */
public class SmoothScrollRunable<T extends View> implements Runnable {

	static final int ANIMATION_DELAY = 10;

	private boolean mContinueRunning = true;
	private long mStartTime = -1;
	private int mCurrentY = -1;
	private int mScrollToY;
	private int mScrollFromY;
	private PullToRefreshBase<T> mPullToRefreshBase;
	private long mDuration;
	private PullToRefreshBase.OnSmoothScrollFinishedListener mListener;

	public SmoothScrollRunable(int fromY, int toY, long duration, PullToRefreshBase.OnSmoothScrollFinishedListener listener, PullToRefreshBase<T> pullToRefreshBase) {
		mScrollFromY = fromY;
		mScrollToY = toY;
		mPullToRefreshBase = pullToRefreshBase;
		mDuration = duration;
		mListener = listener;
	}

	public void run() {

		/**
		 * Only set mStartTime if this is the first time we're starting,
		 * else actually calculate the Y delta
		 */
		if (mStartTime == -1) {
			// The first run only records the start time, and mCurrentY stays -1, so the runnable
			// reposts without scrolling unless the target is -1.
			mStartTime = System.currentTimeMillis();
		} else {

			/**
			 * Elapsed time normalized to the range 0..1000
			 */
			long normalizedTime = (1000 * (System.currentTimeMillis() - mStartTime)) / mDuration;
			normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

			final int deltaY = Math.round((mScrollFromY - mScrollToY) * mPullToRefreshBase.getScrollAnimationInterpolator().getInterpolation(normalizedTime / 1000f));
			mCurrentY = mScrollFromY - deltaY;
			mPullToRefreshBase.setHeaderScroll(mCurrentY);
		}

		// If we're not at the target Y, keep going...
		if (mContinueRunning && mScrollToY != mCurrentY) {
			mPullToRefreshBase.postDelayed(this, ANIMATION_DELAY);
		} else {
			if (null != mListener) {
				mListener.onSmoothScrollFinished();
			}
		}
	}

	/**
	 * Removes any pending repost so that no further frames run.
	 */
	public void stop() {
		mContinueRunning = false;
		mPullToRefreshBase.removeCallbacks(this);
	}
}
