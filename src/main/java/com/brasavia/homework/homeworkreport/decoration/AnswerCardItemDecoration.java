/*
 * Spaces an answer-card grid. Each cell's left and right insets are cut from space by its column,
 * so every gap between neighbours adds up to space and the outer edges get none; every row after
 * the first also gets space above.
 */
package com.brasavia.homework.homeworkreport.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 答题卡网格间距：每行 columnNum 格，格与格之间留 space 像素（左右按列均摊），首行上方不留。
 */
public class AnswerCardItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int columnNum;

    public AnswerCardItemDecoration(int space, int columnNum) {
        this.space = space;
        // Clamped to at least 1 so the modulo and divisions below never divide by zero.
        this.columnNum = Math.max(1, columnNum);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % columnNum;
        // With space 30 and 4 columns the left/right insets are 0/23, 7/15, 15/8 and 22/0, so each
        // neighbouring pair sums to 30 despite integer rounding.
        outRect.left = column * space / columnNum;
        outRect.right = space - (column + 1) * space / columnNum;
        if (position >= columnNum) {
            outRect.top = space;
        }
    }
}
