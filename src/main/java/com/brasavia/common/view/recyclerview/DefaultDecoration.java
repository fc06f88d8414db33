/*
 * Item decoration that both reserves divider space and paints it. The orientation picks the
 * layout: HORIZONTAL puts a size-px gap below every item but the last, VERTICAL puts it to the
 * right, and GRID separates rows and columns. In GRID mode each span gives up the same width.
 * onDraw then fills whatever lies between each child's decorated bounds and its own bounds with
 * the paint colour.
 */
package com.brasavia.common.view.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：在项与项之间留出 divider 宽度并用 color 填充（透明色即只留间距）
 */
public class DefaultDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    /**
     * HORIZONTAL means horizontal lines, which separate items stacked top to bottom.
     */
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    private int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultDecoration(Context context) {
        this.context = context;
        // Density 0.75 rounds to 1 and density 2.75 rounds to 3; max keeps the default at least
        // 1px.
        this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DividerOrientation orientation) {
        this.orientation = orientation;
    }

    /**
     * 分割线宽度（px）
     */
    public void setDivider(int width) {
        // Negative widths become 0, which also makes onDraw return early.
        this.size = Math.max(0, width);
    }

    /**
     * 分割线宽度，dp 为 true 时按 dp 换算
     */
    public void setDivider(int width, boolean dp) {
        // 1dp at density 2.5 rounds to 3px.
        setDivider(dp ? Math.round(width * context.getResources().getDisplayMetrics().density) : width);
    }

    @ColorInt
    public int getColor() {
        return paint.getColor();
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Reset first because the same Rect is reused across items.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (orientation) {
            case HORIZONTAL:
                // The last item, at count - 1, gets no gap.
                if (position < count - 1) outRect.bottom = size;
                break;
            case VERTICAL:
                if (position < count - 1) outRect.right = size;
                break;
            case GRID:
                int spanCount = spanCount(parent);
                // Fallback when the manager is not a GridLayoutManager: spanCount is then 1, so
                // this is always 0.
                int spanIndex = position % spanCount;
                int spanSize = 1;
                if (parent.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
                    spanIndex = lookup.getSpanIndex(position, spanCount);
                    spanSize = lookup.getSpanSize(position);
                    // Only rows after the first get a top gap, so rows are exactly size apart.
                    if (lookup.getSpanGroupIndex(position, spanCount) > 0) outRect.top = size;
                } else if (position > 0) {
                    outRect.top = size;
                }
                // 每列分到相同的宽度：左 = 列号 * size / 列数，右 = size - (列号 + 1) * size / 列数
                outRect.left = spanIndex * size / spanCount;
                // With size 10 and 3 columns, integer division gives left/right 0/7, 3/4 and 6/0,
                // and neighbouring sides sum to 10. An item spanning all columns gets 0 on both
                // sides.
                outRect.right = size - (spanIndex + spanSize) * size / spanCount;
                break;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A size of 0 means there is no area to paint.
        if (paint.getColor() == Color.TRANSPARENT || size == 0) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager == null) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include the offsets from getItemOffsets, so each strip painted
            // below covers exactly the reserved gap.
            int left = manager.getDecoratedLeft(child);
            int top = manager.getDecoratedTop(child);
            int right = manager.getDecoratedRight(child);
            int bottom = manager.getDecoratedBottom(child);
            // 偏移区域 = 装饰边界与子 View 边界之间的部分
            if (child.getTop() > top) canvas.drawRect(left, top, right, child.getTop(), paint);
            if (bottom > child.getBottom()) canvas.drawRect(left, child.getBottom(), right, bottom, paint);
            // The side strips use the child's own top and bottom, so they do not paint over the
            // top and bottom strips at the corners.
            if (child.getLeft() > left) canvas.drawRect(left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            if (right > child.getRight()) canvas.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }
}
