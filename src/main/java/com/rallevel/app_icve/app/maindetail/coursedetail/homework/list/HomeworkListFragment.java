/*
 * Shows one course's homework list with pull-to-refresh and paging, and opens a matching screen
 * when an entry is tapped. newInstance stores the course id in the arguments, and onCreate reads
 * it back. Every reload goes through setCurrentPage(loading), which resets the page counter to the
 * first page and asks the presenter for data. Load-more increments the counter and requests the
 * next page. getAssignmentListSuccess replaces the rows or appends to them depending on that
 * counter, then disables load-more once the row count reaches the server's total. A bus event with
 * key "ykt_exit_page" triggers a full reload.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomeworkPreviewFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework.DoHomeworkFragment;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview.IcvePreviewHomeworkActivity;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class HomeworkListFragment extends BaseMvpLazyFragment<HomeworkListPresenter> implements HomeworkListContract.View {


    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;

    private HomeworkListAdapter mAdapter;

    /**
     * Read from the arguments in onCreate and passed unchanged to every presenter request.
     */
    private String courseId = "";

    /**
     * page holds the 1-based number of the page last requested. Reloads reset it to firstPage and
     * load-more increments it. getAssignmentListSuccess compares it with firstPage to choose
     * between replacing and appending the rows.
     */
    private int firstPage = 1;
    private int page = firstPage;
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs the fragment to be created through newInstance, because getArguments()
        // returns null when no arguments were set.
        courseId = getArguments().getString("courseId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HomeworkListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_recyclerview_refresh;
    }


    @Override
    public void fetchData() {
        // The first load uses the same path as pull-to-refresh, so it also starts from the first
        // page.
        setCurrentPage(PageType.loading);
    }

    public static HomeworkListFragment newInstance(String courseId) {

        Bundle args = new Bundle();
        args.putString("courseId", courseId);

        HomeworkListFragment fragment = new HomeworkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {

        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // Refresh goes through setCurrentPage so the page counter is reset before the request is
        // sent.
        mRefresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        // The adapter starts with no data. Rows arrive later through setNewData or addData in
        // getAssignmentListSuccess.
        mAdapter = new HomeworkListAdapter(R.layout.icve_item_homework_list, null);

        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a tap that CommonUtil.isNotFastClick treats as too soon after the previous
            // one.
            if (!CommonUtil.isNotFastClick()) return;
            ListIcveBean.ResultBean resultBean = mAdapter.getData().get(position);
            // Routing: a not-started entry only shows a toast. An ended entry opens a preview. An
            // in-progress entry opens the answering screen if it is unsubmitted, and a preview
            // otherwise. Assignment type 2 uses the attachment screens, and every other type uses
            // the interactive screens. Only the interactive screens also receive the title.
            if ("未开始".equals(resultBean.getAssignmentStatus())) {
                showMessage("当前不在作答时间范围内");
            }else if ("已结束".equals(resultBean.getAssignmentStatus())){
                //预览作业
                if (resultBean.getAssignmentType()!=2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("assignmentId",resultBean.getAssignmentId());
                    bundle.putString("title",resultBean.getAssignmentName());
                    startActivity(IcvePreviewHomeworkActivity.class,bundle);
                }else{
                    //附件作业预览
                    Bundle bundle = new Bundle();
                    bundle.putString("assignmentId",resultBean.getAssignmentId());
                    startContainerActivity(AnnexHomeworkPreviewFragment.class.getCanonicalName(),bundle);
                }
            }else if ("进行中".equals(resultBean.getAssignmentStatus())){
                // Status 0 or -1 means not submitted, so only these codes open an answering
                // screen. Any other code falls through to the preview.
                if (resultBean.getStatus()==0||resultBean.getStatus()==-1){
                    //开始作业
                    if (resultBean.getAssignmentType()==2){
                        //附件作业提交
                        Bundle bundle = new Bundle();
                        bundle.putString("assignmentId",resultBean.getAssignmentId());
                        startContainerActivity(AnnexHomeworkFragment.class.getCanonicalName(), bundle);
                    }else{
                        //交互式作业提交
                        Bundle bundle = new Bundle();
                        bundle.putString("assignmentId",resultBean.getAssignmentId());
                        bundle.putString("title",resultBean.getAssignmentName());
                        startContainerActivity(DoHomeworkFragment.class.getCanonicalName(), bundle);
                    }
                }else{
                    //预览作业
                    if (resultBean.getAssignmentType()!=2) {
                        Bundle bundle = new Bundle();
                        bundle.putString("assignmentId",resultBean.getAssignmentId());
                        bundle.putString("title",resultBean.getAssignmentName());
                        startActivity(IcvePreviewHomeworkActivity.class,bundle);
                    }else{
                        //附件作业预览
                        Bundle bundle = new Bundle();
                        bundle.putString("assignmentId",resultBean.getAssignmentId());
                        startContainerActivity(AnnexHomeworkPreviewFragment.class.getCanonicalName(),bundle);
                    }
                }
            }
        });

        mAdapter.setOnLoadMoreListener(() -> {
            // The counter is advanced before the request, so the response is appended because the
            // page no longer equals firstPage.
            page++;
            mPresenter.getAssignmentList(courseId, page, pageSize);
        }, mRvList);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);

    }

    @Override
    public void setCurrentPage(PageType page) {
        // Returns early while the views are not bound, because the refresh view is null before
        // binding and after unbind.
        if (mRefresh == null) return;
        // The spinner is stopped first, so any page type other than loading leaves it stopped.
        mRefresh.setRefreshing(false);
        switch (page) {
            case loading:
                mRefresh.setRefreshing(true);
                // The counter is reset before the request so the response replaces the existing
                // rows instead of being appended.
                this.page = firstPage;
                mPresenter.getAssignmentList(courseId, this.page, pageSize);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void getAssignmentListSuccess(ListIcveBean data) {
        // Example with a page size of 10 and a total of 23: page 1 sets 10 rows and load-more
        // stays on because 10 < 23. Page 2 appends rows to reach 20. Page 3 appends 3 rows to
        // reach 23, and load-more turns off.
        if (page == firstPage) {
            mAdapter.setNewData(data.getResult());
        } else {
            // An empty later page adds nothing. Load-more then stays enabled only while the row
            // count is still below the total.
            if (data.getResult().size() > 0) {
                mAdapter.addData(data.getResult());
            }
        }
        mAdapter.loadMoreComplete();
        mAdapter.setEnableLoadMore(mAdapter.getData().size() < data.getPagination().getTotalCount());
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // The list reloads from the first page whenever an event with this key arrives.
        if (TextUtils.equals(event.getKey(), "ykt_exit_page")) {
            setCurrentPage(PageType.loading);
        }
    }
}
