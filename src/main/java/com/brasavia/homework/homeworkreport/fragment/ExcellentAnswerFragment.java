/*
 * Lists all excellent answers of one homework in a class, grouped by question, with
 * pull-to-refresh and a tappable empty view. initView reads the class id, the work id and a
 * HomeWorkListBean from the arguments, sets up the adapter and starts the first load.
 * getExcellentAnswerList flattens the server's per-question data into header and item sections.
 * Tapping an item pushes an AnswerDetailsFragment onto the parent fragment's stack with this
 * list's subject id and type code.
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
import com.brasavia.homework.homeworkreport.adapter.ExcellentAnswerAdapter;
import com.brasavia.homework.homeworkreport.bean.ExcellentAnswerResponse;
import com.brasavia.homework.homeworkreport.entity.ExcellentAnswerEntity;
import com.brasavia.homework.homeworkreport.entity.ExcellentAnswerSection;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.RxTransformer;
import com.weikaiyun.fragmentation.SupportFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有 优秀答案
 */
public class ExcellentAnswerFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ExcellentAnswerAdapter mAdapter;

    private String classId;
    private String hwId;
    private String subId;
    private String hwTypeCode;
    private HomeWorkListBean homeWorkListBean;

    public ExcellentAnswerFragment() {
        // Required empty public constructor
    }

    public static ExcellentAnswerFragment newInstance(Bundle args) {

        ExcellentAnswerFragment fragment = new ExcellentAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_excellent_answer;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        classId = getArguments().getString("CLASS_ID");
        hwId = getArguments().getString("WORK_ID");
        homeWorkListBean = getArguments().getParcelable("WORK_LIST_BEAN");
        // subId comes from the bean's bankId and hwTypeCode from its type code; a missing bean
        // gives empty strings for both.
        subId = homeWorkListBean == null ? "" : homeWorkListBean.getBankId();
        hwTypeCode = homeWorkListBean != null ? homeWorkListBean.getHwTypeCode() : "";
        mRecyclerView = findViewById(R.id.rlv_resource);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ExcellentAnswerAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        // The empty view holds a tip text whose click reloads the list through onClick.
        mAdapter.setEmptyView(getEmptyView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ExcellentAnswerSection item = mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            // Header rows only label a question and do not respond to taps. Items open details
            // through the parent SupportFragment, so a tap does nothing when this fragment has no
            // parent.
            if (item.isHeader) {
                return;
            }
            SupportFragment parentFragment = (SupportFragment) getParentFragment();
            if (parentFragment == null) {
                return;
            }
            parentFragment.start(AnswerDetailsFragment.newInstance(item.t, subId, hwTypeCode));
        });
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setDistanceToTriggerSync(200);
        // The spinner is shown before the first load, and doFinally in getExcellentAnswerList
        // hides it.
        mSwipeRefreshLayout.setRefreshing(true);
        getExcellentAnswerList();
    }

    @Override
    public void onRefresh() {
        getExcellentAnswerList();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tipText) {
            mSwipeRefreshLayout.setRefreshing(true);
            getExcellentAnswerList();
        }
    }

    /**
     * True only when the bean exists and its type code is "202"; in that case the list gets no
     * header rows.
     */
    private boolean isPhotoAnswer() {
        return homeWorkListBean != null && "202".equals(homeWorkListBean.getHwTypeCode());
    }

    private View getEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data_tip, mRecyclerView, false);
        TextView tipText = view.findViewById(R.id.tipText);
        tipText.setOnClickListener(this);
        tipText.setText(getString(R.string.no_excellent_answer));
        return view;
    }

    private Disposable mDisposable;

    private void getExcellentAnswerList() {
        // While a request is still running, a refresh or a tip click starts nothing new, and the
        // running request's doFinally still stops the spinner.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }
        mDisposable = MkHttp.get(HomeWorkWebPath.getWorkExcellentList())
                .add("workId", hwId)
                .add("classId", classId)
                .asResponseList(ExcellentAnswerResponse.DataBean.class)
                .compose(RxTransformer.switchSchedulers())
                .doFinally(() -> mSwipeRefreshLayout.setRefreshing(false))
                .subscribe(dataList -> {
                    // Each DataBean adds a header row (unless isPhotoAnswer) followed by its
                    // answers. Answers are numbered from 1 within each question and are given that
                    // question's title, questionId, typeid and qs for AnswerDetailsFragment.
                    // Example: two questions with 2 and 3 answers give 7 rows, indexed 1,2 and
                    // 1,2,3; under type "202" the same data gives 5 rows.
                    List<ExcellentAnswerSection> transList = new ArrayList<>();
                    for (ExcellentAnswerResponse.DataBean data : dataList) {
                        if (!isPhotoAnswer()) {
                            transList.add(new ExcellentAnswerSection(true, data.getTitle()));
                        }
                        int index = 1;
                        for (ExcellentAnswerEntity entity : data.getExcellentList()) {
                            entity.setIndex(index);
                            entity.setTitle(data.getTitle());
                            entity.setQuestionId(data.getQuestionId());
                            entity.setTypeid(data.getTypeid());
                            entity.setQs(data.getQs());
                            transList.add(new ExcellentAnswerSection(entity));
                            index++;
                        }
                    }
                    // The whole list is replaced, so a refresh does not duplicate rows; a failed
                    // request keeps the old rows and only stops the spinner.
                    mAdapter.replaceData(transList);
                }, throwable -> {
                });
    }
}
