/*
 * Shows one page at a time from a BaseAssistant, which owns the data and builds each page's view.
 * The pages sit inside a ViewSwitcher whose two full-size RelativeLayout containers come from
 * makeView. setAssistant binds the assistant back to this switcher, clamps the current index and
 * fills the visible container. switchToPage fills the hidden container, picks slide animations by
 * direction and swaps the two. The assistant's add, replace and remove methods change its list and
 * then call setAssistant, so the assistant must have been given to the switcher before any of them
 * is used.
 */
package com.brasavia.lib_mutral_correct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.brasavia.lib_mutral_correct.R;
import com.brasavia.lib_mutral_correct.widget.graffiti2.TouchView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 描述：左右切换的页面容器，可以理解为一个铺满整个控件的ViewPager
 */
public class SlideSwitcher extends ViewSwitcher implements ViewSwitcher.ViewFactory {

    Context mContext;

    /**
     * Page count cached from the assistant on each setAssistant call; switchToPage checks against
     * it.
     */
    int mSize = 0;

    /**
     * Index of the page held in the visible container.
     */
    int mCurrentIndex = 0;

    BaseAssistant mAssistant = null;

    public SlideSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFactory(this);
    }

    public SlideSwitcher(Context context) {
        this(context, null);
    }

    private class AnimItem {
        public int mInAnim;

        public int mOutAnim;

        public AnimItem(int inAnim, int OutAnim) {
            mInAnim = inAnim;
            mOutAnim = OutAnim;
        }
    }

    private IPageChangeListener mListener;

    public void setPageChangeListener(IPageChangeListener listener) {
        mListener = listener;
    }

    public static interface IPageChangeListener {
        void onPageSelected(BaseAssistant assistant, int page);
    }

    //用于获取assistant数据
    public BaseAssistant getAssistant() {
        return mAssistant;
    }

    /**
     * ViewSwitcher calls this through setFactory for each of its two children. Each child is an
     * empty full-size RelativeLayout that setupLayout later fills.
     */
    @Override
    public View makeView() {
        RelativeLayout layout = new RelativeLayout(mContext);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        return layout;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    //设置要显示的内容（index:切换至赋值完成数据的位置）
    public void setAssistant(BaseAssistant assistant, int index) {
        mAssistant = assistant;
        mSize = assistant.getCount();
        mCurrentIndex = index;
        assistant.bindSlideSwitcher(this);
        // Clamps the index into range. With empty data, index 0 becomes -1, the current page is
        // cleared, and the listener still receives -1.
        if (mCurrentIndex < 0) {
            mCurrentIndex = 0;
        } else if (mCurrentIndex >= mSize) {
            mCurrentIndex = mSize - 1;
        }
        // Only the visible container is filled. With no data it is emptied instead.
        if (mSize < 0 || (mSize > 0 && mCurrentIndex < mSize)) {
            RelativeLayout layout = (RelativeLayout) getCurrentView();
            setupLayout(mCurrentIndex, layout);
        } else if (mSize == 0 && getCurrentView() != null) {
            ((RelativeLayout) getCurrentView()).removeAllViews();
        }
        // The listener is told even when the index did not change.
        if (mListener != null) {
            mListener.onPageSelected(mAssistant, mCurrentIndex);
        }

        invalidate();
    }

    public void setAssistant(BaseAssistant assistant) {
        // mCurrentIndex is clamped into the range of the new data before the page is built.
        mAssistant = assistant;
        mSize = assistant.getCount();
        assistant.bindSlideSwitcher(this);
        // With empty data nothing is rebuilt or cleared and the listener is not called, so the
        // last page stays on screen.
        if (mSize != 0) {
            if (mCurrentIndex >= mSize) {
                mCurrentIndex = mSize - 1;
            } else if (mCurrentIndex < 0) {
                mCurrentIndex = 0;
            }
            RelativeLayout layout = (RelativeLayout) getCurrentView();
            setupLayout(mCurrentIndex, layout);
            if (mListener != null) {
                mListener.onPageSelected(mAssistant, mCurrentIndex);
            }
        }

        invalidate();
    }

    public boolean switchToPage(int page) {
        // Rejects the current page and out-of-range pages, returning false when no switch happens.
        if (page == mCurrentIndex || page < 0 || page >= mSize) {
            return false;
        }

        // The target page is built into the hidden container before it is shown.
        RelativeLayout layout = (RelativeLayout) getNextView();
        setupLayout(page, layout);
        // Moving forward and moving back use mirrored slide animations. With two children,
        // showNext and showPrevious both bring the hidden container forward.
        if (page > mCurrentIndex) {
            AnimItem animItem = new AnimItem(R.anim.push_left_in,
                    R.anim.push_right_out);
            setInAnimation(mContext, animItem.mInAnim);
            setOutAnimation(mContext, animItem.mOutAnim);
            showNext();
        } else {
            AnimItem animItem = new AnimItem(R.anim.push_right_in,
                    R.anim.push_left_out);
            setInAnimation(mContext, animItem.mInAnim);
            setOutAnimation(mContext, animItem.mOutAnim);
            showPrevious();
        }
        checkAnimation();
        mCurrentIndex = page;
        if (mListener != null) {
            mListener.onPageSelected(mAssistant, page);
        }
        return true;
    }

    /**
     * Asks the assistant for a view, passing the container's current child as convertView for
     * reuse. If that same child comes back, nothing changes; otherwise the old child is removed
     * and the new one is added full-size and centred. Returns false only for an index past the end
     * of non-empty data.
     */
    private boolean setupLayout(int index, RelativeLayout layout) {
        if (mSize > 0 && index >= mSize) {
            return false;
        }
        View view = null;
        if (layout != null) {
            view = mAssistant.getView(layout.getChildAt(0), index);
        }
        if (null != view && layout.indexOfChild(view) == -1) {
            if (layout.getChildCount() > 0) {
                layout.removeAllViews();
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addView(view, params);
            layout.invalidate();
        }
        return true;
    }

    private void checkAnimation() {
        Animation outAnim = getOutAnimation();
        // Drops any listener left on the out-animation. When the in-animation ends, it redraws the
        // paint view if the shown page's first child is a TouchView.
        outAnim.setAnimationListener(null);

        Animation inAnim = getInAnimation();

        inAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                RelativeLayout vGroup = (RelativeLayout) getCurrentView();
                View v = vGroup.getChildAt(0);
                if (v instanceof TouchView) {
                    ((TouchView) v).getPaintView().invalidate();
                }
            }
        });
    }

    public int getCurrentItem() {
        return mCurrentIndex;
    }

    public boolean isEmpty() {
        // Reads the assistant's live count, unlike mSize, which only setAssistant refreshes.
        return mAssistant == null || mAssistant.getCount() == 0;
    }

    public int size() {
        return mAssistant == null ? 0 : mAssistant.getCount();
    }

    /**
     * 描述：泛型BaseAssistant
     * 内部使用需要类重写getView
     * 外部使用需要new对应的子类，最简单的Adapter
     */
    public static abstract class BaseAssistant<T> {
        /**
         * Context of the bound switcher; null until setAssistant binds this assistant.
         */
        protected Context mContext;

        private SlideSwitcher switcher;
        private List<T> mData;

        public BaseAssistant(List<T> data) {
            // A null list becomes an empty one, so mData is never null. A given list is kept and
            // changed in place by the methods below.
            this.mData = data == null ? new ArrayList<>() : data;
        }

        //把当前类绑定到SlideSwitcher中进行展示
        private void bindSlideSwitcher(SlideSwitcher slideSwitcher) {
            switcher = slideSwitcher;
            mContext = switcher.getContext();
        }

        //获取数据集大小
        public int getCount() {
            return mData.size();
        }

        //获取数据集
        public List<T> getData() {
            return mData;
        }

        //获取某个位置的数据
        public T getItem(int position) {
            if (position >= 0 && position < mData.size()) {
                return mData.get(position);
            }
            return null;
        }

        /**
         * 获取指定元素的位置
         *
         * @param item 被查询元素
         * @return 若item存在则返回第一次匹配的索引，否则为-1
         */
        public int getAssistantPosition(T item) {
            return mData.indexOf(item);
        }

        //获取指定位置的view
        public View getView(View convertView, int position) {
            // Out-of-range positions reach the subclass as a null item.
            return getView(convertView, getItem(position));
        }

        //重写该方法实现自定义显示
        public abstract View getView(View convertView, T item);

        //替换全部数据
        public void replaceData(Collection<? extends T> newData) {
            // When newData is mData itself, clearing first would empty both, so the list is left
            // as it is. Either way the switcher refreshes and keeps its current page, clamped to
            // the new size.
            if (mData != newData) {
                mData.clear();
                mData.addAll(newData);
            }
            switcher.setAssistant(this);
        }

        //在最后添加数据
        public void addData(T data) {
            mData.add(data);
            // Shows the new last item.
            switcher.setAssistant(this, mData.size() - 1);
        }

        //在指定位置添加数据
        public void addData(int position, T data) {
            if (position >= 0 && position < getCount()) {
                // Inserts after position, not at it. With 3 items and position 1, the new item
                // lands at index 2, which is then shown. Out-of-range positions are ignored.
                mData.add(position + 1, data);
                switcher.setAssistant(this, position + 1);
            }
        }

        //追加集合数据
        public void addData(Collection<? extends T> newData) {
            mData.addAll(newData);
            // Shows the first appended item, whose index is the old size: 3 items plus 2 gives
            // index 3. With an empty collection the index equals the size, and setAssistant clamps
            // it to the last page.
            switcher.setAssistant(this, mData.size() - newData.size());
        }

        //追加集合数据到指定位置
        public void addData(int position, Collection<? extends T> newData) {
            if (newData.isEmpty()) {
                return;
            }
            // Also inserts after position, so position ranges from -1 to count-1. An empty
            // collection returns early without refreshing.
            mData.addAll(position + 1, newData);
            switcher.setAssistant(this, position + 1);
        }

        //移除指定位置的数据
        public void remove(int position) {
            mData.remove(position);
            // Then shows the preceding page, or the first page when position was 0. For example,
            // removing index 3 shows index 2.
            int nextIndex = (position - 1) < 0 ? 0 : (position - 1);
            switcher.setAssistant(this, nextIndex);
        }
    }
}
