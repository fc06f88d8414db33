/*
 * Shows one profession under its name in the toolbar, with two tabs that each hold an
 * IcveProfessionDetailFragment for the same profession id. onCreate reads the name and id from the
 * arguments before initTopView and initView use them. Without arguments both stay null, so the
 * title is empty and both tabs get a null id.
 */
package com.rallevel.app_icve.app.maindetail.professiondetail;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.app_icve.R;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IcveProfessionMainFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private String mProfessionId;
    private String mProfessionName;

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText(mProfessionName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mProfessionName = arguments.getString("ykt_cell_name");
            mProfessionId = arguments.getString("ykt_id");
        }
    }

    @Override
    public void initView() {
        // List index matches title index: position 0 is course type 1 under "课程", and position 1
        // is type 2 under "微课".
        List<Fragment> fragmentList = new ArrayList<>(2);
        String[] titleArray = {"课程", "微课"};
        fragmentList.add(IcveProfessionDetailFragment.newInstance(mProfessionId, 1));
        fragmentList.add(IcveProfessionDetailFragment.newInstance(mProfessionId, 2));
        // The child fragment manager keeps both pages tied to this fragment's lifecycle, not to
        // the activity's.
        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragmentList);
        adapter.setTitles(titleArray);
        mViewPager.setAdapter(adapter);
        // The tabs take their labels from the adapter titles, so setTitles must run before this
        // call.
        mTabLayout.setupWithViewPager(mViewPager);
        // Fixed mode gives both tabs equal width across the bar instead of letting them scroll.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public int setLayout() {
        return R.layout.common_tab_layout_head;
    }
}
