/*
 * FragmentActivity counterpart of BaseActivity, with the same lifecycle reporting to
 * ActivityManager, a per-class logger, and the same page-timing end and log flush on pause, but no
 * back-press hook.
 */
package com.sybelio.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;

public class BaseFragmentActivity extends FragmentActivity {
    private static ActivityManager sManager = ActivityManager.getInstance();
    protected YrLogger mYrLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate, matching ActivityManager's rule that onCreate
        // is reported once the platform call has finished.
        sManager.onCreate(this);
        mYrLogger = new YrLogger(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        sManager.onPause(this);
        LogHandlerManager.onPageTimeEnd();
        YrLogger.flush(null);
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        sManager.onStop(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sManager.onResume(this);
    }

    @Override
    public void finish() {
        // finish() and onDestroy() both report removal; the repeated call leaves the tracked list
        // unchanged.
        sManager.onFinishOrDestroy(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        sManager.onFinishOrDestroy(this);
        super.onDestroy();
    }
}
