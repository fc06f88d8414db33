/*
 * Sets per-item offsets so grid items get uniform gaps and optional outer margins. getItemOffsets
 * reads the item's span index, span size and group from a GridLayoutManager, and treats any other
 * manager as a single span. It then handles two axes separately. On the cross axis, crossOffsets
 * makes every span give up the same width. On the scrolling axis, the first group gets the leading
 * edge, later groups get one gap before them, and the last group gets the trailing edge.
 * Orientation swaps which spacing and edges apply to each axis.
 */
package com.brasavia.common.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列与列之间 horizontalSpace、行与行之间 verticalSpace，外侧可另加边距；
 * 每一列得到相同的宽度。也适用于 LinearLayoutManager（按一列/一行处理）。
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int leftEdge;
    private final int topEdge;
    private final int rightEdge;
    private final int bottomEdge;

    /**
     * @param horizontalSpace 列间距（px）
     * @param verticalSpace   行间距（px）
     */
    public GridSpaceDecoration(int horizontalSpace, int verticalSpace) {
        this(horizontalSpace, verticalSpace, 0, 0, 0, 0);
    }

    /**
     * @param horizontalEdge 左右外边距（px）
     * @param verticalEdge   上下外边距（px）
     */
    public GridSpaceDecoration(int horizontalSpace, int verticalSpace, int horizontalEdge, int verticalEdge) {
        this(horizontalSpace, verticalSpace, horizontalEdge, verticalEdge, horizontalEdge, verticalEdge);
    }

    public GridSpaceDecoration(int horizontalSpace, int verticalSpace,
                               int leftEdge, int topEdge, int rightEdge, int bottomEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.leftEdge = leftEdge;
        this.topEdge = topEdge;
        this.rightEdge = rightEdge;
        this.bottomEdge = bottomEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int itemCount = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();

        // The defaults describe one vertical column in which every item is its own group.
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int group = position;
        int lastGroup = itemCount - 1;
        boolean horizontalList = false;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            // Capped at spanCount, so a lookup that reports a wider span cannot push the end
            // offset past the last column.
            spanSize = Math.min(lookup.getSpanSize(position), spanCount);
            group = lookup.getSpanGroupIndex(position, spanCount);
            // Group of the final item: 7 items in 3 spans give groups 0 to 2, so the item at
            // position 6 receives the trailing edge.
            lastGroup = lookup.getSpanGroupIndex(itemCount - 1, spanCount);
            horizontalList = grid.getOrientation() == RecyclerView.HORIZONTAL;
        } else if (manager instanceof LinearLayoutManager) {
            horizontalList = ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        }

        if (horizontalList) {
            // 横向滚动：span 沿竖直方向排列，group 沿水平方向排列
            int[] cross = crossOffsets(spanIndex, spanSize, spanCount, verticalSpace, topEdge, bottomEdge);
            outRect.top = cross[0];
            outRect.bottom = cross[1];
            // The gap sits only before groups after the first, so adjacent groups are exactly one
            // horizontalSpace apart.
            outRect.left = group == 0 ? leftEdge : horizontalSpace;
            outRect.right = group == lastGroup ? rightEdge : 0;
        } else {
            int[] cross = crossOffsets(spanIndex, spanSize, spanCount, horizontalSpace, leftEdge, rightEdge);
            outRect.left = cross[0];
            outRect.right = cross[1];
            outRect.top = group == 0 ? topEdge : verticalSpace;
            // Every item in the last group, including a full-width one, gets bottomEdge.
            outRect.bottom = group == lastGroup ? bottomEdge : 0;
        }
    }

    /**
     * 同一行的 n 列平分 (startEdge + endEdge + (n - 1) * space)：
     * 第 c 列的起始偏移 = startEdge + c * (space - perItem)，结束偏移 = perItem - 下一列之前那列的起始偏移。
     */
    private static int[] crossOffsets(int spanIndex, int spanSize, int spanCount, int space, int startEdge, int endEdge) {
        // perItem is the total cross-axis offset each span gives up. With 3 spans, space 10 and no
        // edges, it is 20/3, about 6.67.
        float perItem = (startEdge + endEdge + (spanCount - 1) * (float) space) / spanCount;
        float start = startEdge + spanIndex * (space - perItem);
        // For an item covering several spans, the end offset comes from the last span it covers. A
        // full-width item ends up with exactly startEdge and endEdge.
        float lastColumnStart = startEdge + (spanIndex + spanSize - 1) * (space - perItem);
        float end = perItem - lastColumnStart;
        // Each side is rounded separately; the example above gives 0/7, 3/3 and 7/0, and every
        // pair of neighbouring sides still adds up to 10.
        return new int[]{Math.round(start), Math.round(end)};
    }
}
