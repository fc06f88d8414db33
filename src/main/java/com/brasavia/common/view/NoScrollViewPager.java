/*
 * ViewPager whose swipe paging is off by default. While canScroll is false, both touch hooks
 * return false without reaching ViewPager, so it neither intercepts its children's touches nor
 * drags pages. When paging is enabled, an IllegalArgumentException from ViewPager's touch handling
 * is caught and the event is reported as not handled.
 */
package com.brasavia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势左右滑动的 ViewPager（默认禁止），setCurrentItem 切页不受影响
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts false, so swiping stays off until setCanScroll(true) is called; programmatic page
     * changes are unaffected.
     */
    private boolean canScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否允许手势滑动切页
     */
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
            return false;
        }
    }
}
