/*
 * Hosts a course-browsing screen that keeps one child fragment in its content container and swaps
 * it between a course list and a filter picker. The arguments set the course type, which child
 * shows first and an optional starting project or school filter. Tapping the project or school
 * selector puts the picker in place. Picking an entry records its id, shows its name on the
 * matching label and puts back a fresh course list built from the current project id, school id
 * and course type. Both ids are kept across picks, so the list receives every filter chosen so
 * far.
 */
package com.rallevel.app_icve.app.maindetail.allcourse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;
import com.rallevel.app_icve.app.maindetail.allcourse.courselist.IcveAllCourseFragment;
import com.rallevel.app_icve.app.maindetail.allcourse.filterlist.IcveFilterFragment;
import com.rallevel.app_icve.app.maindetail.searchcourse.IcveSearchCourseFragment;
import com.seltavex.libraryframework.base.BaseFragment;

public class MainAllCourseFragment extends BaseFragment {
    @BindView(R2.id.tv_project)
    TextView mTvProject;
    @BindView(R2.id.tv_school_enterprise)
    TextView mTvSchoolEnterprise;
    /**
     * Latest child built by createClassFragment; it stays null when mResId matches neither known
     * name.
     */
    private Fragment mFragment;
    /**
     * Tells the filter picker which list to offer; onViewClicked sets it before the picker is
     * built.
     */
    private int mFilterType;
    private BeanIcveFilterBase.BeanIcveFilter mBeanIcveFilter;
    private int mCourseType;
    /**
     * Name of the child to show next; createClassFragment switches on this exact string, and it
     * changes as the user moves between the picker and the list.
     */
    private String mResId;
    private String mProjectId;
    private String mSchoolId;

    /**
     * Builds the screen with no starting filter, so the first course list gets null project and
     * school ids until a filter is picked.
     */
    public static MainAllCourseFragment newInstance(int courseType, String id) {
        MainAllCourseFragment fragment = new MainAllCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ykt_course_type", courseType);
        bundle.putString("ykt_fragment_id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument factory but also parcels a starting filter; onCreate reads the
     * filter's type to decide whether its id seeds the project id or the school id.
     */
    public static MainAllCourseFragment newInstance(int courseType, String id, BeanIcveFilterBase.BeanIcveFilter beanIcveFilter) {
        MainAllCourseFragment fragment = new MainAllCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ykt_course_type", courseType);
        bundle.putString("ykt_fragment_id", id);
        bundle.putParcelable(BeanIcveFilterBase.TAG, beanIcveFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            mCourseType = bundle.getInt("ykt_course_type");
            mResId = bundle.getString("ykt_fragment_id");
            // Neither factory puts this key, so for the bundles they build getInt yields 0, the
            // school filter; onViewClicked overwrites it before the picker is shown.
            mFilterType = bundle.getInt("ykt_filter_type");
            mBeanIcveFilter = bundle.getParcelable(BeanIcveFilterBase.TAG);
            // A filter whose type is neither "project" nor "school" leaves both ids null.
            if (mBeanIcveFilter != null) {
                if ("project".equals(mBeanIcveFilter.getType())) {
                    mProjectId = mBeanIcveFilter.getId();
                }
                if ("school".equals(mBeanIcveFilter.getType())) {
                    mSchoolId = mBeanIcveFilter.getId();
                }
            }
        }
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        // Course type 1 gets the first title; any other value, including 0 when the argument is
        // missing, gets the second.
        mToolbarTitle.setText(mCourseType == 1 ? "全部课程" : "全部微课");
        mRightButton.setVisibility(View.VISIBLE);
        mRightButton.setText("搜索");
        // The search screen receives only the course type, not the current project or school ids.
        mRightButton.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("ykt_course_type", mCourseType);
            startContainerActivity(IcveSearchCourseFragment.class.getCanonicalName(), bundle);
        });
    }

    @Override
    public void initView() {
        findOrCreateViewReplyFragment();
    }

    /**
     * Each call builds a new child from mResId and replaces whatever sits in the container, so the
     * old list or picker is discarded along with its scroll position.
     */
    public void findOrCreateViewReplyFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_child_content, createClassFragment(mResId));
        fragmentTransaction.commit();
    }

    /**
     * Returns the child for the given name and also stores it in mFragment. For the picker it
     * installs a callback that switches mResId back to the list, stores the picked id in the
     * project or school slot by its type, shows the name on the matching label and then rebuilds.
     * For example, picking a school after project P gives a list built with both P and that
     * school.
     */
    public Fragment createClassFragment(String cls) {
        mFragment = null;
        switch (cls) {
            case "IcveAllCourseFragment":
                mFragment = IcveAllCourseFragment.newInstance(mProjectId, mSchoolId, mCourseType);
                break;
            case "IcveFilterFragment":
                mFragment = IcveFilterFragment.newInstance(mFilterType);
                IcveFilterFragment icveFilterFragment = (IcveFilterFragment) mFragment;
                icveFilterFragment.setOnClickListener(beanIcveFilter -> {
                    mResId = "IcveAllCourseFragment";
                    mBeanIcveFilter = beanIcveFilter;
                    if (mBeanIcveFilter.getType().equals("project")) {
                        mProjectId = mBeanIcveFilter.getId();
                        mTvProject.setText(mBeanIcveFilter.getProjectName());
                    }
                    if (mBeanIcveFilter.getType().equals("school")) {
                        mSchoolId = mBeanIcveFilter.getId();
                        mTvSchoolEnterprise.setText(mBeanIcveFilter.getProjectName());
                    }
                    findOrCreateViewReplyFragment();
                });
                break;
            default:
                break;
        }
        return mFragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_all_course;
    }

    /**
     * Both selectors only switch the child to the picker; the filter type set here decides which
     * entries the picker offers.
     */
    @OnClick({R2.id.ll_select_project, R2.id.ll_select_school_enterprise})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_select_project) {
            mResId = "IcveFilterFragment";
            // 1: filter by project
            mFilterType = 1;
            findOrCreateViewReplyFragment();
        } else if (id == R.id.ll_select_school_enterprise) {
            mResId = "IcveFilterFragment";
            // 0: filter by school / enterprise
            mFilterType = 0;
            findOrCreateViewReplyFragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference to the last child so that this fragment stops holding it after it is
        // destroyed.
        mFragment = null;
    }
}
