/*
 * Runs one process-wide countdown on the main thread. start and stop post their work to a
 * main-looper Handler, so they can be called from any thread and run in the order they were
 * called. start cancels any running countdown and builds a new one that ticks once per second.
 * isTimeOut reports true before the first start, after the countdown finishes and after stop.
 */
package com.sybelio.utils;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

/**
 * One shared countdown: setDuration then start; the listener hears the ticks, the time-out and stops.
 */
public class TimerControler {

	public interface OnChangeDurationLinter {
		void changeDuration(long leftTime);

		void timeOut();

		void stop();
	}

	private static TimerControler sInstance;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private OnChangeDurationLinter mListener;
	private CountDownTimer mTimer;
	private long mDuration;
	/**
	 * True until a start task runs, so before that the countdown counts as not running.
	 */
	private boolean mTimeOut = true;

	public static synchronized TimerControler getInstance() {
		if (sInstance == null) {
			sInstance = new TimerControler();
		}
		return sInstance;
	}

	public void setOnChangeDurationLinter(OnChangeDurationLinter listener) {
		mListener = listener;
	}

	public void setDuration(long duration) {
		mDuration = duration;
	}

	public boolean isTimeOut() {
		return mTimeOut;
	}

	public void start() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mTimer != null) {
					mTimer.cancel();
				}
				mTimeOut = false;
				// mDuration is read when the posted task runs, not when start is called, so a
				// setDuration made in between still applies.
				mTimer = new CountDownTimer(mDuration, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
						if (mListener != null) {
							mListener.changeDuration(millisUntilFinished);
						}
					}

					@Override
					public void onFinish() {
						mTimeOut = true;
						if (mListener != null) {
							mListener.timeOut();
						}
					}
				};
				mTimer.start();
			}
		});
	}

	public void stop() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mTimer != null) {
					mTimer.cancel();
					mTimer = null;
				}
				// stop notifies the listener even when no countdown was running.
				mTimeOut = true;
				if (mListener != null) {
					mListener.stop();
				}
			}
		});
	}
}
