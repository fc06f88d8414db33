/*
 * Caps the height a FrameLayout measures itself at, so its content can be shorter but never taller
 * than the limit; the width is measured as usual.
 */
package com.drabelia.c30Online.screen.widge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that never grows taller than a maximum height, by default 60% of the screen
 * height (used for the picker's folder list).
 */
public class MaxHeightLayout extends FrameLayout {

    /**
     * Share of the screen height used as the starting limit: on a 2000-pixel-tall screen the limit
     * is 1200.
     */
    private static final float DEFAULT_MAX_RATIO = 0.6f;
    private int mMaxHeight;

    public MaxHeightLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxHeight = (int) (getResources().getDisplayMetrics().heightPixels * DEFAULT_MAX_RATIO);
    }

    public void setMaxHeight(int maxHeight) {
        // requestLayout makes the next measure pass use the new limit.
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An unbounded or larger height becomes AT_MOST the limit. With a 1200 limit, EXACTLY 1500
        // becomes AT_MOST 1200, while EXACTLY 800 passes through unchanged.
        if (heightMode == MeasureSpec.UNSPECIFIED || heightSize > mMaxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
