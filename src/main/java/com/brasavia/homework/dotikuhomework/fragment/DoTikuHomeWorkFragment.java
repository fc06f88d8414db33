/*
 * Shows the answer card for a question-bank homework and lets the student jump to a question,
 * submit or save. newInstance puts the detail model in TikuQuesHelper's store under "KEY_DO_HW"
 * rather than in the Bundle, and getHomeWorkModel reads it back from there. It flattens the model
 * into mData for a six-column grid. Tapping a small question, or choosing "继续作答", returns question
 * indexes with RESULT_OK and pops. Submitting or saving stores the model by shwId, starts
 * SubmitHomeWorkHelper and sets result code 1 without popping. fromCR hides the header and turns
 * saveHomeWork into a no-op.
 */
package com.brasavia.homework.dotikuhomework.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.decoration.GridSectionAverageGapItemDecoration;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkSubmitInfo;
import com.brasavia.homework.dotikuhomework.adapter.TikuHomeWorkAdapter;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.dotikuhomework.model.TikuHomeWorkQuesItemModel;
import com.brasavia.homework.homeworkreport.HomeWorkHonorActivity;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkbase.view.CommonDialog;

import java.util.ArrayList;
import java.util.List;

public class DoTikuHomeWorkFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Read from TikuQuesHelper in getHomeWorkModel; null means there is nothing to show or submit.
     */
    private HomeWorkDetailModel homeWorkDetailModel;
    private HomeWorkListBean homeWorkListBean;
    private Button btn_submit;
    private RecyclerView mRecyclerView;
    private NoDataTipView noDataTipView;
    /**
     * Flattened rows: each big question as a header row, followed by its small questions.
     */
    private List<TikuHomeWorkQuesItemModel> mData;
    private TikuHomeWorkAdapter tikuHomeWorkAdapter;
    /**
     * Read from "KEY_FROM_CLASS_ROOM"; when true, the header is hidden and saving is blocked.
     */
    private boolean fromCR;

    public static DoTikuHomeWorkFragment newInstance(HomeWorkListBean homeWorkListBean, HomeWorkDetailModel tikuHomeWorkDetailModel, boolean fromCR) {
        Bundle args = new Bundle();
        // The model is kept in the helper's store instead of the arguments, so it must be set here
        // before initView runs getHomeWorkModel.
        TikuQuesHelper.setHomeWorkDetail("KEY_DO_HW", tikuHomeWorkDetailModel);
        args.putParcelable("KEY_HOMEWORK_LIST_BEAN", homeWorkListBean);
        args.putBoolean("KEY_FROM_CLASS_ROOM", fromCR);

        DoTikuHomeWorkFragment fragment = new DoTikuHomeWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_do_tiku_home_work;
    }

    @Override
    protected void initView() {

        // Created before the argument check, so mData is never null, even when the method returns
        // early.
        mData = new ArrayList<>();

        // Without arguments the method returns before any view, listener or data is wired.
        if (getArguments() == null) return;
        homeWorkListBean = getArguments().getParcelable("KEY_HOMEWORK_LIST_BEAN");
        fromCR = getArguments().getBoolean("KEY_FROM_CLASS_ROOM", false);

        noDataTipView = findViewById(R.id.noDataTipView);
        noDataTipView.setOnNoDataClickListener(view -> getHomeWorkModel());

        CommonHeaderView headerView = findViewById(R.id.mHeaderView);

        // Hiding the header also removes its back and right-side save actions.
        if (fromCR) {
            headerView.setVisibility(View.GONE);
        } else {
            headerView.setListener(this::onClick);
            // A null or empty work title falls back to "答题卡".
            if (homeWorkListBean.getWorkTitle() == null || homeWorkListBean.getWorkTitle().isEmpty()) {
                headerView.setTitle("答题卡");
            } else {
                headerView.setTitle(homeWorkListBean.getWorkTitle());
            }
            // The right-side "保存" action appears only when the school config allows cloud saving;
            // otherwise its text is blanked.
            if (SchoolConfigHelper.showSaveCloud()) {
                headerView.showRightTitle(true);
                headerView.setRightTitle("保存");
            } else {
                headerView.setRightTitle("");
            }
        }

        mRecyclerView = findViewById(R.id.quesRecyclerView);
        // This non-scrolling linear manager is replaced by a grid in loadRecycleView whenever a
        // model exists.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFocusable(false);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        btn_submit.setVisibility(View.VISIBLE);
        getHomeWorkModel();
    }

    /**
     * Also runs when the no-data tip is tapped.
     */
    private void getHomeWorkModel() {
        if (noDataTipView != null) {
            noDataTipView.setVisibility(View.GONE);
        }
        homeWorkDetailModel = TikuQuesHelper.getHomeWorkDetail("KEY_DO_HW");
        if (homeWorkDetailModel != null) {
            // Each big question adds a header row, then one row per small question. For example,
            // two big questions with 3 and 2 small ones give 7 rows, with headers at positions 0
            // and 4.
            for (HomeWorkBigQuesBean bigques : homeWorkDetailModel.getBigQuesList()) {
                mData.add(new TikuHomeWorkQuesItemModel(bigques, bigques, true, bigques.getTypeId()));
                for (HomeWorkSmallQuesBean smallQues : bigques.getSmallQuesList()) {
                    mData.add(new TikuHomeWorkQuesItemModel(bigques, smallQues, false, smallQues.getTypeId()));
                }
            }
        }
        loadRecycleView();
        if (noDataTipView != null) {
            // The tip shows only when the store held no model.
            noDataTipView.setVisibility(homeWorkDetailModel == null ? View.VISIBLE : View.GONE);
        }
    }

    private void loadRecycleView() {
        // With no model, no adapter is attached and the list stays empty.
        if (homeWorkDetailModel == null) return;
        // Six columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 6));
        ResKtxKt.dpOf(R.dimen.dp_14);
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        tikuHomeWorkAdapter = new TikuHomeWorkAdapter(_mActivity, mData,
                homeWorkDetailModel.getWorkInfo(),
                false,
                0,
                1


        );
        tikuHomeWorkAdapter.setOnItemClickListener((adapter, view, i) -> {
            TikuHomeWorkQuesItemModel model = mData.get(i);
            // Header taps do nothing; only non-header rows hold a HomeWorkSmallQuesBean in t, so
            // the cast is limited to them.
            if (!model.isHeader) {
                HomeWorkSmallQuesBean t = (HomeWorkSmallQuesBean) model.t;
                Bundle bundle = new Bundle();
                //选中的哪个大题下的哪个小题
                bundle.putInt("selectBigQuesIndex", t.getBigIndex());
                bundle.putInt("selectSmallQuesIndex", t.getSmallIndex());

                // RESULT_OK plus the big and small indexes tells the caller which question to
                // open, and pop closes the card.
                setFragmentResult(Activity.RESULT_OK, bundle);
                pop();


            }
        });
        mRecyclerView.setAdapter(tikuHomeWorkAdapter);
    }


    @Override
    public void onClick(View v) {
        // Called both by views in this layout and by the header through setListener, so back
        // (iv_back) and the right title (tv_right) are handled here too.
        int viewId = v.getId();
        if (viewId == R.id.view_honor) {
            // The honor screen opens only once the work info's publish-answer flag is non-zero.
            // The point code logged is "0065" for homework and "0069" otherwise, per
            // HomeWorkGlobalVar.
            if (homeWorkDetailModel != null && homeWorkDetailModel.getWorkInfo().getIsPublishAnswer() != 0) {
                HomeWorkHonorActivity.Companion.start(_mActivity,
                        homeWorkListBean.getClassId(),
                        homeWorkDetailModel.getWorkInfo().getWorkId(),
                        homeWorkListBean);
                if (HomeWorkGlobalVar.INSTANCE.isHomework()) {
                    PointNormal.save("0065");
                } else {
                    PointNormal.save("0069");
                }
            } else {
                ToastUtil.showToast("未到答案公布时间");
            }
        } else if (viewId == R.id.btn_submit) {
            submitHW();

        } else if (viewId == R.id.iv_back) {
            pop();
        } else if (viewId == R.id.tv_right) {
            saveHomeWork();
        }
    }

    /**
     * There are three paths. With unanswered questions that may still be submitted, the dialog
     * offers continue or submit. With unanswered questions that may not be submitted, it offers
     * only continue. With everything answered, it asks for a final confirmation.
     */
    private void submitHW() {
        if (homeWorkDetailModel == null || homeWorkDetailModel.getBigQuesList() == null) {
            ToastUtil.showToast("没有作业数据");
            return;
        }
        HomeWorkSubmitInfo submitInfo = SubmitHomeWorkHelper.getAnswerState(homeWorkDetailModel);
        // For example, unDoNum 3 yields "还有 3题 尚未作答，" before the ending is added.
        if (submitInfo.unDoNum > 0) {
            String msg = "还有 " + submitInfo.unDoNum + "题 尚未作答，";
            if (submitInfo.canSubmit()) {
                msg = msg + "确定提交吗？";
                CommonDialog.javaShowAll(getContext(),
                        msg,
                        null,
                        "继续作答",
                        "提交",
                        () -> {
                            continueHomeWork(submitInfo);
                            return null;
                        },
                        () -> {
                            submitHomeWork();
                            return null;
                        }
                );

            } else {
                msg = msg + "继续作答";
                CommonDialog.javaShowOk(getContext(),
                        msg,
                        null,
                        "继续作答",
                        true,
                        () -> {
                            continueHomeWork(submitInfo);
                            return null;
                        }
                );
            }
        } else {
            String title = "提交后不可修改，确定提交吗？";
            String leftBtnTitle;
            // The second button reads "保存" only when not fromCR and cloud saving is on; otherwise
            // it reads "取消".
            if (!fromCR && SchoolConfigHelper.showSaveCloud()) {
                leftBtnTitle = "保存";
            } else {
                leftBtnTitle = "取消";
            }
            CommonDialog.javaShowAll(getContext(),
                    title,
                    "",
                    "提交",
                    leftBtnTitle,
                    () -> {
                        submitHomeWork();
                        return null;
                    },
                    () -> {
                        // Even when fromCR shows "取消" while cloud saving is on, saveHomeWork is
                        // called but returns at once because of its fromCR check.
                        if (SchoolConfigHelper.showSaveCloud()) {
                            saveHomeWork();
                        }
                        return null;
                    }
            );
        }
    }

    /**
     * 跳转到未做的位置
     */
    private void continueHomeWork(HomeWorkSubmitInfo submitInfo) {
        // Unlike a grid tap, this result also carries the sub-question (blank) index from the
        // answer-state check.
        Bundle bundle = new Bundle();
        //未做的哪个大题下的哪个小题
        bundle.putInt("selectBigQuesIndex", submitInfo.unDoBigQuesIndex);
        bundle.putInt("selectSmallQuesIndex", submitInfo.unDoSmallQuesIndex);
        //未做的哪个大题下的哪个小题下的哪个小空
        bundle.putInt("selectSubQuesIndex", submitInfo.unDoSubQuesIndex);

        setFragmentResult(Activity.RESULT_OK, bundle);
        pop();
    }


    /**
     * 保存作业,提交结果
     */
    private void saveHomeWork() {
        // Returns silently for fromCR, without a toast.
        if (fromCR) return;
        if (homeWorkDetailModel == null) {
            ToastUtil.showToast("没有作业数据");
            return;
        }
        // Marks the model with submitType 1 before it is stored and submitted; submitHomeWork
        // leaves submitType as it is.
        homeWorkDetailModel.submitType = 1;
        PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
        // The same submit helper call as submitHomeWork, with false as the last flag.
        SubmitHomeWorkHelper.startSubmit(
                Utils.getApp(),
                homeWorkDetailModel.getWorkInfo().getShwId(),
                homeWorkListBean,
                false);
        Bundle bundle = new Bundle();
        //已保存
        setFragmentResult(1, bundle);
    }

    /**
     * 提交作业,提交结果
     */
    private void submitHomeWork() {

        // Reached only from submitHW's dialogs, after submitHW has checked that the model and its
        // question list are not null.
        PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
        SubmitHomeWorkHelper.startSubmit(
                Utils.getApp(),
                homeWorkDetailModel.getWorkInfo().getShwId(),
                homeWorkListBean,
                false);
        Bundle bundle = new Bundle();
        // Same result code 1 as saving, with an empty bundle; this fragment is not popped here.
        setFragmentResult(1, bundle);
    }

}
