/*
 * Shows a paged, pull-to-refresh list of courses for one course type, optionally narrowed by a
 * project id and a school id from the arguments. Pull-to-refresh calls setCurrentPage with
 * loading, which resets to page 1 and asks the presenter for data; reaching the end of the list
 * bumps the page and asks again. Results arrive through getAllCourseSuccess, which replaces or
 * appends rows by the returned page number and decides whether more pages may load. Tapping a row
 * opens the course detail screen with the course type and the entry's id.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.courselist;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class IcveAllCourseFragment extends BaseMvpFragment<IcveAllCoursePresenter> implements IcveAllCourseContract.IView {
    public static final String TAG = "IcveAllCourseFragment";
    /**
     * Course type values; the type received in the arguments goes unchanged to the presenter and
     * to the detail screen.
     */
    public static final int NORMAL_COURSE = 1;
    public static final int MICRO_COURSE = 2;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private int mCourseType;
    private IcveAllCourseAdapter mAdapter;
    /**
     * Page index that starts at 1; each response overwrites it with the page number it carries.
     */
    private int mCurrentPage = 1;
    private String mProjectId;
    private String mSchoolId;

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    /**
     * Either id may be null, and MainAllCourseFragment passes null when no project or school has
     * been picked.
     */
    public static IcveAllCourseFragment newInstance(String projectId, String schoolId, int courseType) {
        IcveAllCourseFragment fragment = new IcveAllCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ykt_course_type", courseType);
        bundle.putString("ProjectId", projectId);
        bundle.putString("SchoolId", schoolId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (getArguments() != null) {
            mCourseType = bundle.getInt("ykt_course_type");
            mProjectId = bundle.getString("ProjectId");
            mSchoolId = bundle.getString("SchoolId");
        }
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Starts with no rows; setNewData fills it when the first page comes back.
        mAdapter = new IcveAllCourseAdapter(R.layout.icve_item_all_course, null);
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Bundle bundle = new Bundle();
            BeanIcveAllCourseBase.BeanIcveAllCourse beanIcveAllCourse = mAdapter.getItem(position);
            // A position with no item is ignored rather than opening a detail screen without an
            // id.
            if (beanIcveAllCourse == null) return;
            bundle.putInt("ykt_course_type", mCourseType);
            bundle.putString("ykt_id", beanIcveAllCourse.getId());
            startContainerActivity(IcveCourseDetailFragment.class.getCanonicalName(), bundle);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The page advances before the request, for example from 1 to 2, and the response then
            // sets mCurrentPage to the page it reports.
            mCurrentPage++;
            mPresenter.getAllCourse(0, mCourseType, null, mProjectId, mSchoolId, mCurrentPage);
        }, rvList);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Guards against calls after unbind, which sets mRefresh to null.
        if (mRefresh == null) return;
        // The spinner is stopped first for every page type. Only loading turns it back on, and
        // page types other than loading and noData just stop it.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.getAllCourse(0, mCourseType, null, mProjectId, mSchoolId, mCurrentPage);
                break;
            case noData:
                mAdapter.loadMoreEnd();
                break;
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveAllCoursePresenter();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void getAllCourseSuccess(BeanIcveAllCourseBase beanIcveAllCourseBase) {
        mCurrentPage = beanIcveAllCourseBase.getPage();
        // Page 1 replaces the rows, so a refresh clears earlier results; any other page appends.
        if (mCurrentPage == 1) mAdapter.setNewData(beanIcveAllCourseBase.getList());
        else mAdapter.addData(beanIcveAllCourseBase.getList());
        // Ends the running load-more before the line below decides whether another page may be
        // requested; a null list also turns load-more off.
        mAdapter.loadMoreComplete();
        // Load-more stays off while the page just returned has fewer than 10 items, e.g. a page of
        // 7.
        mAdapter.setEnableLoadMore(beanIcveAllCourseBase.getList() == null || beanIcveAllCourseBase.getList().size() < 10 ? false : true);
    }
}
