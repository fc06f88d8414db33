/*
 * Shifts the activity's content view up when the soft keyboard would cover a given bottom view,
 * and resets the shift when the keyboard hides. The constructor reads the window flags and screen
 * size, builds its own SoftKeyBroadManager from them and registers itself, so tracking starts at
 * construction and stops only through destroy. pause(true) resets the shift and turns later shown
 * events into resets until pause(false).
 */
package com.drabelia.tchlogin.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.drabelia.mkbase.utils.LogUtils;

public class TranslationSoftKeyBroadHelper implements SoftKeyBroadManager.SoftKeyboardStateListener {

    private SoftKeyBroadManager mKeyBroadManager;

    private final ViewGroup contentView;

    private final View showBottomView;

    private final boolean isFullScreen;

    private final boolean isTranslucentStatus;

    private final boolean isFitSystemWindows;

    private final int statusBarHeight;

    private final int screenHeight;

    private boolean pause = false;

    public TranslationSoftKeyBroadHelper(Activity activity, View showBottomView, boolean useTranslucentStatus) {
        this.showBottomView = showBottomView;
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // useTranslucentStatus counts as full screen here. It is also passed to the manager as
        // forceFullScreen, which makes the manager treat the window as translucent.
        isFullScreen = isFullScreen(activity) || useTranslucentStatus;
        isFitSystemWindows = isFitsSystemWindows(activity);
        statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
        isTranslucentStatus = isTranslucentStatus(activity);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        screenHeight = outPoint.y;
        mKeyBroadManager = new SoftKeyBroadManager(
                isFullScreen,
                isTranslucentStatus,
                isFitSystemWindows,
                contentView,
                screenHeight,
                statusBarHeight,
                useTranslucentStatus
        );
        // Registering the first listener attaches the manager's global layout listener.
        mKeyBroadManager.addSoftKeyboardStateListener(this);
    }

    public void destroy() {
        if (mKeyBroadManager != null) {
            mKeyBroadManager.removeSoftKeyboardStateListener(this);
        }
    }

    public void pause(boolean pause) {
        this.pause = pause;
        if (pause) {
            // Resetting here means a shifted view drops back as soon as the helper is paused.
            contentView.setTranslationY(0);
        }
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    static boolean isFitsSystemWindows(Activity activity) {
        ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        // Needs a child already added to the content frame; getChildAt(0) returns null before
        // setContentView.
        return viewGroup.getChildAt(0).getFitsSystemWindows();
    }

    public static boolean isTranslucentStatus(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    @Override
    public void onKeyboardShowing(boolean Show, int softKeyHeightInPx) {
        if (Show && !pause) {
            final int bottom;
            if (isFullScreen || (isTranslucentStatus && !isFitSystemWindows)) {
                // Example: with screenHeight 2000 and a view bottom of 1500, the gap is 500. An
                // 800 px keyboard then gives a roll of 300 and a translationY of -300.
                bottom = screenHeight - showBottomView.getBottom();
            } else {
                // The status bar height is also subtracted in this mode when computing the gap.
                bottom = screenHeight - showBottomView.getBottom() - statusBarHeight;
            }
            final int mRollingDistance = softKeyHeightInPx - bottom;
            if (mRollingDistance > 0) {
                // With no overlap the existing translation is left as it is.
                contentView.setTranslationY(-mRollingDistance);
            }
            LogUtils.dTag("TranslationSoftKeyBroadHelper", "bottom=" + bottom + "mRollingDistance=" + mRollingDistance);
        } else {
            // Reached on hide and whenever paused, so either case puts the view back at its layout
            // position.
            contentView.setTranslationY(0);
        }
    }
}
