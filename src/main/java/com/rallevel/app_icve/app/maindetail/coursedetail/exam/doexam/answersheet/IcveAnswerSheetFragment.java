/*
 * Shows an exam's questions as an answer sheet and submits the exam. When the page is set to
 * loading, the presenter fetches the exam preview, and getExamPreviewSuccess fills the
 * eight-column grid and records whether any question is unfilled. Tapping a circle posts an
 * EventBus message keyed icveExamMovePage with the tapped position and closes the host activity.
 * Submitting shows an extra warning when questions are unfilled, then a confirmation whose confirm
 * starts saveExamInfo. The dialog field is shared by both prompts and by the save callbacks, which
 * close it.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.answersheet;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.prinono.widget.recyclerview.BaseAdapter;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.DoIcveExamPresenter;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.IDoIcveExamContract;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IcveAnswerSheetFragment extends BaseMvpFragment<DoIcveExamPresenter> implements IDoIcveExamContract.View {

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R2.id.btn_submit)
    Button btn_submit;

    private String examId;
    /**
     * Null until getExamPreviewSuccess runs; onViewClicked treats null or empty as nothing to
     * submit.
     */
    private List<IcveExamBean.DataBean.QuestionsBean> list;
    private IcveAnswerSheetAdapter mAdapter;
    /**
     * Holds the prompt currently shown. Each new prompt replaces it, and dismiss() and
     * saveExamInfoFailed act on whichever prompt it holds.
     */
    SweetAlertDialog dialog;
    /**
     * Starts true and is cleared by getExamPreviewSuccess as soon as one question is unfilled;
     * while it is false, submitting goes through the warning prompt first.
     */
    boolean isSubmit = true;

    public static IcveAnswerSheetFragment newInstance(String examId) {
        Bundle args = new Bundle();
        args.putString("examId", examId);
        IcveAnswerSheetFragment fragment = new IcveAnswerSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be built with newInstance, since getArguments() is read without a null
        // check.
        examId = getArguments().getString("examId");
    }

    @Override
    protected int setLayout() {
        return R.layout.web_icve_fragment_answer_sheet;
    }

    @Override
    public void initTopView(View view) {
        super.initTopView(view);
        mToolbarTitle.setText("答题卡");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DoIcveExamPresenter();
    }

    @Override
    public void initView() {
        refresh.setEnabled(false);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 8));
        mAdapter = new IcveAnswerSheetAdapter(R.layout.item_circle, null);
        mAdapter.setEmptyView(R.layout.empty_view, rvList);
        rvList.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                //实现跳转

                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("icveExamMovePage");
                // The position is zero-based, the same index the adapter used to draw the number,
                // so the circle labelled 3 sends 2.
                messageEvent.setObj(position);
                EventBus.getDefault().post(messageEvent);

                getActivity().finish();
            }
        });
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType targetPageType) {
        switch (targetPageType) {
            case loading:
                mPresenter.getExamPreview(examId);
                break;
        }
    }

    @Override
    public void getExamPreviewSuccess(IcveExamBean bean) {
        list = bean.getData().getQuestions();
        mAdapter.setNewData(list);

        btn_submit.setVisibility(View.VISIBLE);
        // Stops at the first unfilled question: with fills true, false, true the loop clears
        // isSubmit at index 1 and ends.
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isIsFilled()) {
                isSubmit = false;
                break;
            }
        }
    }

    @Override
    public void saveExamInfoSuccess(BeanBase beanBase) {
        showMessage(beanBase.getMsg());

        // The order matters: the ykt_exit_page message goes out, then the waiting dialog is
        // closed, and only then does the activity handle back, so no dialog is left over a page
        // that is closing.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_exit_page");
        EventBus.getDefault().post(messageEvent);

        dismiss();
        getActivity().onBackPressed();
    }

    @Override
    public void saveExamInfoFailed(BeanBase beanBase) {
        showMessage(beanBase.getMsg());
        // Clearing the field makes a later dismiss() return at once instead of acting on a closed
        // dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void saveQuestionAnswerSuccess(String id, String answer, int type, BeanBase beanBase) {

    }

    @OnClick(R2.id.btn_submit)
    public void onViewClicked() {
        if (mPresenter == null) {
            return;
        }

        // When no questions are loaded yet, or the exam has none, there is nothing to submit.
        if (list == null || list.size() == 0) {
            return;
        }

        if (!isSubmit) {
            dialog = new SweetAlertDialog(mContext, 3);
            dialog.setTitleText("提示")
                    .setContentText("当前有题目未作答，是否确定提交")
                    .setConfirmText("确定")
                    .setConfirmClickListener(dialog1 -> {
                        // Closing the warning first and then calling submit() replaces the dialog
                        // field with the confirmation prompt.
                        dismiss();
                        submit();
                    })
                    .setCancelText("取消")
                    .setCancelClickListener(dialog1 -> dismiss())
                    .show();
        } else {
            submit();
        }
    }


    /**
     * Does nothing when no prompt was created or the prompt is already closed; the field itself
     * stays set.
     */
    private void dismiss() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * On confirm, the same dialog stays open with a waiting title, no cancel button and a changed
     * alert type while saveExamInfo runs. It is closed by saveExamInfoSuccess, saveExamInfoFailed
     * or by leaving the page.
     */
    private void submit() {
        // A new dialog is built on each call, so pressing submit again after cancelling starts
        // over with a fresh prompt.
        dialog = new SweetAlertDialog(mContext, 3);
        dialog.setTitleText("提示")
                .setContentText("是否确定提交考试")
                .setConfirmText("确定")
                .setConfirmClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.showContentText(false).showCancelButton(false).setTitleText("请稍后……").changeAlertType(5);
                    mPresenter.saveExamInfo(examId);
                })
                .setCancelText("取消")
                .setCancelClickListener(sweetAlertDialog -> dismiss())
                .show();
    }
}
