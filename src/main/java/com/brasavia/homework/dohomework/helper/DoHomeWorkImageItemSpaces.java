/*
 * Item offsets for the answer-image grid: spanCount columns with space pixels between neighbouring
 * columns and between rows, and none above the first row or at the outer left and right edges.
 */
package com.brasavia.homework.dohomework.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 作答图片网格的间距：列与列之间、行与行之间都留 space 像素，首行上方不留。
 * 每列分得的左右间距按列号均摊，保证各列宽度相同。
 */
public class DoHomeWorkImageItemSpaces extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int space;

    public DoHomeWorkImageItemSpaces(int spanCount, int space) {
        // Clamped to at least 1 so the modulo and division below never divide by zero.
        this.spanCount = Math.max(1, spanCount);
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Column c gets left c*space/n and right space-(c+1)*space/n, so neighbours add up to
        // space and every column loses the same width; with n=3 and space=12 the columns get 0/8,
        // 4/4 and 8/0.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
