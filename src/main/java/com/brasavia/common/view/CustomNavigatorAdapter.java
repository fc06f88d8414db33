/*
 * Builds MagicIndicator tab titles and a fixed-width underline for a ViewPager. Tapping a title
 * selects the matching page. Each title view it creates is kept so showRedPoint can later rebuild
 * the first title's text with or without a small red dot.
 */
package com.brasavia.common.view;

import android.content.Context;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import com.brasavia.common.R;
import com.brasavia.common.config.ThemeHelper;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * MagicIndicator 指示构造类
 */
public class CustomNavigatorAdapter extends CommonNavigatorAdapter {
    private ViewPager mViewPager;
    private String[] titles;
    /**
     * Appended to in getTitleView; showRedPoint reads index 0, so titles must be built before it
     * is called.
     */
    private List<SimplePagerTitleView> views = new ArrayList<>();

    public CustomNavigatorAdapter(ViewPager viewPager, String[] titles) {
        this.titles = titles;
        this.mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
        // Title color shifts between this gray and the theme color as the page changes.
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_black_9));
        simplePagerTitleView.setSelectedColor(ThemeHelper.mainColor());
        simplePagerTitleView.setText(titles[index]);
        // dpOf returns pixels, hence COMPLEX_UNIT_PX.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResKtxKt.dpOf(R.dimen.sp_14));
        // index is final so each listener keeps its own page number.
        simplePagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
        views.add(simplePagerTitleView);
        return simplePagerTitleView;
    }

    // 返回一个下划线
    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setColors(ThemeHelper.mainColor());
        // MODE_EXACTLY draws the line at the fixed width set below, not the width of the title.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(ResKtxKt.dpOf(2.5f));
        linePagerIndicator.setLineWidth(ResKtxKt.dpOf(R.dimen.dp_79));
        linePagerIndicator.setRoundRadius(ResKtxKt.dpOf(R.dimen.dp_2));
        return linePagerIndicator;
    }
    // 在第一个标题后显示或去掉红点
    public void showRedPoint(boolean show){
        // Rebuilds the first title from titles[0] with a small red circle appended; the else
        // branch rebuilds the plain text, removing it.
        if (show) {
            SpanUtils.with(views.get(0)).append(titles[0]).appendImage(R.drawable.circle_red_mini, 3).create();
        }else {
            SpanUtils.with(views.get(0)).append(titles[0]).create();
        }
    }


}
