/*
 * Draws dividers between the items of a linear list, using the theme's listDivider drawable or one
 * set later. getItemOffsets reserves the drawable's intrinsic height in vertical lists, or its
 * width in horizontal ones, after every item but the last. onDraw paints the drawable into that
 * reserved strip across the list's padded width or height. Both methods use isLast, so the last
 * adapter item gets neither space nor a line. With no drawable, nothing is reserved or drawn.
 */
package com.brasavia.common.view.pop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 弹窗列表的分割线：只画在两项之间（最后一项后面不画），可选左右留边
 */
public class PopItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One attribute only, so the drawable is read at index 0 of the styled array.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * 左右留边宽度（dp）
     */
    private static final int SIDE_MARGIN_DP = 15;

    private final int orientation;
    private final int sideMargin;
    /**
     * Null when the theme defines no listDivider; both overrides check for that before using it.
     */
    private Drawable divider;
    private boolean showSideMargin = false;
    private final Rect bounds = new Rect();

    /**
     * @param orientation LinearLayoutManager.VERTICAL（上下排列，横线）或 HORIZONTAL（左右排列，竖线）
     */
    public PopItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // 15dp at density 3 is 45px.
        this.sideMargin = (int) (SIDE_MARGIN_DP * context.getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        // A TypedArray has to be recycled once its values are read.
        a.recycle();
    }

    public Drawable getDrawable() {
        return divider;
    }

    /**
     * Nothing is re-laid out or redrawn here; the new drawable is only used when RecyclerView next
     * asks for offsets or drawing.
     */
    public void setDrawable(@NonNull Drawable drawable) {
        this.divider = drawable;
    }

    /**
     * 分割线两端是否留边
     */
    public void setShowSideMargin(boolean showSideMargin) {
        this.showSideMargin = showSideMargin;
    }

    private boolean isVertical() {
        return orientation == LinearLayoutManager.VERTICAL;
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A missing adapter, or a view with no adapter position (for example one being removed),
        // counts as last and gets no divider.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (isVertical()) {
            // The strip below the item is the space that onDraw later fills.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int margin = showSideMargin ? sideMargin : 0;
        canvas.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The bounds include the decoration offsets and margins, so bounds.bottom is the
            // bottom edge of the reserved strip.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (isVertical()) {
                // Adding the translation makes the line follow an item while it is being animated.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                int top = bottom - divider.getIntrinsicHeight();
                // The line runs across the list's padded width, shortened by sideMargin at each
                // end when enabled.
                divider.setBounds(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, bottom);
            } else {
                // For horizontal lists the line sits in the strip to the right of the item and
                // also follows translationX.
                int right = bounds.right + Math.round(child.getTranslationX());
                int left = right - divider.getIntrinsicWidth();
                divider.setBounds(left, parent.getPaddingTop() + margin,
                        right, parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            divider.draw(canvas);
        }
        canvas.restore();
    }
}
