/*
 * Hosts a two-tab statistics screen for one class cell. A TabLayout sits over a ViewPager holding
 * a studied page (index 0) and an unstudied page (index 1), and the tab titles carry the student
 * counts. newInstance stores the ids in the arguments, and initView builds both detail pages from
 * them and ties the tabs to the pager. setCurrentPage(loading) asks the presenter for course data,
 * and getCourseDataSuccess writes its counts into the titles. Page 0 also reports counts through a
 * callback, and each tab selection is broadcast on EventBus so the detail pages reload.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail.StudyStatisticsDetailFragment;
import com.drabelia.c30Online.screen.ScreenUtil;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class StudyStatisticsFragment extends BaseMvpFragment<StudyStatisticsPresenter> implements StudyStatisticsContract.View {
    public static final String TAG = "StudyStatisticsFragment";

    @BindView(R2.id.tab_face_layout)
    TabLayout tabFaceLayout;
    @BindView(R2.id.fragment_view_pager)
    ViewPager fragmentViewPager;

    @BindView(R2.id.ll_control)
    LinearLayout llControl;


    /**
     * These are shared by every instance. newInstance sets them, but initView and setCurrentPage
     * read the ids from the arguments bundle.
     */
    private static String openClassId;
    private static String cellId;

    @Override
    public void getCourseDataSuccess(BeanCourseData beanCourseData) {
        // getTabAt returns null for a missing tab, and Objects.requireNonNull turns that into a
        // NullPointerException. A null tabFaceLayout after unbinding ends in the same catch, so
        // the titles are left unchanged.
        try {
            Objects.requireNonNull(tabFaceLayout.getTabAt(0)).setText("已学习( " + beanCourseData.getHasStudyCount() + " )");
            Objects.requireNonNull(tabFaceLayout.getTabAt(1)).setText("未学习( " + beanCourseData.getUnStudyCount() + " )");
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * The ids are also stored statically, but each instance uses the ids in its own arguments.
     */
    public static StudyStatisticsFragment newInstance(String openClassId, String cellId) {
        StudyStatisticsFragment fragment = new StudyStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mOpenClassId", openClassId);
        bundle.putString("mCellId", cellId);
        fragment.setArguments(bundle);

        // Each call overwrites these, so they hold the ids of the most recently created instance.
        StudyStatisticsFragment.openClassId = openClassId;
        StudyStatisticsFragment.cellId = cellId;
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_coursedata;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StudyStatisticsPresenter();
    }

    @Override
    public void initView() {

        // The control bar is shown only when ScreenUtil reports a connection, and otherwise takes
        // no layout space.
        if (ScreenUtil.getInstance().isConnected()){
            llControl.setVisibility(View.VISIBLE);
        }else{
            llControl.setVisibility(View.GONE);
        }

        String openClassId = argString("mOpenClassId");
        String cellId = argString("mCellId");
        // The detail page built with index 0 goes in position 0 and index 1 goes in position 1, so
        // a tab's position equals the index the refresh event hands to the detail pages.
        List<Fragment> fragments = new ArrayList<>(2);
        String[] strings = new String[]{
                "已学习",
                "未学习"
        };
        StudyStatisticsDetailFragment studyStatisticsDetailFragment = StudyStatisticsDetailFragment.newInstance(0, openClassId, cellId);

        // Only the studied page gets this callback, and it fires each time that page loads course
        // data. For example, counts 12 and 3 give the titles 已学( 12 ) and 未学( 3 ).
        studyStatisticsDetailFragment.setStudiedCount((hasStudy,unStudy)->{
            try {
                tabFaceLayout.getTabAt(0).setText("已学( " + hasStudy + " )");
                tabFaceLayout.getTabAt(1).setText("未学( " + unStudy + " )");
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        });

        StudyStatisticsDetailFragment notStudyStatisticsDetailFragment = StudyStatisticsDetailFragment.newInstance(1, openClassId, cellId);
        fragments.add(studyStatisticsDetailFragment);
        fragments.add(notStudyStatisticsDetailFragment);
        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        adapter.setFragments(fragments);
        adapter.setTitles(strings);
        fragmentViewPager.setAdapter(adapter);
        // The tabs are created from the pager's adapter here, so the title updates above only find
        // tabs once this has run.
        tabFaceLayout.setupWithViewPager(fragmentViewPager);
        tabFaceLayout.setTabMode(TabLayout.MODE_FIXED);
        // Tell the detail pages which list to load for the chosen tab
        tabFaceLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position (0 or 1) travels as the event object, and receivers parse it
                // back from its text, so it must stay numeric.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("refresh");
                messageEvent.setObj(tab.getPosition());
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab posts the same event, which forces that list to
                // reload.
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("refresh");
                messageEvent.setObj(tab.getPosition());
                EventBus.getDefault().post(messageEvent);
            }
        });
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Only loading starts work, and every other page type falls through and does nothing.
        switch (pageType) {
            case loading:
                // The ids come from this instance's arguments, not from the shared static fields.
                mPresenter.getCourseData(argString("mOpenClassId"), argString("mCellId"));
                break;
        }
    }

    private String argString(String key) {
        Bundle args = getArguments();
        // Returns null when no arguments were set or the key is absent, and that null is passed on
        // as is.
        return args == null ? null : args.getString(key);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
