/*
 * Runs one student's question-bank homework session. It fetches the homework detail from the
 * server, merges in answers and local images cached for the same shwId, numbers every question and
 * shows each big question as a ViewPager page whose adapter pages through its small questions. A
 * count-up timer records time spent, and for auto-submit homework a shared countdown helper
 * reports the remaining time. When that time ends, the fragment re-checks the deadline with the
 * server and either extends the countdown or submits. The navigation buttons, the answer card, the
 * photo strip and the submit dialogs all move through the same three selection indices. The cached
 * model in PreferenceHomeWorkHelper is saved after each answer change and on pause.
 */
package com.brasavia.homework.dotikuhomework.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.PizhuAnswer.AddImageListener;
import com.brasavia.PizhuAnswer.PizhuProcessor;
import com.brasavia.camera.ui.TakePhotoWithCropActivity;
import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.utils.CountPlusTimer;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.common.view.CustomKeyboardView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkFilePath;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dohomework.event.HomeWorkAutoSubmitEvent;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.helper.HomeWorkTimeHelper;
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkSubmitInfo;
import com.brasavia.homework.dotikuhomework.adapter.TikuHomeWorkQuesViewPageAdapter;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.history.HomeWorkBigSmallAdapter;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.brasavia.lib_mutral_correct.config.McHttpPath;
import com.brasavia.lib_mutral_correct.list.response.StuHwInfoResponse;
import com.renmenex.mango.ImageBrowseActivity;
import com.renmenex.mango.model.MangoConfigModel;
import com.renmenex.mango.model.MultiplexImage;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.launcher.DLauncher;
import com.drabelia.mkbase.permission.PermissionUtils;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.SpanUtils;
import com.drabelia.mkbase.utils.TimeUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkbase.view.CommonDialog;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the answering screen; a request code of 77 links the answer card opened from onClick with
 * onFragmentResult.
 */
public class DoTikuHomeWorkQuesFragment extends BaseFragment implements View.OnClickListener {
    private HomeWorkListBean homeWorkListBean;
    private HomeWorkDetailModel homeWorkDetailModel;
    private ProgressBar progressBar;
    private TextView tv_quesNum, tv_ques_title, tv_answerCard;
    private TikuHomeWorkQuesViewPageAdapter adapter;
    private ViewPager viewPager;
    /**
     * Selection state: selectBigQuesIndex is the ViewPager page, selectSmallQuesIndex is the
     * position inside that big question, and selectSubQuesIndex is the position inside the small
     * question. selectQuesIndex is the flat number loadData assigned to the current small
     * question, and quesNumber is the total that loadHWView counts.
     */
    private int selectBigQuesIndex, selectSmallQuesIndex, selectSubQuesIndex, selectQuesIndex, quesNumber;
    private HomeWorkBigQuesBean selectBigQuesBean;
    private HomeWorkSmallQuesBean selectSmallQuesBean;
    private Button btn_last, btn_next;
    private NoDataTipView noDataTipView;
    private CustomKeyboardView mKeyboardView;
    private CommonHeaderView mHeaderView;
    private CountPlusTimer mCountPlusTimer;
    /**
     * When true, onPause skips saving the model. It is set once a submit has started, or when the
     * answer card returns result code 1, so a closing screen does not write over the model handed
     * to SubmitHomeWorkHelper.
     */
    private boolean unSaveDoHomeWork = false;
    private ConstraintLayout clChange;
    private RecyclerView bigRecyclerView;
    private HomeWorkBigSmallAdapter mBigAdapter;
    /**
     * Classroom mode from the arguments: it hides the top title bar and turns finish and
     * saveHomeWork into no-ops.
     */
    private boolean fromCR;
    /**
     * Set once a submit starts, so the countdown's end callback returns early instead of checking
     * the deadline and auto-submitting a second time.
     */
    private boolean isCommitHW;

    /**
     * The bundle is expected to hold the list bean under "KEY_HOMEWORK_LIST_BEAN" and may hold the
     * classroom flag under "KEY_FROM_CLASS_ROOM".
     */
    public static DoTikuHomeWorkQuesFragment newInstance(Bundle bundle) {
        DoTikuHomeWorkQuesFragment fragment = new DoTikuHomeWorkQuesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_do_tiku_home_work_ques;
    }

    @Override
    protected void initView() {
        // Without arguments no view is bound and no request is made; onClick then returns at once
        // because homeWorkDetailModel stays null.
        if (getArguments() == null) return;
        homeWorkListBean = getArguments().getParcelable("KEY_HOMEWORK_LIST_BEAN");
        fromCR = getArguments().getBoolean("KEY_FROM_CLASS_ROOM", false);
        noDataTipView = findViewById(R.id.noDataTipView);
        // Tapping the no-data tip retries the same request.
        if (noDataTipView != null) noDataTipView.setOnNoDataClickListener(v -> getHomeWorkModel());
        progressBar = findViewById(R.id.progressBar);
        tv_quesNum = findViewById(R.id.tv_quesNum);
        tv_ques_title = findViewById(R.id.tv_ques_title);
        tv_answerCard = findViewById(R.id.tv_answerCard);
        btn_last = findViewById(R.id.btn_last);
        btn_next = findViewById(R.id.btn_next);
        View tv_refresh = findViewById(R.id.tv_refresh);
        mHeaderView = findViewById(R.id.mHeaderView);
        mHeaderView.setListener(this);
        mHeaderView.setTitleTranslationX(-ResKtxKt.dpOf(R.dimen.dp_20));
        if (fromCR) {
            findViewById(R.id.rl_top_title).setVisibility(View.GONE);
        }
        tv_refresh.setOnClickListener(this);
        btn_last.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        tv_answerCard.setOnClickListener(this);
        viewPager = findViewById(R.id.viewPager);
        mKeyboardView = findViewById(R.id.custom_keyboard);
        mKeyboardView.setSwitchView(findViewById(R.id.group_switch));
        // The request starts before clChange, bigRecyclerView and the keyboard decision are set
        // below. loadHWView and loadChange use those fields, so the response must be delivered
        // after initView has returned.
        getHomeWorkModel();
        //未开启自定义键盘时，题库3和12不使用自定义键盘
        if (!SchoolConfigHelper.showCustomKeyboard()) {
            if ("3".equals(homeWorkListBean.getBankId()) || "12".equals(homeWorkListBean.getBankId()))
                mKeyboardView = null;
        }
        clChange = findViewById(R.id.cl_change);
        bigRecyclerView = findViewById(R.id.bigRecyclerView);
    }

    /**
     * Shows elapsed seconds as minutes:seconds with no hour field, e.g. 125 gives "02:05" and 3725
     * gives "62:05". For auto-submit homework with under 900 seconds remaining it leaves the
     * header alone, so the countdown text set by the time listener in loadData stays visible.
     */
    private void setQuestionTime(int t) {
        if (homeWorkListBean.getIsAutoSubmit() == 1 && homeWorkListBean.getRemainingTime() < 15 * 60)
            return;
        String timeStr = String.format(Locale.getDefault(), "%02d:%02d", t / 60, t % 60);
        mHeaderView.setTitle(timeStr);
    }

    /**
     * Loads the homework detail. firstType 2 uses the autonomy-work endpoint, and queryType is "2"
     * for submitted homework, otherwise "1". On success it merges the cache and builds the screen.
     * On failure it falls back to the cached model alone.
     */
    private void getHomeWorkModel() {
        if (noDataTipView != null) noDataTipView.setVisibility(View.GONE);
        MkHttp.get(homeWorkListBean.getFirstType() == 2 ? HomeWorkWebPath.stuDoAutonomyWork() : HomeWorkWebPath.stuDoHomeworkTK())
                .add("shwId", homeWorkListBean.getShwId())
                .add("queryType", homeWorkListBean.getIsSubmit() == 1 ? "2" : "1")
                .asResponse(HomeWorkDetailModel.class)
                .compose(RxTransformer.showLoading())
                .as(RxLife.as(_mActivity))
                .subscribe(data -> {
                    homeWorkDetailModel = data;
                    // The submit flag from the list bean overrides whatever the detail response
                    // carries.
                    homeWorkDetailModel.getWorkInfo().setIsSubmit(homeWorkListBean.getIsSubmit());
                    //不需要服务器保存
                    if (!SchoolConfigHelper.showSaveCloud()) {
                        // Every server-side resource list on big, small and sub questions is
                        // emptied, so after mergeData only locally cached images without a resId
                        // remain.
                        for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
                            bigQuesBean.setAnswerResList(new ArrayList<HomeWorkAnswerResBean>());
                            for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                                for (HomeWorkSmallQuesBean smallSubQuesBean : smallQuesBean.getSmallSubQuesList())
                                    smallSubQuesBean.setAnswerResList(new ArrayList<HomeWorkAnswerResBean>());
                                smallQuesBean.setAnswerResList(new ArrayList<HomeWorkAnswerResBean>());
                            }
                        }
                    }
                    // mergeData must run before loadData, because loadData numbers the questions
                    // and may trim small-question lists on the merged model.
                    mergeData();
                    loadData(true);
                    // The failure text is switched to a data-error message; it only shows if the
                    // tip becomes visible later.
                    if (noDataTipView != null)
                        noDataTipView.setLoadFailText("数据错误，请点击重新加载");
                }, e -> {
                    ToastUtil.showToast(e.getMessage());
                    if (noDataTipView != null)
                        noDataTipView.setLoadFailText("加载失败，请点击重新加载");
                    // The tip shows only when there is neither a cached model nor one loaded
                    // earlier in this fragment.
                    if (noDataTipView != null)
                        noDataTipView.setVisibility(PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(homeWorkListBean.getShwId(), true) == null && homeWorkDetailModel == null ? View.VISIBLE : View.GONE);
                    // The cached model is used as-is without mergeData; loadData still trims
                    // subjective big questions because isRequest is true.
                    HomeWorkDetailModel homeWorkDetailModelNew = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(homeWorkListBean.getShwId(), true);
                    if (homeWorkDetailModelNew != null) {
                        homeWorkDetailModel = homeWorkDetailModelNew;
                        loadData(true);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // RxJava calls either onError or this completion action, never both, so
                        // this only runs after a successful response.
                        if (noDataTipView != null)
                            noDataTipView.setVisibility(homeWorkDetailModel == null ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Overlays the cached state for the same shwId onto the fresh server model. Entries are
     * matched by bigId, then smallId, then smallSubId, and each inner loop stops at its first
     * match. Local images, stems, edited answers and web models are copied over, and the merged
     * result is saved back to the cache.
     */
    private void mergeData() {
        HomeWorkDetailModel homeWorkDetailModelNew = PreferenceHomeWorkHelper.getDoHomeWorkModelByShwId(homeWorkListBean.getShwId(), true);
        if (homeWorkDetailModelNew != null) {
            // homeWorkDetailModel must already be set here, and the cached model's big and small
            // lists are iterated without null checks.
            if (homeWorkDetailModel.getBigQuesList() != null)
                for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
                    for (HomeWorkBigQuesBean bigQuesBeanNew : homeWorkDetailModelNew.getBigQuesList()) {
                        if (bigQuesBean.getBigId().equals(bigQuesBeanNew.getBigId())) {
                            // A resource without a resId has not been uploaded; it is kept only if
                            // its file still exists on disk, and it is appended after any server
                            // entries.
                            for (HomeWorkAnswerResBean resBean : bigQuesBeanNew.getAnswerResListWithAdd())
                                if (TextUtils.isEmpty(resBean.getResId()) && FileUtils.isFileExists(resBean.getPath()))
                                    bigQuesBean.getAnswerResList().add(resBean);
                            bigQuesBean.setQuestionStem(bigQuesBeanNew.getQuestionStem());
                            bigQuesBean.setQuestionStemHtml(bigQuesBeanNew.getQuestionStemHtml());
                            for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                                for (HomeWorkSmallQuesBean smallQuesBeanNew : bigQuesBeanNew.getSmallQuesList()) {
                                    if (smallQuesBean.getSmallId().equals(smallQuesBeanNew.getSmallId())) {
                                        for (HomeWorkAnswerResBean resBean : smallQuesBeanNew.getAnswerResListWithAdd())
                                            if (TextUtils.isEmpty(resBean.getResId()) && FileUtils.isFileExists(resBean.getPath()))
                                                smallQuesBean.getAnswerResList().add(resBean);
                                        // Cached student state is restored only when the answer
                                        // values agree. TextUtils.equals treats two nulls as
                                        // equal, and the isEmpty pair also matches null against
                                        // "". So "A" with "A" passes and null with "" passes, but
                                        // "A" with "B" skips the stem, web model, answer and all
                                        // sub questions of this small question.
                                        if (TextUtils.equals(smallQuesBean.getAnswer(), smallQuesBeanNew.getAnswer()) || (TextUtils.isEmpty(smallQuesBean.getAnswer()) && TextUtils.isEmpty(smallQuesBeanNew.getAnswer()))) {
                                            smallQuesBean.setQuestionWebModel(smallQuesBeanNew.getQuestionWebModel());
                                            // A cached answer is applied only if the cached entry
                                            // was edited. An empty cached answer leaves the server
                                            // value in place but still marks the question as
                                            // edited.
                                            if (smallQuesBeanNew.isEditStuAnswer()) {
                                                if (!TextUtils.isEmpty(smallQuesBeanNew.getStuAnswer()))
                                                    smallQuesBean.setStuAnswer(smallQuesBeanNew.getStuAnswer(), false);
                                                smallQuesBean.setEditStuAnswer(true);
                                            }
                                            // The web model receives the cached stuAnswer even
                                            // when that answer is empty.
                                            if (smallQuesBean.getQuestionWebModel() != null) {
                                                smallQuesBean.getQuestionWebModel().setStuAnswer(smallQuesBeanNew.getStuAnswer());
                                            }
                                            smallQuesBean.setQuestionStem(smallQuesBeanNew.getQuestionStem());
                                            smallQuesBean.setQuestionStemHtml(smallQuesBeanNew.getQuestionStemHtml());
                                            for (HomeWorkSmallQuesBean smallSubQuesBean : smallQuesBean.getSmallSubQuesList()) {
                                                for (HomeWorkSmallQuesBean smallSubQuesBeanNew : smallQuesBeanNew.getSmallSubQuesList()) {
                                                    if (TextUtils.equals(smallSubQuesBean.getSmallSubId(), smallSubQuesBeanNew.getSmallSubId())) {
                                                        for (HomeWorkAnswerResBean resBean : smallSubQuesBeanNew.getAnswerResListWithAdd())
                                                            if (TextUtils.isEmpty(resBean.getResId()) && FileUtils.isFileExists(resBean.getPath()))
                                                                smallSubQuesBean.getAnswerResList().add(resBean);
                                                        smallSubQuesBean.setQuestionWebModel(smallSubQuesBeanNew.getQuestionWebModel());
                                                        if (smallSubQuesBeanNew.isEditStuAnswer()) {
                                                            if (!TextUtils.isEmpty(smallSubQuesBeanNew.getStuAnswer()))
                                                                smallSubQuesBean.setStuAnswer(smallSubQuesBeanNew.getStuAnswer(), false);
                                                            smallSubQuesBean.setEditStuAnswer(true);
                                                        }
                                                        if (smallSubQuesBean.getQuestionWebModel() != null) {
                                                            smallSubQuesBean.getQuestionWebModel().setStuAnswer(smallSubQuesBeanNew.getStuAnswer());
                                                        }
                                                        smallSubQuesBean.setQuestionStem(smallSubQuesBeanNew.getQuestionStem());
                                                        smallSubQuesBean.setQuestionStemHtml(smallSubQuesBeanNew.getQuestionStemHtml());
                                                        // Stops at the first sub question with the same
                                                        // smallSubId.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // Stops at the first small question with the same smallId,
                                        // whether or not the answers matched.
                                        break;
                                    }
                                }
                            }
                            // Stops at the first big question with the same bigId.
                            break;
                        }
                    }
                }
        }
        // The model is saved even when there was no cache, so the next load has something to merge
        // with.
        if (homeWorkDetailModel != null) {
            PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
            LogUtils.iTag("subhomework", "openhomework mergeData dohomeworkShwName  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  str = " + GsonUtil.jsonCreate(homeWorkDetailModel));
        }
    }

    /**
     * Prepares the loaded model for display. It restores the elapsed time and starts the
     * per-second timer, gives every question its indices, resets the selection to the first
     * question, builds the pages and, for auto-submit homework, registers the countdown listener.
     * isRequest is true after a network or cache load and allows subjective questions to be
     * trimmed.
     */
    private void loadData(boolean isRequest) {
        homeWorkDetailModel.fromCR = fromCR;
        if (homeWorkDetailModel.getWorkInfo() != null) {
            homeWorkDetailModel.getWorkInfo().setHwTypeCode(homeWorkListBean.getHwTypeCode());
            // The starting duration comes from HomeWorkTimeHelper, using the shwId and the
            // server's hwDuration; the count-up timer continues from that value.
            int duration = HomeWorkTimeHelper.getRevertDuration(homeWorkListBean.getShwId(), homeWorkDetailModel.getWorkInfo().getHwDuration());
            homeWorkDetailModel.getWorkInfo().setHwDuration(duration);
            mCountPlusTimer = new CountPlusTimer();
            // Each tick stores the new elapsed value on the model and in preferences, so reopening
            // the homework resumes from the last tick.
            mCountPlusTimer.startTimer(1000, i -> {
                if (homeWorkDetailModel != null) {
                    homeWorkDetailModel.getWorkInfo().setHwDuration(i);
                    setQuestionTime(i);
                    PreferenceHomeWorkHelper.saveHomeWorkTime(homeWorkDetailModel.getWorkInfo().getShwId(), homeWorkDetailModel.getWorkInfo().getHwDuration());
                }
            }, duration);
            setQuestionTime(duration);
            // index numbers big questions; num is the flat question number shown in the progress
            // bar. Example: an objective big with 3 smalls gets 0, 1 and 2. A subjective big with
            // a questionId is cut to 1 small, which gets 3, and num then jumps to 4. A big with no
            // questionId and 2 smalls gets 4 and 5, for a total of 6.
            int index = 0, num = 0;
            for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
                bigQuesBean.setIndex(index);
                // A subjective big question with a questionId is answered as one question, so only
                // its first small question is kept. With no small questions the list becomes
                // empty.
                if (!bigQuesBean.isObjQues() && !TextUtils.isEmpty(bigQuesBean.getQuestionId()) && isRequest) {
                    List<HomeWorkSmallQuesBean> smallQuesBeanList = new ArrayList<>();
                    if (bigQuesBean.getSmallQuesList() != null && bigQuesBean.getSmallQuesList().size() > 0)
                        smallQuesBeanList.add(bigQuesBean.getSmallQuesList().get(0));
                    bigQuesBean.setSmallQuesList(smallQuesBeanList);
                }
                // Position of the small question inside its big question, used by the adapter and
                // the answer card.
                int selectSmallIndex = 0;
                for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                    smallQuesBean.setBigIndex(index);
                    smallQuesBean.setSmallIndex(selectSmallIndex);
                    smallQuesBean.setIndex(num);
                    selectSmallIndex++;
                    if (bigQuesBean.isObjQues()) num++;
                    else if (TextUtils.isEmpty(bigQuesBean.getQuestionId())) num++;
                }
                // A whole-question big question counts once, after its small question, which
                // shares the number it had on entry.
                if (!bigQuesBean.isObjQues() && !TextUtils.isEmpty(bigQuesBean.getQuestionId()))
                    num++;
                index++;
            }
            // Always starts at the first question; loadHWView reads these values.
            selectBigQuesIndex = 0;
            selectSmallQuesIndex = 0;
            selectSubQuesIndex = 0;
            loadHWView();

            // Only auto-submit homework that has not been sent back (isRepulse other than 1) gets
            // the countdown and the timed submit.
            if (homeWorkListBean.getIsAutoSubmit() == 1 && homeWorkListBean.getIsRepulse() != 1) {
                HomeWorkTimeHelper.getInstance().addHomeWork(homeWorkListBean);
                // HomeWorkTimeHelper is a singleton with one listener, so each call replaces the
                // previous one. Callbacks are filtered by shwid because the helper can track other
                // homework.
                HomeWorkTimeHelper.getInstance().setDoHomeWorkTimeListener(new HomeWorkTimeHelper.TimeListener() {
                    @Override
                    public void onRemainingTime(String remainingTime, String shwid, int quesIndex) {
                        if (TextUtils.equals(homeWorkListBean.getShwId(), shwid)) {
                            if (!TextUtils.isEmpty(remainingTime)) {
                                mHeaderView.setTitle(remainingTime);
                            }
                        }
                    }

                    @Override
                    public void onEndTime(String shwid, int quesIndex) {
                        if(isCommitHW){
                            return;
                        }
                        if (TextUtils.equals(homeWorkListBean.getShwId(), shwid)) {
                            // When the countdown ends, the deadline is re-read from the server. A
                            // responsetime of 0 keeps the helper's existing clock. If more than 5
                            // seconds remain, the new end time is stored and the countdown
                            // restarts; otherwise the homework is auto-submitted. Example: end
                            // 10:00:00 with server time 09:58:00 leaves 120 s, so the countdown
                            // restarts.
                            MkHttp.get(McHttpPath.getStuHwInfo())
                                    .add("shwId", homeWorkListBean.getShwId())
                                    .asClass(StuHwInfoResponse.class)
                                    .flatMap(new Function<StuHwInfoResponse, ObservableSource<StuHwInfoResponse>>() {
                                        @Override
                                        public ObservableSource<StuHwInfoResponse> apply(StuHwInfoResponse stuHwInfoResponse) throws Exception {
                                            if (stuHwInfoResponse.getCode() == 1) {
                                                return Observable.just(stuHwInfoResponse);
                                            }
                                            // A code other than 1 becomes an error. That error,
                                            // like a network failure, toasts and then
                                            // auto-submits.
                                            return Observable.error(new Exception(stuHwInfoResponse.getMsg()));
                                        }
                                    })
                                    .as(RxLife.as(_mActivity))
                                    .subscribe(data -> {
                                        if (data.getResponsetime() != 0) {
                                            HomeWorkTimeHelper.getInstance().timestamp = data.getResponsetime();
                                        }
                                        long endTimeStamp = TimeUtils.string2Millis(data.getData().getEnd_time(), "yyyy-MM-dd HH:mm:ss");
                                        long remainingS = (endTimeStamp - HomeWorkTimeHelper.getInstance().timestamp) / 1000;
                                        if (remainingS > 5) {
                                            homeWorkListBean.setEndTime(data.getData().getEnd_time());
                                            homeWorkListBean.setEndTimeString(null);
                                            homeWorkListBean.setEndTimeStamp(endTimeStamp);
                                            homeWorkListBean.setRemainingTime(remainingS);
                                            HomeWorkTimeHelper.getInstance().addHomeWork(homeWorkListBean);
                                        } else {
                                            autoSubmit();
                                        }
                                    }, e -> {
                                        ToastUtil.showToast(e.getMessage());
                                        autoSubmit();
                                    });
                        }
                    }
                });
            }
        }
    }

    /**
     * Submits when time runs out. It posts the event and closes activities via ActivityUtils, sets
     * unSaveDoHomeWork so onPause will not save again, marks the model as an auto submit with
     * submitType 0, saves it, and hands it to SubmitHomeWorkHelper with the application context.
     * Clearing the listener stops further countdown callbacks.
     */
    public void autoSubmit() {
        EventBus.getDefault().post(new HomeWorkAutoSubmitEvent());
        ActivityUtils.finishToActivity(_mActivity, false);
        unSaveDoHomeWork = true;
        homeWorkDetailModel.submitType = 0;
        homeWorkDetailModel.autoSubmit = true;
        PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
        SubmitHomeWorkHelper.startSubmit(Utils.getApp(), homeWorkDetailModel.getWorkInfo().getShwId(), homeWorkListBean, false);
        HomeWorkTimeHelper.getInstance().setDoHomeWorkTimeListener(null);
    }

    /**
     * The countdown listener is cleared because the singleton helper would otherwise keep calling
     * into this destroyed fragment; the count-up timer is stopped as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        HomeWorkTimeHelper.getInstance().setDoHomeWorkTimeListener(null);
        if (mCountPlusTimer != null) {
            mCountPlusTimer.stopTimer();
        }
    }

    /**
     * Builds the pager for the current model. It counts quesNumber, resolves the selected big and
     * small beans from the indices, wires the adapter callbacks that save answers and add images,
     * and attaches the page listener that keeps the indices in sync.
     */
    private void loadHWView() {
        quesNumber = 0;
        for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
            // Counts the same way loadData numbers questions: a whole-question big question counts
            // once, and every other big question counts each small question. The example there
            // also gives 6.
            if (bigQuesBean.isObjQues()) quesNumber += bigQuesBean.getSmallQuesList().size();
            else if (!TextUtils.isEmpty(bigQuesBean.getQuestionId())) quesNumber++;
            else quesNumber += bigQuesBean.getSmallQuesList().size();
        }
        // At least one big question, and at least one small question in the selected one, are
        // required here, or get throws.
        selectBigQuesBean = homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex);
        selectBigQuesBean.setSelectSmallQuesIndex(selectSmallQuesIndex);
        selectSmallQuesBean = selectBigQuesBean.getSmallQuesList().get(selectSmallQuesIndex);
        selectQuesIndex = selectSmallQuesBean.getIndex();
        // mKeyboardView may be null here when the custom keyboard was turned off for banks "3" and
        // "12".
        adapter = new TikuHomeWorkQuesViewPageAdapter(getContext(), homeWorkListBean.getCardId(), homeWorkDetailModel.getWorkInfo(), homeWorkDetailModel.getBigQuesList(), homeWorkListBean.getHwTypeCode(), mKeyboardView, new HomeWorkQuestionAdapterItemClick() {
            @Override
            public void onItemSingleChoiceClick(final HomeWorkSmallQuesBean smallQuesBean, int position) {
                //做完选择题，自动跳转下一题
                PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
                // The 300 ms delay lets the tap show before moving on. The answer is checked again
                // so that a tap clearing the choice does not advance, and nextQues(false) toasts
                // at the last question instead of opening the submit dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(smallQuesBean.getStuAnswer()))
                            nextQues(false);
                    }
                }, 300);
                LogUtils.iTag("dohomework", "onItemSingleChoiceClick  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  smallQuesBean = " + GsonUtil.jsonCreate(smallQuesBean));
            }

            @Override
            public void onItemMultipleChoiceClick(HomeWorkSmallQuesBean smallQuesBean, int position) {
                // Multiple choice only saves; it does not advance, since more options may still be
                // picked.
                PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
                LogUtils.iTag("dohomework", "onItemSingleChoiceClick  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  smallQuesBean = " + GsonUtil.jsonCreate(smallQuesBean));
            }

            @Override
            public void onItemJudgmentClick(final HomeWorkSmallQuesBean smallQuesBean, int position) {
                PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
                //做完判断题，自动跳转下一题
                new Handler().postDelayed(() -> {
                    if (!TextUtils.isEmpty(smallQuesBean.getStuAnswer()))
                        nextQues(false);
                }, 300);
                LogUtils.iTag("dohomework", "onItemSingleChoiceClick  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  smallQuesBean = " + GsonUtil.jsonCreate(smallQuesBean));
            }

            @Override
            public void onItemImageClick(final BaseQuickAdapter adapter, final List<HomeWorkAnswerResBean> imgsList, int position) {
                // Tapping an add-type entry adds images; tapping any other entry opens the image
                // browser.
                HomeWorkAnswerResBean resBean = imgsList.get(position);
                if (resBean.isAddButton()) {
                    // The list holds the images plus getHomeworkAddBtnNum() button entries. With
                    // one button entry, for example, a size of 10 means 9 images, which is the
                    // limit.
                    if (imgsList.size() >= 9 + HomeWorkGlobalVar.getHomeworkAddBtnNum()) {
                        ToastUtil.showToast("最多支持添加9张图片");
                        return;
                    }
                    // 批注
                    if (resBean.isPizhuButton()) {
                        // The annotation path needs storage permission; the denied callback does
                        // nothing.
                        PermissionUtils.requestXXP(DoTikuHomeWorkQuesFragment.this._mActivity, true, () -> {
                            PizhuProcessor pizhuProcessor = new PizhuProcessor(DoTikuHomeWorkQuesFragment.this._mActivity, new AddImageListener() {
                                @Override
                                public void onImageReturn(int requestCode, List<String> pathList) {
                                    for (String string : pathList) {
                                        if (imgsList.size() >= 9 + HomeWorkGlobalVar.getHomeworkAddBtnNum()) {
                                            ToastUtil.showToast("最多支持添加9张图片");
                                            break;
                                        }
                                        HomeWorkAnswerResBean addResBean = new HomeWorkAnswerResBean(string);
                                        addResBean.setResType(2);
                                        // If the entry at size minus the button count is an add
                                        // button, the new image goes before the buttons so they
                                        // stay last. Example with one button: [img, add] has size
                                        // 2, entry 1 is the button, so the list becomes [img, new,
                                        // add].
                                        if (imgsList.size() > 0 && imgsList.get(imgsList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum()).isAddButton())
                                            imgsList.add(imgsList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum(), addResBean);
                                        else imgsList.add(addResBean);
                                    }
                                    adapter.notifyDataSetChanged();
                                    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
                                }

                                @Override
                                public void onCancelled() {
                                }
                            });
                            // The crop result intent is passed to the processor's onFinish with
                            // request code 4.
                            pizhuProcessor.cropView(homeWorkDetailModel.getWorkInfo().getWorkId(), resBean.getSmallId(), null, 9, imgsList.size() - 2, new DLauncher.Callback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent intent) {
                                    pizhuProcessor.onFinish(4, -1, intent);
                                }
                            });
                            return null;
                        }, (neverAskAgain) -> null, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        // The camera may return at most 9 minus the current image count. Example
                        // with one button entry: a size of 4 holds 3 images, so 6 more are
                        // allowed. The loop below still stops at the limit.
                        TakePhotoWithCropActivity.open(DoTikuHomeWorkQuesFragment.this._mActivity, 9 - (imgsList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum()), HomeWorkFilePath.getHomeWorkFileDir(), HomeWorkTimeHelper.getInstance().getRemainingTimeStamp(homeWorkListBean), paths -> {
                            for (String path : paths) {
                                if (imgsList.size() >= 9 + HomeWorkGlobalVar.getHomeworkAddBtnNum()) {
                                    ToastUtil.showToast("最多支持添加9张图片");
                                    break;
                                }
                                HomeWorkAnswerResBean addResBean = new HomeWorkAnswerResBean(path);
                                addResBean.setResType(2);
                                if (imgsList.size() > 0 && imgsList.get(imgsList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum()).isAddButton())
                                    imgsList.add(imgsList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum(), addResBean);
                                else imgsList.add(addResBean);
                            }
                            PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
                            LogUtils.iTag("dohomework", "onItemImageClick  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  imgsList = " + GsonUtil.jsonCreate(imgsList));
                            adapter.notifyDataSetChanged();
                            return null;
                        });
                    }
                } else {
                    // The list position is used against the list from loadImage, which drops
                    // button entries. This holds only while buttons stay after all images, as the
                    // inserts above keep them.
                    ImageBrowseActivity.start(getContext(), new MangoConfigModel(loadImage(imgsList), position, true));
                }
            }

            @Override
            public void onItemImageDele() {
            }

            @Override
            public void onItemFillEvaClick(final BaseQuickAdapter filladapter, FillEvaStuAnswerBean.AnswerBean answerBean, String smallId, int index) {

                // Fill-in answers are only saved and logged here.
                PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
                LogUtils.iTag("dohomework", "onItemFillEvaClick  = " + homeWorkDetailModel.getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + " smallId =" + smallId + "  answerBean = " + GsonUtil.jsonCreate(answerBean));
            }
        }, new TikuHomeWorkQuesViewPageAdapter.OnSmallQuesPageChangeListener() {
            @Override
            public void onPageSelected() {
                // The adapter has already stored the new small index on the big bean, so the
                // selection is read back from it along with the sub index of the new small
                // question.
                selectSmallQuesIndex = selectBigQuesBean.getSelectSmallQuesIndex();
                selectSmallQuesBean = selectBigQuesBean.getSmallQuesList().get(selectSmallQuesIndex);
                selectQuesIndex = selectSmallQuesBean.getIndex();
                selectSubQuesIndex = selectSmallQuesBean.getSelectSmallQuesIndex();
                // Type "3" or "6" photo questions keep the small-question strip highlight in step
                // with the pager.
                if ((homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex).getTypeId().equals("3") || homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex).getTypeId().equals("6")) && homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex).getIsPhoto() == 1) {
                    mBigAdapter.modifyPos(selectSmallQuesIndex);
                }
                loadView(true);
            }

            @Override
            public void onPageLoad() {
                // Refreshes the labels without requesting question details.
                loadView(false);
            }
        });
        viewPager.setAdapter(adapter);
        // Keeps one page on each side in memory.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //暂停音频
                adapter.pauseAudio(selectBigQuesIndex);

                // Moving back to an earlier big question lands on its last small question, and
                // moving forward lands on its first. Example: going from page 2 to page 1 selects
                // the last small question of page 1.
                boolean lastQust = selectBigQuesIndex > position;
                selectBigQuesIndex = position;
                selectBigQuesBean = homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex);
                selectBigQuesBean.setSelectSmallQuesIndex(lastQust ? selectBigQuesBean.getSmallQuesList().size() - 1 : 0);
                adapter.onSmallQuesPageChanged(selectBigQuesIndex, false);

                selectSmallQuesIndex = selectBigQuesBean.getSelectSmallQuesIndex();
                // An empty small list skips the label refresh.
                if (selectSmallQuesIndex < selectBigQuesBean.getSmallQuesList().size()) {
                    selectSmallQuesBean = selectBigQuesBean.getSmallQuesList().get(selectSmallQuesIndex);
                    selectQuesIndex = selectSmallQuesBean.getIndex();
                    // typeId must parse as an integer, or parseInt throws.
                    if (Integer.parseInt(selectBigQuesBean.getTypeId()) == 7) {
                        /**
                         * 题型7直接弹出键盘
                         */
                        adapter.autoRequestKeyBoard(position);
                    } else if (mKeyboardView != null) {
                        mKeyboardView.customHide();
                    }
                    loadView(true);
                }
                loadChange();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The labels and the photo strip are refreshed directly for the starting page.
        viewPager.setCurrentItem(selectBigQuesIndex);
        loadView(true);
        loadChange();
    }

    /**
     * Shows the horizontal small-question strip only for type "3" or "6" big questions with
     * isPhoto 1. A new adapter is built on each call. A tap moves a single step toward the tapped
     * item, e.g. from item 0 a tap on item 3 goes to item 1.
     */
    private void loadChange() {
        if (!homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex).getTypeId().equals("3") && !homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex).getTypeId().equals("6")) {
            clChange.setVisibility(View.GONE);
        } else {
            if (homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex).getIsPhoto() == 1) {
                clChange.setVisibility(View.VISIBLE);
                mBigAdapter = new HomeWorkBigSmallAdapter(homeWorkDetailModel.getBigQuesList().get(selectBigQuesIndex).getSmallQuesList());
                mBigAdapter.setOnItemClickListener((adapter, view, position) -> {
                    selectSmallQuesIndex = selectBigQuesBean.getSelectSmallQuesIndex();
                    if (position > selectSmallQuesIndex) {
                        nextQues(true);
                    } else if (position < selectSmallQuesIndex) {
                        lastQues();
                    }
                });
                mBigAdapter.modifyPos(selectSmallQuesIndex);
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                bigRecyclerView.setLayoutManager(layoutManager);
                bigRecyclerView.setAdapter(mBigAdapter);
            } else {
                clChange.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Updates the progress bar, the count label, the title, and the button texts and colors.
     * Example: with quesNumber 6 and selectQuesIndex 3 it shows "4/6". When reqQues is true it
     * loads question details through TikuQuesHelper, chosen by hwTypeCode "108", "103" or any
     * other value.
     */
    private void loadView(boolean reqQues) {
        progressBar.setMax(quesNumber);
        progressBar.setProgress(selectQuesIndex + 1);
        tv_quesNum.setText(String.format(Locale.CHINA, "%d/%d", selectQuesIndex + 1, quesNumber));
        SpanUtils.with(tv_ques_title)
                .append(selectBigQuesBean.getTitle())
                .append(String.format(Locale.CHINA, "（共%d题/总分%s分）", selectBigQuesBean.getSmallQuesList().size(), selectBigQuesBean.getTotalScore()))
                .setFontSize(ResKtxKt.dpOf(R.dimen.sp_14))
                .setForegroundColor(ResKtxKt.colorOf(R.color.text_black_9))
                .create();
        // Autonomy homework (firstType 2) hides the title entirely.
        if (homeWorkListBean.getFirstType() == 2) //自主作业
            tv_ques_title.setVisibility(View.GONE);

        // The previous button is dimmed only when all three indices are at zero.
        if (selectBigQuesIndex <= 0 && selectSmallQuesIndex <= 0 && selectSubQuesIndex <= 0) {
            btn_last.setTextColor(Utils.getApp().getResources().getColor(R.color.color_text_blue_d1));
        } else {
            btn_last.setTextColor(Utils.getApp().getResources().getColor(R.color.myMainColor));
        }
        // The next button turns into submit only when the adapter reports the last small question
        // and this is the last page.
        if (adapter.currentItemIsLast(selectBigQuesIndex) && selectBigQuesIndex + 1 >= adapter.getCount()) {
            btn_next.setText("提交");
        } else {
            btn_next.setText("下一题");
        }
        if (reqQues) {
            if ("108".equals(homeWorkListBean.getHwTypeCode())) {
                TikuQuesHelper.loadXueKeTKQuesDetails(getContext(), adapter, homeWorkListBean, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
            } else if ("103".equals(homeWorkListBean.getHwTypeCode()))
                TikuQuesHelper.loadJYTKQuesDetails(getContext(), adapter, homeWorkListBean, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
            else
                TikuQuesHelper.loadTKQuesDetails(getContext(), adapter, homeWorkListBean, selectBigQuesBean, selectSmallQuesBean, selectBigQuesIndex, selectSmallQuesIndex);
        }
    }

    /**
     * Builds the browser list from every non-button entry, taking its local path or its remote
     * URL.
     */
    public List<MultiplexImage> loadImage(List<HomeWorkAnswerResBean> adapterdata) {
        List<MultiplexImage> urlList = new ArrayList<>();
        for (int i = 0, size = adapterdata.size(); i < size; i++) {
            HomeWorkAnswerResBean resBean = adapterdata.get(i);
            if (!adapterdata.get(i).isAddButton()) {
                MultiplexImage multiplexImage = new MultiplexImage(resBean.getPathOrRealUrl());
                urlList.add(multiplexImage);
            }
        }
        return urlList;
    }

    /**
     * Back first hides a visible custom keyboard, and only then falls through to the default
     * handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (mKeyboardView != null && mKeyboardView.getVisibility() == View.VISIBLE) {
            mKeyboardView.customHide();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a model has loaded.
        if (homeWorkDetailModel == null) return;
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v == btn_last) {
            lastQues();
        } else if (v == btn_next) {
            nextQues(true);
        } else if (v.getId() == R.id.tv_answerCard) {
            // The answer card gets the live model, so marks made there use the same objects as
            // this screen.
            startForResult(DoTikuHomeWorkFragment.newInstance(homeWorkListBean, homeWorkDetailModel, fromCR), 77);
        } else if (v.getId() == R.id.tv_refresh) {
            // Refresh clears the cached stem and HTML so that loadView(true) loads them again.
            // Banks "103" and "108", and big questions without a questionId, also clear the small
            // question's answer and every sub-answer. A whole-question big question clears only
            // its own stem and keeps the answers.
            if ("103".equals(homeWorkListBean.getHwTypeCode()) || "108".equals(homeWorkListBean.getHwTypeCode())) {
                selectSmallQuesBean.setQuestionStem("");
                selectSmallQuesBean.setQuestionStemHtml("");
                selectSmallQuesBean.setStuAnswer("", true);
                if (selectSmallQuesBean.getSmallSubQuesList() != null) {
                    for (HomeWorkSmallQuesBean subQuestionWebModel : selectSmallQuesBean.getSmallSubQuesList()) {
                        subQuestionWebModel.setStuAnswer("", true);
                    }
                }
            } else if (!TextUtils.isEmpty(selectBigQuesBean.getQuestionId())) {
                selectBigQuesBean.setQuestionStem("");
                selectBigQuesBean.setQuestionStemHtml("");
            } else {
                selectSmallQuesBean.setQuestionStem("");
                selectSmallQuesBean.setQuestionStemHtml("");
                selectSmallQuesBean.setStuAnswer("", true);
                if (selectSmallQuesBean.getSmallSubQuesList() != null) {
                    for (HomeWorkSmallQuesBean subQuestionWebModel : selectSmallQuesBean.getSmallSubQuesList()) {
                        subQuestionWebModel.setStuAnswer("", true);
                    }
                }
            }

            loadView(true);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Request 77 is the answer card. RESULT_OK jumps to the chosen question, with -1 standing
        // for no sub question. Result code 1 stops the pause save and closes the screen unless
        // this is autonomy homework.
        if (requestCode == 77) {
            if (resultCode == Activity.RESULT_OK) {
                int bigQuesIndex = data.getInt("selectBigQuesIndex");
                int smallQuesIndex = data.getInt("selectSmallQuesIndex");
                int subQuesIndex = data.getInt("selectSubQuesIndex", -1);
                continueAnswer(bigQuesIndex, smallQuesIndex, subQuesIndex);
            } else if (resultCode == 1) {
                unSaveDoHomeWork = true;
                if (homeWorkListBean.getFirstType() != 2) finish();
            }
        }
    }

    private void lastQues() {
        // The adapter first tries to step back inside the current big question; only when it
        // returns false does the pager go back a page.
        if (!adapter.setCurrentItemToBack(selectBigQuesIndex)) {
            if (viewPager.getCurrentItem() - 1 >= 0) {
                // The sub index is taken from the current small question's sub list, which must
                // not be null.
                if (selectSmallQuesBean != null && selectSmallQuesBean.getSmallSubQuesList().size() > 0)
                    selectSubQuesIndex = selectSmallQuesBean.getSmallSubQuesList().size() - 1;
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            } else {
                ToastUtil.showToast("已是第一题");
            }
        }
    }

    private void nextQues(boolean submit) {
        // As in lastQues, the adapter moves inside the big question first. At the very end, submit
        // true opens the submit flow, while auto-advance calls pass false and only toast.
        if (!adapter.setCurrentItemToNext(selectBigQuesIndex)) {
            if (viewPager.getCurrentItem() + 1 < adapter.getCount()) {
                if (selectSmallQuesBean != null && selectSmallQuesBean.getSmallSubQuesList().size() > 0)
                    selectSubQuesIndex = 0;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            } else if (submit) {
                // 复用下一题按钮来提交
                submitHW();
            } else {
                ToastUtil.showToast("已是最后一题");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is null until the model has loaded, so audio is paused only after that.
        if (adapter != null) {
            //暂停音频
            adapter.pauseAudio(selectBigQuesIndex);
        }
        // Saving is skipped once a submit has taken ownership of the model.
        if (!unSaveDoHomeWork)
            PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
    }

    /**
     * 拍照小题中，把子题里的作答图片移到所属小题上
     */
    private void hwBigCorrect() {
        // For each photo small question, every sub question whose list has more than one entry
        // hands that list to the parent and gets an empty one. When several qualify, the last one
        // processed wins.
        for (HomeWorkBigQuesBean quesBean : homeWorkDetailModel.getBigQuesList()) {
            for (HomeWorkSmallQuesBean smallQuesBean : quesBean.getSmallQuesList()) {
                if (smallQuesBean.getIsPhoto() == 1) {
                    if (!smallQuesBean.getSmallSubQuesList().isEmpty()) {
                        for (HomeWorkSmallQuesBean bean : smallQuesBean.getSmallSubQuesList()) {
                            if (bean.getAnswerResListWithAdd().size() > 1) {
                                smallQuesBean.setAnswerResList(bean.getAnswerResListWithAdd());
                                bean.setAnswerResList(new ArrayList<>());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks what is left unanswered with SubmitHomeWorkHelper. With unanswered questions, it
     * offers to continue or submit when canSubmit allows, and otherwise only to continue. With
     * everything answered it asks for a final confirmation.
     */
    private void submitHW() {
        if (homeWorkDetailModel == null || homeWorkDetailModel.getBigQuesList() == null) {
            ToastUtil.showToast("没有作业数据");
            return;
        }
        HomeWorkSubmitInfo homeWorkSubmitInfo = SubmitHomeWorkHelper.getAnswerState(homeWorkDetailModel);
        // Logging reads the first big question, so the list must not be empty.
        LogUtils.eTag("submitHW", GsonUtil.jsonCreate(homeWorkDetailModel.getBigQuesList().get(0).getSmallQuesList()));
        if (homeWorkSubmitInfo.unDoNum > 0) {
            String str = "还有 " + homeWorkSubmitInfo.unDoNum + "题 尚未作答，";
            if (homeWorkSubmitInfo.canSubmit()) {
                str += "确定提交吗？";
                CommonDialog.javaShowAll(getContext(), str, null, "继续作答", "提交", () -> {
                    //继续作答
                    continueAnswer(homeWorkSubmitInfo.unDoBigQuesIndex, homeWorkSubmitInfo.unDoSmallQuesIndex, homeWorkSubmitInfo.unDoSubQuesIndex);
                    return null;
                }, () -> {
                    submitHomeWork();
                    return null;
                });
            } else {
                str += "继续作答";
                CommonDialog.javaShowOk(getContext(), str, null, "继续作答", true, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        //继续作答
                        continueAnswer(homeWorkSubmitInfo.unDoBigQuesIndex, homeWorkSubmitInfo.unDoSmallQuesIndex, homeWorkSubmitInfo.unDoSubQuesIndex);
                        return null;
                    }
                });
            }
        } else {
            CommonDialog.javaShowAll(getContext(), "提交后不可修改，确定提交吗？", "", "提交", "取消",
                    () -> {
                        submitHomeWork();
                        return null;
                    },
                    () -> null);
        }
    }

    /**
     * The flags are set before saving, so a later onPause does not save again and the countdown
     * end does not auto-submit. submitType keeps its current value, and the screen is not closed
     * here.
     */
    private void submitHomeWork() {
        //提交
        unSaveDoHomeWork = true;
        isCommitHW = true;
        PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
        SubmitHomeWorkHelper.startSubmit(Utils.getApp(), homeWorkDetailModel.getWorkInfo().getShwId(), homeWorkListBean, false);
    }

    /**
     * Same as submitHomeWork but with submitType 1, and it does nothing in classroom mode.
     */
    private void saveHomeWork() {
        if (fromCR) return;
        unSaveDoHomeWork = true;
        isCommitHW = true;
        homeWorkDetailModel.submitType = 1;
        PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
        SubmitHomeWorkHelper.startSubmit(Utils.getApp(), homeWorkDetailModel.getWorkInfo().getShwId(), homeWorkListBean, false);
    }

    /**
     * Jumps to a given question. If it is the current small question, only the sub index changes.
     * If it is the current big question, the small and sub indices change. Otherwise the pager
     * moves first, and the small and sub indices are then applied to selectBigQuesBean, which the
     * page listener updates. Indices out of range are ignored.
     */
    private void continueAnswer(int bigQuesIndex, int smallQuesIndex, int subQuesIndex) {
        if (bigQuesIndex == selectBigQuesIndex && smallQuesIndex == selectSmallQuesIndex) {
            if (subQuesIndex >= 0 && subQuesIndex < selectSmallQuesBean.getSmallSubQuesList().size()) {
                selectSmallQuesBean.setSelectSmallQuesIndex(subQuesIndex);
                adapter.onSmallQuesPageChanged(selectBigQuesIndex, true);
            }
            return;
        }
        if (bigQuesIndex == selectBigQuesIndex) {
            if (smallQuesIndex >= 0 && smallQuesIndex < selectBigQuesBean.getSmallQuesList().size()) {
                selectBigQuesBean.setSelectSmallQuesIndex(smallQuesIndex);
                HomeWorkSmallQuesBean targetSmallQuesBean = selectBigQuesBean.getSmallQuesList().get(smallQuesIndex);
                if (subQuesIndex >= 0 && subQuesIndex < targetSmallQuesBean.getSmallSubQuesList().size())
                    targetSmallQuesBean.setSelectSmallQuesIndex(subQuesIndex);
                adapter.onSmallQuesPageChanged(selectBigQuesIndex, true);
            }
            return;
        }
        // An out-of-range big index leaves the page unchanged, so the small index below applies to
        // the current big question.
        if (bigQuesIndex >= 0 && bigQuesIndex < adapter.getCount())
            viewPager.setCurrentItem(bigQuesIndex);

        if (smallQuesIndex >= 0 && smallQuesIndex < selectBigQuesBean.getSmallQuesList().size()) {
            selectBigQuesBean.setSelectSmallQuesIndex(smallQuesIndex);
            HomeWorkSmallQuesBean targetSmallQuesBean = selectBigQuesBean.getSmallQuesList().get(smallQuesIndex);
            if (subQuesIndex >= 0 && subQuesIndex < targetSmallQuesBean.getSmallSubQuesList().size())
                targetSmallQuesBean.setSelectSmallQuesIndex(subQuesIndex);
            adapter.onSmallQuesPageChanged(selectBigQuesIndex, true);
        }
    }

    /**
     * In classroom mode the host activity is left open.
     */
    private void finish() {
        if (fromCR) return;
        _mActivity.finish();
    }

}
