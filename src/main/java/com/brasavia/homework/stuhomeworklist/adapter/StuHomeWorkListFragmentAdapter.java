/*
 * Builds the tab pages for a student homework list: each page is a StuHomeWorkListFragment created
 * with a type code and the exam flag. In exam mode there are two pages, codes "1" and "2";
 * otherwise a third page with code "3" is added. getTitles returns a title array of the same
 * length, so a tab layout's titles line up with getCount.
 */
package com.brasavia.homework.stuhomeworklist.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brasavia.homework.stuhomeworklist.fragment.StuHomeWorkListFragment;

import java.util.ArrayList;
import java.util.List;

public class StuHomeWorkListFragmentAdapter extends FragmentPagerAdapter {
    private String[] title = {"待完成", "已完成", "历史作业"};
    /**
     * Holds the pages in tab order; getItem and getCount read it by index, so its order must match
     * the title arrays.
     */
    private List<StuHomeWorkListFragment> fragmentList = new ArrayList<>();

    private Boolean isExam;

    public StuHomeWorkListFragmentAdapter(Context context, FragmentManager fm, boolean isExam) {
        super(fm);

        this.isExam = isExam;
        this.fragmentList.add(StuHomeWorkListFragment.newInstance("1", isExam));
        this.fragmentList.add(StuHomeWorkListFragment.newInstance("2", isExam));

        if (!isExam) {
            //非考试准备历史作业
            this.fragmentList.add(StuHomeWorkListFragment.newInstance("3", false));
        }
    }

    public List<StuHomeWorkListFragment> getFragmentList() {
        return fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    public String[] getTitles() {
        String[] t2 = {"待完成", "已完成"};
        // In exam mode only the first two titles are returned, matching the two pages; the
        // three-title array would leave a title with no page.
        return isExam ? t2 : title;
    }
}
