/*
 * Feeds a MagicIndicator navigator with one title view per entry in titles and a rounded line
 * indicator, and turns title clicks into page changes. Built with a ViewPager or ViewPager2, it
 * runs in scroll mode, where title views and indicator follow pager scroll callbacks. Built with
 * titles only, it runs in non-scroll mode, and selection reaches the indicator through its own
 * listener list. A click sets the current item on the held pager, then notifies each registered
 * listener; the static bind methods connect pagers or this listener list to the indicator.
 */
package com.brasavia.pptAssistant.resourcelib.navigator.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.resourcelib.navigator.SizeChangePagerTitleView;
import com.drabelia.mkbase.ext.ResKtxKt;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 描述： magicIndicator导航adapter
 */
public class CustomNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Holds a color resource id, not a color value, because getIndicator resolves it with
     * getColor; setIndicatorColor expects the same.
     */
    private int indicatorColor = R.color.myMainColor;

    private List<OnNavigatorSelectListener> mOnNavigatorSelectListeners;

    protected String[] titles;
    protected ViewPager mViewPager;
    protected ViewPager2 mViewPager2;
    protected boolean canScroll;

    public static void bind(MagicIndicator magicIndicator, ViewPager pager) {
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    /**
     * Forwards only the selected position, with no scroll offsets, which is what the non-scroll
     * title views and indicator act on; use it for an adapter built from titles alone.
     */
    public static void bind(MagicIndicator magicIndicator, CustomNavigatorAdapter adapter) {
        adapter.addOnNavigatorSelectListener(position -> magicIndicator.onPageSelected(position));
    }

    /**
     * Forwards selection, scroll state and scroll offsets so the indicator can track a ViewPager2
     * swipe as it happens.
     */
    public static void bind(MagicIndicator magicIndicator, ViewPager2 pager) {
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }
        });
    }

    public CustomNavigatorAdapter(ViewPager viewPager, String[] titles) {
        this.titles = titles;
        this.mViewPager = viewPager;
        canScroll = true;
    }

    public CustomNavigatorAdapter(ViewPager2 viewPager, String[] titles) {
        this.titles = titles;
        this.mViewPager2 = viewPager;
        canScroll = true;
    }

    /**
     * No pager is held here, so clicks only reach registered listeners.
     */
    public CustomNavigatorAdapter(String[] titles) {
        this.titles = titles;
        canScroll = false;
    }

    public void addOnNavigatorSelectListener(OnNavigatorSelectListener onNavigatorSelectListener) {
        if (mOnNavigatorSelectListeners == null) {
            mOnNavigatorSelectListeners = new ArrayList<>();
        }
        mOnNavigatorSelectListeners.add(onNavigatorSelectListener);
    }

    public void removeOnNavigatorSelectListener(OnNavigatorSelectListener listener) {
        if (mOnNavigatorSelectListeners != null) {
            mOnNavigatorSelectListeners.remove(listener);
        }
    }

    public void clearOnPageChangeListeners() {
        if (mOnNavigatorSelectListeners != null) {
            mOnNavigatorSelectListeners.clear();
        }
    }

    /**
     * The size is read once before the loop, so a listener added during dispatch is not called in
     * the same pass; null entries are skipped.
     */
    protected void dispatchOnPageSelected(int position) {
        if (mOnNavigatorSelectListeners != null) {
            for (int i = 0, z = mOnNavigatorSelectListeners.size(); i < z; i++) {
                OnNavigatorSelectListener listener = mOnNavigatorSelectListeners.get(i);
                if (listener != null) {
                    listener.onNavigatorSelect(position);
                }
            }
        }
    }

    @Override
    public int getCount() {
        // titles must be non-null, or this throws.
        return titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SizeChangePagerTitleView simplePagerTitleView = new SizeChangePagerTitleView(context, canScroll);
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_black_6));
        simplePagerTitleView.setSelectedColor(ResKtxKt.colorOf(context, R.attr.colorPrimary));
        simplePagerTitleView.setText(titles[index]);
        // No selected size is set, so mSelectedTextSize stays 0 and only the color changes on
        // selection.
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResKtxKt.dpOf(R.dimen.sp_14));
        // Exceptions from the page change or from a listener are caught and dropped here, so one
        // failing listener also stops the ones after it, with no error reaching the caller.
        simplePagerTitleView.setOnClickListener(v -> {
            try {
                CustomNavigatorAdapter.this.performPageSelect(index);
            } catch (Exception ignored) {

            }
        });
        return simplePagerTitleView;
    }

    /**
     * Pagers are updated before listeners run; at most one pager is set, since each constructor
     * stores only one.
     */
    public void performPageSelect(int index) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }
        if (mViewPager2 != null) {
            mViewPager2.setCurrentItem(index);
        }
        dispatchOnPageSelected(index);
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        CommonLinePagerIndicator indicator = new CommonLinePagerIndicator(context, canScroll);
        // Only one color is given, so the line keeps that color on every page.
        indicator.setColors(context.getResources().getColor(indicatorColor));
        // 1: line width follows the title content
        indicator.setMode(1);
        indicator.setLineHeight(ResKtxKt.dpOf(R.dimen.dp_3));
        indicator.setRoundRadius(ResKtxKt.dpOf(R.dimen.dp_2));
        return indicator;
    }

    private float measureText(TextPaint paint) {
        float max = 0;
        for (String title : titles) {
            float measureText = paint.measureText(title);
            if (max < measureText) {
                max = measureText;
            }
        }
        return max;
    }

    /**
     * Receives the index passed to performPageSelect, after any held pager has been moved to it.
     */
    public interface OnNavigatorSelectListener {
        void onNavigatorSelect(int position);
    }
}
