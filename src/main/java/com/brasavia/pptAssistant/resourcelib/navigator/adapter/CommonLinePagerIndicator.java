/*
 * Indicator that moves its line straight to a selected position by replaying a scroll with zero
 * offset, but only when scrolling is off. When scrolling is on, the pager's scroll callbacks place
 * the line.
 */
package com.brasavia.pptAssistant.resourcelib.navigator.adapter;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 描述： 带直接切换的指示器
 */
public class CommonLinePagerIndicator extends LinePagerIndicator  {

    private boolean isCanScroll;

    public CommonLinePagerIndicator(Context context) {
        this(context, true);
    }

    public CommonLinePagerIndicator(Context context, boolean isCanScroll) {
        super(context);
        this.isCanScroll = isCanScroll;
    }


    @Override
    public void onPageSelected(int position) {
        if (!isCanScroll) {
            super.onPageScrolled(position, 0, 0);
        }
    }

}
