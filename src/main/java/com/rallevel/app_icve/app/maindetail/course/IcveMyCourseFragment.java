/*
 * Shows the user's courses in a pull-to-refresh, paged list with a two-button toggle between
 * unfinished (left) and finished (right) courses, and opens a course detail screen when a row is
 * tapped. Every reload path sets the page to 1 before calling setCurrentPage(loading), which
 * requests that page from the presenter with the status chosen by mIsLeft and the course type.
 * Load-more increments the page and requests again. The presenter answers through
 * getMyCouseSuccess, which replaces or appends rows, or through setCurrentPage and showMessage.
 */
package com.rallevel.app_icve.app.maindetail.course;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.course.bean.BeanIcveMyCourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.IcveCourseDetailFragment;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class IcveMyCourseFragment extends BaseMvpFragment<IcveMycoursePresenter> implements IcveMyCourseContract.view {

    public static final String TAG = "IcveMyCourseFragment";
    @BindView(R2.id.iv_includeHeaderLeft)
    ImageView ivIncludeHeaderLeft;
    @BindView(R2.id.button_left)
    Button buttonLeft;
    @BindView(R2.id.button_right)
    Button buttonRight;
    @BindView(R2.id.tb_head_view)
    RelativeLayout tbHeadView;
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    public static final int LEARNING_COMPLETION = 1;
    public static final int UN_LEARNING_COMPLETION = 2;
    private IcveMyCourseAdapter mAdapter;
    /**
     * Defaults to 1 and is replaced only when the arguments carry COURSE_TYPE; newInstance never
     * puts it, so instances it creates keep 1. It is sent with every request and passed on to the
     * detail screen.
     */
    private int mCourseType = 1;
    public static final String COURSE_TYPE = "ykt_COURSE_TYPE";


    public static final int MY_COURSE = 1;
    /**
     * true selects the left button and requests UN_LEARNING_COMPLETION (2); false requests
     * LEARNING_COMPLETION (1).
     */
    private boolean mIsLeft = true;
    /**
     * setCurrentPage(loading) sends this value unchanged, so callers reset it to 1 first;
     * getMyCouseSuccess reads it to choose between replacing and appending.
     */
    private int mCurrentPage = 1;
    public static final int MICRO_COURSE = 2;

    public static IcveMyCourseFragment newInstance() {
        IcveMyCourseFragment instance = new IcveMyCourseFragment();
        Bundle bundle = new Bundle();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_fragment_mycourse;
    }


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (getArguments() != null) {
            mCourseType = arguments.getInt(COURSE_TYPE, mCourseType);
        }
    }

    @Override
    public void initView() {
        List<BeanIcveMyCourseBase.BeanIcveCourse> list=new ArrayList<>();
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext,R.color.mainColor));
        mAdapter = new IcveMyCourseAdapter(R.layout.icve_item_mycourse, list);
        mRefresh.setOnRefreshListener(() -> {
            mCurrentPage=1;
            setCurrentPage(PageType.loading);
        });
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(1);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps are ignored while a refresh is running.
            if (!mRefresh.isRefreshing()) {
                BeanIcveMyCourseBase.BeanIcveCourse item = mAdapter.getItem(position);
                if(item!=null){
                    Bundle bundle=new Bundle();
                    // The detail screen receives the course id, the course type and isHideJoin set
                    // to true.
                    bundle.putString("ykt_id",item.getId());
                    bundle.putInt("ykt_course_type",mCourseType);
                    bundle.putBoolean("isHideJoin",true);
                    startContainerActivity(IcveCourseDetailFragment.class.getCanonicalName(),bundle);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            // For example, after page 1 the counter becomes 2 and page 2 of the same status is
            // requested.
            mCurrentPage++;
            mPresenter.getMyCouse(mIsLeft ? UN_LEARNING_COMPLETION : LEARNING_COMPLETION,mCourseType,mCurrentPage);
        }, mRvList);
        mAdapter.setEmptyView(R.layout.empty_view, mRvList);
    }

    @Override
    public void getMyCouseSuccess(BeanIcveMyCourseBase base) {
        // Unlike the filter list, this decision uses the local counter, not a page number from the
        // response.
        if(mCurrentPage==1){
            mAdapter.setNewData(base.getList());
        }else{
            mAdapter.addData(base.getList());
        }
        mAdapter.loadMoreComplete();
        // The fixed threshold of 10 is compared with the rows of the page just returned. A page of 7 rows
        // turns load-more off, while 10 rows keep it on.
        mAdapter.setEnableLoadMore(base.getList()!=null && base.getList().size()>=10);
    }

    @OnClick({R2.id.iv_includeHeaderLeft, R2.id.button_left, R2.id.button_right})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_includeHeaderLeft) {
            ((Activity) mContext).onBackPressed();
        } else if (id == R.id.button_left) {
            leftPress();
            // The toggle updates mIsLeft before the reload so that the request uses the newly
            // chosen status.
            mCurrentPage=1;
            setCurrentPage(PageType.loading);
        } else if (id == R.id.button_right) {
            rightPress();
            mCurrentPage=1;
            setCurrentPage(PageType.loading);
        }
    }

    private void leftPress() {
        mIsLeft = true;
        // The selected button gets the normal drawable and mainColor text, while the other gets
        // the press drawable and white text; rightPress mirrors this.
        buttonLeft.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_questionnaire_select_btn_left_normal));
        buttonRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_questionnaire_select_btn_right_press));
        buttonLeft.setTextColor(getResources().getColor(R.color.mainColor));
        buttonRight.setTextColor(getResources().getColor(R.color.white));
    }

    private void rightPress() {
        mIsLeft = false;
        buttonLeft.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_questionnaire_select_btn_left_press));
        buttonRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_questionnaire_select_btn_right_normal));
        buttonRight.setTextColor(getResources().getColor(R.color.mainColor));
        buttonLeft.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initPresenter() {
        mPresenter=new IcveMycoursePresenter();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        if(mRefresh==null){
            return;
        }
        // The spinner is stopped first; only loading turns it back on, and page types other than
        // loading and noData only stop it.
        mRefresh.setRefreshing(false);
        switch (pageType){
            case loading:
                mRefresh.setRefreshing(true);
                mPresenter.getMyCouse(mIsLeft?UN_LEARNING_COMPLETION:LEARNING_COMPLETION,mCourseType,mCurrentPage);
                break;
            case noData:
                // For noData, load-more ends.
                mAdapter.loadMoreEnd();
                break;
        }
    }
}
