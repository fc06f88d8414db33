// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator), written from this project's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab row: the adapter's titles laid out in a row (scrollable, or sharing the width equally in
 * adjust mode) with the adapter's indicator drawn under them. Page events move the indicator,
 * tell the titles how far they are entering/leaving, and keep the selected title in view.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<PositionData> mPositions = new ArrayList<>();

    private int mSelectedIndex;
    private int mScrollIndex;
    private float mScrollOffset;
    private float mLastScrollValue;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private boolean mPendingInitialState;
    /** Titles are built once the navigator is put into a MagicIndicator, and rebuilt on data changes. */
    private boolean mAttached;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // In this stub, adapter changes rebuild the row only while the navigator is attached.
            // The library's observer rebuilds it on every change.
            if (mAttached) {
                init();
            }
        }

        @Override
        public void onInvalidated() {
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /** In adjust mode the titles share the full width equally and nothing scrolls. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            init();
        }
    }

    private void init() {
        removeAllViews();
        mTitles.clear();
        mPositions.clear();
        mIndicator = null;
        Context context = getContext();

        FrameLayout content = new FrameLayout(context);
        mIndicatorContainer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mIndicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            mSelectedIndex = Math.min(Math.max(mSelectedIndex, 0), count - 1);
            mScrollIndex = Math.min(Math.max(mScrollIndex, 0), count - 1);
        }
        mPendingInitialState = true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
        }
        // The stored selection and scroll are replayed only once after each rebuild. The library,
        // by default, re-selects the current page on every layout while the pager is idle.
        if (mPendingInitialState && !mTitles.isEmpty()) {
            mPendingInitialState = false;
            dispatchSelection(mSelectedIndex);
            dispatchScroll(mScrollIndex, mScrollOffset, 0);
            if (mScrollView != null) {
                mScrollView.scrollTo(scrollTarget(mScrollIndex, mScrollOffset), 0);
            }
        } else if (mIndicator != null && !mTitles.isEmpty()) {
            mIndicator.onPageScrolled(mScrollIndex, mScrollOffset, 0);
        }
    }

    private void preparePositionData() {
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            // This stub finds the content bounds by measuring a TextView's text and centring it in
            // the title. The library takes them from titles that implement
            // IMeasurablePagerTitleView and otherwise uses the whole title bounds.
            int contentWidth = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                CharSequence text = tv.getText();
                if (text != null) {
                    int textWidth = (int) Math.ceil(tv.getPaint().measureText(text, 0, text.length()));
                    contentWidth = Math.min(contentWidth, textWidth);
                }
            }
            if (contentWidth < 0) {
                contentWidth = 0;
            }
            data.mContentLeft = data.mLeft + (data.width() - contentWidth) / 2;
            data.mContentRight = data.mContentLeft + contentWidth;
            mPositions.add(data);
        }
    }

    private int scrollTarget(int index, float offset) {
        if (mPositions.isEmpty() || mScrollView == null) {
            return 0;
        }
        int i = Math.min(Math.max(index, 0), mPositions.size() - 1);
        int j = Math.min(i + 1, mPositions.size() - 1);
        float center = mPositions.get(i).horizontalCenter()
                + (mPositions.get(j).horizontalCenter() - mPositions.get(i).horizontalCenter()) * offset;
        return Math.max(0, (int) (center - mScrollView.getWidth() / 2f));
    }

    private void dispatchSelection(int index) {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (i == index) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    private void dispatchScroll(int position, float offset, int offsetPixels) {
        int count = mTitles.size();
        if (count > 0) {
            float value = position + offset;
            boolean leftToRight = value >= mLastScrollValue;
            mLastScrollValue = value;
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = mTitles.get(i);
                if (offset == 0f) {
                    if (i == position) {
                        title.onEnter(i, count, 1f, leftToRight);
                    } else {
                        title.onLeave(i, count, 1f, leftToRight);
                    }
                } else if (i == position) {
                    title.onLeave(i, count, offset, leftToRight);
                } else if (i == position + 1) {
                    title.onEnter(i, count, offset, leftToRight);
                } else {
                    title.onLeave(i, count, 1f, leftToRight);
                }
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, offset, offsetPixels);
        }
    }

    // ------------------------------------------------------------ IPagerNavigator

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollIndex = position;
        mScrollOffset = positionOffset;
        if (mTitles.isEmpty()) {
            return;
        }
        dispatchScroll(position, positionOffset, positionOffsetPixels);
        if (mScrollView != null && !mPositions.isEmpty() && mScrollState != ViewPager.SCROLL_STATE_IDLE) {
            mScrollView.scrollTo(scrollTarget(position, positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedIndex = position;
        if (mTitles.isEmpty()) {
            return;
        }
        dispatchSelection(position);
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
        if (mScrollView != null && !mPositions.isEmpty()) {
            mScrollView.smoothScrollTo(scrollTarget(position, 0f), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        // The library's onDetachFromMagicIndicator does nothing. In this stub it also stops later
        // adapter changes from rebuilding the row.
        mAttached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        // The library forwards this to the adapter's notifyDataSetChanged, so it does nothing when
        // no adapter is set. This stub rebuilds directly, only while attached, and builds an empty
        // row when the adapter is null.
        if (mAttached) {
            init();
        }
    }
}
