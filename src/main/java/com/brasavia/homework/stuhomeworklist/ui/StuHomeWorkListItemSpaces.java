/*
 * Spaces the homework list. Every item gets space below, and the item at adapter position 0 also
 * gets space above, so the first card does not sit flush with the top.
 */
package com.brasavia.homework.stuhomeworklist.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 作业列表项之间的间距：每项下方留 space 像素，第一项上方也留 space。
 */
public class StuHomeWorkListItemSpaces extends RecyclerView.ItemDecoration {
    private final int space;

    public StuHomeWorkListItemSpaces(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.bottom = space;
        // An item being removed reports NO_POSITION, never 0, so it keeps only its bottom inset.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
