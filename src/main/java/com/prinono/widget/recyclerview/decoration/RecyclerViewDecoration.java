// Project copy of the list adapter used by the zjy/icve modules (same API as BaseRecyclerViewAdapterHelper 2.x).
package com.prinono.widget.recyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves the given space (px) below every row. */
public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public RecyclerViewDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
