/*
 * Runs a screen for marking other students' homework answers. It fetches the question tree,
 * flattens it into mEntities (one entry per student resource), and pages through them with a
 * SlideSwitcher backed by WhiteBoardAdapter. mEntities and the adapter's PageModel list share
 * indexes. Each page change refreshes the title, score, marks, sub-question strip, audio player or
 * pen toolbar, and score keyboard. A score from the keyboard, or a move to the next page, first
 * uploads any pen strokes as a new image. It then may submit the results for the whole question
 * before advancing, or closes the fragment after the last page. selectPos is shared state: it
 * picks the sub-question that scoring, titles and marks refer to on questions scored per
 * sub-question.
 */
package com.brasavia.lib_mutral_correct.mark;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.audio.play.AudioPlayManager;
import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.lib_mutral_correct.R;
import com.brasavia.lib_mutral_correct.config.McHttpPath;
import com.brasavia.lib_mutral_correct.list.model.CorrectListEntity;
import com.brasavia.lib_mutral_correct.mark.model.BigQuesListBean;
import com.brasavia.lib_mutral_correct.mark.model.HomeWorkCorrectEntity;
import com.brasavia.lib_mutral_correct.mark.model.HomeWorkCorrectSubmitBean;
import com.brasavia.lib_mutral_correct.mark.model.HomeWorkQuesSection;
import com.brasavia.lib_mutral_correct.mark.model.SmallQuesListBean;
import com.brasavia.lib_mutral_correct.mark.model.StuResListBean;
import com.brasavia.lib_mutral_correct.mark.response.HomeWorkCorrectResponse;
import com.brasavia.lib_mutral_correct.tiku.QuestionDetailsPopupView;
import com.brasavia.lib_mutral_correct.widget.CorrectHorizontalToolBarView;
import com.brasavia.lib_mutral_correct.widget.CorrectKeyBoardView;
import com.brasavia.lib_mutral_correct.widget.SlideSwitcher;
import com.brasavia.lib_mutral_correct.widget.graffiti2.PageModel;
import com.brasavia.lib_mutral_correct.widget.graffiti2.WhiteBoardAdapter;
import com.drabelia.mkbase.MkBaseManager;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.utils.BitmapUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.SpanUtils;
import com.drabelia.mkbase.utils.TimeUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.view.CommonLoadView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;

/**
 * Acts as its own click, pen-toolbar and score-keyboard listener, so every toolbar and keyboard
 * action lands in the overrides below.
 */
public class HomeWorkCorrectionMarkFragment extends BaseFragment implements View.OnClickListener, CorrectHorizontalToolBarView.PenToolBarListener, CorrectKeyBoardView.IOnKeyBroadClick {
    /**
     * Static flag set to true whenever a correct-result submission returns at least one entity;
     * this class only ever sets it, never clears it.
     */
    public static boolean NEED_REFRESH;
    public static final String TAG = "HomeWorkCorrectionMarkFragment";
    private TextView mTvTitle, mTvStuName, mTvStuOrder, mTvRightStuName, mTvRightStuOrder;
    private TextView mTvStuScore, mTvRightStuScore;
    private ImageView mImvMarkExcellent, mImvMarkRevise, mImvMarkWrong;
    private ImageView mImvPre, mImvNext;
    private SlideSwitcher mViewPager;
    private CorrectHorizontalToolBarView mToolBarView;
    private CorrectKeyBoardView mKeyBoardView;
    private HorAudioPlayView mAudioPlayView;
    /**
     * Filled only by getMutualCorrectData; position i here matches page i of mAdapter, because
     * both come from the same list in the same order.
     */
    private List<HomeWorkCorrectEntity> mEntities = new ArrayList<>();
    private WhiteBoardAdapter mAdapter;
    private FrameLayout flRightKeyboard;
    private CorrectListEntity mListEntity;
    /**
     * Bank id from the fetched data, passed on only to the question-details popup.
     */
    private String bankId = "";
    /**
     * Assigned in getLayoutId; later reads unbox it, which would throw if getLayoutId had not run
     * first.
     */
    private Boolean isLandScape;
    /**
     * Taken from the fetched data; while false, the question-details button only shows a toast.
     */
    private boolean isPublishAnswer = false;
    private QuestionDetailsPopupView mQuestionDetailsPopupView;
    /**
     * Holds the running upload-and-advance chain; next and changeAndNext return at once while it
     * is active, so repeated taps cannot start a second submission.
     */
    private Disposable mDisposableNext;

    /**
     * Puts the list entity into the arguments under the key that initView reads back.
     */
    public static HomeWorkCorrectionMarkFragment newInstance(CorrectListEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("HOME_WORK_CORRECT_LIST_ENTITY", entity);
        HomeWorkCorrectionMarkFragment fragment = new HomeWorkCorrectionMarkFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the data fetch so it can be skipped while already running and disposed in
     * onDestroyView.
     */
    private Disposable mDisposableData;
    /**
     * Rebuilt by getBigSmall on every page change, and only for questions scored per sub-question
     * at levels 1 and 2. Code that calls modifyPos or modifyState relies on getBigSmall having set
     * it for the current page.
     */
    private HomeWorkCorrectBigSmallAdapter mBigAdapter;
    private ConstraintLayout cl_big_small;
    private RecyclerView bigRecyclerView;
    private View view_driver2;
    /**
     * Index of the selected entry in the current question's sub-question list. It is reset to 0
     * whenever navigation leaves a question, and set by strip clicks or by the next unmarked index
     * after a save.
     */
    private int selectPos = 0;

    @Override
    public int getLayoutId() {
        // Picks the layout by current orientation and records the result in isLandScape for all
        // later landscape/portrait branching.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandScape = true;
            return R.layout.fragment_home_work_correction_mark_land;
        } else {
            isLandScape = false;
            return R.layout.fragment_home_work_correction_mark;
        }
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        // Without arguments or a list entity, only the back button is wired and no other view is
        // bound. Other methods then find their fields null.
        if (getArguments() == null) {
            return;
        }
        mListEntity = getArguments().getParcelable("HOME_WORK_CORRECT_LIST_ENTITY");
        if (mListEntity == null) {
            return;
        }
        // The question-details button is shown and wired only when hw_type is 1; otherwise it
        // keeps the layout's visibility.
        if (mListEntity.getHw_type() == 1) {
            findViewById(R.id.tv_question_details).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_question_details).setOnClickListener(this);
        }

        mTvTitle = findViewById(R.id.tv_title);
        mTvStuName = findViewById(R.id.tv_stu_name);
        mTvStuOrder = findViewById(R.id.tv_stu_order);
        mTvStuScore = findViewById(R.id.tv_student_score);
        mImvMarkExcellent = findViewById(R.id.img_mark_excellent);
        mImvMarkRevise = findViewById(R.id.img_mark_revise);
        mImvMarkWrong = findViewById(R.id.img_mark_wrong);
        cl_big_small = findViewById(R.id.cl_big_small);
        bigRecyclerView = findViewById(R.id.bigRecyclerView);
        view_driver2 = findViewById(R.id.view_driver2);

        mImvPre = findViewById(R.id.img_pre);
        mImvNext = findViewById(R.id.img_next);
        mImvPre.setOnClickListener(this);
        mImvNext.setOnClickListener(this);

        mToolBarView = findViewById(R.id.correct_tool_bar);
        mToolBarView.setListener(this);

        mKeyBoardView = findViewById(R.id.CorrectKeyBoardView);
        mKeyBoardView.setOnKeyBroadClick(this);

        mAudioPlayView = findViewById(R.id.hwap_play_view);

        flRightKeyboard = findViewById(R.id.fl_right_keyboard);
        mTvRightStuName = findViewById(R.id.tv_right_stu_name);
        mTvRightStuOrder = findViewById(R.id.tv_right_stu_order);
        mTvRightStuScore = findViewById(R.id.tv_right_student_score);
        mViewPager = findViewById(R.id.view_pager);
        // The adapter starts with an empty page list, because mEntities is still empty. Pages
        // arrive later through replaceData. When the touch callback reports type 3 and the current
        // paint view has strokes, the delete button is shown.
        mAdapter = new WhiteBoardAdapter(getPageModels(mEntities), mToolBarView, (type, x, y) -> {
            if (type == 3) {
                if (!mAdapter.getCurTouchView().getPaintView().isEmpty()) {
                    mToolBarView.showDeleteBtn(true);
                }
            }
        });
        // Every page switch funnels through here. getBigSmall runs first because it creates
        // mBigAdapter and reads selectPos, which the later refresh calls also read. Out-of-range
        // positions are ignored.
        mViewPager.setPageChangeListener((assistant, position) -> {
            HomeWorkCorrectEntity entity = getCurrentEntity(position);
            if (entity == null) {
                return;
            }
            getBigSmall(entity, selectPos);
            updateTitle(entity);
            showPreAndNextBtn();
            showMarkView(entity);
            toggleAudioPlayAndToolPen(entity);
            initKeyBroad(entity);
        });
        mViewPager.setAssistant(mAdapter);

        // Only when correct_state is 2 is the real display name shown (right-hand label in
        // landscape, main label in portrait); any other state shows a fixed placeholder text.
        if (mListEntity.getCorrect_state() == 2) {
            if (isLandScape) {
                mTvRightStuName.setVisibility(View.VISIBLE);
                mTvRightStuName.setText(mListEntity.getDisplay_name());
            } else {
                mTvStuName.setText(mListEntity.getDisplay_name());
            }
        } else {
            mTvStuName.setText("TA的作答");
        }

        // Records a report point with code "0030", tagged with operation type "homeWork" and this
        // homework's id.
        PointNormal.save("0030", normal -> {
            normal.setOperation_type("homeWork");
            normal.setOperation_id(mListEntity.getId());
            return null;
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        back();
        return true;
    }

    @Override
    public void onDestroyView() {
        // Both chains are disposed so their callbacks cannot touch views after the view is gone.
        if (mDisposableData != null) {
            mDisposableData.dispose();
        }
        if (mDisposableNext != null) {
            mDisposableNext.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        AudioPlayManager.INSTANCE.release();
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        getMutualCorrectData();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            back();
        } else if (id == R.id.img_pre) {
            // Going back on a question scored per sub-question is free within the same question
            // id. Leaving the question needs every sub-question marked. For example, with
            // sub-questions in states [1, 1, 0], getCorrectState gives 2 against a size of 3, so a
            // toast is shown and the page stays.
            HomeWorkCorrectEntity entity = getCurrentEntity(mViewPager.getCurrentItem());
            HomeWorkCorrectEntity nextEntity = getCurrentEntity(mViewPager.getCurrentItem() - 1);
            int quesLevel = entity.question.quesLevel;
            boolean isSel = entity.question.getIsCorrect() == 0 && entity.question.getIsPhoto() == 1;
            if (isSel) {
                if (entity.question.getId().equals(nextEntity.question.getId())) {
                    mViewPager.switchToPage(mViewPager.getCurrentItem() - 1);
                } else {
                    if (getCorrectState(entity) != getCorrectSize(entity)) {
                        ToastUtil.showToast("当前大题暂未全部批改");
                    } else {
                        // selectPos is reset before switching because the previous page belongs to
                        // another question, whose sub-question list starts at index 0.
                        selectPos = 0;
                        mViewPager.switchToPage(mViewPager.getCurrentItem() - 1);
                    }
                }
            } else {
                // Ordinary questions have no sub-question strip, so selectPos goes back to 0 and
                // the page moves back without any save.
                selectPos = 0;
                mViewPager.switchToPage(mViewPager.getCurrentItem() - 1);
            }
        } else if (id == R.id.img_next) {
            // Forward navigation follows the same rule as going back, but goes through
            // next(false). Any pen strokes are uploaded, but results are not submitted.
            HomeWorkCorrectEntity entity = getCurrentEntity(mViewPager.getCurrentItem());
            int quesLevel = entity.question.quesLevel;
            HomeWorkCorrectEntity nextEntity;
            // While the index is below the page count, the following page is compared. Otherwise a
            // blank entity of the same level stands in as the comparison target.
            if (mViewPager.getCurrentItem() < mAdapter.getCount()) {
                nextEntity = getCurrentEntity(mViewPager.getCurrentItem() + 1);
            } else {
                if (quesLevel == 1) {
                    nextEntity = new HomeWorkCorrectEntity(new HomeWorkQuesSection(new BigQuesListBean()), new StuResListBean());
                } else {
                    nextEntity = new HomeWorkCorrectEntity(new HomeWorkQuesSection(new SmallQuesListBean(), quesLevel), new StuResListBean());
                }
            }
            boolean isSel = entity.question.getIsCorrect() == 0 && entity.question.getIsPhoto() == 1;
            if (isSel) {
                if (entity.question.getId().equals(nextEntity.question.getId())) {
                    next(false);
                } else {
                    if (getCorrectState(entity) != getCorrectSize(entity)) {
                        ToastUtil.showToast("当前大题暂未全部批改");
                    } else {
                        selectPos = 0;
                        next(false);
                    }
                }
            } else {
                selectPos = 0;
                next(false);
            }
        } else if (id == R.id.tv_question_details) {
            // The details popup opens only once the fetched data says the answer is published.
            if (!isPublishAnswer) {
                ToastUtil.showToast("答案尚未公布");
                return;
            }
            showQuestionDetailsWebView();
        }
    }

    @Override
    public void onRotateClick() {
        // Rotation steps by 90 degrees from the stored value. For example, 270 gives (3 % 4 + 1) *
        // 90 = 360, and 360 then gives (4 % 4 + 1) * 90 = 90. So after the first full turn the
        // value cycles 90, 180, 270, 360 and never returns to 0.
        PageModel current = mAdapter.getItem(mViewPager.getCurrentItem());
        if (current == null) {
            return;
        }
        current.setRotate((current.getRotate() / 90 % 4 + 1) * 90);
        mAdapter.getCurTouchView().setRotate(current.getRotate());
    }

    @Override
    public void onDeleteClick() {
        int curItem = mViewPager.getCurrentItem();
        PageModel current = mAdapter.getItem(curItem);
        if (current == null) {
            return;
        }
        HomeWorkCorrectEntity entity = getCurrentEntity(curItem);
        if (entity == null) {
            return;
        }
        mAdapter.getCurTouchView().reset();
        mAdapter.getCurTouchView().getPaintView().clearCanvas();
        if (!TextUtils.isEmpty(entity.resource.getOriginalUrl())) {
            current.setPagePicPath(McHttpPath.addAliYunUrlIfNeed(entity.resource.getOriginalUrl()));
            mAdapter.getCurTouchView().setImage(current.getPagePicPath());
            entity.resource.setUrl(entity.resource.getOriginalUrl());
            entity.setNeedSave(true);
        } else {
            // With no original url, the canvas is still cleared but the picture and url stay as
            // they were.
            LogUtils.iTag(TAG, "OldSource is null");
        }
    }

    @Override
    public void onUndoClick() {
        // Undo acts only on the pen strokes of the page currently being touched.
        mAdapter.getCurTouchView().getPaintView().undo();
    }

    @Override
    public void onOkClick(float score) {
        HomeWorkCorrectEntity entity = getCurrentEntity(mViewPager.getCurrentItem());
        if (entity == null) return;
        boolean isSel = entity.question.getIsCorrect() == 0 && entity.question.getIsPhoto() == 1;
        if (isSel) {
            SmallQuesListBean smallQuesListBean;
            if (entity.question.quesLevel == 1) {
                smallQuesListBean = entity.question.bigQues.getSmallQuesList().get(selectPos);
            } else if (entity.question.quesLevel == 2) {
                smallQuesListBean = entity.question.smallQues.getSmallSubQuesList().get(selectPos);
            } else {
                entity.question.setStuScore(String.valueOf(score));
                entity.setNeedSave(true);
                next(true);
                return;
            }
            smallQuesListBean.setStuScore(String.valueOf(score));
            entity.setNeedSave(true);
            int state = getCorrectState(entity);
            if (state != getCorrectSize(entity)) {
                changeAndNext(true, false);
            } else {
                // Every sub-question is already marked here, so the strip shows the selected entry
                // as done before the submission starts.
                mBigAdapter.modifyPos(selectPos);
                mBigAdapter.modifyState(1);
                changeAndNext(true, true);
            }
        } else {
            // Ordinary questions store one score on the question and go straight to upload, submit
            // and advance.
            entity.question.setStuScore(String.valueOf(score));
            entity.setNeedSave(true);
            next(true);
        }
    }

    /**
     * Returns null for a null list or any position outside 0 to size - 1, so callers can pass
     * neighbours of the current index.
     */
    private HomeWorkCorrectEntity getCurrentEntity(int position) {
        if (mEntities == null || position < 0 || position >= mEntities.size()) return null;
        return mEntities.get(position);
    }

    /**
     * Collects every entity, anywhere in the list, whose current question id equals that of the
     * entity at position. All resources of one question are thus submitted together. An invalid
     * position gives an empty list.
     */
    private List<HomeWorkCorrectEntity> getCurrentQuestionEntities(int position) {
        List<HomeWorkCorrectEntity> res = new ArrayList<>();
        HomeWorkCorrectEntity entity = getCurrentEntity(position);
        if (entity != null) {
            for (HomeWorkCorrectEntity e : mEntities) {
                if (e.question.getCurrentQesId().equals(entity.question.getCurrentQesId())) {
                    res.add(e);
                }
            }
        }
        return res;
    }

    /**
     * The score label is shown only when correct_state is 2. For questions scored per sub-question
     * it reads the selected sub-question's score.
     */
    private void updateTitle(HomeWorkCorrectEntity entity) {
        mTvTitle.setText(entity.question.getTitle());
        boolean isSel;
        String stuScore = "";

        if (mListEntity.getCorrect_state() == 2) {
            isSel = entity.question.getIsCorrect() == 0 && entity.question.getIsPhoto() == 1;
            if (isSel) {
                if (entity.question.quesLevel == 1) {
                    stuScore = entity.question.bigQues.getSmallQuesList().get(selectPos).getStuScore();
                } else if (entity.question.quesLevel == 2) {
                    stuScore = entity.question.smallQues.getSmallSubQuesList().get(selectPos).getStuScore();
                } else {
                    stuScore = entity.question.getStuScore();
                }
            } else {
                stuScore = entity.question.getStuScore();
            }
            if (!TextUtils.isEmpty(stuScore)) {
                // Non-empty scores are parsed as a float and shown with one decimal place.
                // Locale.CHINA keeps the separator a dot. For example, "7" becomes "7.0分"; an
                // empty score shows "0分".
                stuScore = String.format("%s分", String.format(Locale.CHINA, "%.1f", Float.valueOf(stuScore)));
            } else {
                stuScore = "0分";
            }
            if (isLandScape) {
                mTvRightStuScore.setVisibility(View.VISIBLE);
                SpanUtils.with(mTvRightStuScore)
                        .append("得分：").setForegroundColor(Color.parseColor("#666666")).setFontSize(ResKtxKt.dpOf(R.dimen.sp_13))
                        .append(stuScore)
                        .create();
            } else {
                mTvStuScore.setVisibility(View.VISIBLE);
                SpanUtils.with(mTvStuScore)
                        .append("得分：").setForegroundColor(Color.parseColor("#666666")).setFontSize(ResKtxKt.dpOf(R.dimen.sp_13))
                        .append(stuScore)
                        .create();
            }
        } else {
            // Only the portrait score label is hidden here; the landscape one is never set visible
            // outside correct_state 2.
            mTvStuScore.setVisibility(View.GONE);
        }
        if (isLandScape && mListEntity.getCorrect_state() == 2) {
            mTvRightStuOrder.setVisibility(View.VISIBLE);
            // The order reads as resource position over resource count within the question. For
            // example, the second of three resources shows (2/3).
            mTvRightStuOrder.setText(String.format("（%s/%s）", entity.resource.getResSort(), entity.resource.getResCount()));
        } else {
            mTvStuOrder.setText(String.format("（%s/%s）", entity.resource.getResSort(), entity.resource.getResCount()));
        }
    }

    /**
     * Starts from all three marks hidden, so a previous page's marks never carry over.
     */
    private void showMarkView(HomeWorkCorrectEntity entity) {
        // 默认隐藏
        mImvMarkRevise.setVisibility(View.GONE);
        mImvMarkExcellent.setVisibility(View.GONE);
        mImvMarkWrong.setVisibility(View.GONE);
        boolean isSel = entity.question.getIsCorrect() == 0 && entity.question.getIsPhoto() == 1;
        int mReviseState;
        int mEvaluateState;
        if (isSel) {
            if (entity.question.quesLevel == 1) {
                mReviseState = entity.question.bigQues.getSmallQuesList().get(selectPos).getReviseState();
                mEvaluateState = entity.question.bigQues.getSmallQuesList().get(selectPos).getEvaluateState();
            } else if (entity.question.quesLevel == 2) {
                mReviseState = entity.question.smallQues.getSmallSubQuesList().get(selectPos).getReviseState();
                mEvaluateState = entity.question.smallQues.getSmallSubQuesList().get(selectPos).getEvaluateState();
            } else {
                mReviseState = entity.question.getReviseState();
                mEvaluateState = entity.question.getEvaluateState();
            }
        } else {
            mReviseState = entity.question.getReviseState();
            mEvaluateState = entity.question.getEvaluateState();
        }
        // A revise state of 1 shows the revise mark. An evaluate state of 1 or 2 shows the
        // excellent or the wrong mark; other values show neither.
        if (mReviseState == 1) {
            mImvMarkRevise.setVisibility(View.VISIBLE);
        }
        if (mEvaluateState == 1) {
            mImvMarkExcellent.setVisibility(View.VISIBLE);
        }
        if (mEvaluateState == 2) {
            mImvMarkWrong.setVisibility(View.VISIBLE);
        }
    }

    private void showPreAndNextBtn() {
        // INVISIBLE rather than GONE keeps the layout stable. A single page hides both arrows.
        mImvPre.setVisibility(View.VISIBLE);
        mImvNext.setVisibility(View.VISIBLE);
        if (mViewPager.getCurrentItem() == 0) {
            mImvPre.setVisibility(View.INVISIBLE);
        }
        if (mViewPager.getCurrentItem() == mAdapter.getCount() - 1) {
            mImvNext.setVisibility(View.INVISIBLE);
        }
    }

    private void initKeyBroad(HomeWorkCorrectEntity entity) {
        // A student correct state of 1 hides score input. In landscape the flRightKeyboard
        // container is toggled, in portrait the keyboard view itself.
        int state = entity.question.getStuCorrectState();
        if (state == 1) {
            if (isLandScape) {
                flRightKeyboard.setVisibility(View.GONE);
            } else {
                mKeyBoardView.setVisibility(View.GONE);
            }
        } else {
            if (isLandScape) {
                flRightKeyboard.setVisibility(View.VISIBLE);
            } else {
                mKeyBoardView.setVisibility(View.VISIBLE);
            }
            // Posting defers the keyboard's entity and selected index until after the visibility
            // change has been queued on the UI thread.
            mKeyBoardView.post(() -> mKeyBoardView.setEntity(entity, selectPos));
        }
    }

    private void showQuestionDetailsWebView() {
        // The popup is created once and reused; each call reloads it with the current question and
        // selectPos.
        if (mQuestionDetailsPopupView == null)
            mQuestionDetailsPopupView = new QuestionDetailsPopupView(getContext());
        HomeWorkCorrectEntity entity = getCurrentEntity(mViewPager.getCurrentItem());
        if (entity != null)
            mQuestionDetailsPopupView.loadWebView(entity.question, findViewById(R.id.cl_title), mListEntity.getHw_type_code(), bankId, mListEntity.getTeaid(), selectPos);
    }

    /**
     * 根据资源类型来切换播放器或者白板
     *
     * @param entity 当前数据
     */
    private void toggleAudioPlayAndToolPen(HomeWorkCorrectEntity entity) {
        // Any earlier audio is released first, so switching pages never leaves two resources
        // playing.
        AudioPlayManager.INSTANCE.release();
        // Resource types 2 and 8 get the pen toolbar with marking on. The delete button is shown
        // only if strokes already exist. Types 3 and 9 hide the toolbar and start the audio view
        // right away.
        if (entity.resource.getResType() == 2 || entity.resource.getResType() == 8) {
            mToolBarView.setVisibility(View.VISIBLE);
            mAudioPlayView.setVisibility(View.GONE);
            mToolBarView.setMark(true);
            mToolBarView.showDeleteBtn(!mAdapter.getCurTouchView().getPaintView().isEmpty());
        } else if (entity.resource.getResType() == 3 || entity.resource.getResType() == 9) {
            mToolBarView.setVisibility(View.GONE);
            mAudioPlayView.setVisibility(View.VISIBLE);
            mToolBarView.setMark(false);
            // The duration is multiplied by 1000 before it reaches the player; for example, 12
            // becomes 12000.
            mAudioPlayView.initData(McHttpPath.addAliYunUrlIfNeed(entity.resource.getUrl()), entity.resource.getDuration() * 1000);
            mAudioPlayView.playOrPauseAudio();
        }
        // A student correct state of 1 turns marking off whatever the resource type.
        if (entity.question.getStuCorrectState() == 1) {
            mToolBarView.setMark(false);
        }
    }

    /**
     * Builds exactly one PageModel per entity in the same order, which keeps page indexes aligned
     * with mEntities. Types outside 2, 3, 8 and 9 get a default PageModel.
     */
    private List<PageModel> getPageModels(List<HomeWorkCorrectEntity> entities) {
        List<PageModel> pageModels = new ArrayList<>();
        for (HomeWorkCorrectEntity correctEntity : entities) {
            PageModel pageModel = new PageModel();
            if (correctEntity.resource.getResType() == 2 || correctEntity.resource.getResType() == 8) {
                // When the question's state is non-zero and the current url differs from the
                // original, the url is passed through the timestamp helper. Otherwise the plain
                // helper is used.
                pageModel.setPagePicPath(correctEntity.question.getStuCorrectState() != 0 && !correctEntity.resource.getUrl().equals(correctEntity.resource.getOriginalUrl()) ? McHttpPath.addAliYunUrlWithTimestamp(correctEntity.resource.getUrl()) : McHttpPath.addAliYunUrlIfNeed(correctEntity.resource.getUrl()));
                pageModel.setRotate(0);
                pageModel.setOutBitmap(false);
                pageModel.setOrigin(true);
            } else if (correctEntity.resource.getResType() == 3 || correctEntity.resource.getResType() == 9) {
                pageModel.setPagePicPath("");
                // Types 3 and 9 show an empty white board behind the audio player.
                pageModel.setWhiteBroadColor(Color.parseColor("#ffffff"));
            }
            pageModels.add(pageModel);
        }
        return pageModels;
    }

    /**
     * Returns the index of the first sub-question whose student correct state is 0, or the list
     * size when none is 0. For example, [1, 0, 0] gives 1, and [1, 1, 1] gives 3. Level 3 wraps
     * the single small question in a one-element list.
     */
    private int getCorrectState(HomeWorkCorrectEntity entity) {
        List<SmallQuesListBean> smallQuesList;
        if (entity.question.quesLevel == 1) {
            smallQuesList = entity.question.bigQues.getSmallQuesList();
        } else if (entity.question.quesLevel == 2) {
            smallQuesList = entity.question.smallQues.getSmallSubQuesList();
        } else {
            smallQuesList = new ArrayList<>();
            smallQuesList.add(entity.question.smallQues);
        }
        for (int index = 0; index < smallQuesList.size(); index++) {
            SmallQuesListBean item = smallQuesList.get(index);
            if (item.getStuCorrectState() == 0) {
                return index;
            }
        }
        return smallQuesList.size();
    }

    /**
     * Sub-question count matching getCorrectState's list: the big question's list at level 1, the
     * small question's sub-list at level 2, and 1 otherwise. Equality of the two means every
     * sub-question is marked.
     */
    private int getCorrectSize(HomeWorkCorrectEntity entity) {
        int state;
        if (entity.question.quesLevel == 1) {
            state = entity.question.bigQues.getSmallQuesList().size();
        } else if (entity.question.quesLevel == 2) {
            state = entity.question.smallQues.getSmallSubQuesList().size();
        } else {
            state = 1;
        }
        return state;
    }

    /**
     * Upload, optional submit, then a local state update. For level 1 or 2 questions scored per
     * sub-question, the selected entry is flagged as marked only after the save succeeds. A failed
     * save leaves it unmarked and only shows the error.
     */
    private void changeAndNext(boolean needSave, boolean isLast) {
        if (mDisposableNext != null && !mDisposableNext.isDisposed()) {
            return;
        }
        CommonLoadView loadView = CommonLoadView.show();

        mDisposableNext = uploadResult(needSave)
                .doFinally(loadView::dismiss)
                .subscribe(
                        entities -> {
                            HomeWorkCorrectEntity entity = getCurrentEntity(mViewPager.getCurrentItem());
                            boolean isSel = entity.question.getIsCorrect() == 0 && entity.question.getIsPhoto() == 1;
                            if (isSel && entity.question.quesLevel != 3) {
                                if (entity.question.quesLevel == 1) {
                                    entity.question.bigQues.getSmallQuesList().get(selectPos).setStuCorrectState(1);
                                } else {
                                    entity.question.smallQues.getSmallSubQuesList().get(selectPos).setStuCorrectState(1);
                                }
                                int state = getCorrectState(entity);

                                // Leaves the page when called with isLast or when every
                                // sub-question is now marked. On the last page the fragment is
                                // popped instead.
                                if (isLast || state == getCorrectSize(entity)) {
                                    if (mViewPager.getCurrentItem() >= mAdapter.getCount() - 1) {
                                        pop();
                                    } else {
                                        HomeWorkCorrectEntity nextEntity;
                                        nextEntity = getCurrentEntity(mViewPager.getCurrentItem());
                                        HomeWorkCorrectEntity nextEntity1;
                                        nextEntity1 = getCurrentEntity(mViewPager.getCurrentItem() + 1);
                                        boolean isSelection = nextEntity.question.getIsCorrect() == 0 && nextEntity.question.getIsPhoto() == 1;
                                        // selectPos is reset only when the next page belongs to a
                                        // different question id. Pages of the same question keep
                                        // the selected sub-question.
                                        if (isSelection && !nextEntity.question.getId().equals(nextEntity1.question.getId())) {
                                            selectPos = 0;
                                        }
                                        mViewPager.switchToPage(mViewPager.getCurrentItem() + 1);
                                    }
                                } else {
                                    // Stays on the page and jumps to the first sub-question still
                                    // unmarked, then refreshes the same views a page change would.
                                    selectPos = getCorrectState(entity);
                                    mBigAdapter.modifyPos(selectPos);
                                    getState(entity);
                                    updateTitle(entity);
                                    showMarkView(entity);
                                    toggleAudioPlayAndToolPen(entity);
                                    initKeyBroad(entity);
                                }
                            } else {
                                // Ordinary questions and level 3 simply advance, or pop after the
                                // last page.
                                if (mViewPager.getCurrentItem() >= mAdapter.getCount() - 1) {
                                    pop();
                                } else {
                                    mViewPager.switchToPage(mViewPager.getCurrentItem() + 1);
                                }
                            }
                        }, error -> {
                            ToastUtil.showToast(error.getMessage());
                        });

    }

    /**
     * Upload, optional submit, then advance; the fragment is popped once the last page is done.
     * The loading view is dismissed on success and on error alike through doFinally.
     */
    private void next(boolean needSave) {
        if (mDisposableNext != null && !mDisposableNext.isDisposed()) {
            return;
        }
        CommonLoadView loadView = CommonLoadView.show();
        mDisposableNext = uploadResult(needSave)
                .doFinally(loadView::dismiss)
                .subscribe(
                        entities -> {
                            if (mViewPager.getCurrentItem() >= mAdapter.getCount() - 1) {
                                pop();
                            } else {
                                mViewPager.switchToPage(mViewPager.getCurrentItem() + 1);
                            }
                        }, error -> {
                            LogUtils.eTag("next error", error.getMessage());
                            ToastUtil.showToast(error.getMessage());
                        });
    }

    // 返回键
    private void back() {
        pop();
    }

    /**
     * 保存当前作答
     */
    private Observable<List<HomeWorkCorrectEntity>> uploadResult(boolean needSave) {
        // The page index, page model and entity are captured now, so the async steps below update
        // the page that started the save even if the user moves on.
        int curItem = mViewPager.getCurrentItem();
        PageModel current = mAdapter.getItem(curItem);
        HomeWorkCorrectEntity entity = getCurrentEntity(curItem);
        if (current == null || entity == null) {
            return Observable.error(new Throwable("获取页面信息失败"));
        }
        Observable<String> observable;
        // Only a page with pen strokes is re-rendered and uploaded. The bitmap is taken on the
        // calling thread before the work moves to the io scheduler.
        if (!current.getWBPath().isEmpty()) {
            Bitmap bitmap = mAdapter.getCurTouchView().loadBitmap();
            if (bitmap == null) {
                return Observable.error(new Throwable("保存失败"));
            }
            observable = Observable.just(bitmap)
                    .observeOn(Schedulers.io())
                    .flatMap(bitmap1 -> {
                        // The full-quality JPEG is written under the external cache directory in a
                        // Correct folder, named by the current millisecond time.
                        String originPath = getContext().getExternalCacheDir() + "/Correct/" + System.currentTimeMillis() + ".jpg";
                        if (FileUtils.createOrExistsFile(originPath) && BitmapUtils.saveFile(bitmap1, originPath, Bitmap.CompressFormat.JPEG, 100, true)) {
                            // Luban writes a compressed copy. Element 0 of its result is that
                            // copy; the original is deleted and the copy is uploaded and then
                            // deleted.
                            List<File> listFile = Luban.with(getContext()).load(originPath).get();
                            String compressedPath = listFile.get(0).getAbsolutePath();
                            if (!compressedPath.equals(originPath)) {
                                FileUtils.deleteFile(originPath);
                            }
                            return Observable.just(compressedPath);
                        } else {
                            return Observable.error(new Throwable("保存失败"));
                        }
                    })
                    .flatMap(path -> {
                        // The upload key is homework/check, today's date as yyyy/MM/dd, the
                        // homework id, and the file name taken from the current resource url. The
                        // upload is synchronous on the io thread, and the local file is deleted
                        // afterwards.
                        String ossPath = "homework/check/" + TimeUtils.getNowString("yyyy/MM/dd") + "/" + mListEntity.getId() + "/" + FileUtils.getFileName(entity.resource.getUrl());
                        OssHelper.Companion.syncUpload(ossPath, path, "datedu");
                        FileUtils.deleteFile(path);
                        return Observable.just(ossPath);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(url -> {
                        // Back on the main thread, the uploaded image becomes the page picture and
                        // the strokes are cleared. The resource url now points at the upload, and
                        // the entity is flagged for saving. A later needSave call therefore
                        // submits it even if this call does not.
                        current.setPagePicPath(McHttpPath.addAliYunUrlWithTimestamp(url));
                        mAdapter.getCurTouchView().setImage(current.getPagePicPath());
                        current.getWBPath().clear();
                        mAdapter.getCurTouchView().getPaintView().invalidate();
                        entity.resource.setUrl(url);
                        entity.setNeedSave(true);
                    });
        } else {
            observable = Observable.just("");
        }
        return observable.flatMap(url -> {
            // Submits only when asked to and when at least one resource of the current question is
            // flagged. The whole question's entities go in one request; otherwise an empty list
            // flows on.
            if (needSave && isCurrentQuestionNeedSave(curItem)) {
                return saveCorrectResult(getCurrentQuestionEntities(curItem));
            } else {
                return Observable.just(new ArrayList<HomeWorkCorrectEntity>());
            }
        }).doOnNext(r -> {
            // Each submitted entity is unflagged and its question's correct state set to 99, and
            // the refresh flag is raised. An empty list changes nothing.
            for (HomeWorkCorrectEntity e : r) {
                NEED_REFRESH = true;
                e.setNeedSave(false);
                e.question.setStuCorrectState(99);
            }
        });
    }

    private void getMutualCorrectData() {
        if (mDisposableData != null && !mDisposableData.isDisposed()) {
            return;
        }
        // Fetches the question tree for this homework id with a loading indicator. doOnTerminate
        // runs after the data has been applied, on completion or failure. The fragment closes
        // whenever no page exists at that point.
        mDisposableData = MkHttp.get(McHttpPath.getMutualCorrectData())
                .add("shwId", mListEntity.getId())
                .asResponse(HomeWorkCorrectResponse.DataBean.class)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .doOnTerminate(() -> {
                    if (mAdapter.getCount() == 0) {
                        pop();
                    }
                })
                .subscribe(dataBean -> {
                    bankId = dataBean.getBankId();
                    isPublishAnswer = dataBean.isPublishAnswer();
                    mEntities.clear();
                    for (BigQuesListBean bigQuesListBean : dataBean.getBigQuesList()) {
                        // Questions answered with a photo at big-question level become level 1
                        // entities, one per student resource. The merge name, when present, is
                        // appended to the title.
                        if (bigQuesListBean.getIsPhoto() == 1) {
                            if (!bigQuesListBean.getMergeName().isEmpty()) {
                                bigQuesListBean.setTitle(String.format("%s-%s", bigQuesListBean.getTitle(), bigQuesListBean.getMergeName()));
                            }
                            if (bigQuesListBean.getStuResList() != null) {
                                for (int i = 0; i < bigQuesListBean.getStuResList().size(); i++) {
                                    StuResListBean stuResListBean = bigQuesListBean.getStuResList().get(i);
                                    // The resource sort is 1-based within its own question. For
                                    // example, three resources get sorts 1, 2 and 3, each with
                                    // count 3.
                                    stuResListBean.setResSort(i + 1);
                                    stuResListBean.setResCount(bigQuesListBean.getStuResList().size());
                                    mEntities.add(new HomeWorkCorrectEntity(new HomeWorkQuesSection(bigQuesListBean), stuResListBean));
                                }
                            }
                        } else if (bigQuesListBean.getSmallQuesList() != null) {
                            for (SmallQuesListBean smallQuesListBean : bigQuesListBean.getSmallQuesList()) {
                                if (smallQuesListBean.getIsPhoto() == 1) {
                                    // Photo small questions become level 2 entities titled big
                                    // title, dash, small sort. They inherit the big question's id
                                    // and correct method.
                                    smallQuesListBean.setTitle(String.format("%s-%s", bigQuesListBean.getTitle(), smallQuesListBean.getSort()));
                                    smallQuesListBean.setBigId(bigQuesListBean.getBigId());
                                    smallQuesListBean.setCorrectMethod(bigQuesListBean.getCorrectMethod());

                                    if (smallQuesListBean.getStuResList() != null) {
                                        for (int i = 0; i < smallQuesListBean.getStuResList().size(); i++) {
                                            StuResListBean stuResListBean = smallQuesListBean.getStuResList().get(i);
                                            stuResListBean.setResSort(i + 1);
                                            stuResListBean.setResCount(smallQuesListBean.getStuResList().size());
                                            mEntities.add(new HomeWorkCorrectEntity(new HomeWorkQuesSection(smallQuesListBean, 2), stuResListBean));
                                        }
                                    }
                                } else {
                                    for (SmallQuesListBean smallSubQuesListBean : smallQuesListBean.getSmallSubQuesList()) {
                                        // Other small questions are split into level 3 entities,
                                        // one per sub-question resource. For example, big title
                                        // "Part A", small sort 2 and sub sort 1 give "Part
                                        // A-2(1)". Big id, correct method and small id are
                                        // inherited, and the question id is copied only when the
                                        // sub-question's own is empty.
                                        smallSubQuesListBean.setTitle(String.format("%s-%s(%s)", bigQuesListBean.getTitle(), smallQuesListBean.getSort(), smallSubQuesListBean.getSort()));
                                        smallSubQuesListBean.setBigId(bigQuesListBean.getBigId());
                                        smallSubQuesListBean.setCorrectMethod(bigQuesListBean.getCorrectMethod());
                                        smallSubQuesListBean.setSmallId(smallQuesListBean.getSmallId());
                                        if (smallSubQuesListBean.getQuestionId().isEmpty()) {
                                            smallSubQuesListBean.setQuestionId(smallQuesListBean.getQuestionId());
                                        }
                                        if (smallSubQuesListBean.getStuResList() != null) {
                                            for (int i = 0; i < smallSubQuesListBean.getStuResList().size(); i++) {
                                                StuResListBean stuResListBean = smallSubQuesListBean.getStuResList().get(i);
                                                stuResListBean.setResSort(i + 1);
                                                stuResListBean.setResCount(smallSubQuesListBean.getStuResList().size());
                                                mEntities.add(new HomeWorkCorrectEntity(new HomeWorkQuesSection(smallSubQuesListBean, 3), stuResListBean));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Page models are rebuilt from the freshly filled list, keeping adapter pages
                    // index-aligned with mEntities.
                    mAdapter.replaceData(getPageModels(mEntities));
                }, error -> ToastUtil.showToast(error.getMessage()));
    }

    /**
     * 保存作答结果
     */
    public Observable<List<HomeWorkCorrectEntity>> saveCorrectResult(List<HomeWorkCorrectEntity> entities) {
        // Sends the homework id, the account's user id and real name, and a correct JSON built
        // from the entities and selectPos. The response body is ignored and the same list is
        // passed back, so uploadResult can unflag exactly what was sent.
        return MkHttp.get(McHttpPath.saveCorrectResult())
                .add("shwId", mListEntity.getId())
                .add("userId", MkBaseManager.getMkAccount().getUserId())
                .add("realname", MkBaseManager.getMkAccount().getRealName())
                .add("correctJson", HomeWorkCorrectSubmitBean.createCorrectSubmitBean(entities, selectPos))
                .asResponse(Object.class)
                .compose(RxTransformer.switchSchedulers())
                .map(entities1 -> entities);
    }

    private boolean isLastQuestionRes(int index) {
        // True when either position is out of range, or when the next entity has a different
        // current question id, meaning index holds the last resource of its question.
        HomeWorkCorrectEntity entity1 = getCurrentEntity(index);
        HomeWorkCorrectEntity entity2 = getCurrentEntity(index + 1);
        return entity1 == null || entity2 == null || !entity1.question.getCurrentQesId().equals(entity2.question.getCurrentQesId());
    }

    /**
     * 当前大题是否需要提交  当前大题下所有小题中有一个需要提交就提交
     */
    private boolean isCurrentQuestionNeedSave(int index) {
        // An invalid index yields an empty list and therefore false.
        List<HomeWorkCorrectEntity> entities = getCurrentQuestionEntities(index);
        for (HomeWorkCorrectEntity entity : entities) {
            if (entity.isNeedSave()) {
                return true;
            }
        }
        return false;
    }

    private void getBigSmall(HomeWorkCorrectEntity entity, int pos) {
        // The sub-question strip appears only on questions scored per sub-question. Level 1 lists
        // the big question's small questions, level 2 lists the sub-questions, and level 3 hides
        // the strip.
        if (entity.question.getIsCorrect() == 0 && entity.question.getIsPhoto() == 1) {
            cl_big_small.setVisibility(View.VISIBLE);
            view_driver2.setVisibility(View.VISIBLE);
            List<SmallQuesListBean> smallQuesList = new ArrayList<>();
            if (entity.question.quesLevel == 1) {
                smallQuesList = entity.question.bigQues.getSmallQuesList();
            } else {
                if (entity.question.quesLevel == 2) {
                    smallQuesList = entity.question.smallQues.getSmallSubQuesList();
                } else {
                    cl_big_small.setVisibility(View.GONE);
                    view_driver2.setVisibility(View.GONE);
                    return;
                }
            }
            // A new adapter is made on every page change. Tapping an entry only changes selectPos
            // and refreshes the page's views; it never switches page or saves.
            mBigAdapter = new HomeWorkCorrectBigSmallAdapter(smallQuesList);
            mBigAdapter.setOnItemClickListener((adapter, view, position) -> {
                selectPos = position;
                mBigAdapter.modifyPos(selectPos);
                getState(entity);
                updateTitle(entity);
                showMarkView(entity);
                toggleAudioPlayAndToolPen(entity);
                initKeyBroad(entity);
            });
            mBigAdapter.modifyPos(selectPos);
            getState(entity);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            // The strip scrolls horizontally in portrait and vertically in landscape.
            if (!isLandScape) {
                llm.setOrientation(RecyclerView.HORIZONTAL);
            } else {
                llm.setOrientation(RecyclerView.VERTICAL);
            }
            bigRecyclerView.setLayoutManager(llm);
            bigRecyclerView.setAdapter(mBigAdapter);
        } else {
            cl_big_small.setVisibility(View.GONE);
            view_driver2.setVisibility(View.GONE);
        }
    }

    /**
     * 获取状态
     */
    private void getState(HomeWorkCorrectEntity entity) {
        // The strip's state is 0 when the selected sub-question is still unmarked and 1 otherwise.
        // Level 3 entities always yield 1.
        boolean isCorr;
        if (entity.question.quesLevel == 1) {
            isCorr = entity.question.bigQues.getSmallQuesList().get(selectPos).getStuCorrectState() == 0;
        } else {
            isCorr = entity.question.quesLevel == 2 && entity.question.smallQues.getSmallSubQuesList().get(selectPos).getStuCorrectState() == 0;
        }
        if (isCorr) {
            mBigAdapter.modifyState(0);
        } else {
            mBigAdapter.modifyState(1);
        }
    }
}
