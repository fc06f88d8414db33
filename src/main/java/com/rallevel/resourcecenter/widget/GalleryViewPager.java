/*
 * Extends ViewPager for two reasons: to notify one listener on every finger lift, and to keep an
 * IllegalArgumentException thrown while deciding whether to intercept from reaching the caller.
 */
package com.rallevel.resourcecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 文档图片翻页用的 ViewPager：每次点按（按下后抬起）通知 TouchListener，供页面显示隐藏的标题栏。
 */
public class GalleryViewPager extends ViewPager {

    public interface TouchListener {
        void onTouch();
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
        // This fires on every ACTION_UP, including the end of a swipe. It runs before the pager
        // sees the event, so the listener can neither consume it nor change it.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mTouchListener != null) {
            mTouchListener.onTouch();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // 图片缩放控件多指操作时 ViewPager 可能拿到无效的 pointer index
            return false;
        }
    }
}
