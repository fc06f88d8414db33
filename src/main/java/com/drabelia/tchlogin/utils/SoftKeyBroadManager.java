/*
 * Detects the soft keyboard showing and hiding from global layout changes and reports the state
 * with an estimated keyboard height to registered listeners. On each layout pass, onGlobalLayout
 * measures the visible display height, adding the status bar back in translucent mode.
 * calculateKeyboardHeight then derives the height and calculateKeyboardShowing decides the state,
 * and the measured height is saved for the next pass. Window flags fixed at construction select
 * the formulas. In full screen, or translucent without fitSystemWindows, the content parent's
 * height is compared with the visible height. Otherwise the visible height is compared with the
 * largest parent height seen. Listeners hear only state flips, and the layout listener is attached
 * with the first listener and detached with the last.
 */
package com.drabelia.tchlogin.utils;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyBroadManager implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onKeyboardShowing(boolean Show, int softKeyHeightInPx);
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateListener>();

    private static final String TAG = "SoftKeyBroadManager";

    private final boolean isFullScreen;

    private final boolean isTranslucentStatus;

    private final boolean isFitSystemWindows;

    private final ViewGroup contentView;

    private final int screenHeight;

    private final int statusBarHeight;

    /**
     * Visible height from the last processed pass. 0 means no pass yet, which makes the first pass
     * record only a baseline.
     */
    private int previousDisplayHeight = 0;

    private boolean lastKeyboardShowing;

    /**
     * Largest parent height, less top padding, seen in non-full-screen mode. It stays 0 until the
     * first such pass, and the state is not recomputed during that pass.
     */
    private int maxOverlayLayoutHeight;

    /**
     * Stays 0 until a second processed layout pass.
     */
    private int keyboardHeight;

    /**
     * Latches true once a translucent-mode visible frame equals the full screen height, meaning
     * the frame already includes the status bar. Nothing resets it.
     */
    private boolean isOverlayLayoutDisplayHContainStatusBar = false;

    public SoftKeyBroadManager(Activity activity) {
        contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        isFullScreen = TranslationSoftKeyBroadHelper.isFullScreen(activity);
        isTranslucentStatus = TranslationSoftKeyBroadHelper.isTranslucentStatus(activity);
        isFitSystemWindows = TranslationSoftKeyBroadHelper.isFitsSystemWindows(activity);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        screenHeight = outPoint.y;
        statusBarHeight = ImmersionBar.getStatusBarHeight(activity);
    }

    public SoftKeyBroadManager(boolean isFullScreen, boolean isTranslucentStatus, boolean isFitSystemWindows,
                               ViewGroup contentView, int screenHeight, int statusBarHeight, boolean forceFullScreen) {
        this.contentView = contentView;
        this.isFullScreen = isFullScreen;
        // forceFullScreen is folded only into the translucent flag; isFullScreen is left as given.
        this.isTranslucentStatus = (isTranslucentStatus || forceFullScreen);
        this.isFitSystemWindows = isFitSystemWindows;
        this.screenHeight = screenHeight;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public void onGlobalLayout() {
        final View mChildOfContent = contentView.getChildAt(0);
        View actionBarOverlayLayout = (View) contentView.getParent();
        Rect rect = new Rect();

        // 当前页面的可见区域高度
        int rectHeight;

        if (isTranslucentStatus) {
            actionBarOverlayLayout.getWindowVisibleDisplayFrame(rect);
            rectHeight = rect.bottom - rect.top;
            if (!isOverlayLayoutDisplayHContainStatusBar) {
                // Example: with screenHeight 2000 and statusBarHeight 80, a frame of 1920 does not
                // match, so 80 is added back and the result is 2000.
                isOverlayLayoutDisplayHContainStatusBar = (rectHeight == screenHeight);
            }
            //添加回状态栏
            if (!isOverlayLayoutDisplayHContainStatusBar) {
                rectHeight += statusBarHeight;
            }
        } else if (mChildOfContent != null) {
            mChildOfContent.getWindowVisibleDisplayFrame(rect);
            rectHeight = rect.bottom - rect.top;
        } else {
            // -1 marks a pass with no measurement. The pass is skipped, leaving the saved height
            // and the state unchanged.
            rectHeight = -1;
            Log.w("KeyBordUtil", "user root view not ready so ignore global layout changed!");
        }
        if (rectHeight == -1) {
            return;
        }
        // The height must be computed first because calculateKeyboardShowing hands keyboardHeight
        // to the listeners.
        calculateKeyboardHeight(rectHeight);
        calculateKeyboardShowing(rectHeight);

        // Saved only after both calculations, since calculateKeyboardHeight compares against the
        // previous pass.
        previousDisplayHeight = rectHeight;
    }

    private void calculateKeyboardHeight(int displayHeight) {
        if (previousDisplayHeight == 0) {
            // The first pass only seeds the baseline and keeps keyboardHeight at its old value.
            previousDisplayHeight = displayHeight;
        } else if (isFullScreen || (isTranslucentStatus && !isFitSystemWindows)) {
            // PS: in full screen mode, the display height is change only when the
            // keyboard is show or hidden.
            //displayHeight software keyboard显示后的高
            keyboardHeight = ((View) contentView.getParent()).getHeight() - displayHeight;
            Log.d(TAG, String.format("action bar over layout %d display height: %d", ((View) contentView.getParent()).getHeight(), displayHeight));
        } else {
            // Example: a previous height of 1800 and a current height of 1000 give 800. abs makes
            // a hide report the same size as the show.
            keyboardHeight = Math.abs(displayHeight - previousDisplayHeight);
        }
    }

    private void calculateKeyboardShowing(int displayHeight) {
        boolean isKeyboardShowing = false;

        View actionBarOverlayLayout = (View) contentView.getParent();
        // Top padding is excluded so the comparison uses only the area below it.
        final int actionBarOverlayLayoutHeight =
                actionBarOverlayLayout.getHeight() - actionBarOverlayLayout.getPaddingTop();

        // adjust the height in case root view is pan by keyboard
        // 全面屏或者全面屏+透明状态栏
        if (isFullScreen || (isTranslucentStatus && !isFitSystemWindows)) {

            if (!isTranslucentStatus && (actionBarOverlayLayoutHeight - displayHeight == statusBarHeight)) {

                // show or hide status bar will case global layout changed and
                // display height also changed.
                // 状态栏非透明，显示或者隐藏状态栏都会导致可见区域改变
                isKeyboardShowing = lastKeyboardShowing;
            } else {
                isKeyboardShowing = actionBarOverlayLayoutHeight > displayHeight;
            }

        } else {
            DisplayMetrics metrics = contentView.getResources().getDisplayMetrics();
            final int phoneDisplayHeight = metrics.heightPixels;

            // we should skip the keyboard status calculate, when the activity
            // is paused.
            if (!isTranslucentStatus && (phoneDisplayHeight == actionBarOverlayLayoutHeight)) {
                Log.w(TAG, String.format("skip the keyboard status calculate, the current activity is paused. " +
                                "and phone-display-height %d, root-height+actionbar-height %d",
                        phoneDisplayHeight, actionBarOverlayLayoutHeight));
                // Returns before maxOverlayLayoutHeight and lastKeyboardShowing are updated.
                return;
            }

            // firstly we have no max overlay layout height, we are not able to
            // calculate the real status of keyboard
            if (maxOverlayLayoutHeight == 0) {
                isKeyboardShowing = lastKeyboardShowing;
            } else {

                final int DISPLAY_HEIGHT_OFFSIDE = 200;
                // A 200 px margin absorbs small changes. With a max of 2000, a visible height of
                // 1700 counts as showing (below 1800) but 1850 does not.
                isKeyboardShowing = displayHeight < maxOverlayLayoutHeight - DISPLAY_HEIGHT_OFFSIDE;

            }

            // Updated after the comparison, so the first pass only seeds the maximum.
            maxOverlayLayoutHeight = Math.max(maxOverlayLayoutHeight, actionBarOverlayLayoutHeight);
        }

        // send event to user only if the keyboard status changed.
        if (lastKeyboardShowing != isKeyboardShowing) {
            Log.d(TAG,
                    String.format("displayHeight %d actionBarOverlayLayoutHeight %d keyboard status change: %B",
                            displayHeight, actionBarOverlayLayoutHeight, isKeyboardShowing));

            for (SoftKeyboardStateListener listener : listeners) {
                if (listener != null) {
                    listener.onKeyboardShowing(isKeyboardShowing, keyboardHeight);
                }
            }
        }

        // Stored every pass so the next pass compares against it and can reuse it when a status
        // bar change is detected.
        lastKeyboardShowing = isKeyboardShowing;
    }

    public boolean isSoftKeyboardOpened() {
        // Returns the state decided on the last processed pass, which starts as false.
        return lastKeyboardShowing;
    }

    /**
     * 此方法不能再键盘弹出之前调用
     */
    public int getLastSoftKeyboardHeightInPx() {
        // Returns whatever calculateKeyboardHeight last stored.
        return keyboardHeight;
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        boolean firstListener = listeners.isEmpty();
        // A listener added twice is called twice per change and must be removed twice.
        listeners.add(listener);
        if (firstListener) {
            // The layout listener is attached only when the list goes from empty to non-empty, so
            // no pass runs before the first listener.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            // Detaching when the list empties stops layout tracking; adding a listener again
            // reattaches it.
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

}
