/*
 * WebView that takes the touch stream from its parent on each press and hands it back once a
 * horizontal scroll hits an edge. Inner content therefore scrolls first, and the pager pages after
 * that.
 */
package com.brasavia.homework.dotikuhomework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 题目展示用 WebView：放在 ViewPager 中时，按下即请求父布局不拦截触摸，
 * 以便题干中的横向内容（表格、公式）可以自己滑动。
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the parent is blocked from the start of each gesture
        // until onOverScrolled releases it on clampedX.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // 横向滑到边界后交还给父布局（ViewPager）处理翻页
        if (clampedX && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
