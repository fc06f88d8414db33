/*
 * Shows a course's exams as a paged list with pull-to-refresh, and sends each tap to the screen
 * for taking the exam, to the preview screen, or to a message. Pull-to-refresh, fetchData and the
 * "ykt_exit_page" bus event all reload through setCurrentPage(loading), which resets page to
 * firstPage and asks the presenter for data. The presenter's result comes back in
 * getExamListSuccess. That method replaces the rows for the first page and appends them for later
 * pages, then turns load-more on or off by comparing the loaded count with the total. Load-more
 * asks for the next page directly.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.DoIcveExamActivity;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam.IcvePreviewExamActivity;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpLazyFragment;
import com.seltavex.libraryframework.mvp.PageType;

public class ExamListFragment extends BaseMvpLazyFragment<ExamListPresenter> implements ExamListContract.View{

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private ExamListAdapter mAdapter;

    /**
     * Filled from the arguments in onCreate before any request uses it.
     */
    private String courseId = "";

    private int firstPage = 1;
    /**
     * page is the last page requested, and firstPage is the value a reload resets it to.
     * getExamListSuccess compares the two to decide whether to replace the list or append to it.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance, because the arguments bundle is read
        // here without a null check.
        courseId = getArguments().getString("courseId");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ExamListPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_recyclerview_refresh;
    }

    @Override
    public void fetchData() {
        // The first load takes the same path as a pull-to-refresh.
        setCurrentPage(PageType.loading);
    }

    public static ExamListFragment newInstance(String courseId) {
        ExamListFragment instance = new ExamListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId",courseId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRvList.setLayoutManager(layoutManager);

        // The adapter starts with no data, and the first success fills it through setNewData.
        mAdapter = new ExamListAdapter(R.layout.icve_item_exam_list,null);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Repeated taps in quick succession are dropped, as decided by
            // CommonUtil.isNotFastClick.
            if (!CommonUtil.isNotFastClick()) {
                return;
            }
            ListIcveBean.ResultBean bean = mAdapter.getData().get(position);
            if(bean!=null){
                // For an exam in progress, status 0 or -1 opens the exam to answer, 2 opens the
                // preview, and 1 or 3 only show a message.
                if("进行中".equals(bean.getExamStatus())){
                    //如果状态为未做或者未提交就跳转试卷页面
                    if(bean.getStatus()==0||bean.getStatus()==-1){
                        Bundle bundle = new Bundle();
                        bundle.putString("examId",bean.getExamId());
                        startActivity(DoIcveExamActivity.class,bundle);
                    }else if(bean.getStatus()==1){
                        //未批阅  则不允许跳转
                        showMessage("试卷仍在批阅中，敬请期待");
                    }else if(bean.getStatus()==2){
                        Bundle bundle = new Bundle();
                        bundle.putString("examId",bean.getExamId());
                        startActivity(IcvePreviewExamActivity.class,bundle);
                    }else if(bean.getStatus()==3){
                        showMessage("还未到成绩发布时间，敬请期待");
                    }
                }else if("未开始".equals(bean.getExamStatus())){
                    showMessage("当前不在作答时间范围内");
                }else if("进行中".equals(bean.getExamStatus())
                        ||"已结束".equals(bean.getExamStatus())){
                    //根据返回值来判断能否进入试卷页面
                    if(bean.getStatus()==-1||bean.getStatus()==0){
                        showMessage("当前不在作答时间范围内");
                    }else {
                        // For an ended exam, any status other than 0 or -1 opens the preview.
                        Bundle bundle = new Bundle();
                        bundle.putString("examId",bean.getExamId());
                        startActivity(IcvePreviewExamActivity.class,bundle);
                    }
                }else {
                    // Any other exam-status text is only logged.
                    KLog.e("数据异常");
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is increased before the request, so it already holds the fetched page
                // number when getExamListSuccess checks it.
                page++;
                mPresenter.getExamList(courseId,page,pageSize);
            }
        }, mRvList);
        // This layout is shown while the adapter has no rows.
        mAdapter.setEmptyView(R.layout.empty_view,mRvList);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType page) {
        // mRefresh is null before binding and after unbinding. A call made then, such as one from
        // a bus event, is ignored.
        if(mRefresh==null){
            return;
        }
        // Every page type stops the spinner first, and only loading turns it back on.
        mRefresh.setRefreshing(false);
        switch (page){
            case loading:
                mRefresh.setRefreshing(true);
                // Resetting page here makes the next success replace the list instead of appending
                // to it.
                this.page = firstPage;
                mPresenter.getExamList(this.courseId,this.page,pageSize);
                break;
                default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getExamListSuccess(ListIcveBean bean) {
        // After a reload, page is 1 and the list is replaced. After one load-more, page is 2 and
        // the new rows are appended.
        if (this.page == firstPage) {
            mAdapter.setNewData(bean.getResult());
        } else {
            // An empty later page adds nothing, but the load-more request is still completed
            // below.
            if (bean.getResult().size() > 0) {
                mAdapter.addData(bean.getResult());
            }
        }
        // Ends the pending load-more request before deciding whether more pages remain.
        mAdapter.loadMoreComplete();
        // Load-more stays enabled while the loaded count is below totalCount. With totalCount
        // 25, it is still on at 24 items and turns off at 25.
        mAdapter.setEnableLoadMore(mAdapter.getData().size() < bean.getPagination().getTotalCount());
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A bus event with this key reloads the list from the first page.
        if (TextUtils.equals(event.getKey(), "ykt_exit_page")) {
            //刷新页面
            setCurrentPage(PageType.loading);
        }
    }
}
