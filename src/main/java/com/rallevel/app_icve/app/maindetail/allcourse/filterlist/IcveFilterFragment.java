/*
 * Shows a pull-to-refresh, paged list of filter entries, either projects or schools depending on
 * the type argument, and reports the tapped entry to a registered listener. A refresh goes through
 * setCurrentPage(loading), which resets the page to 1 and asks the presenter for data; scrolling
 * to the end increments the page and asks again. The presenter answers through
 * getProjectAndSchoolSucess, which replaces or appends rows and decides whether more pages may
 * load, or through setCurrentPage and showMessage. These paths share the page counter.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.filterlist;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.Objects;

public class IcveFilterFragment extends BaseMvpFragment<IcveFilterPresenter> implements IcveFilterContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private IcveFilterAdapter mAdapter;
    /**
     * Read from the arguments in onCreate; it stays 0 when there are none, which the click handler
     * treats as a school filter.
     */
    private int mFilterType;
    public static final String TAG = "IcveFilterFragment";
    public static final String FILTER_TYPE = "ykt_filter_type";
    private int mType;
    /**
     * Page most recently requested or received; while it is 1, a response replaces the list
     * instead of being appended.
     */
    private int mCurrentPage = 1;
    private OnFilterClickListener mClickListener;

    /**
     *
     * @param type 1是项目，其他是分校
     */
    public static IcveFilterFragment newInstance(int type) {
        IcveFilterFragment instance = new IcveFilterFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(FILTER_TYPE, type);

        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (getArguments() != null) {
            mFilterType = arguments.getInt(FILTER_TYPE);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.fragment_recyclerview_refresh;
    }

    @Override
    public void getProjectAndSchoolSucess(BeanIcveFilterBase base) {
        // The page number comes from the response, not from the counter, so each reply overwrites
        // whatever page was requested last.
        mCurrentPage=base.getPage();
        if(mCurrentPage==1){
            mAdapter.setNewData(base.getList());
        }else{
            mAdapter.addData(base.getList());
        }
        mAdapter.loadMoreComplete();
        // Load-more stays on while the returned page holds at least the page size. For example,
        // with pageSize 20, a page of 15 rows turns it off.
        mAdapter.setEnableLoadMore(base.getList()!=null && base.getList().size()>=base.getPageSize());
    }

    @Override
    protected void initPresenter() {
        mPresenter=new IcveFilterPresenter();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));
        mAdapter=new IcveFilterAdapter(R.layout.icve_item_project_and_school,null);
        mRefresh.setOnRefreshListener(() -> {
            setCurrentPage(PageType.loading);
        });
        mRvList.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tags the tapped item as project or school before handing it over; requireNonNull
            // throws if there is no item at that position.
            Objects.requireNonNull(mAdapter.getItem(position)).setType(mFilterType==1?"project":"school");
            if (mClickListener != null) {
                mClickListener.onFilterChange(mAdapter.getItem(position));
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The counter is raised before the request, and getProjectAndSchoolSucess later
            // replaces it with the page the response reports.
            mCurrentPage++;
            mPresenter.getProjectAndSchool(mFilterType,null,mCurrentPage);
        },mRvList);
    }

    public void setOnClickListener(OnFilterClickListener listener){
        mClickListener=listener;
    }


    public interface OnFilterClickListener{
        void onFilterChange(BeanIcveFilterBase.BeanIcveFilter item);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }


    @Override
    public void setCurrentPage(PageType pageType) {
        // Returns early when the views are not bound, so a presenter callback that arrives without
        // a view does nothing.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped for every page type and turned back on only for loading.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case loading:
                mCurrentPage = 1;
                mRefresh.setRefreshing(true);
                mPresenter.getProjectAndSchool(mFilterType,null,mCurrentPage);
                break;
            case noData:
                // For noData, this finishes the load-more footer and turns load-more off until
                // the next successful load.
                mAdapter.loadMoreComplete();
                mAdapter.setEnableLoadMore(false);
                break;
            default:
                break;
        }
    }
}
