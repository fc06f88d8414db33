/*
 * Base activity that reports each lifecycle step to the shared ActivityManager singleton and gives
 * each instance a logger named after its concrete class. Screen info is recorded once per process,
 * on the first create. On every resume it hooks the app update manager so an update dialog appears
 * over this activity, unless a subclass turned that off. Back presses go to onHandleBackPressed
 * first and otherwise finish the activity.
 */
package com.sybelio.library.takephoto;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.sybelio.activity.ActivityManager;
import com.sybelio.download.update.manager.AppBaseUpdateManager;
import com.sybelio.download.update.request.UpdateStateConfigureListener;
import com.sybelio.logger.YrLogger;
import com.sybelio.utils.DeviceInfo;

public class MyBaseActivity extends Activity {

	protected YrLogger mYrLogger;

	/**
	 * Read in onResume, so a subclass must set it to false before resume (for example in onCreate)
	 * to keep the update dialog from showing.
	 */
	private boolean mIsShowUpdateDialog = true;

	public void setIsShowUpdateDialog(boolean mIsShowUpdateDialog) {
		this.mIsShowUpdateDialog = mIsShowUpdateDialog;
	}

	private static ActivityManager sManager = ActivityManager.getInstance();

	/**
	 * Static, so the screen info comes from whichever activity is created first and is not taken
	 * again later in the process, even after rotation.
	 */
	private static boolean sIsInitScreenInfo = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sManager.onCreate(this);
		mYrLogger = new YrLogger(this.getClass().getName());

		if (!sIsInitScreenInfo) {
			sIsInitScreenInfo = true;
			DeviceInfo.setScreenInfo(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		sManager.onResume(this);
		YrLogger.e("force MyBaseActivity", "onResume " + this.getClass());

		if (mIsShowUpdateDialog) {
			initUpdateShowDialog();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		sManager.onPause(this);
	}

	public void initUpdateShowDialog() {
		// Shows the dialog at once and again whenever the update manager later delivers data, so
		// it appears whether or not the update info has already arrived.
		AppBaseUpdateManager.getInstance().setConfigureListener(
				new UpdateStateConfigureListener() {
					@Override
					public void onDataReceived(int updateType,
							Object updateData) {
						AppBaseUpdateManager.getInstance().showUpdateDialog(
								MyBaseActivity.this);
					}
				});
		AppBaseUpdateManager.getInstance().showUpdateDialog(
				MyBaseActivity.this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		sManager.onStop(this);
	}

	@Override
	protected void onDestroy() {
		sManager.onFinishOrDestroy(this);
		super.onDestroy();
	}

	@Override
	public void finish() {
		// Reported here as well as in onDestroy, so the manager learns of a finishing activity
		// before its destroy callback runs.
		sManager.onFinishOrDestroy(this);
		super.finish();
	}

	/**
	 * Subclasses return true to consume the back press; the default false makes onBackPressed call
	 * finish instead of the platform's own back handling.
	 */
	protected boolean onHandleBackPressed() {
		return false;
	}

	@Override
	public void onBackPressed() {
		if (onHandleBackPressed()) {
			return;
		}
		finish();
	}
}
