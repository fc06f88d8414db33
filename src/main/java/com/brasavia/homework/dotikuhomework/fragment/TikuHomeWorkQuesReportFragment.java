/*
 * Shows a homework's question-by-question report in a ViewPager, with one page per big question.
 * Small questions and their sub-questions are stepped through inside each page by
 * TikuHWReportQuesViewPageAdapter. initView loads the detail model through TikuQuesHelper. In
 * revise mode it first rebuilds a reduced model that holds only the questions still awaiting
 * revision. adjustData then redistributes multi-image answers, and loadHWView counts the steps,
 * picks the starting question and wires the pager. From then on, the pager listener and the
 * adapter callbacks both write the shared selection fields (big, small and sub index, plus the
 * overall step index). Each of them calls loadView, which refreshes the progress bar, the scored
 * title and the buttons, and can request question details.
 */
package com.brasavia.homework.dotikuhomework.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.camera.ui.TakePhotoWithCropActivity;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkFilePath;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.adapter.TikuHWReportQuesViewPageAdapter;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.homeworkreport.comment.HomeWorkResCommentFragment;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.renmenex.mango.model.MultiplexImage;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.utils.SpanUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TikuHomeWorkQuesReportFragment extends BaseFragment implements View.OnClickListener {

    // --- Views ---
    private CommonHeaderView mHeaderView;
    private ProgressBar      progressBar;
    private TextView         tv_quesNum;
    private ViewPager        viewPager;
    private Button           btn_last;
    private Button           btn_next;
    private TextView         tv_ques_title;

    // --- Data models ---
    private HomeWorkDetailModel       homeWorkDetailModel;
    /**
     * Source model in revise mode: homeWorkDetailModel is rebuilt from it, and image changes are
     * persisted from this object rather than from the rebuilt one.
     */
    private HomeWorkDetailModel       reviseHomeWorkDetailModel;
    private HomeWorkBigQuesBean       selectBigQuesBean;
    private HomeWorkSmallQuesBean     selectSmallQuesBean;
    private HomeWorkListBean          homeWorkListBean;
    private TikuHWReportQuesViewPageAdapter adapter;

    // --- State fields ---
    private boolean isExcellentHW;
    /**
     * Read from the "isRevise" argument; it chooses between the filtered revise model and the full
     * model, and decides which model is saved after image edits.
     */
    private boolean isReviseHomeWork;

    // --- Index state ---
    private int quesNumber;
    /**
     * Starts at -1 so that, in revise mode, the first question that qualifies in
     * getReviseHomeWorkData claims the selection; loadHWView clamps any value still negative to 0.
     */
    private int selectBigQuesIndex  = -1;
    private int selectSmallQuesIndex = -1;
    /**
     * Position of the shown sub-question inside selectSmallQuesBean; it decides which sub-question
     * comment is passed to the image viewer and whether the previous button looks active.
     */
    private int selectSubQuesIndex;
    /**
     * Only compared against zero in loadView; when it is positive, the title shows the full score
     * alone.
     */
    private int number              = 0;
    /**
     * Overall step index, taken from the selected small question's index; it drives the progress
     * bar and the "n/total" label.
     */
    private int selectQuesIndex;

    /**
     * Arguments for normal report viewing; the title is only used when isExcellentHW is true,
     * otherwise the header shows the homework's work title.
     */
    public static TikuHomeWorkQuesReportFragment newInstance(HomeWorkListBean homeWorkListBean, int selectBigQuesIndex, int selectSmallQuesIndex, boolean isExcellentHW, String title) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("homeWorkListBean", homeWorkListBean);
        bundle.putInt("selectBigQuesIndex", selectBigQuesIndex);
        bundle.putInt("selectSmallQuesIndex", selectSmallQuesIndex);
        bundle.putBoolean("isExcellentHW", isExcellentHW);
        bundle.putString("title", title);
        TikuHomeWorkQuesReportFragment child = new TikuHomeWorkQuesReportFragment();
        child.setArguments(bundle);
        return child;
    }

    /**
     * Arguments for revise mode; no indices are passed, so the starting question is chosen by
     * getReviseHomeWorkData.
     */
    public static TikuHomeWorkQuesReportFragment newInstance(HomeWorkListBean homeWorkListBean, boolean isRevise){
        Bundle bundle = new Bundle();
        bundle.putParcelable("homeWorkListBean", homeWorkListBean);
        bundle.putBoolean("isRevise", isRevise);
        TikuHomeWorkQuesReportFragment child = new TikuHomeWorkQuesReportFragment();
        child.setArguments(bundle);
        return child;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tiku_home_work_ques_report;
    }

    /**
     * Without arguments the method returns before any view is bound or any data is loaded.
     */
    @Override
    protected void initView() {
        if (getArguments() == null) {
            return;
        }
        homeWorkListBean = getArguments().getParcelable("homeWorkListBean");
        isExcellentHW = getArguments().getBoolean("isExcellentHW", false);
        mHeaderView = findViewById(R.id.mHeaderView);
        // The header's listener is this fragment's onClick, which closes the activity when the
        // back icon id is clicked.
        mHeaderView.setListener(this::onClick);
        if (isExcellentHW) {
            mHeaderView.setTitle(getArguments().getString("title"));
        } else {
            if (homeWorkListBean != null) {
                mHeaderView.setTitle(homeWorkListBean.getWorkTitle());
            }
        }
        progressBar = findViewById(R.id.progressBar);
        tv_quesNum = findViewById(R.id.tv_quesNum);
        tv_ques_title= findViewById(R.id.tv_ques_title);
        btn_last = findViewById(R.id.btn_last);
        btn_next = findViewById(R.id.btn_next);
        btn_last.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        isReviseHomeWork = getArguments().getBoolean("isRevise", false);
        // Both branches load the same "KEY_DO_HW" detail; revise mode keeps it as the source and
        // derives homeWorkDetailModel from it, and the normal mode uses it directly with the
        // passed indices.
        if (isReviseHomeWork) {
            reviseHomeWorkDetailModel = TikuQuesHelper.getHomeWorkDetail("KEY_DO_HW");
            getReviseHomeWorkData();

        } else {
            homeWorkDetailModel = TikuQuesHelper.getHomeWorkDetail("KEY_DO_HW");
            selectBigQuesIndex = getArguments().getInt("selectBigQuesIndex",0);
            selectSmallQuesIndex = getArguments().getInt("selectSmallQuesIndex",0);
        }
        // Must run after homeWorkDetailModel has been assigned in either branch and before
        // loadHWView, because the pages are built from the adjusted lists.
        adjustData();//重要必要调整数据
        loadHWView();

    }

    /**
     * 调整数据，把多张图片做题
     */
    private void adjustData() {
        // Only small questions that have sub-questions and correct method 1 are changed; plain
        // small questions, correct method 2 and any other value are left as they are.
        for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
            if (bigQuesBean.getSmallQuesList().size() == 0) {
                continue;
            }
            for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                if (smallQuesBean.getSmallSubQuesList() == null ||
                        smallQuesBean.getSmallSubQuesList().size() == 0) {
                    //普通题目
                    continue;
                }
                if (smallQuesBean.getCorrectMethod() == 1) {
                    //替换多图做题答案
                    if (smallQuesBean.getSmallSubQuesList().size() > 0) {
                        // The parent's answers are taken off the parent, which is given an empty
                        // list, and then handed to each non-objective sub-question whose own
                        // answer list is empty. Sub-questions that already have answers keep them.
                        List<HomeWorkAnswerResBean> answerResList = smallQuesBean.getAnswerResList();
                        smallQuesBean.setAnswerResList(new ArrayList<>());
                        for (HomeWorkSmallQuesBean smallSubQuesBean : smallQuesBean.getSmallSubQuesList()) {
                            if (smallSubQuesBean.getAnswerResList().size() == 0) {
                                if (!smallSubQuesBean.isObjQues()) {
                                    smallSubQuesBean.setAnswerResList(answerResList);
                                }
                            }
                        }
                    }
                } else if (smallQuesBean.getCorrectMethod() == 2) {
                    continue;
                }
            }
        }
    }

    /**
     * Builds a new model that shares the source's work info but keeps only the big, small and
     * sub-questions with revise flag 1 and revise state 0. Along the way it renumbers them:
     * bigIndex counts the kept big questions, and smallAllIndex is a running step number across
     * all kept small questions.
     */
    private void getReviseHomeWorkData(){
        homeWorkDetailModel = new HomeWorkDetailModel();
        homeWorkDetailModel.setWorkInfo(reviseHomeWorkDetailModel.getWorkInfo());
        List<HomeWorkBigQuesBean> bigQuesBeans = new ArrayList<>();
        int bigIndex = 0;
        int smallAllIndex = 0;
        for (HomeWorkBigQuesBean bigQuesBean : reviseHomeWorkDetailModel.getBigQuesList()) {
            // Photo big questions that have been corrected are kept or dropped as a whole, with no
            // cloning; every other big question is cloned and filtered at small and sub-question
            // level.
            if (bigQuesBean.getIsPhoto() == 1 && bigQuesBean.getIsCorrect() == 1) {
                //拍照类型，有答案批改
                if (bigQuesBean.getIsRevise() == 1 && bigQuesBean.getReviseState() == 0) {
                    // An answer entry with an empty resId that is not the add button makes the
                    // question unfit to be the starting one; otherwise the first such question
                    // sets the selection while selectBigQuesIndex is still negative.
                    boolean hasNotAnswer = false;
                    for (HomeWorkAnswerResBean res : bigQuesBean.getCorrectList()) {
                        if (TextUtils.isEmpty(res.getResId()) && !res.isAddButton()) {
                            hasNotAnswer = true;
                            break;
                        }
                    }
                    if (!hasNotAnswer) {
                        if (selectBigQuesIndex < 0) {
                            selectBigQuesIndex = bigIndex;
                            selectSmallQuesIndex = 0;
                        }
                    }
                    bigQuesBean.setIndex(bigIndex);
                    bigQuesBeans.add(bigQuesBean);
                    // All small questions of a kept photo big question get the same step number,
                    // and smallAllIndex advances once, so the whole big question counts as one
                    // step.
                    for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                        smallQuesBean.setIndex(smallAllIndex);
                    }
                    ++bigIndex;
                    ++smallAllIndex;
                }
            } else {
                // If cloning throws, the stack trace is printed and the fresh empty bean created
                // here is used instead.
                HomeWorkBigQuesBean cloneBigQues = new HomeWorkBigQuesBean();
                try {
                    cloneBigQues = (HomeWorkBigQuesBean) bigQuesBean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                List<HomeWorkSmallQuesBean> smallQuesBeans = new ArrayList<>();
                int smallIndex = 0;
                boolean haveSmall = false;
                for (HomeWorkSmallQuesBean smallQuesBean : cloneBigQues.getSmallQuesList()) {
                    HomeWorkSmallQuesBean cloneSmallQues = new HomeWorkSmallQuesBean();
                    try {
                        cloneSmallQues = (HomeWorkSmallQuesBean) smallQuesBean.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // Becomes true when this small question is kept, either because it is pending
                    // revision itself or because at least one of its sub-questions is.
                    boolean haveSmallSub = false;
                    List<HomeWorkSmallQuesBean> smallSubQuesBeans = new ArrayList<>();
                    // Case 1: the small question has sub-questions. A pending photo small question
                    // keeps all its non-objective sub-questions; otherwise only sub-questions
                    // pending revision are kept.
                    if (cloneSmallQues.getSmallSubQuesList().size() > 0) {
                        if (cloneSmallQues.getIsPhoto() == 1 && cloneSmallQues.getIsRevise() == 1 && cloneSmallQues.getReviseState() == 0) {
                            haveSmallSub = true;
                            boolean hasNotAnswer = false;
                            for (HomeWorkAnswerResBean res : cloneSmallQues.getCorrectList()) {
                                if (TextUtils.isEmpty(res.getResId()) && !res.isAddButton()) {
                                    hasNotAnswer = true;
                                    break;
                                }
                            }
                            if (!hasNotAnswer) {
                                if (selectBigQuesIndex < 0) {
                                    selectBigQuesIndex = bigIndex;
                                    selectSmallQuesIndex = smallIndex;
                                }
                            }
                            // Kept sub-questions are renumbered from 0 within their small
                            // question; objective ones are skipped, so with subs [obj, subj, subj]
                            // the two kept ones get indices 0 and 1.
                            int smallSubIndex = 0;
                            for (HomeWorkSmallQuesBean smallSubQues : cloneSmallQues.getSmallSubQuesList()) {
                                if (!smallSubQues.isObjQues()) {
                                    smallSubQues.setBigIndex(bigIndex);
                                    smallSubQues.setSmallIndex(smallSubIndex);
                                    smallSubQues.setIndex(smallSubIndex);
                                    smallSubQuesBeans.add(smallSubQues);
                                    ++smallSubIndex;
                                }
                            }
                        } else {
                            int smallSubIndex = 0;
                            for (HomeWorkSmallQuesBean smallSubQues : cloneSmallQues.getSmallSubQuesList()) {
                                if (smallSubQues.getIsRevise() == 1 && smallSubQues.getReviseState() == 0) {
                                    boolean hasNotAnswer = false;
                                    for (HomeWorkAnswerResBean res : smallSubQues.getCorrectList()) {
                                        if (TextUtils.isEmpty(res.getResId()) && !res.isAddButton()) {
                                            hasNotAnswer = true;
                                            break;
                                        }
                                    }
                                    // Even when a sub-question qualifies, the selection is
                                    // recorded at small-question level (bigIndex, smallIndex), not
                                    // at the sub-question's position.
                                    if (!hasNotAnswer) {
                                        if (selectBigQuesIndex < 0) {
                                            selectBigQuesIndex = bigIndex;
                                            selectSmallQuesIndex = smallIndex;
                                        }
                                    }
                                    smallSubQues.setBigIndex(bigIndex);
                                    smallSubQues.setSmallIndex(smallSubIndex);
                                    smallSubQues.setIndex(smallSubIndex);
                                    smallSubQuesBeans.add(smallSubQues);
                                    ++smallSubIndex;
                                    haveSmallSub = true;
                                }
                            }
                        }
                    } else {
                        // Case 2: no sub-questions, so the small question itself must be pending
                        // revision to be kept.
                        if (cloneSmallQues.getIsRevise() == 1 && cloneSmallQues.getReviseState() == 0) {
                            haveSmallSub = true;
                            boolean hasNotAnswer = false;
                            for (HomeWorkAnswerResBean res : cloneSmallQues.getCorrectList()) {
                                if (TextUtils.isEmpty(res.getResId()) && !res.isAddButton()) {
                                    hasNotAnswer = true;
                                    break;
                                }
                            }
                            if (!hasNotAnswer) {
                                if (selectBigQuesIndex < 0) {
                                    selectBigQuesIndex = bigIndex;
                                    selectSmallQuesIndex = smallIndex;
                                }
                            }
                        }
                    }
                    // A kept small question is re-indexed into the new model. Its sub-question
                    // selection is reset to the first entry, and its sub list is replaced by the
                    // filtered one.
                    if (haveSmallSub) {
                        cloneSmallQues.setBigIndex(bigIndex);
                        cloneSmallQues.setSmallIndex(smallIndex);
                        // Each kept small question takes the next step number, for example three
                        // kept small questions get 0, 1 and 2 whatever their original positions.
                        cloneSmallQues.setIndex(smallAllIndex);
                        cloneSmallQues.setSelectSmallQuesIndex(0);
                        cloneSmallQues.setSmallSubQuesList(smallSubQuesBeans);
                        smallQuesBeans.add(cloneSmallQues);
                        ++smallIndex;
                        ++smallAllIndex;
                        haveSmall = true;
                    }
                }
                // A big question stays only if at least one of its small questions was kept, so
                // the pager has no empty pages from this branch.
                if (haveSmall) {
                    cloneBigQues.setIndex(bigIndex);
                    cloneBigQues.setSmallQuesList(smallQuesBeans);
                    bigQuesBeans.add(cloneBigQues);
                    ++bigIndex;
                }
            }


        }
        // If nothing qualifies, the list is empty and the selection stays at -1.
        homeWorkDetailModel.setBigQuesList(bigQuesBeans);
    }

    private void loadHWView() {
        // The total step count adds one step per small question of objective big questions, or of
        // big questions without a questionId, and one step for every other big question. Two big
        // questions, one objective with 3 small questions and one with a questionId and 2 small
        // questions, give 3 + 1 = 4.
        quesNumber = 0;

        for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
            if (bigQuesBean.isObjQues() || TextUtils.isEmpty(bigQuesBean.getQuestionId())) {
                quesNumber += bigQuesBean.getSmallQuesList().size();
            } else {
                quesNumber += 1;
            }
        }
        // Clamping covers revise mode when no question qualified; the lookups below then need at
        // least one big question with at least one small question.
        if (selectBigQuesIndex < 0) {
            selectBigQuesIndex = 0;
        }
        if (selectSmallQuesIndex < 0) {
            selectSmallQuesIndex = 0;
        }
        selectBigQuesBean = homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex);
        selectBigQuesBean.setSelectSmallQuesIndex(selectSmallQuesIndex);
        selectSmallQuesBean = selectBigQuesBean.getSmallQuesList().get(selectSmallQuesIndex);
        selectQuesIndex = selectSmallQuesBean.getIndex();
        // Pages are built from the big question list; the adapter reports image taps and deletions
        // back through the first listener, and small-question moves inside a page through the
        // second.
        adapter = new TikuHWReportQuesViewPageAdapter(getContext(), isExcellentHW, homeWorkListBean,
                homeWorkDetailModel.getWorkInfo(), homeWorkDetailModel.getBigQuesList(), new HomeWorkQuestionAdapterItemClick() {


            @Override
            public void onItemJudgmentClick(HomeWorkSmallQuesBean smallQuesBean, int position) {

            }

            @Override
            public void onItemSingleChoiceClick(HomeWorkSmallQuesBean smallQuesBean, int position) {

            }

            @Override
            public void onItemMultipleChoiceClick(HomeWorkSmallQuesBean smallQuesBean, int position) {

            }

            @Override
            public void onItemImageClick(BaseQuickAdapter adapter, List<HomeWorkAnswerResBean> imgsList, int position) {
                // The add-button entry opens the camera; any other entry opens the comment viewer
                // for the tapped image.
                if (imgsList.get(position).isAddButton()) {
                    // At most 9 local images are allowed, counted as entries with an empty resId
                    // that are not the add button; with 7 already present, the camera is opened
                    // allowing 9 - 7 = 2 more.
                    int count = getLocalImageCount(imgsList);
                    if (count >= 9) {
                        ToastUtil.showToast("最多支持添加9张图片");
                        return;
                    }
                    TakePhotoWithCropActivity.open(TikuHomeWorkQuesReportFragment.this._mActivity,9 - count,  HomeWorkFilePath.getHomeWorkFileDir(), (imagePathList) -> {
                        for (String imgUrl : imagePathList) {
                            // The limit is checked again for each returned path, so extra paths
                            // stop with the same toast instead of being added.
                            if (getLocalImageCount(imgsList) >= 9) {
                                ToastUtil.showToast("最多支持添加9张图片");
                                break;
                            }
                            HomeWorkAnswerResBean answerResBean = new HomeWorkAnswerResBean(imgUrl);
                            answerResBean.setResType( 8);
                            // New images go in front of a trailing add button so that it stays the
                            // last item; without one they are appended.
                            if (imgsList.size() > 0 && imgsList.get(imgsList.size() - 1).isAddButton()) {
                                imgsList.add(imgsList.size() - 1, answerResBean);
                            } else {
                                imgsList.add(answerResBean);
                            }
                        }
                        // Here adapter is the BaseQuickAdapter parameter, not the pager adapter
                        // field; the model is then saved so the added images persist.
                        adapter.notifyDataSetChanged();
                        if (isReviseHomeWork) {
                            PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(reviseHomeWorkDetailModel);
                        } else {
                            PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
                        }

                        return null;
                    } );
                } else {
                    // The comment is taken from the first place that has one: the big question,
                    // then the selected sub-question at selectSubQuesIndex when that index is
                    // within the sub list, else the small question itself. Otherwise it stays
                    // empty.
                    String comment = "";
                    if (selectBigQuesBean != null && !TextUtils.isEmpty(selectBigQuesBean.getComment())) {
                        comment = selectBigQuesBean.getComment();
                    } else {
                        if (selectSmallQuesBean != null) {
                            if (selectSmallQuesBean.getSmallSubQuesList() != null && selectSmallQuesBean.getSmallSubQuesList().size() > 0 &&
                                    selectSmallQuesBean.getSmallSubQuesList().size() > selectSubQuesIndex) {
                                if (!TextUtils.isEmpty(selectSmallQuesBean.getSmallSubQuesList().get(selectSubQuesIndex).getComment())) {
                                    comment = selectSmallQuesBean.getSmallSubQuesList().get(selectSubQuesIndex).getComment();
                                }
                            } else {
                                if (!TextUtils.isEmpty(selectSmallQuesBean.getComment())) {
                                    comment = selectSmallQuesBean.getComment();
                                }
                            }
                        }
                    }
                    HomeWorkResCommentFragment.Companion.openComment(TikuHomeWorkQuesReportFragment.this._mActivity, imgsList, position, comment);
                }
            }

            // Called after an image is removed in the adapter; saves the same model that image
            // additions save.
            @Override
            public void onItemImageDele() {
                if (isReviseHomeWork) {
                    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(reviseHomeWorkDetailModel);
                } else {
                    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
                }
            }

            @Override
            public void onItemFillEvaClick(BaseQuickAdapter filladapter, FillEvaStuAnswerBean.AnswerBean answerBean, String smallId, int blankIndex) {

            }
        },new TikuHWReportQuesViewPageAdapter.OnSmallQuesPageChangeListener() {
            // The adapter has already moved the small question inside the current page; the
            // selection is read back from the big question bean and details are requested for the
            // new question.
            @Override
            public void onPageSelected() {
                selectSmallQuesIndex = selectBigQuesBean.getSelectSmallQuesIndex();
                selectSmallQuesBean = selectBigQuesBean.getSmallQuesList().get(selectSmallQuesIndex);
                selectQuesIndex = selectSmallQuesBean.getIndex();
                selectSubQuesIndex = selectSmallQuesBean.getSelectSmallQuesIndex();
                loadView(true);
            }

            // Refreshes progress, title and buttons without requesting data.
            @Override
            public void onPageLoad() {
                loadView(false);
            }
        });
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);
        // Set before the page listener is added, so this initial jump does not trigger it;
        // loadView(true) at the end of the method loads the first question instead.
        viewPager.setCurrentItem(selectBigQuesIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentBigIndex) {
                // Audio is paused on the page being left, before selectBigQuesIndex is overwritten
                // with the new page.
                adapter.pauseAudio(selectBigQuesIndex);
                // Moving back lands on the last small question of the new page, and moving forward
                // lands on the first; from page 2 back to a page with 4 small questions selects
                // index 3.
                boolean isLastIndex = selectBigQuesIndex > currentBigIndex;
                selectBigQuesIndex = currentBigIndex;
                selectBigQuesBean = homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex);
                selectBigQuesBean.setSelectSmallQuesIndex(isLastIndex ? selectBigQuesBean.getSmallQuesList().size() - 1 : 0);
                // Tells the adapter to show the small question just set on the bean before the
                // selection fields are read back from it.
                adapter.onSmallQuesPageChanged(selectBigQuesIndex, false);
                selectSmallQuesIndex = selectBigQuesBean.getSelectSmallQuesIndex();
                selectSmallQuesBean = selectBigQuesBean.getSmallQuesList().get(selectSmallQuesIndex);
                selectQuesIndex = selectSmallQuesBean.getIndex();
                selectSubQuesIndex = selectSmallQuesBean.getSelectSmallQuesIndex();
                loadView(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        loadView(true);
    }

    /**
     * Counts entries with an empty resId that are not the add button; the image limit and the
     * revise-mode starting selection use the same test.
     */
    private int getLocalImageCount(List<HomeWorkAnswerResBean> imgsList) {
        int count = 0;
        for (HomeWorkAnswerResBean res : imgsList) {
            if (TextUtils.isEmpty(res.getResId()) && !res.isAddButton()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取图片列表
     */
    public List<MultiplexImage> loadImage(List<HomeWorkAnswerResBean> imgsList) {
        // Turns each entry except the add button, in order, into an image built from its path or
        // real URL.
        List<MultiplexImage> multiplexImages = new ArrayList<>();
        int imageCount = imgsList.size();
        for (int i = 0; i < imageCount; i++) {
            HomeWorkAnswerResBean res = imgsList.get(i);
            if (imgsList.get(i).isAddButton()) {
                continue;
            }
            MultiplexImage multiplexImage = new MultiplexImage(res.getPathOrRealUrl());
            multiplexImages.add(multiplexImage);
        }
        return multiplexImages;
    }

    /**
     * isRequestData true also loads question details through TikuQuesHelper; false only redraws
     * the header, progress and buttons.
     */
    private void loadView(boolean isRequestData) {
        progressBar.setMax(quesNumber);
        progressBar.setProgress(selectQuesIndex + 1);
        // With selectQuesIndex 2 and quesNumber 4 the bar is at 3 of 4 and the label reads "3/4".
        tv_quesNum.setText(String.format(Locale.CHINA, "%d/%d", selectQuesIndex + 1, quesNumber));
        tv_ques_title.setText(selectBigQuesBean.getTitle());

        // 题目标题，带分数信息
        String scoreText = "";
        // The score suffix shows the full score only, or the full score and the student score, or
        // the full score with "--" when answers are unpublished or the big question is not
        // corrected.
        if (number > 0) {
            scoreText = String.format(Locale.CHINA, "（满分：%s分）", selectBigQuesBean.getTotalScore());
        } else {
            if (homeWorkDetailModel.getWorkInfo().getIsPublishAnswer() == 1) {
                if (selectBigQuesBean.getCorrectState() == 1) {
                    // US symbols make the decimal separator a dot, so the ".0" removal below
                    // matches; 7.25 becomes "7.3" with HALF_UP, and 8 becomes "8.0" and then "8".
                    DecimalFormat decimalFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    String score = decimalFormat.format(Double.valueOf(selectBigQuesBean.getStuScores())).replace(".0", "");
                    // When HomeWorkGlobalVar.isShowWorkLevel is true, a corrected question gets no
                    // score suffix at all.
                    if (!HomeWorkGlobalVar.isShowWorkLevel) {
                        scoreText = String.format(Locale.CHINA, "（满分：%s分，得分：%s分）", selectBigQuesBean.getTotalScore(), score);
                    }
                } else {
                    scoreText = String.format(Locale.CHINA, "（满分：%s分，得分：--分）", selectBigQuesBean.getTotalScore());
                }
            } else {
                scoreText = String.format(Locale.CHINA, "（满分：%s分，得分：--分）", selectBigQuesBean.getTotalScore());
            }
        }
        SpanUtils.with(tv_ques_title)
                .append(selectBigQuesBean.getTitle())
                .setFontSize(ResKtxKt.dpOf(R.dimen.sp_16))
                .append(scoreText)
                .setForegroundColor(ResKtxKt.colorOf(R.color.text_black_9))
                .setFontSize(ResKtxKt.dpOf(R.dimen.sp_14))
                .create();

        // The previous button takes the main color whenever any of the three indices is past its
        // first entry, and the lighter blue only on the very first question.
        if (selectBigQuesIndex > 0 || selectSmallQuesIndex > 0 ||
                selectSubQuesIndex > 0) {
            btn_last.setTextColor(Utils.getApp().getResources().getColor(R.color.myMainColor));
        } else {
            btn_last.setTextColor(Utils.getApp().getResources().getColor(R.color.color_text_blue_d1));
        }
        // The button reads "完成" only when the adapter reports the last small question of the
        // current page and that page is the pager's last; nextQues then finishes the activity.
        if (adapter.currentItemIsLast(selectBigQuesIndex) && (selectBigQuesIndex + 1) >= adapter.getCount()) {
            btn_next.setText("完成");
        } else {
            btn_next.setText("下一题");
        }
        // Type code "108" and "103" each use their own details loader; every other code uses
        // loadTKReportQuesDetails, and all three receive the current adapter and selection.
        if (isRequestData) {
            if ("108".equals(homeWorkListBean.getHwTypeCode())) {
                TikuQuesHelper.loadXkwTKReportQuesDetails(getContext(), adapter, homeWorkListBean, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
            }else if("103".equals(homeWorkListBean.getHwTypeCode())) {
                TikuQuesHelper.loadJYTKReportQuesDetails(getContext(),adapter, homeWorkListBean, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
            }else {
                TikuQuesHelper.loadTKReportQuesDetails(getContext(), adapter, homeWorkListBean, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is null if initView returned early, so audio is only paused once pages
        // exist.
        if (adapter != null) {
            adapter.pauseAudio(selectBigQuesIndex);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == btn_last) {
            lastQues();
        } else if (v == btn_next) {
            nextQues(true);
        } else if(v.getId() == R.id.iv_back){
            _mActivity.finish();
        }
    }


    private void lastQues() {
        // The adapter first tries to step back within the current page's small questions; only
        // when it cannot does the pager move back one page, and on page 0 a toast is shown.
        if (!adapter.setCurrentItemToBack(selectBigQuesIndex)) {
            if ((viewPager.getCurrentItem() - 1) >= 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            } else {
                ToastUtil.showToast("已是第一题");
            }
        }
    }


    private void nextQues(boolean isTouch) {
        // Mirrors lastQues: the adapter steps forward inside the page first, then the pager
        // advances. At the end, a touch closes the activity and any other caller gets a toast.
        if (!adapter.setCurrentItemToNext(selectBigQuesIndex)) {
            if ((viewPager.getCurrentItem() + 1) < adapter.getCount()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            } else {
                if (isTouch) {
                    _mActivity.finish();
                } else {
                    ToastUtil.showToast("已是最后一题");
                }
            }
        }
    }
}
