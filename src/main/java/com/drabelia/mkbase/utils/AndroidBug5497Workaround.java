/*
 * Shrinks an activity's content view to the visible window area while the soft keyboard covers it,
 * for windows where adjustResize does not resize. assistActivity attaches a global layout listener
 * to the first child of android.R.id.content, and that listener keeps the instance alive. On each
 * layout pass the listener compares the visible frame's bottom with the last value and changes the
 * child's height only when the value has moved.
 */
package com.drabelia.mkbase.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏或沉浸式页面中 adjustResize 不生效（Android bug 5497）的处理：
 * 软键盘弹出时按可见区域调整内容高度
 */
public final class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        // setContentView must already have run, so that the content frame has a first child whose
        // layout params are FrameLayout.LayoutParams; the cast depends on it.
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow == usableHeightPrevious) {
            return;
        }
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;
        // More than a quarter of the root height hidden is taken as the keyboard. With a root of
        // 2000px and a bottom at 1200, the difference is 800 > 500, so the child becomes 1200px
        // tall; a smaller gap restores MATCH_PARENT.
        if (heightDifference > usableHeightSansKeyboard / 4) {
            // 软键盘弹出
            frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            frameLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        usableHeightPrevious = usableHeightNow;
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Returns the bottom edge of the visible frame, not its height, so any area above it, such
        // as a status bar, is counted as usable.
        return r.bottom;
    }
}
