/*
 * Shifts the activity content frame upward with setTranslationY so that showBottomView stays above
 * the soft keyboard. The constructor reads the window flags, status bar height and screen height,
 * then builds a SoftKeyBroadManager from those values and registers itself as its listener.
 * onKeyboardShowing moves the frame up by the amount the keyboard overlaps the view's bottom, and
 * resets the frame to 0 when the keyboard closes or while paused. destroy unregisters the
 * listener.
 */
package com.brasavia.pptAssistant.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.drabelia.mkbase.utils.LogUtils;

/**
 * 上移View
 */
public class TranslationSoftKeyBroadHelper implements SoftKeyBroadManager.SoftKeyboardStateListener {
    private final View showBottomView;
    private boolean pause = false;
    private final ViewGroup _contentView;
    private final int _screenHeight;
    private final int _statusBarHeight;
    private final boolean isFullScreen;
    private final boolean isTranslucentStatus;
    private SoftKeyBroadManager mKeyBroadManager;
    private final boolean isFitSystemWindows;

    /**
     * 上移View
     */
    public TranslationSoftKeyBroadHelper(Activity activity, View showBottomView, boolean maxKeyboardStatus) {
        this.showBottomView = showBottomView;
        //获取Activity的根容器(android.R.id.content恒定的ID)）
        _contentView = (ViewGroup)
                activity.findViewById(android.R.id.content);
        // maxKeyboardStatus forces the full-screen formula here. The manager receives it both as
        // isFullScreen and as its overlay flag.
        this.isFullScreen = TranslationSoftKeyBroadHelper.isFullScreen(activity) || maxKeyboardStatus;
        this.isFitSystemWindows = TranslationSoftKeyBroadHelper.isFitsSystemWindows(activity);
        this._statusBarHeight = ImmersionBar.getStatusBarHeight(activity);

        //判断是否状态栏透明
        isTranslucentStatus = TranslationSoftKeyBroadHelper.isTranslucentStatus(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        _screenHeight = point.y;
        // Registration comes last, once every field the manager is built from has been set.
        addKeyboardListem(maxKeyboardStatus);
    }

    /**
     * 销毁监听
     */
    public void destroy() {
        // Removing the only listener also detaches the manager's layout observer.
        if (mKeyBroadManager != null)
            mKeyBroadManager.removeSoftKeyboardStateListener(this);
    }

    /**
     * 暂停、继续响应键盘布局变化
     *
     * @param pause
     */
    public void pause(boolean pause) {
        this.pause = pause;
        if (pause) {
            // Pausing clears the shift at once. Resuming restores nothing until the manager
            // reports the next change of state.
            _contentView.setTranslationY(0);
        }
    }

    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * 内容根视图的首个子视图是否启用 fitsSystemWindows
     */
    static boolean isFitsSystemWindows(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows();
    }

    public static boolean isTranslucentStatus(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }


    private void addKeyboardListem(boolean maxKeyboardStatus) {
        mKeyBroadManager = new SoftKeyBroadManager( isFullScreen, isTranslucentStatus, isFitSystemWindows, _contentView, _screenHeight, _statusBarHeight, maxKeyboardStatus);
        mKeyBroadManager.addSoftKeyboardStateListener(this);
    }

    @Override
    public void onKeyboardShowing(boolean isOpen, int keyboardHeight) {
        if (!isOpen || pause) {// 直接回到原点
            _contentView.setTranslationY(0);
        } else {
            int bottom;
            if (isFullScreen || (isTranslucentStatus && !isFitSystemWindows)) {
                // This is the gap from the view's bottom to the screen bottom, and the status bar
                // is also subtracted outside overlay mode. For example: screen 2400, status bar 80
                // and view bottom 1800 give 520, so a 900-px keyboard shifts the frame up by 380.
                bottom = _screenHeight - showBottomView.getBottom();
            } else {
                bottom = _screenHeight - _statusBarHeight - showBottomView.getBottom();
            }
            int mRollingDistance = keyboardHeight - bottom;
            // When there is no positive overlap, the current translation is left as it is.
            if (mRollingDistance > 0) {// 把view向上挪
                _contentView.setTranslationY(-mRollingDistance);
            }
            LogUtils.dTag("TranslationSoftKeyBroadHelper", "bottom=" + bottom + "mRollingDistance=" + mRollingDistance);
        }
    }

}
