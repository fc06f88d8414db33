/*
 * Shows one page at a time from a list-backed adapter and slides between pages with animations.
 * The switcher holds two RelativeLayout containers made by makeView. setAssistant fills the
 * visible container for the chosen index, and switchToPage fills the hidden one, picks the slide
 * direction from the index order, flips to it and then records the new index. BaseAssistant holds
 * the data and builds each page view, and its mutators call back into setAssistant on the switcher
 * it was bound to, so the assistant must be passed to setAssistant before its data is changed.
 */
package com.brasavia.pptAssistant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.widget.graffiti2.MatrixView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SlideSwitcher extends ViewSwitcher implements ViewSwitcher.ViewFactory {
    Context mContext;
    /**
     * Cached item count, refreshed only by setAssistant; switchToPage range-checks against it.
     */
    int mSize = 0;
    int mCurrentIndex = 0;
    BaseAssistant mAssistant = null;
    private IPageChangeListener mListener;

    /**
     * 设置页面变化监听器
     */
    public void setPageChangeListener(IPageChangeListener listener){
        mListener=listener;
    }

    public SlideSwitcher(Context context) {
        this(context, null);
    }

    public SlideSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        // Registering the factory makes ViewSwitcher create its two page containers through
        // makeView.
        setFactory(this);
    }

    public BaseAssistant getAssistant(){
        return mAssistant;
    }

    /**
     * 页面变化监听
     */
    public interface IPageChangeListener {
        /**
         * 当页面选择的时候
         * @param position 位置
         */
        void onPageSelected(BaseAssistant assistant, int position);
    }


    public View makeView() {
        RelativeLayout rl = new RelativeLayout(mContext);
        // -1 is MATCH_PARENT for both sizes, so each container fills the switcher.
        rl.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return rl;
    }


    /**
     * 布置完成
     */
    protected void onLayout(boolean sizeChanged, int left, int top, int right, int bottom) {
        super.onLayout(sizeChanged, left, top, right, bottom);
    }

    public void setAssistant(BaseAssistant assistant, int nextPosition) {
        mAssistant = assistant;
        mSize = mAssistant.getCount();
        mCurrentIndex = nextPosition;
        assistant.bindSlideSwitcher(this);

        // Clamps into 0..mSize-1; with an empty list any request of 0 or more ends as -1 (mSize 0,
        // nextPosition 0 gives -1), and that -1 still goes to the listener below.
        if (mCurrentIndex < 0) {
            mCurrentIndex = 0;
        } else if (mCurrentIndex >= mSize) {
            mCurrentIndex = mSize - 1;
        }

        // mSize comes from List.size and cannot be negative, so the page is built only when the
        // list is non-empty.
        if (mSize < 0 || (mSize > 0 && mCurrentIndex < mSize)) {
            RelativeLayout rl = (RelativeLayout)getCurrentView();
            setupLayout(mCurrentIndex, rl);
        }
        IPageChangeListener listener = mListener;
        if (listener != null) {
            listener.onPageSelected(mAssistant, mCurrentIndex);
        }
        invalidate();
    }

    public void setAssistant(BaseAssistant assistant) {
        mAssistant = assistant;
        mSize = mAssistant.getCount();
        assistant.bindSlideSwitcher(this);
        // mCurrentIndex is kept and not clamped; if it now lies past the end, setupLayout leaves
        // the view untouched but the listener still gets the old index.
        if (mSize != 0) {
            RelativeLayout rl = (RelativeLayout)getCurrentView();
            setupLayout(mCurrentIndex, rl);
            IPageChangeListener listener = mListener;
            if (listener != null) {
                listener.onPageSelected(mAssistant, mCurrentIndex);
            }
        }
        invalidate();
    }

    /**
     * 切换到某个页面
     * @param index
     */
    public boolean switchToPage(int index) {
        // Returns false for the page already shown and for indexes outside the cached size.
        if (index == mCurrentIndex || index < 0 || index >= mSize) {
            return false;
        }
        // The hidden container is filled before the flip so the incoming page is ready when its
        // animation starts.
        RelativeLayout rl = (RelativeLayout) getNextView();
        setupLayout(index, rl);

        // 向左滑动
        if (index > mCurrentIndex) {
            AnimItem anim= new AnimItem(R.anim.push_left_in, R.anim.push_right_out);
            setInAnimation(mContext, anim.mInAnim);
            setOutAnimation(mContext, anim.mOutAnim);
            showNext();
        }
        // 向右滑动
        else {
            AnimItem anim= new AnimItem(R.anim.push_right_in, R.anim.push_left_out);
            setInAnimation(mContext, anim.mInAnim);
            setOutAnimation(mContext, anim.mOutAnim);
            showPrevious();
        }

        // 检查动画状态
        checkAnimation();

        // Updated only after the flip, so the listener sees the page now current.
        mCurrentIndex = index;
        IPageChangeListener listener = mListener;
        if (listener != null) {
            listener.onPageSelected(mAssistant, mCurrentIndex);
        }

        return true;
    }

    private class AnimItem{
        public int mInAnim;
        public int mOutAnim;
        public AnimItem(int mInAnim,int mOutAnim){
            this.mInAnim=mInAnim;
            this.mOutAnim=mOutAnim;
        }
    }

    /**
     * Returns false only when a non-empty list has no item at index. The container's first child
     * is offered for reuse; if getView returns that same child the container is left alone,
     * otherwise it is emptied and the new view added at full size.
     */
    private boolean setupLayout(int index, RelativeLayout rl) {
        if (mSize > 0 && index >= mSize) {
            return false;
        }
        View v = null;
        if (rl != null) {
            // An out-of-range index reaches getItem, which hands null to the abstract getView.
            v = mAssistant.getView(rl.getChildAt(0), index);
        }

        // 检查
        if (v != null && rl.indexOfChild(v) == -1) {
            if (rl.getChildCount() > 0) {
                rl.removeAllViews();
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
            rl.addView(v, lp);
            rl.invalidate();
        }
        return true;
    }

    private void checkAnimation() {
        getOutAnimation().setAnimationListener(null);
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the flip getCurrentView is the container just animated in, so a MatrixView
                // there has its paint view redrawn once the slide ends.
                RelativeLayout rl = (RelativeLayout)getCurrentView();
                View v = rl.getChildAt(0);
                if (v instanceof MatrixView) {
                    ((MatrixView) v).getPaintView().invalidate();
                }
            }
        });
    }


    public int getCurrentItem() {
        return mCurrentIndex;
    }

    public boolean isEmpty() {
        return mAssistant == null || mAssistant.getCount() == 0;
    }

    public int size() {
        return mAssistant == null ? 0 : mAssistant.getCount();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Both containers are released, since the hidden one can still hold a page from an earlier
        // switch.
        release((RelativeLayout) getCurrentView());
        release((RelativeLayout) getNextView());
    }

    private void release(RelativeLayout rl) {
        View v = rl.getChildAt(0);
        if (v instanceof MatrixView) {
            ((MatrixView) v).release();
        }
    }

    /**
     * 适配器基类
     * @param <T>
     */
    public static abstract class BaseAssistant<T>{
        private List<T> mData;
        protected Context mContext;
        private SlideSwitcher switcher;

        /**
         * A null list becomes an empty ArrayList; a given list is kept by reference.
         */
        public BaseAssistant(List<T> list) {
            this.mData = list == null ? new ArrayList<T>() : list;
        }

        /**
         * Stores the switcher every mutator below calls and takes the context subclasses use to
         * build views.
         */
        private void bindSlideSwitcher(SlideSwitcher ViewSwitcher){
            switcher=ViewSwitcher;
            mContext=ViewSwitcher.getContext();
        }

        public int getCount() {
            return mData.size();
        }

        public List<T> getData(){
            return mData;
        }

        public T getItem(int position) {
            T item=null;
            if(position>=0&&position<mData.size()){
                item=mData.get(position);
            }
            return item;
        }

        public int getAssistantPosition(T item){
            return mData.indexOf(item);
        }

        /**
         * 获取视图
         * @param position 位置
         * @return 视图
         */
        public View getView(View convertView, int position){
            return getView(convertView, getItem(position));
        }

        public abstract View getView(View convertView, T item);

        public void replaceData(Collection<? extends T> newlist){
            // Passing the list already held skips the clear, which would otherwise empty it before
            // addAll copies from it; the current index is kept.
            if(mData!=newlist){
                mData.clear();
                mData.addAll(newlist);
            }
            switcher.setAssistant(this);
        }

        /**
         * 添加一个元素
         *
         */
        public void addData(T data){
            mData.add(data);
            switcher.setAssistant(this,mData.size()-1);
        }

        /**
         * 添加一个元素
         *
         */
        public void addData(int index ,T data){
            // The new item goes right after an existing index and is shown, e.g. with 3 items,
            // index 1 inserts at 2 and switches to 2.
            if(index<0||index>=getCount()){
                return;
            }
            mData.add(index+1,data);
            switcher.setAssistant(this,index+1);
        }

        /**
         * 添加数据
         *
         */
        public void addData(Collection<? extends T> newlist){
            mData.addAll(newlist);
            // Shows the first added item, e.g. 3 items plus 2 gives position 3; an empty
            // collection gives position size, which setAssistant clamps to the last page.
            switcher.setAssistant(this,mData.size()-newlist.size());
        }

        /**
         * 添加数据
         */
        public void addData(int index, Collection<? extends T> newlist){
            if(newlist.isEmpty()){
                return;
            }
            // Inserts after index, so -1 inserts at the front; List.addAll throws if index+1
            // exceeds the size.
            mData.addAll(index+1,newlist);
            switcher.setAssistant(this,index+1);
        }

        /**
         * 删除某元素
         */
        public void remove(int index){
            mData.remove(index);
            // Shows the page before the removed one, or the first page; emptying the list this way
            // clamps the index to -1.
            index--;
            index=index<0?0:index;
            switcher.setAssistant(this,index);
        }
    }
}
