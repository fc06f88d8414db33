/*
 * Fragment pager adapter whose page list and titles are set or swapped after construction, with
 * every page rebuilt on each data change.
 */
package com.seltavex.libraryframework.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页面和标题可以在之后设置/替换。
 */
public class FixPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public FixPagerAdapter(FragmentManager fm) {
        // Only the current page reaches RESUMED while the others stop at STARTED, so
        // BaseMvpLazyFragment's onResume fires only for the visible page.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<Fragment> fragments) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing titles or a position past the array's end give a null title; for example, with
        // two titles, position 2 gives null.
        return titles != null && position < titles.length ? titles[position] : null;
    }

    /** 页面列表会整体替换，让 ViewPager 重新取每一页。 */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
