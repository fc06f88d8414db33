/*
 * ViewPager that shows every dispatched touch event to an optional listener before normal
 * handling, and treats intercept errors as no intercept.
 */
package com.seltavex.compentservice.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片翻页用的 ViewPager：把每个触摸事件交给 TouchListener。
 */
public class GalleryViewPager extends ViewPager {

    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

    private TouchListener mTouchListener;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener only observes. It also sees events the children will handle, and it cannot
        // consume any.
        if (mTouchListener != null) {
            mTouchListener.onTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
