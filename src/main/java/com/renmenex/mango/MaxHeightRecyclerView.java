package com.renmenex.mango;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The page list of the image browser's page popup (pop_page). It is the common
 * {@link com.brasavia.common.view.MaxHeightRecyclerView}: content taller than maxHeight scrolls
 * inside the list.
 */
public class MaxHeightRecyclerView extends com.brasavia.common.view.MaxHeightRecyclerView {

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
