/*
 * Measures itself as a square by passing the width measure spec as both specs to the base
 * measurement.
 */
package com.brasavia.imageselectors.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //独自制定宽高相等布局
        int W = widthMeasureSpec;
        // The parent's height spec is ignored; an exact width of 300 px makes the height measure
        // under the same 300 px constraint.
        super.onMeasure(W, W);
    }
}
