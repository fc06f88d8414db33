/*
 * Adapter whose titles turn bold, darker and larger when selected, going from the sp_14 size to
 * the sp_15 size, while the indicator and listener handling come from CustomNavigatorAdapter.
 */
package com.brasavia.pptAssistant.resourcelib.navigator.adapter;

import android.content.Context;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.resourcelib.navigator.SizeChangePagerTitleView;
import com.drabelia.mkbase.ext.ResKtxKt;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class TitleNavigatorAdapter extends CustomNavigatorAdapter {

    public TitleNavigatorAdapter(ViewPager viewPager, String[] titles) {
        super(viewPager, titles);
    }

    public TitleNavigatorAdapter(ViewPager2 viewPager, String[] titles) {
        super(viewPager, titles);
    }

    public TitleNavigatorAdapter(String[] titles) {
        super(titles);
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SizeChangePagerTitleView simplePagerTitleView = new SizeChangePagerTitleView(context, canScroll);
        simplePagerTitleView.setChangeBold(true);
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_black_6));
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_black_3));
        simplePagerTitleView.setText(titles[index]);
        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResKtxKt.dpOf(R.dimen.sp_14));
        // Stored as given, with no unit conversion, unlike setTextSize, so it must be in the same
        // pixel units as the value passed with COMPLEX_UNIT_PX; a nonzero value is what turns on
        // the size change.
        simplePagerTitleView.setSelectedTextSize(ResKtxKt.dpOf(R.dimen.sp_15));
        // Does the same steps as performPageSelect: it moves any held pager, then notifies
        // listeners, and any exception stops the remaining steps and is dropped.
        simplePagerTitleView.setOnClickListener(v -> {
            try {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                }
                if (mViewPager2 != null) {
                    mViewPager2.setCurrentItem(index);
                }
                dispatchOnPageSelected(index);
            } catch (Exception ignored) {

            }
        });
        return simplePagerTitleView;
    }
}
