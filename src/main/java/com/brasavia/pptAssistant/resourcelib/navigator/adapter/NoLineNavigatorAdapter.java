/*
 * Same adapter with no indicator: getIndicator returns null, so the navigator shows titles only.
 * Scroll mode, titles, click handling and listeners come unchanged from CustomNavigatorAdapter.
 */
package com.brasavia.pptAssistant.resourcelib.navigator.adapter;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * 描述： 无底部线的
 */
public class NoLineNavigatorAdapter extends CustomNavigatorAdapter {

    public NoLineNavigatorAdapter(ViewPager viewPager, String[] titles) {
        super(viewPager, titles);
    }

    public NoLineNavigatorAdapter(ViewPager2 viewPager, String[] titles) {
        super(viewPager, titles);
    }

    public NoLineNavigatorAdapter(String[] titles) {
        super(titles);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }
}
