/*
 * Base Activity that reports each lifecycle step to the shared ActivityManager and gives
 * subclasses a logger named after their concrete class. On pause it also ends page timing and
 * flushes the logger before the platform pause runs.
 */
package com.sybelio.activity;

import android.app.Activity;
import android.os.Bundle;

import com.sybelio.logger.YrLogger;
import com.sybelio.logger.upload.LogHandlerManager;

public class BaseActivity extends Activity {
    private static ActivityManager sManager = ActivityManager.getInstance();
    protected YrLogger mYrLogger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        sManager.onCreate(this);
        mYrLogger = new YrLogger(this.getClass().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        sManager.onResume(this);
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
    protected void onDestroy() {
        // onFinishOrDestroy runs from both finish() and onDestroy(); the second call finds nothing
        // to remove.
        sManager.onFinishOrDestroy(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        sManager.onFinishOrDestroy(this);
        super.finish();
    }

    protected boolean onHandleBackPressed(){
        return false;
    }
    @Override
    public void onBackPressed() {
        // Subclasses return true from onHandleBackPressed to consume the back press; otherwise the
        // activity is finished directly.
        if(onHandleBackPressed()){
            return;
        }
        finish();
    }
}
