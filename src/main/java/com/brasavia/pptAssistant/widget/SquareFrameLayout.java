/*
 * Sizes itself and its children as a square whose side follows the width or the height, chosen by
 * android:orientation.
 */
package com.brasavia.pptAssistant.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.brasavia.pptAssistant.R;

public class SquareFrameLayout extends FrameLayout {

    private int orientation;

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads android:orientation; the others leave it 0, so width drives
        // the side.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.orientation});
        orientation = typedArray.getInt(0, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        // Child的测量模式为EXACTLY
        if (orientation == 0) {
            heightMeasureSpec = widthMeasureSpec =
                    MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        } else {
            widthMeasureSpec = heightMeasureSpec =
                    MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        }

        // FrameLayout measures children with the square spec and resets the measured size set
        // above.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
