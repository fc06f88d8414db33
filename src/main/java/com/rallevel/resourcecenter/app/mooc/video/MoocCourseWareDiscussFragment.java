/*
 * Discussion screen for one course cell, with four tabbed pages: evaluation, Q&A, notes and
 * feedback. newInstance stores the course open id, the cell id and a showTitle flag; onCreate
 * reads them back. initView builds each page through the Mooc service with the same ids plus its
 * own index, gives them to a FixPagerAdapter with titles in the same order, and links the
 * TabLayout to the ViewPager.
 */
package com.rallevel.resourcecenter.app.mooc.video;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;

/**
 * 课程资源详情讨论区
 */
public class MoocCourseWareDiscussFragment extends BaseFragment {


    /**
     * Filled from tab_layout and view_pager by MoocCourseWareDiscussFragment_ViewBinding, and
     * cleared again by its unbind.
     */
    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;
    public  static final  String TAG = "MoocCourseWareDiscussFragment";

    private String mCourseOpenId;
    private String mCellId;
    private  boolean showTitle = true;

    /**
     * The bundle keys here must match those read in onCreate.
     */
    public static MoocCourseWareDiscussFragment newInstance(String courseOpenId, String cellId,boolean showTitle) {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_cell_id", cellId);
        args.putBoolean("showTitle",showTitle);
        MoocCourseWareDiscussFragment fragment = new MoocCourseWareDiscussFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null and showTitle stays true.
        if (getArguments() != null) {
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mCellId = getArguments().getString("ykt_cell_id");
            showTitle = getArguments().getBoolean("showTitle",true);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        // Shows the inherited toolbar titled "讨论区" (discussion area) or hides it entirely.
        if (showTitle){
            mToolbar.setVisibility(View.VISIBLE);
            mToolbarTitle.setText("讨论区");
        }else {
            mToolbar.setVisibility(View.GONE);
        }

    }

    /**
     * Uses mCellId and mCourseOpenId as read in onCreate.
     */
    @Override
    public void initView() {
        String[] titles = new String[]{"评价", "问答", "笔记", "反馈"};

        FixPagerAdapter fixPagerAdapter = new FixPagerAdapter(getChildFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>(4);

        // Each page gets its own Bundle, because reusing one would let the next putInt overwrite
        // the earlier page's index.
        Bundle bundle = new Bundle();
        bundle.putString("ykt_cell_id", mCellId);
        bundle.putString("ykt_course_open_id", mCourseOpenId);
        bundle.putInt("index", 2);
        Fragment cellCommentFragment = ServiceFactory.getInstance().getMoocService()
                .newCellCommentFragment(bundle);
        fragments.add(cellCommentFragment);


        bundle = new Bundle();
        bundle.putString("ykt_cell_id", mCellId);
        bundle.putString("ykt_course_open_id", mCourseOpenId);
        bundle.putInt("index", 1);
        Fragment cellInterLocutionFragment =
                ServiceFactory.getInstance().getMoocService()
                        .newCellInterLocutionFragment(bundle);
        fragments.add(cellInterLocutionFragment);


        bundle = new Bundle();
        bundle.putString("ykt_cell_id", mCellId);
        bundle.putString("ykt_course_open_id", mCourseOpenId);
        bundle.putInt("index", 3);
        // The notes and feedback pages come from the same factory as the evaluation page; only
        // their index values, 3 and 4, tell them apart.
        Fragment cellNoteFragment = ServiceFactory.getInstance().getMoocService()
                .newCellCommentFragment(bundle);
        fragments.add(cellNoteFragment);


        bundle = new Bundle();
        bundle.putString("ykt_cell_id", mCellId);
        bundle.putString("ykt_course_open_id", mCourseOpenId);
        bundle.putInt("index", 4);
        Fragment cellFeedbackFragment = ServiceFactory.getInstance().getMoocService()
                .newCellCommentFragment(bundle);
        fragments.add(cellFeedbackFragment);

        // Titles pair with fragments by position, so both lists must keep the same order and
        // length.
        fixPagerAdapter.setFragments(fragments);
        fixPagerAdapter.setTitles(titles);

        mViewPager.setAdapter(fixPagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's titles; MODE_FIXED spreads all
        // four across the width.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

}
