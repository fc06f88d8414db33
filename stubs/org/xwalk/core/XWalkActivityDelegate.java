// Stand-in for Crosswalk (org.xwalk.core), written from this project's callers.
// Plain stand-in: with the system WebView there is nothing to download or install, so the first
// onResume runs the complete command; later onResume calls do nothing. The cancel command runs if
// the activity is already finishing by then.
package org.xwalk.core;

import android.app.Activity;

public class XWalkActivityDelegate {

    private final Activity mActivity;
    private final Runnable mCancelCommand;
    private final Runnable mCompleteCommand;
    private boolean mDone;

    public XWalkActivityDelegate(Activity activity, Runnable cancelCommand, Runnable completeCommand) {
        mActivity = activity;
        mCancelCommand = cancelCommand;
        mCompleteCommand = completeCommand;
    }

    public void onResume() {
        if (mDone) return;
        mDone = true;
        if (mActivity == null || mActivity.isFinishing()) {
            if (mCancelCommand != null) mCancelCommand.run();
        } else if (mCompleteCommand != null) {
            mCompleteCommand.run();
        }
    }
}
