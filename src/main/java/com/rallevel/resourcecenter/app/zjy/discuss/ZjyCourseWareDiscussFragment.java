/*
 * Builds a tabbed discussion screen for one course cell. The factory methods put the course-open
 * id, open-class id, cell id and an optional toolbar flag into the arguments, and onCreate copies
 * them into fields. initTopView sets the title and hides the toolbar when the flag is false.
 * initView chooses the tab titles and the child fragments from three things: the value of
 * Constant.getRole(), that flag, and whether the open-class id is empty. It then hands both to a
 * FixPagerAdapter and links the pager to the tab strip. Every CellBBSListFragment page gets a
 * board type from 1 to 4, in the same order as the titles 评价, 问答, 笔记 and 纠错.
 */
package com.rallevel.resourcecenter.app.zjy.discuss;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.cellbbslist.CellBBSListFragment;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.StudyStatisticsFragment;
import com.seltavex.compentservice.ServiceFactory;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.adapter.FixPagerAdapter;
import com.seltavex.libraryframework.base.BaseFragment;

import java.util.ArrayList;

public class ZjyCourseWareDiscussFragment extends BaseFragment {
    public static final String TAG = "ZjyCourseWareDiscussFragment";

    @BindView(R2.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R2.id.view_pager)
    ViewPager mViewPager;

    private String mCourseOpenId;
    private String mOpenClassId;
    private String mCellId;

    /**
     * Defaults to true, so the toolbar stays visible when no arguments are set.
     */
    private boolean mShowToolbar=true;

    /**
     * The status value is stored under "ykt_status". Passing false hides the toolbar and also
     * switches initView to the tab sets that start with a 教学 page.
     */
    public static ZjyCourseWareDiscussFragment newInstance(String courseOpenId, String openClassId, String cellId,boolean status) {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        args.putString("ykt_cell_id", cellId);
        args.putBoolean("ykt_status", status);
        ZjyCourseWareDiscussFragment fragment = new ZjyCourseWareDiscussFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * This overload leaves out "ykt_status", so onCreate falls back to true and the toolbar is
     * shown.
     */
    public static ZjyCourseWareDiscussFragment newInstance(String courseOpenId, String openClassId, String cellId) {
        Bundle args = new Bundle();
        args.putString("ykt_course_open_id", courseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        args.putString("ykt_cell_id", cellId);
        ZjyCourseWareDiscussFragment fragment = new ZjyCourseWareDiscussFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
            mCellId = getArguments().getString("ykt_cell_id");
            // The default of true is used when the key is missing, as it is after the
            // three-argument factory.
            mShowToolbar = getArguments().getBoolean("ykt_status",true);
        }
    }
    @Override
    public void initTopView(View parent) {
        super.initTopView(parent);
        mToolbarTitle.setText("讨论区");
        // The toolbar is only hidden here. The title text is still set on it.
        if (!mShowToolbar){
            mToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.common_tab_layout_head;
    }

    @Override
    public void initView() {
        FixPagerAdapter adapter = new FixPagerAdapter(getChildFragmentManager());
        ArrayList<Fragment> list = new ArrayList<>(4);
        String[] titles;
        // When the role is 1, there are always four board tabs, whatever the toolbar flag or
        // open-class id. Loop index i maps to type i + 1, so 0..3 becomes 1..4.
        if (Constant.getRole() == 1) {
            titles = new String[]{"评价", "问答", "笔记", "纠错"};
            for (int i = 0; i < 4; i++) {
                list.add(CellBBSListFragment.newInstance(mCourseOpenId, mOpenClassId, mCellId, i + 1));
            }
        } else {
            // This five-title default survives only in the branch with the toolbar hidden and an
            // empty open-class id. Every other else-branch replaces it.
            titles = new String[]{"教学", "评价", "问答", "笔记", "纠错"};
            if (mShowToolbar){
                // With the toolbar shown, a statistics tab is added only when an open-class id is
                // present. Without one, the layout matches the role-1 layout.
                if (TextUtils.isEmpty(mOpenClassId)){
                    titles = new String[]{"评价", "问答", "笔记", "纠错"};
                    for (int i = 0; i < 4; i++) {
                        list.add(CellBBSListFragment.newInstance(mCourseOpenId, mOpenClassId, mCellId, i + 1));
                    }
                }else {
                    titles = new String[]{"评价", "问答", "笔记", "纠错","学习统计"};
                    // For example, i = 0..3 gives types 1..4, and i = 4 gives the
                    // StudyStatisticsFragment at the last title, "学习统计".
                    for (int i = 0; i < 5; i++) {
                        if (i==4){
                            list.add(StudyStatisticsFragment.newInstance(mOpenClassId, mCellId));
                        }else {
                            list.add(CellBBSListFragment.newInstance(mCourseOpenId, mOpenClassId, mCellId, i + 1));
                        }
                    }
                }
            }else {
                if (TextUtils.isEmpty(mOpenClassId)){
                    // Slot 0 holds the teaching fragment from the ZJY service. Because that slot
                    // is taken, i itself (1..4) is passed as the type rather than i + 1, which
                    // keeps 评价..纠错 on types 1..4.
                    for (int i = 0; i < 5; i++) {
                        if (i == 0) {
                            list.add(ServiceFactory.getInstance().getZjyService().newZjyFaceTeachFragment(mOpenClassId,mCourseOpenId));
                        } else {
                            list.add(CellBBSListFragment.newInstance(mCourseOpenId, mOpenClassId, mCellId, i));
                        }
                    }
                }else {
                    titles = new String[]{"教学", "评价", "问答", "笔记", "纠错","统计"};
                    // Gives six pages: 0 is teaching, 1..4 are board types 1..4, and 5 is
                    // statistics under the title "统计".
                    for (int i = 0; i < 6; i++) {
                        if (i == 0) {
                            list.add(ServiceFactory.getInstance().getZjyService().newZjyFaceTeachFragment(mOpenClassId,mCourseOpenId));
                        } else if (i == 5) {
                            list.add(StudyStatisticsFragment.newInstance(mOpenClassId, mCellId));
                        } else {
                            list.add(CellBBSListFragment.newInstance(mCourseOpenId, mOpenClassId, mCellId, i));
                        }
                    }
                }
            }
        }

        // Titles and fragments must have the same length and order. Each branch above builds them
        // together: 4/4, 4/4, 5/5, 5/5 or 6/6.
        adapter.setFragments(list);
        adapter.setTitles(titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // With fixed mode, all tabs (up to six) share the strip's width instead of scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
