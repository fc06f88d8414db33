/*
 * Shows the student's peer-correction homework list, with paging and pull-to-refresh, and opens
 * the marking screen for a chosen item. getStuMutualCorrectList does all list loading: lazyInit,
 * pull-to-refresh and onVisible (when HomeWorkCorrectionMarkFragment.NEED_REFRESH is set) reload
 * from page one, while the adapter's load-more callback appends the next page. Tapping an item
 * runs checkStuHwInfo, which checks that both the student's own homework and the peer's homework
 * are submitted before starting the marking fragment. Each request keeps its Disposable in a
 * field; this blocks overlapping calls and lets onDestroyView cancel them.
 */
package com.brasavia.lib_mutral_correct.list;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brasavia.common.config.environment.EnvironmentSwitcher;
import com.brasavia.common.view.CommonEmptyView;
import com.brasavia.lib_mutral_correct.R;
import com.brasavia.lib_mutral_correct.config.McHttpPath;
import com.brasavia.lib_mutral_correct.list.adapter.CorrectListAdapter;
import com.brasavia.lib_mutral_correct.list.model.CorrectListEntity;
import com.brasavia.lib_mutral_correct.list.response.StuHwInfoResponse;
import com.brasavia.lib_mutral_correct.mark.HomeWorkCorrectionMarkFragment;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * 互评作业列表
 */
public class HomeWorkListFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private CorrectListAdapter mAdapter;
    /**
     * Next page to request, counted from 1; a refresh resets it to 1, and each successful response
     * advances it.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a response with fewer rows than this is treated as the last
     * page.
     */
    private static final int limit = 20;
    private Disposable mDisposable;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CommonEmptyView mEmptyView;
    private Disposable mDisposableCheck;

    public static HomeWorkListFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeWorkListFragment fragment = new HomeWorkListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_work_list;
    }

    @Override
    protected void initView() {
        mEmptyView = new CommonEmptyView(requireContext(), "暂无作业", true);

        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CorrectListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);

        tv_title.setText("作业列表");
        mAdapter.setOnLoadMoreListener(() -> getStuMutualCorrectList(false), mRecyclerView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            final CorrectListEntity item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            checkStuHwInfo(item);
        });
        // Long-pressing the title opens the environment configuration screen; returning true
        // consumes the event, so no plain click follows.
        findViewById(R.id.tv_title).setOnLongClickListener(v -> {
            EnvironmentSwitcher.startConfigActivity(getContext());
            return true;
        });
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // setRefreshing only shows the spinner and does not call onRefresh, so the first load is
        // started explicitly.
        mSwipeRefreshLayout.setRefreshing(true);
        getStuMutualCorrectList(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            _mActivity.finish();
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The static flag is read and then cleared here, so a pending refresh runs once, the next
        // time this fragment becomes visible.
        if (HomeWorkCorrectionMarkFragment.NEED_REFRESH) {
            mSwipeRefreshLayout.setRefreshing(true);
            getStuMutualCorrectList(true);
            HomeWorkCorrectionMarkFragment.NEED_REFRESH = false;
        }
    }

    @Override
    public void onRefresh() {
        getStuMutualCorrectList(true);
    }

    @Override
    public void onDestroyView() {
        if (mDisposable != null) mDisposable.dispose();
        if (mDisposableCheck != null) mDisposableCheck.dispose();
        super.onDestroyView();
    }

    /**
     * 获取互评作业列表
     */
    private void getStuMutualCorrectList(boolean isRefresh) {
        // While a list request is still running, any new call is dropped, including a
        // pull-to-refresh during a load-more; the running request's doFinally still stops the
        // spinner.
        if (mDisposable != null && !mDisposable.isDisposed()) return;
        if (isRefresh) {
            // Turns load-more off so the footer cannot ask for a following page while the list is
            // being reset.
            mAdapter.setEnableLoadMore(false);
            page = 1;
        }
        mDisposable = MkHttp.get(McHttpPath.getStuMutualCorrectList())
                .add("stuId", MkBaseManager.getMkAccount().getUserId())
                .add("page", String.valueOf(page))
                .add("limit", String.valueOf(limit))
                .asResponsePageList(CorrectListEntity.class)
                .doFinally(() -> {
                    mAdapter.setEnableLoadMore(true);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The empty view is attached only after the first response finishes, on
                    // success or failure, so it cannot show before anything has loaded.
                    if (mAdapter.getEmptyView() == null) {
                        mAdapter.setEmptyView(mEmptyView);
                    }
                })
                .subscribe(data -> {
                    page += 1;
                    // Example: a refresh returning 20 rows sets page to 2 and keeps load-more
                    // open. A later load returning 7 rows sets page to 3 and calls
                    // loadMoreEnd(false), which ends paging with the footer still shown. A refresh
                    // returning fewer than 20 rows passes true, which hides the footer.
                    if (data.rows.size() < limit) {
                        mAdapter.loadMoreEnd(isRefresh);
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    if (isRefresh) {
                        mAdapter.setNewData(data.rows);
                    } else {
                        mAdapter.addData(data.rows);
                    }
                }, e -> {
                    // On failure page is not advanced, so a retried load-more asks for the same
                    // page again.
                    mAdapter.loadMoreFail();
                    ToastUtil.showToast(e.getMessage());
                });
    }

    private void checkStuHwInfo(CorrectListEntity correctData) {
        // Ignores further taps while a check is in flight, so one item cannot open the marking
        // screen twice.
        if (mDisposableCheck != null && !mDisposableCheck.isDisposed()) return;
        mDisposableCheck = MkHttp.get(McHttpPath.getStuHwInfo())
                .add("shwId", correctData.getOwnHwId())
                .asResponse(StuHwInfoResponse.DataBean.class)
                .compose(RxTransformer.showLoading())
                .subscribe(dataBean -> {
                    // The student's own homework must be submitted, and an issubmit of 0 blocks
                    // marking; the peer's item must have issubmit exactly 1 before marking starts.
                    if (dataBean.getIssubmit() == 0) {
                        ToastUtil.showToast("请先提交作业再批改");
                        return;
                    }
                    if (correctData.getIssubmit() != 1) {
                        ToastUtil.showToast(correctData.getDisplay_name() + "的作业尚未提交");
                        return;
                    }
                    start(HomeWorkCorrectionMarkFragment.newInstance(correctData));
                }, e -> ToastUtil.showToast(e.getMessage()));
    }
}
