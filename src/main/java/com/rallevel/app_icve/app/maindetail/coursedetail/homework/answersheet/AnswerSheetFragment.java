/*
 * Shows an assignment's answer sheet as a grid of numbered circles, eight per row, coloured by
 * whether each question is done. The adapter is backed by the static AnswerSheet list.
 * getAssignmentPreviewSuccess rebuilds that list from the presenter's result, and onDestroy clears
 * it. Tapping a circle goes back and posts a "movePage" bus event that carries the circle's
 * zero-based position.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.prinono.widget.recyclerview.BaseAdapter;
import com.prinono.widget.recyclerview.BaseViewHolder;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AnswerSheetFragment extends BaseMvpFragment<AnswerSheetPresenter> implements AnswerSheetContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView mRvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout mRefresh;

    private BaseAdapter<BeanAnswerSheet, BaseViewHolder> adapter;
    private String assignmentId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an "assignmentId" argument, because the bundle is read
        // without a null check.
        assignmentId = getArguments().getString("assignmentId");
    }

    @Override
    protected void initPresenter() {
        this.mPresenter = new AnswerSheetPresenter();
    }

    @Override
    public void initView() {
        // Pull-to-refresh is turned off, so data loads only through setCurrentPage(loading).
        mRefresh.setEnabled(false);
        mRvList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        // The adapter is backed by AnswerSheet.mAnswerSheets, the same list that
        // getAssignmentPreviewSuccess refills.
        adapter = new BaseAdapter<BeanAnswerSheet, BaseViewHolder>(R.layout.item_circle, AnswerSheet.mAnswerSheets) {
            @Override
            protected void convert(BaseViewHolder helper, BeanAnswerSheet item) {
                helper.setBackgroundRes(R.id.iv_answer_sheet,
                        item.isDo() ? R.drawable.ic_svg_circle_maincolor : R.drawable.ic_svg_circle_red);
                // The label is the one-based position. For example, position 8 starts the second
                // row of eight and reads "9".
                helper.setText(R.id.iv_answer_sheet, String.valueOf(helper.getAdapterPosition() + 1));
            }
        };
        mRvList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Back is pressed before the event is posted. The event carries the zero-based
            // position, so tapping "9" sends 8.
            getActivity().onBackPressed();
            MessageEvent event = new MessageEvent();
            event.setKey("movePage");
            event.setObj(position);
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("答题卡");
    }

    @Override
    protected int setLayout() {
        return R.layout.web_icve_fragment_answer_sheet;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType page) {
        switch (page) {
            case loading:
                // Only loading asks the presenter for data, and every other page type is ignored.
                mPresenter.getAssignmentPreview(assignmentId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared static state is cleared so the next answer sheet starts empty.
        AnswerSheet.clearAnswerSheets();
    }

    /**
     * 获取数据成功
     *
     * @param bean
     */
    @Override
    public void getAssignmentPreviewSuccess(IcveStuHomework bean) {
        //刷新适配器
        AnswerSheet.clearAnswerSheets();
        List<IcveStuHomework.DataBean.QuestionsBean> mDatas = new ArrayList<>();
        IcveStuHomework.DataBean.QuestionsBean questionsBean = new IcveStuHomework.DataBean.QuestionsBean();
        mDatas = bean.getData().getQuestions();
        // For each question in the response's order, the id is added and then its done flag is set
        // or cleared from isFilled, so the grid follows the question order.
        for (int i = 0; i < mDatas.size(); i++) {
            questionsBean = mDatas.get(i);
            AnswerSheet.addAnswerSheets(questionsBean.getQuestionId());
            if (questionsBean.isIsFilled()) {
                AnswerSheet.setAnswerIsDone(questionsBean.getQuestionId());
            } else {
                AnswerSheet.removeAnswerSheets(questionsBean.getQuestionId());
            }
        }
        // Passing the rebuilt static list to setNewData refreshes the grid.
        adapter.setNewData(AnswerSheet.mAnswerSheets);
    }


}
