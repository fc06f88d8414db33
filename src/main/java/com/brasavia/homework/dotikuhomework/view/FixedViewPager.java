/*
 * ViewPager with a switch for swiping: when canScroll is false, both touch hooks return false, so
 * the pager neither intercepts nor handles gestures while its children still receive them.
 * Otherwise the base handling runs, and an IllegalArgumentException from it becomes false.
 */
package com.brasavia.homework.dotikuhomework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 题目翻页用 ViewPager：可关闭手势滑动（setCanScroll），并吞掉多点触控时
 * ViewPager 偶发的 "pointerIndex out of range" 异常。
 */
public class FixedViewPager extends ViewPager {

    /**
     * Defaults to true; in this class it gates only touch handling, not setCurrentItem calls.
     */
    private boolean canScroll = true;

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event is dropped as unhandled rather than letting the exception propagate.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Same as in onInterceptTouchEvent: the failed event counts as unhandled.
            return false;
        }
    }
}
