/*
 * Pager title whose text size, optional bold and color switch between a normal and a selected
 * state. With scrolling on, the inherited color blend runs in onEnter and onLeave, and the size
 * and bold flip as soon as the percent is above zero. With scrolling off, onSelected and
 * onDeselected switch size, bold and color at once. setTextSize records the normal size, and the
 * selected size is set separately.
 */
package com.brasavia.pptAssistant.resourcelib.navigator;

import android.content.Context;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 描述： 控制字体变大变小的PagerTitleView
 */
public class SizeChangePagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Left at 0, setSelectedState never changes the size, so the title keeps the normal size in
     * both states.
     */
    private float mSelectedTextSize; // 选中时文字的大小，px
    private float mNormalTextSize; // 非选中时文字的大小，px
    private boolean isChangeBold = false;//是否tab加粗

    private boolean isCanScroll;

    public SizeChangePagerTitleView(Context context) {
        this(context, true);
    }

    public SizeChangePagerTitleView(Context context, boolean isCanScroll) {
        super(context);
        this.isCanScroll = isCanScroll;
    }

    public void setChangeBold(boolean isChangeBold) {
        this.isChangeBold = isChangeBold;
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        if (leavePercent > 0) {
            setSelectedState(false, false);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        if (enterPercent > 0) {
            setSelectedState(true, false);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (!isCanScroll) {
            setSelectedState(true, true);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (!isCanScroll) {
            setSelectedState(false, true);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        // Converts to pixels and keeps the result as the normal size; for example a value of 42
        // passed with COMPLEX_UNIT_PX comes through unchanged and becomes mNormalTextSize 42.
        size = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        mNormalTextSize = size;
    }

    /**
     * changeColor is false on the scroll path because the parent already blends the color there by
     * percent.
     */
    private void setSelectedState(boolean selected, boolean changeColor) {
        if (mSelectedTextSize != 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mSelectedTextSize : mNormalTextSize);
        }
        if (isChangeBold) {
            getPaint().setFakeBoldText(selected);
        }
        if (changeColor) {
            setTextColor(selected ? mSelectedColor : mNormalColor);
        }
    }

    public float getSelectedTextSize() {
        return mSelectedTextSize;
    }

    public void setSelectedTextSize(float mSelectedTextSize) {
        this.mSelectedTextSize = mSelectedTextSize;
    }

}
