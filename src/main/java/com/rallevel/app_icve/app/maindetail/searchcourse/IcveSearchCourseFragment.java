/*
 * Searches courses of one course type by a typed keyword and shows them a page at a time in a
 * list. Three actions send requests through the presenter: each edit of the filter field asks for
 * page 1 with the new keyword, scrolling to the end asks for the next page, and pull-to-refresh
 * clears the keyword and reloads page 1. Every result comes back through getAllCourseSuccess.
 * There the page number the server reports decides whether rows replace or extend the list, and
 * the page's size decides whether more loading stays enabled. mCurrentPage and mKeyWord are shared
 * by these paths, and mCourseType is fixed from the arguments in onCreate.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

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

public class IcveSearchCourseFragment extends BaseMvpFragment<IcveSearchCoursePresenter> implements IcveSearchCourseContract.View {
    public static final String TAG = IcveSearchCourseFragment.class.getSimpleName();
    @BindView(R2.id.filter_edit)
    EditText mFilterEdit;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    private IcveSearchCourseAdapter mAdapter;
    /**
     * Argument key used by newInstance, and also passed on to the course detail screen so it knows
     * the same type.
     */
    public static final String COURSE_TYPE = "ykt_course_type";
    private int mCourseType;
    /**
     * Page number of the last loaded page, starting at 1. It is taken from the server's reply, not
     * counted locally.
     */
    private int mCurrentPage = 1;
    /**
     * Kept so load-more requests use the same keyword as the page already shown.
     */
    private String mKeyWord = "";
    public static IcveSearchCourseFragment newInstance(int courseType) {
        IcveSearchCourseFragment fragment = new IcveSearchCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COURSE_TYPE, courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, mCourseType keeps its default of 0.
        if (getArguments() != null) {
            mCourseType = bundle.getInt(COURSE_TYPE);
        }
    }

    @Override
    public void initView() {
        mFilterEdit.setHint("输入课程名称进行查询");
        mFilterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit starts over at page 1, clearing the field included. The presenter is
                // then asked with the full current text, not only the changed part.
                mCurrentPage = 1;
                mKeyWord = editable.toString();
                mPresenter.getAllCourse(0, mCourseType,
                        mKeyWord,
                        "", "", mCurrentPage);
            }
        });
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // The adapter starts with no data. Its first rows arrive in getAllCourseSuccess.
        mAdapter = new IcveSearchCourseAdapter(R.layout.icve_item_all_course, null);
        // Pull-to-refresh goes through setCurrentPage(loading), which resets the page, the keyword
        // field and the spinner in one place.
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            BeanIcveAllCourseBase.BeanIcveAllCourse bean = mAdapter.getItem(position);
            // getItem can give null for a position that has no row, and then no detail screen is
            // opened.
            if (bean == null) {
                return;
            }
            bundle.putInt(COURSE_TYPE, mCourseType);
            bundle.putString("ykt_id", bean.getId());
            startContainerActivity(IcveCourseDetailFragment.class.getCanonicalName(), bundle);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // The next page is requested without advancing the counter. getAllCourseSuccess then
            // overwrites it with the page number the server reports.
            mPresenter.getAllCourse(0,
                    mCourseType,
                    mKeyWord,
                    "", "", mCurrentPage + 1);
        }, mRvList);
    }

    @Override
    public void initTopView(View rootView) {
        super.initTopView(rootView);
        mToolbarTitle.setText("搜索");
    }

    @Override
    public void getAllCourseSuccess(BeanIcveAllCourseBase base) {
        // The server's page number picks the case. For example, page 1 replaces the whole list,
        // while page 3 appends after the rows already shown.
        mCurrentPage = base.getPage();
        if (mCurrentPage == 1) {
            mAdapter.setNewData(base.getList());
        } else {
            mAdapter.addData(base.getList());
        }
        mAdapter.loadMoreComplete();
        // This compares this page's row count against the page size. With pageSize 20, a page of
        // 15 rows disables load-more; a full page of 20 keeps it on.
        mAdapter.setEnableLoadMore(base.getList() == null || base.getList().size() < base.getPageSize() ? false : true);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
        // The adapter exists only after initView. loadMoreComplete stops the footer spinner when a
        // load-more request ends in an error message instead of data.
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.icve_fragment_search_course;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcveSearchCoursePresenter();
    }

    @Override
    public void setCurrentPage(PageType input) {
        // Views are bound only after the layout is inflated, so calls made before that return
        // without effect.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first. Only the loading case turns it back on.
        mRefresh.setRefreshing(false);
        switch (input) {
            case loading:
                mRefresh.setRefreshing(true);
                mCurrentPage = 1;
                // Setting the text also runs afterTextChanged above. That empties mKeyWord, so
                // later load-more requests carry no keyword.
                mFilterEdit.setText("");
                mPresenter.getAllCourse(0,
                        mCourseType,
                        "",
                        "", "", mCurrentPage);
                break;
            case noData:
                // noData tells the adapter there is nothing further to load.
                mAdapter.loadMoreEnd();
                break;
            default:
                break;
        }
    }
}
