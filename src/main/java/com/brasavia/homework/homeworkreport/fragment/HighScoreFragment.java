/*
 * Shows a paged list of high-score entries for one homework in one class, fetched from a web
 * endpoint, with pull-to-refresh and load-more. Tapping an entry opens a report screen chosen by
 * the homework type. initView reads the arguments, wires the list and the refresh layout, and
 * starts the first load. The refresh gesture, the empty-view tip tap and the load-more callback
 * all go through getHighScoreList, which keeps the page counter and allows one request at a time.
 * onDestroyView disposes any pending request.
 */
package com.brasavia.homework.homeworkreport.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.dotikuhomework.TikuHomeWorkReportActivity;
import com.brasavia.homework.homeworkreport.HomeWorkReportActivity;
import com.brasavia.homework.homeworkreport.adapter.HighScoreAdapter;
import com.brasavia.homework.homeworkreport.entity.HighScoreEntity;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.RxTransformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HighScoreFragment extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private HomeWorkListBean homeWorkListBean;
    private String classId;
    private String hwId;
    private Disposable mDisposable;
    private HighScoreAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * 1-based number of the next page to request; raised after each successful response and set
     * back to 1 on refresh.
     */
    private int page = 1;
    /**
     * Page size sent to the server, also used as the end-of-data threshold: any page with fewer
     * rows than this is treated as the last.
     */
    private final int limit = 20;

    public static HighScoreFragment newInstance(Bundle bundle) {
        HighScoreFragment fragment = new HighScoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_high_score;
    }


    @Override
    protected void initView() {

        // With no arguments the method returns before any view is wired, so no request is ever
        // made.
        if (getArguments() == null) {
            return;
        }

        homeWorkListBean = (HomeWorkListBean) getArguments().getParcelable("WORK_LIST_BEAN");
        classId = getArguments().getString("CLASS_ID");
        hwId = getArguments().getString("WORK_ID");

        mRecyclerView = (RecyclerView) findViewById(R.id.rlv_resource);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new HighScoreAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(getEmptyView());
        // Load-more passes false so the rows already shown are kept and the current page counter
        // is requested.
        mAdapter.setOnLoadMoreListener(() -> getHighScoreList(false), mRecyclerView);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            HighScoreEntity highScoreEntity = mAdapter.getItem(position);
            if (highScoreEntity == null) {
                return;
            }

            // A missing parent fragment makes the tap a no-op; the parent is otherwise unused
            // here.
            HonorAnnunciationFragment honorAnnunciationFragment = (HonorAnnunciationFragment) getParentFragment();
            if (honorAnnunciationFragment == null) {
                return;
            }

            // Type 1 opens the question-bank answer report with the whole homework bean; any other
            // type copies the type code and card id onto the entry first, because that report
            // receives only the entry.
            if (homeWorkListBean.getHwType() == 1) {
                //题库作业，跳转学生作答报告
                TikuHomeWorkReportActivity.start(getContext(), highScoreEntity, homeWorkListBean);
            } else {
                //普通作业，跳转数字化报告
                highScoreEntity.setHwTypeCode(homeWorkListBean.getHwTypeCode());
                highScoreEntity.setCardId(homeWorkListBean.getCardId());
                HomeWorkReportActivity.start(_mActivity, highScoreEntity);
            }

        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The pull distance is given in pixels.
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);

        // The spinner is shown by hand because a load started in code does not call onRefresh.
        mSwipeRefreshLayout.setRefreshing(true);
        getHighScoreList(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tipText) {
            mSwipeRefreshLayout.setRefreshing(true);
            getHighScoreList(true);
        }
    }

    @Override
    public void onRefresh() {
        getHighScoreList(true);
    }

    @Override
    public void onDestroyView() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void getHighScoreList(final boolean isRefresh) {

        // While the previous subscription is not yet disposed, new calls are dropped, so a refresh
        // during a running load-more is ignored rather than queued.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }

        // Refresh empties the list, blocks load-more while reloading and restarts from page 1.
        if (isRefresh) {
            mAdapter.setNewData(new ArrayList<>());
            mAdapter.setEnableLoadMore(false);
            page = 1;
        }

        mDisposable = MkHttp.get(HomeWorkWebPath.getHighScoreList())
                .add("workId", hwId)
                .add("classId", classId)
                .add("page", String.valueOf(page))
                .add("limit", String.valueOf(limit))
                .asResponsePageList(HighScoreEntity.class)
                .compose(RxTransformer.switchSchedulers())
                .doFinally(() -> {
                    // Runs after success or error, so load-more is re-enabled and the spinner
                    // stops in both cases.
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                })
                .subscribe(pageList -> {
                    // Example with limit 20: a first response of 20 rows sets page to 2 and allows
                    // more; a later response of 7 rows ends loading. isRefresh is passed as the
                    // end flag, so a short first page ends differently from a short later page.
                    page++;
                    if (pageList.rows.size() < limit) {
                        mAdapter.loadMoreEnd(isRefresh);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    mAdapter.addData(pageList.rows);

                }, throwable -> {
                    // page is not advanced on failure, so the next load-more asks for the same
                    // page again.
                    mAdapter.loadMoreFail();
                });

    }

    private View getEmptyView() {
        // Inflated against the RecyclerView for layout params without attaching; tapping the tip
        // reloads through onClick.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data_tip, mRecyclerView, false);
        TextView tipText = view.findViewById(R.id.tipText);
        tipText.setText(getString(R.string.no_high_score));
        tipText.setOnClickListener(this);
        return view;
    }
}
