/*
 * ScrollView that caps its measured height by rewriting the height spec before the normal measure.
 * The cap starts at half the screen height in pixels, and setMaxHeight replaces it and requests a
 * new layout.
 */
package com.brasavia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可限制最大高度的 ScrollView；默认最大高度为屏幕高度的一半
 */
public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once at construction; a 2400px-high display gives a 1200px cap.
        maxHeight = context.getResources().getDisplayMetrics().heightPixels / 2;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * 最大高度（px），0 或负数表示不限制
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);
            int size = MeasureSpec.getSize(heightMeasureSpec);
            // Only an unbounded spec or a limit above the cap is changed. An exact height keeps
            // EXACTLY but is cut to the cap, and other modes become AT_MOST so shorter content can
            // stay smaller. With a 1200 cap, EXACTLY 1500 becomes EXACTLY 1200.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
