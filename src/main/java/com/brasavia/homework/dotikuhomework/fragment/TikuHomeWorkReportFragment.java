/*
 * Shows a student's report for a question-bank homework, built from a homework-list bean (and, for
 * a high-score copy, a high-score entity) read from the fragment's arguments. The homework detail
 * comes either from a locally saved draft or from the server, and loadData flattens its big and
 * small questions into header and item rows for a six-column grid. Three further requests fill a
 * second "analysis" tab with per-question stats, knowledge points and core literacy; onClick
 * switches between the two tabs. A score request fills the title view and the submit-time text.
 * The field `number` picks the attempt: zero loads the analysis lists and shows the tab switcher,
 * while a positive value labels the page as that attempt and lets another attempt be picked from a
 * popup.
 */
package com.brasavia.homework.dotikuhomework.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brasavia.common.user.UserUtils;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.decoration.GridSectionAverageGapItemDecoration;
import com.brasavia.common.view.pop.PopBean;
import com.brasavia.common.view.pop.TopRightPopup;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dotikuhomework.TikuHomeWorkQuesReportActivity;
import com.brasavia.homework.dotikuhomework.TikuHomeWorkReportActivity;
import com.brasavia.homework.dotikuhomework.adapter.TikuHomeWorkAdapter;
import com.brasavia.homework.dotikuhomework.model.TikuHomeWorkQuesItemModel;
import com.brasavia.homework.homeworkreport.HomeWorkHonorActivity;
import com.brasavia.homework.homeworkreport.adapter.HomeWorkCoreAdapter;
import com.brasavia.homework.homeworkreport.adapter.HomeWorkPointAdapter;
import com.brasavia.homework.homeworkreport.adapter.HomeWorkSituationAdapter;
import com.brasavia.homework.homeworkreport.entity.HighScoreEntity;
import com.brasavia.homework.homeworkreport.model.Analyse;
import com.brasavia.homework.homeworkreport.model.AnswerStaticModel;
import com.brasavia.homework.homeworkreport.model.StuHwScoreResponse;
import com.brasavia.homework.homeworkreport.view.TitleView;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.gyf.immersionbar.ImmersionBar;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkbase.view.CommonDialog;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements View.OnClickListener so that one onClick, keyed on the view id, handles the header
 * back button, submit, both tabs, the three show-more toggles, the honor link and the history row.
 */
public class TikuHomeWorkReportFragment extends BaseFragment implements View.OnClickListener {
    //header
    private CommonHeaderView mHeaderView;
    /**
     * Stays hidden while a load runs. It becomes visible only when a load ends with
     * homeWorkDetailModel still null, and clicking it calls getHomeWorkModel again.
     */
    private NoDataTipView noDataTipView;
    private TitleView mTitleView;
    //Recyclerview
    private RecyclerView mRecyclerView;
    private Button btn_submit;
    //ViewRemind
    private View mViewRemind;
    //history
    private ConstraintLayout ll_history_answer;
    private ImageView iv_history;
    private TextView tv_history_answer;
    private Space history_empty;
    private View popup_view;

    //Data
    private HomeWorkListBean homeWorkListBean;
    /**
     * The report being shown. It is replaced by the server response or by a local draft, and
     * loadData turns its big-question list into the rows in mData.
     */
    private HomeWorkDetailModel homeWorkDetailModel;
    /**
     * Null until getHomeWorkSource succeeds. The submit-time text is only written once it is set,
     * because initAnswerDetailsTitleView reads the over-submit percentage from it.
     */
    private StuHwScoreResponse.ScoreBean mScoreBean;
    private TikuHomeWorkAdapter tikuHomeWorkAdapter;
    /**
     * The flattened grid rows. The same list instance is handed to TikuHomeWorkAdapter, so
     * loadData's clear-and-refill is shown after notifyDataSetChanged without a new adapter.
     */
    private List<TikuHomeWorkQuesItemModel> mData;
    /**
     * Read from KEY_FROM_CLASS_ROOM. When true, the header and submit button are hidden, and so is
     * the honor link in the title view.
     */
    private boolean fromCR;
    /**
     * A non-null value marks the report as a high-score copy. Its shwId and display name are then
     * used instead of the list bean's, and the draft and correction paths are skipped.
     */
    private HighScoreEntity highScoreEntity;
    private boolean isExcellentHW;
    /**
     * Zero-based index of the selected entry in the history popup, applied through setSelectedPos
     * each time the popup is about to show.
     */
    private int currentPos;

    /**
     * Its value false is the starting value of isTkHw, which initView overwrites from the list
     * bean's hwType.
     */
    private Boolean isShow = false;
    //切换按钮
    private TextView tv_answer_detail, tv_analysis_situation;
    private RecyclerView rv_situation;
    private View ll_situation;
    //无数据提示
    private ConstraintLayout cl_all_empty;
    private View cl_empty;
    private TextView tv_empty, tv_show_all;
    private View ll_point, ll_core, cl_empty_point, cl_empty_core;
    private TextView tv_show_all_point, tv_show_all_core;
    private RecyclerView rv_point, rv_core;
    private HomeWorkSituationAdapter homeWorkSituationAdapter;
    private NestedScrollView ns_header;
    private HomeWorkPointAdapter mPointAdapter;
    private HomeWorkCoreAdapter mCoreAdapter;
    /**
     * Per-question stat rows, flattened by getAnswerStatic and handed to the situation adapter.
     * The show-more click does nothing while this list is empty.
     */
    private List<AnswerStaticModel> mSListBean = new ArrayList<>();
    /**
     * Replaced wholesale by the knowledge-point response; the show-more toggle checks its size.
     */
    private List<Analyse.Point> mPointList = new ArrayList<>();
    /**
     * Replaced wholesale by the core-literacy response; the show-more toggle checks its size.
     */
    private List<Analyse.Core> mCoreList = new ArrayList<>();
    /**
     * A new popup is built on every showSortPop call, so the item and dismiss callbacks always
     * refer to the current instance.
     */
    private TopRightPopup mSortListPop;
    //历史作答
    private int number = 0;
    /**
     * Number of entries the history popup lists, as attempts 1 to repulseNum. initView copies it
     * from number.
     */
    private int repulseNum = 0;

    /**
     * True when the list bean's hwType is 1. The sort labels then use the server's sort names
     * alone, without the big-question position prefix.
     */
    private Boolean isTkHw = isShow;



    /**
     * The bundle must carry KEY_HOMEWORK_LIST_BEAN. KEY_HOMEWORK_HIGH_SCORE_BEAN and
     * KEY_FROM_CLASS_ROOM are optional and are read in initView.
     */
    public static TikuHomeWorkReportFragment newInstance(Bundle bundle) {
        TikuHomeWorkReportFragment fragment = new TikuHomeWorkReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tiku_home_work_report;
    }

    @Override
    protected void initView() {
        mData = new ArrayList<>();
        // Without arguments no views are bound and no request is made. onResume then returns
        // early, because homeWorkListBean stays null.
        if (getArguments() == null) {
            return;
        }
        highScoreEntity = getArguments().getParcelable("KEY_HOMEWORK_HIGH_SCORE_BEAN");
        if (highScoreEntity != null) {
            isExcellentHW = true;
        }
        homeWorkListBean = getArguments().getParcelable("KEY_HOMEWORK_LIST_BEAN");
        // Maps the one-based attempt number to a zero-based popup index; for example, attempt 3
        // selects position 2.
        currentPos = number - 1;
        repulseNum = number;
        // Every request and the title logic read ids from the list bean, so without it the
        // fragment pops itself and stops.
        if (homeWorkListBean == null) {
            pop();
            return;
        }
        isTkHw = (homeWorkListBean.getHwType() == 1);
        fromCR = getArguments().getBoolean("KEY_FROM_CLASS_ROOM", false);
        noDataTipView = findViewById(R.id.noDataTipView);
        noDataTipView.setOnNoDataClickListener(v -> getHomeWorkModel());
        mHeaderView = findViewById(R.id.mHeaderView);
        if (fromCR) {
            mHeaderView.setVisibility(View.GONE);
        } else {
            // Header clicks go to onClick, where iv_back finishes the host activity.
            mHeaderView.setListener(this::onClick);
            if (isExcellentHW) {
                mHeaderView.setTitle(highScoreEntity.getDisplayName());
            } else {
                // Falls back to a fixed default title when the work title is null or empty.
                if (homeWorkListBean.getWorkTitle() != null && !homeWorkListBean.getWorkTitle().isEmpty()){
                    mHeaderView.setTitle(homeWorkListBean.getWorkTitle());
                }else {
                    mHeaderView.setTitle("练习报告");
                }
            }
        }
        mRecyclerView = findViewById(R.id.quesRecyclerView);
        // Vertical scrolling is refused and nested scrolling turned off so that the question list
        // scrolls with the whole page. loadRecycleView later replaces this manager with a
        // six-column grid.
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
        //切换按钮
        tv_answer_detail = (TextView) findViewById(R.id.tv_answer_detail);
        tv_analysis_situation = (TextView) findViewById(R.id.tv_analysis_situation);
        //小题情况
        rv_situation = (RecyclerView) findViewById(R.id.rv_situation);
        ll_situation = findViewById(R.id.ll_situation);
        //无数据
        cl_all_empty = (ConstraintLayout) findViewById(R.id.cl_all_empty);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        ns_header = (NestedScrollView) findViewById(R.id.ns_header);
        cl_empty = findViewById(R.id.cl_empty);
        tv_show_all = (TextView) findViewById(R.id.tv_show_all);
        ll_point = findViewById(R.id.ll_point);
        cl_empty_point = findViewById(R.id.cl_empty_point);
        ll_core = findViewById(R.id.ll_core);
        cl_empty_core = findViewById(R.id.cl_empty_core);
        tv_show_all_point = (TextView) findViewById(R.id.tv_show_all_point);
        tv_show_all_core = (TextView) findViewById(R.id.tv_show_all_core);
        rv_point = (RecyclerView) findViewById(R.id.rv_point);
        rv_core = (RecyclerView) findViewById(R.id.rv_core);
        //历史作答
        ll_history_answer = (ConstraintLayout) findViewById(R.id.ll_history_answer);
        tv_history_answer = (TextView) findViewById(R.id.tv_history_answer);
        iv_history = (ImageView) findViewById(R.id.iv_history);
        popup_view = findViewById(R.id.popup_view);
        history_empty=(Space) findViewById(R.id.history_empty);



        //详细作答
        tv_answer_detail.setOnClickListener(this);
        tv_analysis_situation.setOnClickListener(this);
        tv_show_all.setOnClickListener(this);
        tv_show_all_point.setOnClickListener(this);
        tv_show_all_core.setOnClickListener(this);


        // The submit button is hidden in classroom mode, for a history attempt and for a
        // high-score copy. Otherwise it is visible when isSubmit is 0. When isSubmit is 1, it is
        // visible only if isRevise is 1, reviseState is 0 and correctState is 2, and then it
        // carries the correction prompt. Every other combination hides it.
        if (fromCR) {
            btn_submit.setVisibility(View.GONE);
        } else if (number > 0) {
            btn_submit.setVisibility(View.GONE);
        } else if (isExcellentHW) {
            btn_submit.setVisibility(View.GONE);
        } else {
            if (homeWorkListBean.getIsSubmit() == 0) {
                //未提交 {显示 提交 按钮}
                btn_submit.setVisibility(View.VISIBLE);
            } else if (homeWorkListBean.getIsSubmit() == 1) {
                if (homeWorkListBean.getIsRevise() == 1) {
                    if (homeWorkListBean.getReviseState() == 0 && homeWorkListBean.getCorrectState() == 2) {
                        btn_submit.setVisibility(View.VISIBLE);
                        btn_submit.setText("有题待订正，一起去订正吧>>");
                    } else {
                        btn_submit.setVisibility(View.GONE);
                    }
                } else {
                    btn_submit.setVisibility(View.GONE);
                }
            } else {
                btn_submit.setVisibility(View.GONE);
            }
        }
        ll_history_answer.setOnClickListener(this);
        // Starts the detail load here; on the draft path the grid is built synchronously inside
        // this call.
        getHomeWorkModel();
        // Lets ImmersionBar adjust fl_title for the status bar.
        ImmersionBar.with(this).titleBar(R.id.fl_title).init();
        //init
        homeWorkSituationAdapter = new HomeWorkSituationAdapter(new ArrayList<>());
        rv_situation.setAdapter(homeWorkSituationAdapter);
        // Only the iv_expand child toggles an item. Expand or collapse is followed by a full
        // refresh so that the arrow and sub-rows redraw.
        homeWorkSituationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AnswerStaticModel answerStaticModel = homeWorkSituationAdapter.getItem(position);
            if (answerStaticModel == null) {
                return;
            }
            if (view.getId() == R.id.iv_expand) {
                if (answerStaticModel.isExpanded()) {
                    homeWorkSituationAdapter.collapse(position);
                } else {
                    homeWorkSituationAdapter.expand(position);
                }
                homeWorkSituationAdapter.notifyDataSetChanged();
            }
        });

        mPointAdapter = new HomeWorkPointAdapter(new ArrayList<>());
        rv_point.setAdapter(mPointAdapter);
        // Shows the full name or the sort value in a toast, depending on which child view of the
        // knowledge-point item was tapped.
        mPointAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Analyse.Point point = mPointAdapter.getItem(position);
            if (point == null) {
                return;
            }
            if (view.getId() == R.id.tv_ques_name) {
                ToastUtil.showToast(point.getPointName());
            } else if (view.getId() == R.id.tv_my_sort) {
                ToastUtil.showToast(point.getSort());

            }
        });

        mCoreAdapter = new HomeWorkCoreAdapter(new ArrayList<>());
        rv_core.setAdapter(mCoreAdapter);
        // Same behaviour as the knowledge-point list, using each core item's name and question
        // sort.
        mCoreAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Analyse.Core core = mCoreAdapter.getItem(position);
            if (core == null) {
                return;
            }
            if (view.getId() == R.id.tv_ques_name) {
                ToastUtil.showToast(core.getName());
            } else if (view.getId() == R.id.tv_my_sort) {
                ToastUtil.showToast(core.getQueSort());
            }
        });

        // In history mode the history row is hidden and labelled with the attempt number. In
        // normal mode the three analysis requests are sent and the answer-detail/analysis switcher
        // is shown.
        if (number > 0) {
            ll_history_answer.setVisibility(View.GONE);
            tv_history_answer.setText("第" + number + "次作答");
        } else {
            getAnswerStatic();
            getKnowledgePointAnalysis();
            getWorkQualityStat();
            findViewById(R.id.cl_detail_change).setVisibility(View.VISIBLE);
        }

        //默认
        tv_answer_detail.setTextColor(ResKtxKt.colorOf(com.brasavia.homework.R.color.myMainColor));

    }
    /**
     * 获取小题详细信息
     */
    private void getAnswerStatic() {
        // Fetches per-question stats for this student, work, class and card, showing a loading
        // indicator while it runs.
        MkHttp.get(HomeWorkWebPath.getAnswerStatic())
                .add("stuId", UserUtils.getUserId())
                .add("workId", homeWorkListBean.getWorkId())
                .add("classId", homeWorkListBean.getClassId())
                .add("cardId", homeWorkListBean.getCardId())
                .asResponseList(AnswerStaticModel.class)
                .compose(RxTransformer.showLoading())
                .subscribe(listBean -> {
                    // The empty placeholder is shown only for an empty response, not for a
                    // failure.
                    if(!listBean.isEmpty()){
                        cl_empty.setVisibility(View.GONE);
                    }else{
                        cl_empty.setVisibility(View.VISIBLE);
                    }
                    //大题序号以数组下标+1显示
                    //小题序号以当前位置重新排列
                    for (int i = 0; i < listBean.size(); i++) {
                        // A photo-homework item (isCorrect and isPhoto both 1) stays one row. Its
                        // label is the one-based position plus the big sort in brackets; for
                        // example, the third entry with sort "2" becomes "3-(2)", or just "2" when
                        // isTkHw. An empty big sort gives "3".
                        if (listBean.get(i).isCorrect() == 1 && listBean.get(i).isPhoto() == 1) {//拍照作业
                            if(!listBean.get(i).getBigQueSort().isEmpty()){
                                String bigIndex = (i+1)+"-"+"("+listBean.get(i).getBigQueSort()+")";
                                if(isTkHw){
                                    bigIndex =listBean.get(i).getBigQueSort();
                                }
                                listBean.get(i).setSortIndex(bigIndex);
                            }else{
                                String bigIndex = ""+(i+1);
                                if(isTkHw){
                                    bigIndex = ""+(i+1);
                                }
                                listBean.get(i).setSortIndex(bigIndex);
                            }
                            mSListBean.add(listBean.get(i));
                        } else if (!listBean.get(i).getSlist().isEmpty()) {
                            List<AnswerStaticModel> sListBeans = getAnswerStaticSList(listBean.get(i).getSlist(), i);
                            mSListBean.addAll(sListBeans);
                        } else {
                            // Items with neither case keep their one-based position as the label,
                            // so the fourth entry shows "4".
                            String bigIndex = ""+(i+1);
                            if(isTkHw){
                                bigIndex = ""+(i+1);
                            }
                            listBean.get(i).setSortIndex(bigIndex);
                            mSListBean.add(listBean.get(i));
                        }

                    }
                    homeWorkSituationAdapter.setQues(mSListBean);
                    // The show-more link appears only when more than five rows exist, and it
                    // always starts in its collapsed text.
                    if (mSListBean.size() > 5) {
                        tv_show_all.setVisibility(View.VISIBLE);
                    } else {
                        tv_show_all.setVisibility(View.GONE);
                    }
                    tv_show_all.setText("查看更多 >");

                }, throwable -> {
                    // On failure the placeholder is hidden and the error message is toasted, so no
                    // empty state is shown.
                    LogUtils.eTag("getAnswerStatic", throwable.getMessage());
                    cl_empty.setVisibility(View.GONE);
                    ToastUtil.showToast(throwable.getMessage());
                });
    }

    /**
     * Labels each small item as the parent's one-based position, a dash and its sort name;
     * bigIndex 1 with sort name "3" gives "2-3", or "3" when isTkHw. The passed beans are changed
     * in place, and the returned list holds those same objects.
     */
    private List<AnswerStaticModel> getAnswerStaticSList(List<AnswerStaticModel> slist, int bigIndex) {
        List<AnswerStaticModel> newSlist = new ArrayList<>();
        for (int j = 0; j < slist.size(); j++) {
            String sortIndex =(bigIndex+1) +"-"+slist.get(j).getSortName();
            if(isTkHw){
                sortIndex =slist.get(j).getSortName();
            }
            slist.get(j).setSortIndex(sortIndex);
            // Items without sub-questions are added as they are.
            if (slist.get(j).getSubList().isEmpty()) {
                newSlist.add(slist.get(j));
            } else {
                // Sub-questions get labels "(1)", "(2)" and so on, with show level 2. When the
                // parent's correctMethod is 3, only objective sub-questions are kept as child
                // rows.
                List<AnswerStaticModel> subSlist = new ArrayList<>();
                for (int k = 0; k < slist.get(j).getSubList().size(); k++) {
                    String sort = "(" + (k + 1) + ")";
                    slist.get(j).getSubList().get(k).setSortIndex(sort);
                    slist.get(j).getSubList().get(k).setShowLevel(2);
                    if (slist.get(j).getCorrectMethod() == 3) {
                        if (slist.get(j).getSubList().get(k).isObjQues()) {
                            subSlist.add(slist.get(j).getSubList().get(k));
                        }
                    } else {
                        subSlist.add(slist.get(j).getSubList().get(k));
                    }
                }
                // Child rows are attached only when at least one survived the filter, but the
                // parent item is added in every case.
                if (subSlist.size() > 0) {
                    slist.get(j).setSubItems(subSlist);
                }
                newSlist.add(slist.get(j));
            }
        }
        return newSlist;
    }
    /**
     * 知识点
     */
    private void getKnowledgePointAnalysis() {
        // Fetches the knowledge-point analysis for this student, work and class. The response
        // replaces mPointList and drives the empty view and the show-more link, the same way as
        // the other analysis lists.
        MkHttp.get(HomeWorkWebPath.getKnowledgePointAnalysis())
                .add("stuId", UserUtils.getUserId())
                .add("workId", homeWorkListBean.getWorkId())
                .add("classId", homeWorkListBean.getClassId())
                .asResponseList(Analyse.Point.class)
                .compose(RxTransformer.showLoading())
                .subscribe(listBean -> {
                    mPointList = listBean;
                    if(!mPointList.isEmpty()){
                        cl_empty_point.setVisibility(View.GONE);
                    }else{
                        cl_empty_point.setVisibility(View.VISIBLE);
                    }
                    mPointAdapter.setQues(mPointList);
                    if (mPointList.size() > 5) {
                        tv_show_all_point.setVisibility(View.VISIBLE);
                    } else {
                        tv_show_all_point.setVisibility(View.GONE);
                    }
                    tv_show_all_point.setText("查看更多 >");
                }, throwable -> {
                    // A failed request hides the empty view and toasts the message instead.
                    cl_empty_point.setVisibility(View.GONE);
                    LogUtils.eTag("getKnowledgePointAnalysis", throwable.getMessage());
                    ToastUtil.showToast(throwable.getMessage());
                });
    }
    /**
     * 核心素养
     */
    private void getWorkQualityStat(){
        // Fetches the core-literacy statistics for this student, work and class. The response
        // replaces mCoreList, and the list shows through mCoreAdapter.
        MkHttp.get(HomeWorkWebPath.getWorkQualityStat())
                .add("stuId", UserUtils.getUserId())
                .add("workId", homeWorkListBean.getWorkId())
                .add("classId", homeWorkListBean.getClassId())
                .asResponseList(Analyse.Core.class)
                .compose(RxTransformer.showLoading())
                .subscribe(listBean -> {
                    mCoreList = listBean;
                    if(!mCoreList.isEmpty()){
                        cl_empty_core.setVisibility(View.GONE);
                    }else{
                        cl_empty_core.setVisibility(View.VISIBLE);
                    }
                    mCoreAdapter.setQues(mCoreList);
                    if (mCoreList.size() > 5) {
                        tv_show_all_core.setVisibility(View.VISIBLE);
                    } else {
                        tv_show_all_core.setVisibility(View.GONE);
                    }
                    tv_show_all_core.setText("查看更多 >");
                }, throwable -> {
                    LogUtils.eTag("getWorkQualityStat", throwable.getMessage());
                    // A failed request hides the empty view and toasts the message.
                    cl_empty_core.setVisibility(View.GONE);
                    ToastUtil.showToast(throwable.getMessage());
                });
    }
    /**
     * Makes the first onResume read the draft with the extra true argument and later resumes
     * without it.
     */
    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is bound when the list bean is absent, so resuming does nothing.
        if (homeWorkListBean == null) {
            return;
        }
        //处理本地存储未提交的草稿,有订正作业并且未提交,并且不是优秀作业成绩
        if (homeWorkListBean.getIsRevise() == 1 && homeWorkListBean.getReviseState() == 0
                && homeWorkListBean.getCorrectState() == 2 && !isExcellentHW) {
            // Runs only while a correction is pending (isRevise 1, reviseState 0, correctState 2)
            // and the report is not a high-score copy, so edits made in the question screens
            // appear on return.
            HomeWorkDetailModel tempModel;
            //第一次进来获取草稿
            if (isFirst) {
                // The draft is keyed by the list bean's shwId.
                tempModel = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(homeWorkListBean.getShwId(), true);
                isFirst = false;
            } else {
                tempModel = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(homeWorkListBean.getShwId());
            }
            // A found draft replaces the model. The rows are rebuilt with loadAll false, so
            // subjective big questions keep all their small questions, and the existing adapter is
            // refreshed because it shares mData.
            if (tempModel != null) {
                homeWorkDetailModel = tempModel;
                loadData(false);
                if (tikuHomeWorkAdapter != null) {
                    tikuHomeWorkAdapter.notifyDataSetChanged();
                }
            }
            // The button text follows the count from SubmitHomeWorkHelper: zero offers to submit
            // the correction, and any other count is shown in the prompt.
            int needReviseAnswerCount = SubmitHomeWorkHelper.getReviseAnswerState(homeWorkDetailModel);
            if (needReviseAnswerCount == 0) {
                btn_submit.setText("提交订正");
            } else {
                btn_submit.setText("共有" + needReviseAnswerCount + "题待订正，一起去订正吧>>");
            }
        }
    }

    private void getHomeWorkModel() {
        // Hides the retry view while loading; the request callbacks decide whether it comes back.
        if (noDataTipView != null) {
            noDataTipView.setVisibility(View.GONE);
        }
        //读取本地存储作业{是否存草稿}
        if (!isExcellentHW) {
            // For a pending correction a saved draft takes priority. It is loaded with loadAll
            // false and the grid is built, and no server request is made.
            if (homeWorkListBean.getIsSubmit() == 1) {
                if (homeWorkListBean.getIsRevise() == 1) {
                    if (homeWorkListBean.getReviseState() == 0 && homeWorkListBean.getCorrectState() == 2) {
                        //获取保存的本地草稿
                        HomeWorkDetailModel tempModel = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(homeWorkListBean.getShwId(), true);
                        if (tempModel != null) {
                            homeWorkDetailModel = tempModel;
                            loadData(false);
                            loadRecycleView();
                            return;
                        }
                    }
                }
            }
        }
        // firstType 2 uses the autonomy report path; others use the question-bank path. The shwId
        // comes from the high-score entity for a high-score copy, num carries the attempt, and
        // RxLife ties the subscription to the activity's lifecycle.
        MkHttp.get(homeWorkListBean.getFirstType() == 2 ? HomeWorkWebPath.getAutonomyWorkReport() : HomeWorkWebPath.stuDoHomeworkTK())
                .add("shwId", isExcellentHW ? highScoreEntity.getShwId() : homeWorkListBean.getShwId())
                .add("queryType", "2")
                .add("num", number)
                .asResponse(HomeWorkDetailModel.class)
                .compose(RxTransformer.showLoading())
                .as(RxLife.as(_mActivity))
                .subscribe(homeWorkDetailModel -> {
                    this.homeWorkDetailModel = homeWorkDetailModel;
                    if (!isExcellentHW) {
                        // The list bean's isSubmit is copied into the server's work info, except
                        // for high-score copies.
                        this.homeWorkDetailModel.getWorkInfo().setIsSubmit(homeWorkListBean.getIsSubmit());
                    }
                    if (this.homeWorkDetailModel.getWorkInfo().getRepulseNum() != 0 && highScoreEntity == null) {
                       ll_history_answer.setVisibility(View.GONE);
                    } else {
                        ll_history_answer.setVisibility(View.GONE);
                    }
                    // Server data is loaded with loadAll true, which trims subjective big
                    // questions to their first small question.
                    loadData(true);
                    loadRecycleView();
                    if (noDataTipView != null) {
                        noDataTipView.setLoadFailText("数据错误，请点击重新加载");
                    }
                    // The score and detail requests may finish in either order. This covers the
                    // score arriving first; loadScoreView covers the other order.
                    if (mScoreBean != null) {
                        initAnswerDetailsTitleView(this.homeWorkDetailModel.getWorkInfo().getSubmitTimeStamp());
                    }
                    // A history attempt shows the history arrow and spacer and titles the page as
                    // history; otherwise the subject name becomes the title.
                    if (number > 0) {
                        iv_history.setVisibility(View.VISIBLE);
                        mHeaderView.setTitle("历史作答");
                        history_empty.setVisibility(View.VISIBLE);
                    } else {
                        iv_history.setVisibility(View.GONE);
                        history_empty.setVisibility(View.GONE);
                        mHeaderView.setTitle(this.homeWorkDetailModel.getWorkInfo().getSubjectName());
                    }
                }, throwable -> {
                    // On failure the message is toasted and, outside high-score mode, a local
                    // draft is used if present. The grid is still built, and the retry view shows
                    // only if there is still no model.
                    ToastUtil.showToast(throwable.getMessage());
                    if (noDataTipView != null) {
                        noDataTipView.setLoadFailText("加载失败，请点击重新加载");
                    }
                    if (!isExcellentHW) {
                        HomeWorkDetailModel tempModel = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(homeWorkListBean.getShwId(), true);
                        if (tempModel != null) {
                            this.homeWorkDetailModel = tempModel;
                        }
                        loadData(true);
                        loadRecycleView();
                    }
                    if (noDataTipView != null) {
                        noDataTipView.setVisibility(this.homeWorkDetailModel == null ? View.VISIBLE : View.GONE);
                    }
                }, () -> {
                    if (noDataTipView != null) {
                        // Inside this completion callback homeWorkDetailModel refers to the field,
                        // since the success lambda's parameter is not in scope here.
                        noDataTipView.setVisibility(homeWorkDetailModel == null ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Formats the submit time from a millisecond timestamp in the default time zone. Calendar
     * months start at zero, hence the +1, so a March 5 09:07 timestamp gives month 3, day 5 and
     * "09:07".
     */
    private void initAnswerDetailsTitleView(Long submitTimeStamp) {
        TextView time = findViewById(R.id.tv_work_details_time);
        String pattern = "%s月%s日 %02d:%02d 提交";
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(submitTimeStamp);
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        String mTimeText = String.format(Locale.CHINA, pattern, month, day, hour, minute);
        // When firstType is not 3, a second line is added with the over-submit percentage. Both
        // callers make sure mScoreBean is non-null first.
        if (homeWorkDetailModel.getWorkInfo().getFirstType() != 3) {
            mTimeText += "\n超过年级" + mScoreBean.getOverSubmit() + "%的同学";
        }
        // The time view may be absent from the layout, in which case nothing is written.
        if (time != null) {
            time.setText(mTimeText);
        }
    }

    /**
     * Rebuilds mData as one header row per big question followed by its small-question rows,
     * numbering them as it goes.
     */
    private void loadData(boolean loadAll) {
        mData.clear();
        if (homeWorkDetailModel != null) {
            // Copies the list bean's type code into the work info before the rows are built.
            homeWorkDetailModel.getWorkInfo().setHwTypeCode(homeWorkListBean.getHwTypeCode());
            int bigIndex = 0;
            int index = 0;
            // bigIndex counts big questions from zero and index is a running question number. For
            // example, an objective big question with three small ones gives indexes 0, 1 and 2. A
            // following subjective one with a question id gives 3 to all its small rows, then
            // advances to 4.
            for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
                bigQuesBean.setIndex(bigIndex);
                mData.add(new TikuHomeWorkQuesItemModel(bigQuesBean, bigQuesBean, true, bigQuesBean.getTypeId()));
                //客观题 没有大题切片ID 依附在小题上
                //主观题有大题切片ID 这种题小题和大题是合并的 只显示第一张切片图就可以了
                if (!bigQuesBean.isObjQues() && !TextUtils.isEmpty(bigQuesBean.getQuestionId()) && loadAll) {
                    List<HomeWorkSmallQuesBean> newSQuesList = new ArrayList<>();
                    if (bigQuesBean.getSmallQuesList() != null && bigQuesBean.getSmallQuesList().size() > 0) {
                        newSQuesList.add(bigQuesBean.getSmallQuesList().get(0));
                    }
                    bigQuesBean.setSmallQuesList(newSQuesList);
                }
                int smallIndex = 0;
                // smallIndex restarts at zero for each big question, and the pair of bigIndex and
                // smallIndex is what the item click passes to the question report screen.
                for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                    smallQuesBean.setBigIndex(bigIndex);
                    smallQuesBean.setSmallIndex(smallIndex);
                    smallQuesBean.setIndex(index);
                    mData.add(new TikuHomeWorkQuesItemModel(bigQuesBean, smallQuesBean,
                            false, smallQuesBean.getTypeId()));
                    smallIndex++;
                    //主观题共用大题切片时，小题不单独计数，整道大题只计一次
                    if (!bigQuesBean.isObjQues() && !TextUtils.isEmpty(bigQuesBean.getQuestionId())) {
                        continue;
                    }
                    index++;
                }
                // Advances the running number once for the whole shared big question, after its
                // small rows.
                if (!bigQuesBean.isObjQues() && !TextUtils.isEmpty(bigQuesBean.getQuestionId())) {
                    index++;
                }
                bigIndex++;
            }
        }
    }

    private void loadRecycleView() {
        if (homeWorkDetailModel == null) {
            return;
        }
        // Switches to a six-column grid on each build. The adapter is recreated around the current
        // mData and work info.
        mRecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 6));
        mRecyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(0, 0, 0, 0));
        // The submitted flag is always true for a high-score copy and otherwise means isSubmit
        // equals 1. The current attempt number is passed too.
        tikuHomeWorkAdapter = new TikuHomeWorkAdapter(_mActivity, mData, homeWorkDetailModel.getWorkInfo(),
                isExcellentHW ? true : (homeWorkListBean != null && homeWorkListBean.getIsSubmit() == 1),number, 2);
        //item点击 小题逻辑处理
        tikuHomeWorkAdapter.setOnItemClickListener((adapter, view, position) -> {
            TikuHomeWorkQuesItemModel tikuQueItemModel = mData.get(position);
            if (!tikuQueItemModel.isHeader) {
                HomeWorkSmallQuesBean smallQuesBean = (HomeWorkSmallQuesBean) tikuQueItemModel.t;
                TikuHomeWorkQuesReportActivity.start(_mActivity, homeWorkListBean, homeWorkDetailModel, smallQuesBean.getBigIndex(), smallQuesBean.getSmallIndex(), isExcellentHW,
                        isExcellentHW ? highScoreEntity.getDisplayName() : homeWorkListBean.getWorkTitle());
            }
        });

        // The remind view is added as the adapter's header before the adapter is attached.
        tikuHomeWorkAdapter.addHeaderView(initViewRemind());
        mRecyclerView.setAdapter(tikuHomeWorkAdapter);
        // Shows the title view and starts the score request, so each grid build also refreshes the
        // score.
        getStarReportHeaderView();
        //待订正的按钮显示
        if (!isExcellentHW) {
            // For a pending correction the button shows how many questions still need correcting.
            if (homeWorkListBean.getIsRevise() == 1 && homeWorkListBean.getReviseState() == 0 && homeWorkListBean.getCorrectState() == 2) {
                int needReviseAnswerCount = SubmitHomeWorkHelper.getReviseAnswerState(homeWorkDetailModel);
                btn_submit.setText("共有" + needReviseAnswerCount + "题待订正，一起去订正吧>>");
            }
        }
    }
    /**
     * Switches to the analysis tab. The question grid is hidden, the tab colours are swapped and
     * the three section titles are set.
     */
    private void initAnalysis(){
        if (homeWorkDetailModel == null) {
            return;
        }
        LogUtils.eTag("initAnalysis", homeWorkListBean.getHwTypeCode(),isLocalOrSchool());
        mRecyclerView.setVisibility(View.GONE);
        tv_analysis_situation.setTextColor(ResKtxKt.colorOf(R.color.myMainColor));
        tv_answer_detail.setTextColor(ResKtxKt.colorOf(R.color.text_black_9));
        ((TextView)findViewById(R.id.tv_situation)).setText("小题分析");
        ((TextView)findViewById(R.id.tv_point)).setText("知识点分析");
        ((TextView)findViewById(R.id.tv_core)).setText("核心素养分析");
        // While answers are unpublished, the header scroll area wraps its content and all three
        // sections are hidden behind the empty view. The empty message depends on whether
        // correctState is 2.
        if(homeWorkDetailModel.getWorkInfo().getIsPublishAnswer() == 0){
            setParams(true);
            if (homeWorkDetailModel.getWorkInfo().getCorrectState() != 2) {
                tv_empty.setText("作业暂未批改");
            } else {
                tv_empty.setText("未到答案公布时间");
            }
            //暂无解析
            cl_all_empty.setVisibility(View.VISIBLE);
            //小题解析 ，知识点解析，核心素养解析
            ll_situation.setVisibility(View.GONE);
            ll_point.setVisibility(View.GONE);
            ll_core.setVisibility(View.GONE);
        }else{
            cl_all_empty.setVisibility(View.GONE);
            setParams(false);
            // With published answers, the question and knowledge-point sections always show; the
            // core section shows only for type codes matched by isLocalOrSchool.
            if (isLocalOrSchool()) {
                ll_situation.setVisibility(View.VISIBLE);
                ll_point.setVisibility(View.VISIBLE);
                ll_core.setVisibility(View.VISIBLE);
            } else {
                ll_situation.setVisibility(View.VISIBLE);
                ll_point.setVisibility(View.VISIBLE);
                ll_core.setVisibility(View.GONE);
            }
        }
    }
    /**
     * isAll true makes ns_header wrap its content; false sets its height to the dp_0 dimension.
     * The width is match-parent in both cases, and the answer-detail tab also uses false.
     */
    private void setParams(Boolean isAll){
        ViewGroup.LayoutParams layoutParams = ns_header.getLayoutParams();
        if(isAll){
            layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
            ns_header.setLayoutParams(layoutParams);
        }else{
            layoutParams.height= ResKtxKt.dpOf(R.dimen.dp_0);
            layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
            ns_header.setLayoutParams(layoutParams);
        }
    }
    /**
     * Looks up the title view, makes it visible and wires the honor link. The link is hidden for
     * high-score copies, classroom mode and personalised homework.
     */
    private void getStarReportHeaderView() {
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.setVisibility(View.VISIBLE);
        View tvViewHonor = mTitleView.findViewById(R.id.tv_view_honor);
        tvViewHonor.setOnClickListener(this);
        tvViewHonor.setVisibility((isExcellentHW || fromCR || isPersonalise()) ? View.GONE : View.VISIBLE);
        getHomeWorkSource();
    }

    /**
     * 提醒View
     */
    private View initViewRemind() {
        // Inflating against mRecyclerView without attaching gives the view the right layout
        // params, while the adapter adds it as a header.
        mViewRemind = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_home_work_report_details_remind, mRecyclerView, false);
        return mViewRemind;
    }

    /**
     * Requests the score info for the same shwId used for the detail request. On success it stores
     * the result and refreshes the title area.
     */
    private void getHomeWorkSource() {
        MkHttp.get(HomeWorkWebPath.getShwScoreInfo())
                .add("shwId", isExcellentHW ? highScoreEntity.getShwId() : homeWorkListBean.getShwId())
                .asResponse(StuHwScoreResponse.ScoreBean.class)
                .compose(RxTransformer.showLoading())
                .as(RxLife.as(_mActivity))
                .subscribe(scoreBean -> {
                    mScoreBean = scoreBean;
                    loadScoreView();
                }, throwable -> ToastUtil.showToast(throwable.getMessage()));
    }

    /**
     * The title view receives the score, the work info, the personalised flag and the work title,
     * and then the submit-time text is rewritten.
     */
    private void loadScoreView() {
        if (mScoreBean != null) {
            mTitleView.setData(mScoreBean,
                    homeWorkDetailModel.getWorkInfo(), isPersonalise(),homeWorkListBean.getWorkTitle());
            if (homeWorkDetailModel != null) {
                initAnswerDetailsTitleView(homeWorkDetailModel.getWorkInfo().getSubmitTimeStamp());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The honor screen opens only when a detail model exists and its answers are published. A
        // tracking point is saved with a code that depends on HomeWorkGlobalVar; otherwise a toast
        // says the answer time has not come.
        if (i == R.id.tv_view_honor) {
            if(homeWorkDetailModel!=null&&homeWorkDetailModel.getWorkInfo().getIsPublishAnswer() != 0){
                HomeWorkHonorActivity.Companion.start(_mActivity, homeWorkListBean.getClassId(),
                        this.homeWorkDetailModel.getWorkInfo().getWorkId(), homeWorkListBean);
                if (HomeWorkGlobalVar.INSTANCE.isHomework()) {
                    PointNormal.save("0065");
                } else {
                    PointNormal.save("0069");
                }
            }else{
                ToastUtil.showToast("未到答案公布时间");
            }

        } else if (i == R.id.btn_submit) {
            submitHW();

        } else if (i == R.id.iv_back) {
            _mActivity.finish();

        } else if (i == R.id.tv_answer_detail){
            cl_all_empty.setVisibility(View.GONE);
            setParams(false);
            mRecyclerView.setVisibility(View.VISIBLE);
            ll_situation.setVisibility(View.GONE);
            ll_point.setVisibility(View.GONE);
            ll_core.setVisibility(View.GONE);
            tv_answer_detail.setTextColor(ResKtxKt.colorOf(R.color.myMainColor));
            tv_analysis_situation.setTextColor(ResKtxKt.colorOf(R.color.text_black_9));

        } else if (i == R.id.tv_analysis_situation){
            initAnalysis();
        }else if(i == R.id.tv_show_all){//更多 小题情况
            if(mSListBean.size() == 0){
                return;
            }
            homeWorkSituationAdapter.setShowAllQues(!homeWorkSituationAdapter.getShowAllQues());
            String text = homeWorkSituationAdapter.getShowAllQues()? "收起更多 >" : "查看更多 >";
            tv_show_all.setText(text);
        }else if(i == R.id.tv_show_all_point){//更多 知识点分析
            if(mPointList.size() == 0){
                return;
            }
            mPointAdapter.setShowAllQues(!mPointAdapter.getShowAllQues());
            String text = mPointAdapter.getShowAllQues()? "收起更多 >" : "查看更多 >";
            tv_show_all_point.setText(text);
        }else if(i == R.id.tv_show_all_core){//更多 核心素养
            if(mCoreList.size() == 0){
                return;
            }
            mCoreAdapter.setShowAllQues(!mCoreAdapter.getShowAllQues());
            String text = mCoreAdapter.getShowAllQues()? "收起更多 >" : "查看更多 >";
            tv_show_all_core.setText(text);
        }else if (i == R.id.ll_history_answer) {
            // In history mode the arrow turns and the attempt popup opens. Otherwise a new report
            // activity starts with the work info's repulse count, and that call reads
            // homeWorkDetailModel.
            if(number>0){
                iv_history.setRotation(180);
                showSortPop();
            }else{
                TikuHomeWorkReportActivity.start(getContext(),homeWorkListBean,homeWorkDetailModel.getWorkInfo().getRepulseNum());
            }
        }
    }
    //历史作答
    private void showSortPop() {
        // Builds entries for attempts 1 to repulseNum, each valued with its attempt number as
        // text; repulseNum 3 gives values "1", "2" and "3".
        List<PopBean> list = new ArrayList<>();
        for (int i = 0; i < repulseNum; i++) {
            list.add(new PopBean("第" + (i + 1) + "次作答", (i + 1) + ""));
        }
        mSortListPop = new TopRightPopup(this, (adapter, view, position) -> {
            mSortListPop.dismiss();
            PopBean item = (PopBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Choosing the attempt whose label is already shown only dismisses the popup. Any
            // other choice stores the position, sets number from the item value and reloads the
            // detail.
            if (tv_history_answer.getText().toString().equals(item.getItemName())) {
                return;
            }
            tv_history_answer.setText(item.getItemName());
            currentPos=position;
            number = Integer.parseInt(item.getItemValue());
            //刷新作答情况
            getHomeWorkModel();

        }, list);
        // Turns the arrow back when the popup closes, for any reason.
        mSortListPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iv_history.setRotation(0);
            }
        });

        // Before showing, the arrow is turned and the entry at currentPos is marked selected.
        mSortListPop.setOnBeforeShowCallback((basePopup, popupView, anchorView) -> {
            iv_history.setRotation(180);
            mSortListPop.setSelectedPos(currentPos);
            return true;
        });
        // The popup is anchored to popup_view.
        mSortListPop.showPopupWindow(popup_view);
    }


    /**
     * 提交作业
     */
    private void submitHW() {
        //如果有待订正且订正状态为待订正
        if (homeWorkListBean.getIsRevise() == 1 && homeWorkListBean.getReviseState() == 0 && homeWorkListBean.getCorrectState() == 2) {
            // While a correction is pending, any question still needing correction sends the user
            // to the question report in correction mode.
            if (SubmitHomeWorkHelper.getReviseAnswerState(homeWorkDetailModel) > 0) {
                TikuHomeWorkQuesReportActivity.start(_mActivity, homeWorkListBean, homeWorkDetailModel, true);
                return;
            } else {
                // With nothing left to correct, a confirm dialog asks first. On confirm the model
                // is saved locally and then submission starts with the work info's shwId; cancel
                // does nothing.
                CommonDialog.javaShowAll(getContext(), "提交后不可修改，确定提交吗？", "日改一错，日进一步~", "确定", "取消",
                        new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                //保存作业数据
                                PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
                                SubmitHomeWorkHelper.startSubmit(Utils.getApp(),
                                        homeWorkDetailModel.getWorkInfo().getShwId(),
                                        homeWorkListBean,
                                        false);
                                return null;
                            }
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        });
                return;
            }
        }
        // In every other state the button simply finishes the host activity.
        _mActivity.finish();
    }

    /**
     * 是否为个性化作业
     */
    private boolean isPersonalise() {
        // Personalised means firstType 4; it is false when the list bean is absent.
        return homeWorkListBean != null && 4 == homeWorkListBean.getFirstType();
    }

    /**
     * 是本地或者校本的作业
     */
    private Boolean isLocalOrSchool(){
        // Calling equals on each literal makes a null type code give false; only the three listed
        // codes give true.
        return "104".equals(homeWorkListBean.getHwTypeCode())|| "112".equals(homeWorkListBean.getHwTypeCode())
                || "110".equals( homeWorkListBean.getHwTypeCode());
    }
}
