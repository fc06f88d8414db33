/*
 * ViewPager whose swipe paging can be switched off. When it is off, the pager neither intercepts
 * nor handles touches, yet setCurrentItem still changes pages.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的 ViewPager：setScanScroll(false) 时只能由代码翻页。
 */
public class NoSrcollViewPage extends ViewPager {

    private boolean isCanScroll = true;

    public NoSrcollViewPage(Context context) {
        super(context);
    }

    public NoSrcollViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves every touch to the page's children.
        if (!isCanScroll) {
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
        // Short-circuits so the base class never sees the event while scrolling is off.
        return isCanScroll && super.onTouchEvent(ev);
    }
}
