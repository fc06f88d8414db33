/*
 * Horizontal scroll view that copies its horizontal offset onto one linked view each time it
 * scrolls. This keeps two views aligned side to side.
 */
package com.prinono.widget.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动时带动另一个视图滚到同一横向位置（表头与内容联动）
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View mView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(View view) {
        mView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The equality check ends the loop when two of these views are linked to each other: the
        // echoed scrollTo finds the offsets already equal and stops.
        if (mView != null && mView.getScrollX() != l) {
            // Only the horizontal offset is copied. The linked view keeps its own vertical offset.
            mView.scrollTo(l, mView.getScrollY());
        }
    }
}
