/*
 * Spaces the cells of a grid RecyclerView whose adapter splits its data into header-led sections,
 * so each cell in a row gives up the same total space and outer cells sit an edge padding from the
 * section border. For each item, getItemOffsets maps the child to a data index, gives headers no
 * offset, finds the item's section in the list built by markSections, and hands off to
 * handleVertical or handleHorizontal by orientation. A registered observer rebuilds the section
 * list on every adapter data change, and dp sizes become pixels once, on first use.
 */
package com.brasavia.common.view.decoration;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.ArrayList;
import java.util.List;

/** 网格平均间隙-sec */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    /** horizontal gap,单位dp */
    private float gapHorizontalDp;
    /** vertical gap,单位dp */
    private float gapVerticalDp;
    /** horizontal gap,单位px */
    private int gapHSizePx = -1;
    /** vertical gap,单位px */
    private int gapVSizePx = -1;
    /** section ，网格每边的间距 ，单位dp */
    private float sectionEdgeHPaddingDp;
    private float sectionEdgeVPaddingDp;
    /** section ，网格每边的间距 ，单位px */
    private int sectionEdgeHPaddingPx;
    private int sectionEdgeVPaddingPx;

    protected GridLayoutManager mManager;
    protected int mSpanCount;
    private BaseSectionQuickAdapter mAdapter;

    /**
     * Inclusive ranges of data indices, one per run of items between headers; rebuilt by
     * markSections and searched by findSectionLastItemPos.
     */
    private List<Section> mSectionList = new ArrayList<>();

    public GridSectionAverageGapItemDecoration(
            float gapHorizontalDp, float gapVerticalDp, float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any other layout manager or adapter gets the default offsets, so the casts below only
        // run on a grid with a section adapter.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        mManager = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
        // A new adapter takes over the data observer and gets its sections rebuilt before any
        // index is looked up.
        if (mAdapter != adapter) {
            setUpWithAdapter(adapter);
        }

        mSpanCount = mManager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // Adapter header views take the first child positions, so subtracting their count gives
        // the data index that markSections stores.
        position = position - mAdapter.getHeaderLayoutCount();

        SectionEntity item = (SectionEntity) adapter.getItem(position);

        // 如果是分类，则向Rect设置零容积,文字布局将占据整个Spans
        if (item == null || item.isHeader) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // A miss in this linear scan leaves outRect as RecyclerView passed it.
        Section section = findSectionLastItemPos(position);

        // 如果没有找到，直接返回
        if (section == null) {
            return;
        }

        // The px fields start at -1, so the dp conversion runs for the first decorated item and
        // its results are kept afterwards.
        if (gapHSizePx < 0 || gapVSizePx < 0) {
            transformGapDefinition(parent, mSpanCount);
        }

        if (mManager.getOrientation() == GridLayoutManager.VERTICAL) {
            handleVertical(outRect, view, section, position);
        } else {
            handleHorizontal(outRect, view, section, position);
        }
    }

    private void handleVertical(Rect outRect, View view, Section section, int position) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // sizeAvg is the horizontal space each cell gives up, inner gaps plus both edge paddings
        // shared evenly; with 3 spans, gap 10 and edge 16 it is (20 + 32) / 3 = 17 after
        // truncation.
        int sizeAvg = (int) ((gapHSizePx * (mSpanCount - 1) + sectionEdgeHPaddingPx + sectionEdgeHPaddingPx) * 1.0f
                / mSpanCount);
        int sizeSpan = lp.getSpanSize();
        int spanIndex = lp.getSpanIndex();
        outRect.left = computeLeft(spanIndex, sizeAvg);
        // currentPosition counts from 1 inside the section, so the column and row tests treat each
        // section as its own grid of single-span items.
        int currentPosition = position + 1 - section.startPos;
        // First- and last-column cells take as right offset whatever is left of sizeAvg, so left
        // plus right equals sizeAvg.
        if (isFirstColumn(currentPosition) || isLastColumn(currentPosition)) {
            outRect.right = sizeAvg - outRect.left;
        } else {
            outRect.right = computeRight(spanIndex + sizeSpan - 1, sizeAvg);
        }
        // Inner rows split the vertical gap in halves; a section's first and last rows replace the
        // outer half with the vertical edge padding.
        outRect.top = gapVSizePx / 2;
        outRect.bottom = gapVSizePx / 2;
        if (isFirstRaw(currentPosition)) {
            outRect.top = sectionEdgeVPaddingPx;
        }
        if (isLastRow(currentPosition, mSpanCount, section.getCount())) {
            outRect.bottom = sectionEdgeVPaddingPx;
        }
    }

    private void handleHorizontal(Rect outRect, View view, Section section, int position) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // Same scheme with axes swapped: sizeAvg shares vertical gaps and edges across spans,
        // spans run top to bottom and rows run left to right.
        int sizeAvg = (int) ((gapVSizePx * (mSpanCount - 1) + sectionEdgeVPaddingPx + sectionEdgeVPaddingPx) * 1.0f
                / mSpanCount);
        int sizeSpan = lp.getSpanSize();
        int spanIndex = lp.getSpanIndex();
        outRect.top = computeTop(spanIndex, sizeAvg);
        int currentPosition = position + 1 - section.startPos;
        if (isFirstColumn(currentPosition) || isLastColumn(currentPosition)) {
            outRect.bottom = sizeAvg - outRect.top;
        } else {
            outRect.bottom = computeBottom(spanIndex + sizeSpan - 1, sizeAvg);
        }
        outRect.left = gapHSizePx / 2;
        outRect.right = gapHSizePx / 2;
        if (isFirstRaw(currentPosition)) {
            outRect.left = sectionEdgeHPaddingPx;
        }
        if (isLastRow(currentPosition, mSpanCount, section.getCount())) {
            outRect.right = sectionEdgeHPaddingPx;
        }
    }

    /**
     * The observer leaves the old adapter, so only the current adapter's changes trigger
     * markSections.
     */
    private void setUpWithAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mDataObserver);
        markSections();
    }

    /**
     * computeLeft and computeRight call each other, stepping from the left half down to span 0 and
     * from the right half up to the last span, where the edge padding ends the recursion; with 3
     * spans, sizeAvg 17, gap 10 and edge 16, spans 0, 1 and 2 get left/right 16/1, 8/9 and 1/16.
     */
    private int computeLeft(int index, int sizeAvg) {
        if (index == 0) {
            return sectionEdgeHPaddingPx;
        } else if (index >= mSpanCount / 2) {
            return sizeAvg - computeRight(index, sizeAvg);
        }
        return gapHSizePx - computeRight(index - 1, sizeAvg);
    }

    private int computeRight(int index, int sizeAvg) {
        if (index == mSpanCount - 1) {
            return sectionEdgeHPaddingPx;
        } else if (index >= mSpanCount / 2) {
            return gapHSizePx - computeLeft(index + 1, sizeAvg);
        }
        return sizeAvg - computeLeft(index, sizeAvg);
    }

    /**
     * Vertical counterpart of computeLeft and computeRight for horizontal grids, using the
     * vertical gap and edge padding.
     */
    private int computeTop(int index, int sizeAvg) {
        if (index == 0) {
            return sectionEdgeVPaddingPx;
        } else if (index >= mSpanCount / 2) {
            return sizeAvg - computeBottom(index, sizeAvg);
        }
        return gapVSizePx - computeBottom(index - 1, sizeAvg);
    }

    private int computeBottom(int index, int sizeAvg) {
        if (index == mSpanCount - 1) {
            return sectionEdgeVPaddingPx;
        } else if (index >= mSpanCount / 2) {
            return gapVSizePx - computeTop(index + 1, sizeAvg);
        }
        return sizeAvg - computeTop(index, sizeAvg);
    }

    /**
     * One pass over the data: non-header items extend the open section's end, and each header
     * closes the open section just before itself and opens one starting after it; [H, a, b, H, c]
     * gives [1..2] and [4..4], and empty data gives a single 0..0.
     */
    private void markSections() {
        if (mAdapter == null) {
            return;
        }
        mSectionList.clear();

        Section section = new Section();

        int totalCount = mAdapter.getData().size();
        for (int i = 0; i < totalCount; i++) {
            SectionEntity item = (SectionEntity) mAdapter.getItem(i);
            if (item == null || !item.isHeader) {
                section.endPos = i;
                continue;
            }
            if (i != 0) {
                // 内含头部之前项，将其加入
                section.endPos = i - 1;
                mSectionList.add(section);
            }
            section = new Section();
            section.startPos = i + 1;
        }

        // Section keeps Object.equals, so contains compares identity against the section still
        // open after the loop.
        if (!mSectionList.contains(section)) {
            // 将最后一个加进去
            mSectionList.add(section);
        }
    }

    // dp转制px
    private void transformGapDefinition(RecyclerView parent, int spanCount) {
        // Metrics come from the display the RecyclerView is on; each dp value is scaled and
        // truncated to whole pixels.
        DisplayMetrics metrics = new DisplayMetrics();
        parent.getDisplay().getMetrics(metrics);
        gapHSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapHorizontalDp, metrics);
        gapVSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapVerticalDp, metrics);

        sectionEdgeHPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeHPaddingDp, metrics);
        sectionEdgeVPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeVPaddingDp, metrics);
    }

    private Section findSectionLastItemPos(int pos) {
        for (Section section : mSectionList) {
            if (section.contains(pos)) {
                return section;
            }
        }
        return null;
    }

    /**
     * True for the first mSpanCount positions of a section, e.g. 1 to 3 with 3 spans.
     */
    private boolean isFirstRaw(int position) {
        return position - mSpanCount <= 0;
    }

    /**
     * The last row holds counts % spanCount items, or a full row when that is zero; with 7 items
     * in 3 spans only position 7 qualifies, with 6 items positions 4 to 6.
     */
    private boolean isLastRow(int currentPosition, int spanCount, int counts) {
        int remainder = counts % spanCount;
        int line = remainder != 0 ? remainder : spanCount;
        return currentPosition > counts - line;
    }

    /**
     * Remainder 1 marks the first column and 0 the last; with one span the remainder is always 0,
     * so every item counts as last column.
     */
    private boolean isFirstColumn(int position) {
        return position % mSpanCount == 1;
    }

    private boolean isLastColumn(int position) {
        return position % mSpanCount == 0;
    }

    /** 区域，包含起始位置和终止位置 */
    private class Section {
        /**
         * Inclusive data indices, both starting at 0.
         */
        public int startPos = 0;
        public int endPos = 0;

        /**
         * Both ends count, so [1..2] gives 2; an end before the start gives zero or less.
         */
        public int getCount() {
            return endPos - startPos + 1;
        }

        public boolean contains(int pos) {
            return pos >= startPos && pos <= endPos;
        }

        @Override
        public String toString() {
            return "Section{" + "startPos=" + startPos + ", endPos=" + endPos + '}';
        }
    }

    // Adapter数据改变回调
    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        // Every notification, whatever its range, rebuilds the whole section list.
        @Override
        public void onChanged() {
            markSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            markSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            markSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            markSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            markSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            markSections();
        }
    };
}
