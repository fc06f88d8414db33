/*
 * Shows one list of students for a class cell. Index 0 lists those who have studied, taken from
 * the course data, and index 1 lists those who have not, taken from a separate list. onCreate
 * reads the index and ids from the newInstance arguments. Pull-to-refresh or the loading state
 * calls request, which picks the presenter call by the current index. Each success callback
 * converts its beans with parseList and replaces the adapter data only while the index still
 * matches. Course data also reports both counts to the listener, and an EventBus refresh event can
 * change the index and reload at once.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanCourseData;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanUnStudyStuList;
import com.rallevel.resourcecenter.bean.BeanCourseWareStudy;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

public class StudyStatisticsDetailFragment extends BaseMvpFragment<StudyStatisticsDetailPresenter> implements StudyStatisticsDetailContract.View {
    private String TAG = "StudyStatisticsDetailFragment";
    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;
    private String mOpenClassId;
    private String mCellId;
    /**
     * 0 shows studied students and any other value shows unstudied ones. The value starts from the
     * arguments and refresh events overwrite it.
     */
    private int mIndex;
    private StudyStatisticsDetailAdapter mAdapter;
    private List<BeanCourseWareStudy> mWareStudies;
    private BeanUnStudyStuList mBeanUnStudyStuList;
    private BeanCourseData mBeanCourseData;

    /**
     * The parent sets this only on the studied page, so on the other page it is null and count
     * reporting is skipped.
     */
    private IGetStudiedCount mListener;

    public StudyStatisticsDetailFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOpenClassId = getArguments().getString("openClassId");
            mCellId = getArguments().getString("cellId");
            // Without an index argument, getInt yields 0, which is the studied list.
            mIndex = getArguments().getInt("index");
        }
    }

    @Override
    public void getCourseDataSuccess(BeanCourseData beanCourseData) {

        // A reply that arrives after the index changed to 1 is dropped, so late course data cannot
        // replace the unstudied list.
        if (mIndex == 0) {
            mWareStudies = parseList(beanCourseData, mBeanUnStudyStuList, mIndex);
            mAdapter.setNewData(mWareStudies);
            if (mListener != null) {
                mListener.getStudiedCount(beanCourseData.getHasStudyCount(), beanCourseData.getUnStudyCount());
            }
        }

    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // A tab switch carries the tab position, which selects the list to load
        if ("refresh".equals(event.getKey())) {
            // The parent posts the tab position; for example, 1 parses back to index 1, while
            // non-numeric text would throw NumberFormatException. The reload runs without turning
            // the spinner on.
            mIndex = Integer.parseInt(event.getObj().toString());
            request();
        }
    }

    @Override
    public void getUnStudyStuListSuccess(BeanUnStudyStuList beanUnStudyStuList) {
        // Same guard as the course-data callback: unstudied results are shown only while the index
        // is 1.
        if (mIndex == 1) {
            mWareStudies = parseList(mBeanCourseData, beanUnStudyStuList, mIndex);
            mAdapter.setNewData(mWareStudies);
        }
    }


    public static StudyStatisticsDetailFragment newInstance(int index, String openClassId, String cellId) {
        Bundle args = new Bundle();
        args.putString("openClassId", openClassId);
        args.putString("cellId", cellId);
        args.putInt("index", index);
        StudyStatisticsDetailFragment fragment = new StudyStatisticsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_refresh;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StudyStatisticsDetailPresenter();
    }

    @Override
    public void initView() {
        mRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.mainColor));
        // The list starts empty, and rows appear once a success callback calls setNewData.
        mAdapter = new StudyStatisticsDetailAdapter(R.layout.res_fragment_final_detail, null);
        mRefresh.setOnRefreshListener(() -> setCurrentPage(PageType.loading));
        mRvList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(mAdapter);
    }

    /**
     * Builds a new list, copying id, code, name and avatar from each source entry. Index 0 reads
     * only the course data and any other index reads only the unstudied list. An empty source
     * gives an empty list.
     */
    public ArrayList<BeanCourseWareStudy> parseList(BeanCourseData beanCourseData, BeanUnStudyStuList beanUnStudyStuList, int index) {
        ArrayList<BeanCourseWareStudy> wareStudies = new ArrayList<>();
        if (index == 0) {
            for (BeanCourseData.HasStudyListBean hasStudy : beanCourseData.getHasStudyList()) {
                BeanCourseWareStudy study = new BeanCourseWareStudy();
                study.setStuId(hasStudy.getStuId());
                study.setStuCode(hasStudy.getStuCode());
                study.setName(hasStudy.getStuName());
                study.setAvatar(hasStudy.getAvator());
                wareStudies.add(study);
            }
        } else {
            for (BeanUnStudyStuList.UnStudyListBean hasStudy : beanUnStudyStuList.getUnStudyList()) {
                BeanCourseWareStudy study = new BeanCourseWareStudy();
                study.setStuId(hasStudy.getStuId());
                study.setStuCode(hasStudy.getStuCode());
                study.setName(hasStudy.getStuName());
                study.setAvatar(hasStudy.getAvator());
                wareStudies.add(study);
            }
        }

        return wareStudies;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType pageType) {
        // Views are not bound yet or are already unbound, so there is nothing to update.
        if (mRefresh == null) {
            return;
        }
        // The spinner is stopped first and only loading turns it back on, so every other state
        // ends with it off.
        mRefresh.setRefreshing(false);
        switch (pageType) {
            case normal:
                mRefresh.setRefreshing(false);
                break;
            case loading:
                mRefresh.setRefreshing(true);
                request();
                break;
        }
    }

    private void request() {
        // Index 0 loads the course data, which also carries the counts, and any other index loads
        // the unstudied list.
        if (mIndex == 0) {
            mPresenter.getCourseData(mOpenClassId, mCellId);
        } else {
            mPresenter.getUnStudyStuList(mOpenClassId, mCellId);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Receives the studied and unstudied counts from the course data each time the studied page
     * loads it.
     */
    public interface IGetStudiedCount {
        public void getStudiedCount(int studiedCount, int unstudyCount);
    }

    public void setStudiedCount(IGetStudiedCount listener) {
        mListener = listener;
    }
}
