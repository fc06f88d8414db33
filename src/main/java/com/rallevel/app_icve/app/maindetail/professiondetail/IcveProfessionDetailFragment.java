/*
 * Shows a paged course list for one project id and course type, with data fetched through the
 * presenter. The loading state, from pull-to-refresh or the framework, resets to page 1 and
 * requests it. Load-more bumps the page counter and requests the next page. getAllCourseSuccess
 * replaces the list for page 1, appends it otherwise, and uses the page size to decide whether
 * more can be loaded. The noData state ends load-more, and every request passes 1 and empty
 * strings beside the type, id and page.
 */
package com.rallevel.app_icve.app.maindetail.professiondetail;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

/**
 * 课程列表页面
 */
public class IcveProfessionDetailFragment extends BaseMvpFragment<IcveProfessionDetailPresenter>
        implements IcveProfessionDetailContract.IView {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private IcveProfessionDetailAdapter mAdapter;
    /*专业id*/
    private String mProjectId;
    /*课程类型*/
    private int mCourseType;
    /*排序类型*/
    private static final int ORDERTYPE = 1;
    /*当前页*/
    private int mCurrentPage = 1;

    /**
     * The keys "ykt_id" and "ykt_course_type" must match the ones read in onCreate, and the type
     * is sent with every request and passed on to the course detail screen.
     */
    public static IcveProfessionDetailFragment newInstance(String projectId, int courseType) {

        IcveProfessionDetailFragment fragment = new IcveProfessionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_id", projectId);
        bundle.putInt("ykt_course_type", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments the id stays null and the type stays 0, and these values still go into
        // each request.
        if (getArguments() != null) {
            mProjectId = arguments.getString("ykt_id");
            mCourseType = arguments.getInt("ykt_course_type");
        }
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveProfessionDetailPresenter();
    }

    @Override
    public void getAllCourseSuccess(BeanIcveAllCourseBase result) {
        // The page number from the response overwrites the local counter, so if the response says
        // page 3, the next load-more asks for page 4.
        mCurrentPage = result.getPage();
        if (mCurrentPage == 1) {
            mAdapter.setNewData(result.getList());
        } else {
            mAdapter.addData(result.getList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on while the returned page holds at least pageSize items. For example,
        // pageSize 20 with 15 items turns it off.
        mAdapter.setEnableLoadMore(result.getList() != null && result.getList().size() >= result.getPageSize());
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // The adapter starts with no data, and the first page is installed by setNewData when page
        // 1 arrives.
        mAdapter = new IcveProfessionDetailAdapter(R.layout.icve_item_all_course, null);
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            BeanIcveAllCourseBase.BeanIcveAllCourse course = mAdapter.getItem(position);
            // A position with no item is ignored, so no detail screen opens.
            if (course == null) return;
            bundle.putInt("ykt_course_type", mCourseType);
            bundle.putString("ykt_id", course.getId());
            startContainerActivity(IcveCourseDetailFragment.class.getCanonicalName(), bundle);
        });
        // The counter rises before the request, so the request asks for the page after the last
        // one shown.
        mAdapter.setOnLoadMoreListener(() -> {
            mCurrentPage++;
            mPresenter.getAllCourse(1, mCourseType, "", mProjectId, "", mCurrentPage);
        }, mRvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns early once the views are unbound, when mRefresh has been set to null.
        if (mRefresh == null) return;
        // The spinner is cleared for every state, and only the loading case turns it back on.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                mPresenter.getAllCourse(1, mCourseType, "", mProjectId, "", mCurrentPage);
                break;
            case noData:
                // States other than loading and noData only stop the spinner.
                mAdapter.loadMoreEnd();
                break;
        }
    }
}
