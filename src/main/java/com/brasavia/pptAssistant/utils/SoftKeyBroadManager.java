/*
 * Detects whether the soft keyboard is open, and its height, by listening to global layout passes
 * of the activity content frame and comparing the window's visible display height with its parent
 * layout. The object attaches itself to the ViewTreeObserver when the first listener is added and
 * detaches when the last one is removed. Each pass computes a display height and then runs
 * calculateKeyboardHeight followed by calculateKeyboardShowing. Listeners are notified only when
 * the open state flips. The full-screen, translucent-status and fitsSystemWindows flags fixed at
 * construction decide which formulas are used.
 */
package com.brasavia.pptAssistant.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedList;
import java.util.List;

/**
 * 监视者模式
 *
 */

public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final String TAG = "SoftKeyBroadManager";

    private final ViewGroup contentView;
    private final int screenHeight;
    private final int statusBarHeight;
    private final boolean isFullScreen;
    /**
     * 是否开启沉浸式状态栏
     */
    private final boolean isTranslucentStatus;
    /**
     * 是否起用fitSystemWindow
     */
    private final boolean isFitSystemWindows;
    /**
     * 0 means no pass has been measured yet. calculateKeyboardHeight uses this to treat the first
     * pass as a baseline only.
     */
    private int previousDisplayHeight = 0;
    /**
     * 最大根布局高度
     */
    private int maxOverlayLayoutHeight;
    /**
     * 标记可见显示高度是否已包含状态栏高度
     */
    private boolean isOverlayLayoutDisplayHContainStatusBar = false;
    /**
     * 最后一次是否是打开
     */
    private boolean lastKeyboardShowing;
    /**
     * Stays 0 until a second measured pass has run. It is reported to listeners together with the
     * open state.
     */
    private int keyboardHeight;

    /**
     * The layout observer is registered only while this list is non-empty.
     */
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();

    public interface SoftKeyboardStateListener {
        void onKeyboardShowing(boolean open, int keyboardHeight);
    }

    /**
     * 软键盘管理者
     *
     * @param activity
     */
    public SoftKeyBroadManager(Activity activity) {
        //获取Activity的根容器FrameLayout
        contentView = (ViewGroup)
                activity.findViewById(android.R.id.content);
        //直接判断WindowManager.LayoutParams.FLAG_FULLSCREEN属性
        isFullScreen = TranslationSoftKeyBroadHelper.isFullScreen(activity);
        isTranslucentStatus = TranslationSoftKeyBroadHelper.isTranslucentStatus(activity);
        isFitSystemWindows = TranslationSoftKeyBroadHelper.isFitsSystemWindows(activity);

        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        screenHeight = point.y;
        statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
    }

    /**
     * Takes values the caller has already measured, so it makes no lookups on an activity.
     */
    public SoftKeyBroadManager(boolean isFullScreen, boolean isTranslucentStatus, boolean isFitSystemWindows, ViewGroup contentView, int screenHeight, int statusBarHeight, boolean isOverlayLayout) {
        this.contentView = contentView;
        this.isFullScreen = isFullScreen;

        // 覆盖布局时按透明状态栏计算
        this.isTranslucentStatus = isTranslucentStatus || isOverlayLayout;
        this.isFitSystemWindows = isFitSystemWindows;
        this.screenHeight = screenHeight;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public void onGlobalLayout() {
        //获取当前显示高度，根据显示高度得到高度差
        View androidContentView = contentView.getChildAt(0);
        View parent = ((View) contentView.getParent());

        Rect r = new Rect();
        int displayHeight = -1;
        if (isTranslucentStatus) {
            parent.getWindowVisibleDisplayFrame(r);
            // Visible frame height. For example, 2320 on a 2400-px screen with an 80-px status
            // bar.
            displayHeight = r.bottom - r.top;

            // 可见高度等于屏高时，说明已包含状态栏高度，无需再补
            if (!isOverlayLayoutDisplayHContainStatusBar) {
                // This flag latches. Once any pass sees a display height equal to screenHeight,
                // the status bar is never added again. Otherwise 2320 + 80 = 2400 is used.
                isOverlayLayoutDisplayHContainStatusBar = displayHeight == screenHeight;
            }
            if (!isOverlayLayoutDisplayHContainStatusBar) {
                displayHeight += statusBarHeight;
            }
        } else if (androidContentView != null) {
            androidContentView.getWindowVisibleDisplayFrame(r);
            displayHeight = r.bottom - r.top;
        } else {
            Log.w("KeyBordUtil", "user root view not ready so ignore global layout changed!");
        }

        // The height stays -1 only when the non-translucent path has no content child yet. The
        // pass is skipped and previousDisplayHeight is not changed.
        if (displayHeight == -1) {
            return;
        }

        calculateKeyboardHeight(displayHeight);
        calculateKeyboardShowing(displayHeight);

        // Stored after both calculations, so calculateKeyboardHeight compares against the prior
        // pass.
        previousDisplayHeight = displayHeight;
    }

    /**
     * 计算键盘高度
     */
    private void calculateKeyboardHeight(int displayHeight) {
        // The first measured pass only records a baseline, and keyboardHeight keeps its previous
        // value.
        if (previousDisplayHeight == 0) {
            previousDisplayHeight = displayHeight;
            return;
        }
        // Overlay modes (full screen, or translucent without fitsSystemWindows) measure against
        // the parent layout height. Other modes use the change since the last pass, e.g. |1400 −
        // 2200| = 800, which is positive in either direction.
        if (isFullScreen || (isTranslucentStatus && !isFitSystemWindows)) {
            // 被Activity覆盖
            View actionBarOverlayLayout = (View) contentView.getParent();
            // For example, a 2400-px parent with a 1500-px visible height gives 900.
            keyboardHeight = actionBarOverlayLayout.getHeight() - displayHeight;

            Log.d(TAG, String.format("action bar over layout %d display height: %d", actionBarOverlayLayout.getHeight(), displayHeight));
        } else {
            // 被contentView把高度顶起来了
            keyboardHeight = Math.abs(displayHeight - previousDisplayHeight);
        }
    }

    /**
     * 计算键盘是否被打开
     */
    private void calculateKeyboardShowing(int displayHeight) {
        int actionBarOverlayLayoutHeight;
        boolean isOpen;
        View actionBarOverlayLayout = (View) contentView.getParent();
        // The parent's top padding is excluded from the layout height used below.
        actionBarOverlayLayoutHeight = actionBarOverlayLayout.getHeight() - actionBarOverlayLayout.getPaddingTop();

        // NOTE:键盘检测只通过上下高度差，只能保证键盘是否为弹出状态，无法判断键盘是显示(visable)还是隐藏(gone)
        if (isFullScreen || (isTranslucentStatus && !isFitSystemWindows)) {
            // 状态栏隐藏或者透明 （顶部布局被覆盖）
            if (!isTranslucentStatus && (actionBarOverlayLayoutHeight - displayHeight == statusBarHeight)) {// contentView被顶起来（高度差最大为状态栏高度）
                // 高度差恰为状态栏高度时不能作为判断依据，
                // 直接沿用lastKeyboardShowing
                isOpen = lastKeyboardShowing;
            } else {
                // 布局高度大于显示高度，说明键盘弹起
                isOpen = actionBarOverlayLayoutHeight > displayHeight;
            }
        } else {
            // 状态栏没隐藏（底部布局影响布局高度）
            int rootHeight = contentView.getResources().getDisplayMetrics().heightPixels;
            // When the display height equals the layout height, the pass returns early.
            // lastKeyboardShowing and the listeners are left untouched, but maxOverlayLayoutHeight
            // is not updated either.
            if (!isTranslucentStatus && rootHeight == actionBarOverlayLayoutHeight) {
                Log.w(TAG, String.format("skip the keyboard status calculate, the current activity is paused. and phone-display-height %d, root-height+actionbar-height %d", rootHeight, actionBarOverlayLayoutHeight));
                return;
            }

            // maxOverlayLayoutHeight is 0 on the first pass that reaches here, so that pass keeps
            // the previous state. Later passes count the keyboard as open when the display is more
            // than 200 px below the tallest layout seen. For example, with a max of 2200, a
            // display height of 1900 is under 2000, so the keyboard is open.
            if (maxOverlayLayoutHeight == 0) {
                // 把上一次状态值，记入
                isOpen = lastKeyboardShowing;
            } else {
                // 显示高度比最大布局高度小超过200像素，视为键盘弹起
                isOpen = displayHeight < (maxOverlayLayoutHeight - 200);

            }
            // This value only grows, so the threshold follows the tallest layout ever observed.
            maxOverlayLayoutHeight = Math.max(maxOverlayLayoutHeight, actionBarOverlayLayoutHeight);
        }
        // Listeners receive the keyboardHeight computed in this same pass. Null entries are
        // skipped.
        if (lastKeyboardShowing != isOpen) {
            Log.d(TAG, String.format("displayHeight %d actionBarOverlayLayoutHeight %d keyboard status change: %B", displayHeight, actionBarOverlayLayoutHeight, isOpen));
            for (SoftKeyboardStateListener listener : listeners) {
                if (listener != null)
                    listener.onKeyboardShowing(isOpen, keyboardHeight);
            }
        }
        lastKeyboardShowing = isOpen;
    }


    /**
     * False until some pass detects an opening.
     */
    public boolean isSoftKeyboardOpened() {
        return lastKeyboardShowing;
    }

    /**
     * 最后一次计算得到的键盘高度
     *
     * @return The height of the softKeyboardHeight, in *pixels*
     */
    public int getLastSoftKeyboardHeightInPx() {
        return keyboardHeight;
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice and needs two removals.
     */
    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        boolean firstListener = listeners.isEmpty();
        listeners.add(listener);
        // The layout observer is added with the first listener and removed only when the last listener
        // goes.
        if (firstListener) {
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    /**
     * Each call drops one occurrence. The observer is removed whenever the list ends up empty.
     */
    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
