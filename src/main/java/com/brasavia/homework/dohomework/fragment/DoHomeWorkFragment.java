/*
 * Runs one student homework session: it loads the assignment by shwId, merges it with answers
 * cached on the device, shows the questions, and saves every answer change back to
 * PreferenceHomeWorkHelper. getHomeWorkModel fetches the model, mergeData folds cached local
 * resources and edited answers into it, and loadView starts the elapsed-time counter and builds
 * the list through initQuestionList. For auto-submit homework, HomeWorkTimeHelper drives a
 * countdown. When it ends, the end time is checked again with the server, and the deadline is
 * either extended or autoSubmit runs. Save and submit both persist the model and audio list before
 * SubmitHomeWorkHelper.startSubmit. The flags isCommitHW and unSaveDoHomeWork then stop later
 * saves or a second automatic submit.
 */
package com.brasavia.homework.dohomework.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.PizhuAnswer.AddImageListener;
import com.brasavia.PizhuAnswer.PizhuProcessor;
import com.brasavia.camera.ui.TakePhotoWithCropActivity;
import com.brasavia.common.audio.play.AudioPlayManager;
import com.brasavia.common.school.SchoolConfigHelper;
import com.brasavia.common.utils.CountPlusTimer;
import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkFilePath;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dohomework.adapter.HomeWorkQuestionRecyclerViewAdapter;
import com.brasavia.homework.dohomework.event.HomeWorkAutoSubmitEvent;
import com.brasavia.homework.dohomework.filleva.HomeWorkFillEvaActivity;
import com.brasavia.homework.dohomework.filleva.bean.FillEvaStuAnswerBean;
import com.brasavia.homework.dohomework.helper.DraftCallBackListener;
import com.brasavia.homework.dohomework.helper.FillEvaHelper;
import com.brasavia.homework.dohomework.helper.HomeWorkQuestionAdapterItemClick;
import com.brasavia.homework.dohomework.helper.HomeWorkTimeHelper;
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;
import com.brasavia.homework.dohomework.model.HomeWorkAudioBean;
import com.brasavia.homework.dohomework.model.HomeWorkBigQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dohomework.model.HomeWorkDraftBean;
import com.brasavia.homework.dohomework.model.HomeWorkQuesItemModel;
import com.brasavia.homework.dohomework.model.HomeWorkSmallQuesBean;
import com.brasavia.homework.dohomework.model.HomeWorkSubmitInfo;
import com.brasavia.homework.dohomework.pop.HomeworkAudioRecordDialog;
import com.brasavia.homework.dohomework.uploadwrong.UploadWrongFragment;
import com.brasavia.homework.dohomework.uploadwrong.adapter.UploadWrongBigAdapter;
import com.brasavia.homework.dohomework.view.HoweWorkResourceView;
import com.brasavia.homework.history.HwHistoryAnswerFragment;
import com.brasavia.homework.history.entity.LookHistoryEntity;
import com.brasavia.homework.history.pop.HwCommentDialog;
import com.brasavia.homework.homeworkreport.HomeWorkReportActivity;
import com.brasavia.homework.stuhomeworklist.model.CheckPassResponse;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.brasavia.lib_mutral_correct.config.McHttpPath;
import com.brasavia.lib_mutral_correct.list.response.StuHwInfoResponse;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.launcher.DLauncher;
import com.drabelia.mkbase.oss.OssHelper;
import com.drabelia.mkbase.oss.OssResultListener;
import com.drabelia.mkbase.permission.PermissionHelper;
import com.drabelia.mkbase.utils.ActivityUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.TimeUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkbase.view.CommonDialog;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 学生做作业
 */
public class DoHomeWorkFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Tag used for every LogUtils.iTag call in this fragment.
   */
  private final String TAG = "DoHomeWorkFragment";

  /**
   * The bundle must carry the KEY_HOMEWORK_LIST_BEAN parcelable and may carry KEY_FROM_CLASS_ROOM;
   * initView reads both and does nothing else when the bundle is absent.
   */
  public static DoHomeWorkFragment newInstance(Bundle bundle) {
    DoHomeWorkFragment fragment = new DoHomeWorkFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * isCommitHW becomes true once saveHomeWork or submitHomeWork starts, so a later deadline
   * callback in onEndTime returns instead of submitting again. fromCR marks the fragment as
   * embedded in a classroom screen: the header is hidden, finish() does nothing, and cloud save is
   * turned off.
   */
  private boolean isCommitHW, fromCR = false;
  /**
   * Boxed and assigned in getLayoutId, which runs before initView, so it must not be unboxed
   * earlier or it throws NullPointerException.
   */
  private Boolean isLandScale;
  private CommonHeaderView mHeaderView;
  private TextView title;
  private NoDataTipView noDataTipView;
  private HoweWorkResourceView layout_resource;
  /**
   * Looked up only in landscape, so in portrait it stays null and every use is guarded by
   * isLandScale.
   */
  private ConstraintLayout fl_right_keyboard;
  private TextView submit;
  /**
   * Set to true when a save, submit or auto-submit begins, so onVisible stops writing the
   * in-memory model over the cache that the submit reads.
   */
  private boolean unSaveDoHomeWork = false;
  private RecyclerView mRecyclerView;
  private HomeWorkQuestionRecyclerViewAdapter adapter;
  //用于录音结束后音频动态插入指定位置
  private int audioRecordposition;
  //录音dialog
  private HomeworkAudioRecordDialog mAudioRecordDialog;
  /**
   * Recorded audio entries for this shwId, loaded in lazyInit, shared with the record dialog,
   * pruned by delAudio and saved next to the model on every change.
   */
  private List<HomeWorkAudioBean> audioList = new ArrayList<>();
  /**
   * Stays empty unless the layout is landscape and there are no resources; it then becomes the
   * title of the remark pseudo-question built in initQuestionList.
   */
  private String landHwTitle = "";
  /**
   * Null until a load succeeds or a cached copy is found after a failed load; most handlers below
   * dereference it, so they may only run after loadView has built the list.
   */
  private HomeWorkDetailModel homeWorkDetailModel;
  private HomeWorkListBean homeWorkListBean;
  /**
   * Counts elapsed answering seconds; created in loadView and stopped in onDestroyView.
   */
  private CountPlusTimer mCountPlusTimer;

  /**
   * Reads the screen orientation once and picks the matching layout; the cached flag then controls
   * the landscape-only branches in initView and loadView.
   */
  @Override
  public int getLayoutId() {
    isLandScale = ScreenOrientationHelper.getLandScape();
    return isLandScale
        ? R.layout.fragment_do_home_work_land
        : R.layout.fragment_do_home_work;
  }

  @Override
  protected void initView() {
    // Without arguments nothing is bound and EventBus is not registered; lazyInit then returns
    // early because homeWorkListBean stays null.
    if (getArguments() == null) {
      return;
    }
    // Registered here and unregistered in onDestroyView only if registration happened, which
    // covers the early return above.
    EventBus.getDefault().register(this);
    this.homeWorkListBean = getArguments()
        .getParcelable("KEY_HOMEWORK_LIST_BEAN");
    fromCR = getArguments().getBoolean("KEY_FROM_CLASS_ROOM", false);
    mHeaderView = findViewById(R.id.mHeaderView);
    if (fromCR) {
      mHeaderView.setVisibility(View.GONE);
    } else {
      mHeaderView.setListener(this);
    }
    mHeaderView.showRightTitle(false);
    mHeaderView.setRightTitle("");
    mHeaderView.setListener(this);
    submit = findViewById(R.id.btn_submit);
    submit.setOnClickListener(this);
    isCommitHW = false;
    // Wrong-question upload homework relabels the submit button and shows the topic hint; onClick
    // then routes that button to UploadWrongFragment instead of submitting.
    if (isWrongUpload()) {
      submit.setText("确认完成作业");
      findViewById(R.id.tv_answer_topic).setVisibility(View.VISIBLE);
    } else {
      submit.setText("提交");
      findViewById(R.id.tv_answer_topic).setVisibility(View.GONE);
    }
    // The "保存" right title appears only for plain answer homework when the school config allows
    // cloud save; tapping it reaches saveHomeWork through the tv_right branch of onClick.
    if (!isPhotoUpload() && !isWrongUpload() && SchoolConfigHelper.showSaveCloud()) {
      mHeaderView.showRightTitle(true);
      mHeaderView.setRightTitle("保存");
    }
    title = findViewById(R.id.worktitle);
    noDataTipView = findViewById(R.id.noDataTipView);
    // Tapping the empty-state view retries the load; the listener is replaced with finish() below
    // when the list bean is missing.
    noDataTipView.setOnNoDataClickListener(v -> getHomeWorkModel());
    layout_resource = findViewById(R.id.layout_resource);
    if (isLandScale) {
      fl_right_keyboard = findViewById(R.id.fl_right_keyboard);
    }
    // Opens the draft editor for the resource at position. If no drafts are stored for this shwId
    // yet, one draft per resource path is seeded, with source and current path both set to that
    // path and the current time as the timestamp. Example: two paths and no stored drafts give two
    // new drafts passed to HomeWorkDraftFragment.
    layout_resource.setDraftListener((path, position) -> {
      List<String> path2 = new ArrayList<>();
      List<HomeWorkDraftBean> list = PreferenceHomeWorkHelper
          .getHomeWorkDraftByShwId(homeWorkListBean.getShwId());
      if (list.isEmpty()) {
        for (int i = 0; i < path.size(); i++) {
          HomeWorkDraftBean model = new HomeWorkDraftBean();
          model.setCorrectTimeStamp(System.currentTimeMillis());
          model.setSourceUrl(path.get(i));
          model.setNowPath(path.get(i));
          list.add(model);
        }
      }
      _mActivity.start(HomeWorkDraftFragment.Companion.newInstance(position,
          homeWorkListBean.getShwId(),
          list, new DraftCallBackListener() {
            @Override
            public void onCallBack(List<HomeWorkDraftBean> path1, int position1) {
              // On return, the resource view re-reads the draft flag and jumps to the position the
              // editor reports, then the companion-held listener is cleared so the editor keeps no
              // reference to this fragment.
              LogUtils.iTag("onCallBack", position1);
              layout_resource.setShowDraft(showDraft(), homeWorkListBean.getShwId());
              layout_resource
                  .setResourceMin(homeWorkDetailModel.getQuesResourceList(), position1);
              HomeWorkDraftFragment.Companion.setMListener(null);
            }
          }));
    });
    // With no list bean there is nothing to load, so the error text asks the user to go back, and
    // tapping it closes the screen instead of retrying.
    if (homeWorkListBean == null) {
      noDataTipView.setLoadFailText("作业数据错误，请点击返回，重新获取数据后再试");
      noDataTipView.setVisibility(View.VISIBLE);
      noDataTipView.setOnNoDataClickListener(v -> finish());
    }
  }

  /**
   * The audio list is read before getHomeWorkModel because mergeData saves it together with the
   * merged model.
   */
  @Override
  public void lazyInit() {
    super.lazyInit();
    if (homeWorkListBean == null) {
      return;
    }
    audioList = PreferenceHomeWorkHelper
        .getHomeWorkAudioByShwId(homeWorkListBean.getShwId());
    getHomeWorkModel();
  }

  /**
   * All four checks compare hwTypeCode as a string and return false when the list bean is null.
   */
  private boolean isWrongUpload() {
    return homeWorkListBean != null && "203"
        .equals(homeWorkListBean.getHwTypeCode());
  }

  private boolean isPhotoUpload() {
    return homeWorkListBean != null && "202"
        .equals(homeWorkListBean.getHwTypeCode());
  }

  private boolean isCustomize() {
    return homeWorkListBean != null && "201"
        .equals(homeWorkListBean.getHwTypeCode());
  }

  /**
   * True for any of the three type codes "201", "202" and "203"; passed to the resource view to
   * enable draft editing.
   */
  private boolean showDraft() {
    return homeWorkListBean != null && ("201"
        .equals(homeWorkListBean.getHwTypeCode())
        || "202".equals(homeWorkListBean.getHwTypeCode()) || "203"
        .equals(homeWorkListBean.getHwTypeCode()));
  }

  /**
   * Shows elapsed seconds as minutes:seconds without wrapping hours: 125 gives "02:05" and 3725
   * gives "62:05". For auto-submit homework with under 900 seconds left, the header is left alone
   * so the countdown written by onRemainingTime is not overwritten every second.
   */
  private void setQuestionTime(int doTime) {
    if (homeWorkListBean.getIsAutoSubmit() == 1
        && homeWorkListBean.getRemainingTime() < (15 * 60)) {
      //离截止时间不到15分钟不刷新计时
    } else {
      String time = String
          .format(Locale.getDefault(), "%02d:%02d", (doTime / 60), (doTime % 60));
      mHeaderView.setTitle(time);
    }
  }

  /**
   * The endpoint depends on firstType: 2 uses the autonomy-work path and anything else the
   * default. On success the server model is merged with the cache and shown. On failure the cached
   * model, if any, is used instead, and loadView still runs because it handles a null model. The
   * empty-state tip is shown only while the model is still null.
   */
  private void getHomeWorkModel() {
    if (noDataTipView != null) {
      noDataTipView.setVisibility(View.GONE);
    }
    String api = HomeWorkWebPath.doWorkBy2Client();
    if (homeWorkListBean.getFirstType() == 2) {
      //自主作业接口
      api = HomeWorkWebPath.stuDoAutonomyWork();
    }
    MkHttp.get(api)
        .add("shwId", homeWorkListBean.getShwId())
        .asResponse(HomeWorkDetailModel.class)
        .compose(RxTransformer.showLoading())
        .as(RxLife.as(_mActivity))
        .subscribe(detailModel -> {
              this.homeWorkDetailModel = detailModel;
              mergeData();
              loadView();
              // After a successful load, any later appearance of the tip view shows the data-error
              // wording instead of the load-failure wording.
              if (noDataTipView != null) {
                noDataTipView.setLoadFailText("数据错误，请点击重新加载");
              }
              // Photo-upload homework that has been sent back at least once gets a "历史作答" right
              // title; onClick sends that tap to HomeWorkReportActivity with the repulse count.
              if (isPhotoUpload() && homeWorkDetailModel.getWorkInfo().getRepulseNum() > 0) {
                mHeaderView.showRightTitle(true);
                mHeaderView.setRightTitle("历史作答");
              }
            }, e -> {
              ToastUtil.showToast(e.getMessage());
              if (noDataTipView != null) {
                noDataTipView.setLoadFailText("加载失败，请点击重新加载");
              }
              // Falls back to the cached model; if none is stored, any model already held stays in
              // place.
              HomeWorkDetailModel mHomeWorkDetailModel = PreferenceHomeWorkHelper
                  .getDoHomeWorkModelByShwId(
                      homeWorkListBean.getShwId(), true);
              if (mHomeWorkDetailModel != null) {
                homeWorkDetailModel = mHomeWorkDetailModel;
              }
              loadView();
              if (noDataTipView != null) {
                noDataTipView.setVisibility(homeWorkDetailModel == null ? View.VISIBLE : View.GONE);
              }
            }, () -> {
              if (noDataTipView != null) {
                noDataTipView.setVisibility(homeWorkDetailModel == null ? View.VISIBLE : View.GONE);
              }
            }
        );
  }

  /**
   * Builds the screen from homeWorkDetailModel. With no model or no workInfo it only clears the
   * title and hides the resource area, so no timer or list is created.
   */
  private void loadView() {
    landHwTitle = "";
    if (homeWorkDetailModel != null) {
      homeWorkDetailModel.fromCR = fromCR;
    }
    if (homeWorkDetailModel != null && homeWorkDetailModel.getWorkInfo() != null) {
      // With resources, the resource panel opens at index 0. Without them, the panel is hidden,
      // and in landscape the title view is hidden, its text moves to landHwTitle, and the keyboard
      // container is stretched to fill its parent.
      if (homeWorkDetailModel.getQuesResourceList() != null
          && homeWorkDetailModel.getQuesResourceList().size() > 0) {
        layout_resource.setVisibility(View.VISIBLE);
        layout_resource.setShowDraft(showDraft(), homeWorkListBean.getShwId());
        layout_resource
            .setResourceMin(homeWorkDetailModel.getQuesResourceList(), 0);
        if (isLandScale) {
          submit.setVisibility(View.VISIBLE);
        }
      } else {
        layout_resource.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
        if (isLandScale) {
          title.setVisibility(View.GONE);
          landHwTitle = homeWorkDetailModel.getWorkInfo().getTitle();
          ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(
              ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
          fl_right_keyboard.setLayoutParams(layoutParams2);
        }
      }
      // Copies the type code from the list bean into workInfo, so code that reads only the detail
      // model sees the same type.
      homeWorkDetailModel.getWorkInfo().setHwTypeCode(homeWorkListBean.getHwTypeCode());
      title.setText(homeWorkDetailModel.getWorkInfo().getTitle());
      // The starting elapsed time comes from HomeWorkTimeHelper.getRevertDuration for this shwId
      // and the server duration. It is written back into workInfo so a submit made before the
      // first tick still carries it.
      int doTime = HomeWorkTimeHelper.getRevertDuration(homeWorkListBean.getShwId(),
          homeWorkDetailModel.getWorkInfo().getHwDuration());
      homeWorkDetailModel.getWorkInfo().setHwDuration(doTime);
      // Ticks every 1000 ms, counting up from doTime. Each tick updates the model, the header and
      // the stored time for this shwId, so reopening the homework resumes from the last saved
      // second.
      mCountPlusTimer = new CountPlusTimer();
      mCountPlusTimer.startTimer(1000, (doTime1) -> {
        if (homeWorkDetailModel != null) {
          homeWorkDetailModel.getWorkInfo().setHwDuration(doTime1);
          setQuestionTime(doTime1);
          PreferenceHomeWorkHelper.saveHomeWorkTime(
              homeWorkDetailModel.getWorkInfo().getShwId(),
              homeWorkDetailModel.getWorkInfo().getHwDuration());
        }
      }, doTime);

      // Shows the start time at once instead of waiting one second for the first tick.
      setQuestionTime(doTime);
      initQuestionList();
      // Only auto-submit homework that has not been sent back joins the countdown. The listener is
      // a single slot on the singleton helper, cleared in onDestroyView and autoSubmit so no
      // callback reaches a destroyed view.
      if (homeWorkListBean.getIsAutoSubmit() == 1 && homeWorkListBean.getIsRepulse() != 1) {
        HomeWorkTimeHelper.getInstance().addHomeWork(homeWorkListBean);
        HomeWorkTimeHelper.getInstance()
            .setDoHomeWorkTimeListener(new HomeWorkTimeHelper.TimeListener() {
              @Override
              public void onRemainingTime(String remainingTime, String shwId, int isRepulse) {
                // The helper may track several homeworks, so only ticks for this shwId with
                // non-empty text replace the header title.
                if (TextUtils.equals(homeWorkListBean.getShwId(), shwId) && !TextUtils
                    .isEmpty(remainingTime)) {
                  mHeaderView.setTitle(remainingTime);
                }
              }

              @Override
              public void onEndTime(String shwId, int isRepulse) {
                LogUtils.i("subhomework", "计时器时间到: shwid = " + shwId + " 当前作业shwid = "
                    + homeWorkListBean.getShwId());
                // A save or submit already started, so the expiry is ignored.
                if (isCommitHW) {
                  return;
                }
                if (TextUtils.equals(homeWorkListBean.getShwId(), shwId)) {
                  // Before auto-submitting, the server is asked for the current end time, so a
                  // deadline that was extended after the page opened is honoured.
                  MkHttp.get(McHttpPath.getStuHwInfo())
                      .add("shwId", homeWorkListBean.getShwId())
                      .asClass(StuHwInfoResponse.class)
                      .flatMap(new Function<StuHwInfoResponse, ObservableSource<StuHwInfoResponse>>() {
                        @Override
                        public ObservableSource<StuHwInfoResponse> apply(
                            StuHwInfoResponse stuHwInfoResponse) throws Exception {
                          // Any code other than 1 becomes an error, which takes the error branch
                          // below and auto-submits.
                          if (stuHwInfoResponse.getCode() != 1) {
                            return Observable.error(new Exception(stuHwInfoResponse.getMsg()));
                          } else {
                            return Observable.just(stuHwInfoResponse);
                          }
                        }
                      })
                      .as(RxLife.as(_mActivity))
                      .subscribe(stuHwInfoResponse -> {
                        // The server response time refreshes the helper's shared clock, which the
                        // remaining-time calculation below uses.
                        if (stuHwInfoResponse.getResponsetime() != 0) {
                          HomeWorkTimeHelper.getInstance().timestamp =
                              stuHwInfoResponse.getResponsetime();
                        }
                        long endTimeStamp = TimeUtils.
                            string2Millis(stuHwInfoResponse.getData().getEnd_time(),
                                "yyyy-MM-dd HH:mm:ss");
                        // Remaining seconds are the end time minus the server clock, divided by
                        // 1000. Example: end 10:00:30 and clock 10:00:00 give 30000 ms, which is
                        // 30 s, so the deadline is extended. A 4000 ms gap gives 4 s and submits.
                        long surplusTime =
                            (endTimeStamp - HomeWorkTimeHelper.getInstance().timestamp) / 1000;
                        //截至时间大于5s，更改计时器时间，否则直接提交
                        if (surplusTime > 5) {
                          // The list bean takes the new end time and remaining seconds, the cached
                          // end string is cleared, and the bean is re-registered so the countdown
                          // restarts from the new deadline.
                          homeWorkListBean.setEndTime(stuHwInfoResponse.getData().getEnd_time());
                          homeWorkListBean.setEndTimeString(null);
                          homeWorkListBean.setEndTimeStamp(endTimeStamp);
                          homeWorkListBean.setRemainingTime(surplusTime);
                          HomeWorkTimeHelper.getInstance().addHomeWork(homeWorkListBean);
                        } else {
                          autoSubmit();
                        }
                      }, e -> {
                        // If the deadline cannot be confirmed, the homework is still submitted
                        // after the error toast.
                        ToastUtil.showToast(e.getMessage());
                        autoSubmit();
                      });
                }
              }
            });
      }
    } else {
      title.setText("");
      layout_resource.setVisibility(View.GONE);
    }
  }

  /**
   * Only reached from the deadline listener that loadView registers after a model exists. The
   * recorder is dismissed without waiting, the model is marked with submitType 0 and the
   * autoSubmit flag, and it is saved with the audio list. The submit is then started with the
   * application context because the activity is being finished.
   */
  public void autoSubmit() {
    EventBus.getDefault().post(new HomeWorkAutoSubmitEvent());
    ActivityUtils.finishToActivity(getActivity(), false);
    if (mAudioRecordDialog != null && mAudioRecordDialog.isShowing()) {
      mAudioRecordDialog.dismissImmediately();
    }
    unSaveDoHomeWork = true;
    homeWorkDetailModel.submitType = 0;
    homeWorkDetailModel.autoSubmit = true;
    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
    PreferenceHomeWorkHelper.saveHomeWorkAudioByShwId(homeWorkDetailModel.getWorkInfo().getShwId(),
        audioList);
    SubmitHomeWorkHelper.startSubmit(Utils.getApp(),
        homeWorkDetailModel.getWorkInfo().getShwId(),
        homeWorkListBean, false);
    HomeWorkTimeHelper.getInstance().setDoHomeWorkTimeListener(null);
  }

  /**
   * Clears the singleton timer listener and stops the counter so neither calls back into released
   * views. It also releases shared audio playback and the resource view before unregistering from
   * EventBus.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HomeWorkTimeHelper.getInstance().setDoHomeWorkTimeListener(null);
    if (mCountPlusTimer != null) {
      mCountPlusTimer.stopTimer();
    }
    layout_resource.onDestroyView();
    AudioPlayManager.INSTANCE.release();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Merges the cached copy of this shwId into the fresh server model, matching big questions by
   * bigId and small questions by smallId. Local resources and edited text answers survive a
   * reload. Wrong-question selections are rebuilt from the cache or from zero scores. The merged
   * result is saved back to the cache.
   */
  private void mergeData() {
    HomeWorkDetailModel mHomeWorkDetailModel = PreferenceHomeWorkHelper
        .getDoHomeWorkModelByShwId(
            homeWorkListBean.getShwId(), true);
    if (mHomeWorkDetailModel != null) {
      if (homeWorkDetailModel.getBigQuesList() != null) {
        for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
          for (HomeWorkBigQuesBean mBigQuesBean : mHomeWorkDetailModel.getBigQuesList()) {
            if (bigQuesBean.getBigId().equals(mBigQuesBean.getBigId())) {
              // Only resources without a server resId whose local file still exists are carried
              // over, so entries the server already knows by resId are not added twice.
              for (HomeWorkAnswerResBean answerResBean : mBigQuesBean.getAnswerResListWithAdd()) {
                if (TextUtils.isEmpty(answerResBean.getResId()) && FileUtils
                    .isFileExists(answerResBean.getPath())) {
                  bigQuesBean.getAnswerResList().add(answerResBean);
                }
              }
              //大题判错,有缓存
              if (isWrongUpload()) {
                // For wrong-question upload: an uncorrected big question (correctState 0) in
                // homework not sent back keeps the student's cached selection. Otherwise every
                // small question scored 0 is added to the selection.
                if (bigQuesBean.getCorrectState() == 0 && homeWorkListBean.getIsRepulse() == 0) {
                  bigQuesBean.setSelectSmallList(mBigQuesBean.getSelectSmallList());
                } else {
                  for (HomeWorkSmallQuesBean quesBean : bigQuesBean.getSmallQuesList()) {
                    if (quesBean.getStuScores() == 0) {
                      bigQuesBean.getSelectSmallList().add(quesBean.getSmallId());
                    }
                  }
                }
              }
              for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
                for (HomeWorkSmallQuesBean mSmallQuesBean : mBigQuesBean.getSmallQuesList()) {
                  if (smallQuesBean.getSmallId().equals(mSmallQuesBean.getSmallId())) {
                    for (HomeWorkAnswerResBean answerResBean : mSmallQuesBean.getAnswerResListWithAdd()) {
                      if (TextUtils.isEmpty(answerResBean.getResId()) && FileUtils
                          .isFileExists(answerResBean.getPath())) {
                        // Small questions of typeId 4 accept a cached resource only while their
                        // list is empty, so at most one is added; other types take every
                        // qualifying entry. Example: typeId "4" with an empty server list takes
                        // the first cached file and skips the rest. typeId must be numeric text,
                        // or parseInt throws.
                        if (4 != Integer
                            .parseInt(smallQuesBean.getTypeId())
                            || (4 == Integer
                            .parseInt(smallQuesBean.getTypeId()) && smallQuesBean.getAnswerResList()
                            .size() <= 0)) {
                          smallQuesBean.getAnswerResList().add(answerResBean);
                        }
                      }
                    }
                    // A text answer the student edited wins over the server's: a non-empty cached
                    // answer is copied with the false flag, and the edited mark is set even when
                    // the cached answer is empty.
                    if (mSmallQuesBean.isEditStuAnswer()) {
                      if (!TextUtils.isEmpty(mSmallQuesBean.getStuAnswer())) {
                        smallQuesBean.setStuAnswer(mSmallQuesBean.getStuAnswer(), false);
                      }
                      smallQuesBean.setEditStuAnswer(true);
                    }
                    // smallId is treated as unique, so matching stops at the first hit; the break
                    // below does the same for bigId.
                    break;
                  }
                }
              }
              break;
            }
          }
        }
      }
    } else {
      //大题判错,无缓存
      for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
        // With no cache, every big question except an uncorrected one in homework not sent back
        // (correctState 0, isRepulse 0) gets its zero-score small questions selected; this runs
        // for every homework type.
        if (bigQuesBean.getCorrectState() == 0 && homeWorkListBean.getIsRepulse() == 0) {
          continue;
        }
        for (HomeWorkSmallQuesBean quesBean : bigQuesBean.getSmallQuesList()) {
          if (quesBean.getStuScores() == 0) {
            bigQuesBean.getSelectSmallList().add(quesBean.getSmallId());
          }
        }
      }
    }
    // Writes the merged model and audio list back, so a crash before any edit still restores this
    // state.
    if (null != homeWorkDetailModel) {
      PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
      PreferenceHomeWorkHelper
          .saveHomeWorkAudioByShwId(
              homeWorkListBean.getShwId(), audioList);
      LogUtils.iTag(TAG, "subhomework",
          "缓存作业数据: openhomework mergeData dohomeworkShwName  = " + homeWorkDetailModel
              .getWorkInfo()
              .getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId() + "  str = "
              + GsonUtil.jsonCreate(homeWorkDetailModel));
    }
  }

  /**
   * Each time the fragment becomes visible, playback is released and the resource view paused. The
   * model is saved unless a submit has started. A checkPass request then refreshes the helper's
   * server clock; its response is used only for its timestamp.
   */
  @Override
  public void onVisible() {
    super.onVisible();
    AudioPlayManager.INSTANCE.release();
    layout_resource.onPause();
    if (!unSaveDoHomeWork) {
      PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
    }
    MkHttp.get(HomeWorkWebPath.checkPass())
        .asClass(CheckPassResponse.class)
        .compose(RxTransformer.showLoading())
        .as(RxLife.as(_mActivity))
        .subscribe(new Consumer<CheckPassResponse>() {
          @Override
          public void accept(CheckPassResponse responseModel) throws Exception {
            if (responseModel.getResponsetime() != 0) {
              HomeWorkTimeHelper.getInstance().timestamp = responseModel.getResponsetime();
            }
          }
        });
  }

  /**
   * Always consumes back so the exam-leave dialog in back() can intercept it.
   */
  @Override
  public boolean onBackPressedSupport() {
    back();
    return true;
  }

  /**
   * firstType 1 asks for confirmation before leaving, because the dialog text warns that an exam
   * left midway cannot auto-submit. Every other type leaves directly, and finish() does nothing in
   * classroom mode.
   */
  private void back() {
    if (homeWorkListBean != null && homeWorkListBean.getFirstType() == 1) {
      CommonDialog.javaShow(getContext(), "考试中途离开，试卷将无法自动提交，确定离开吗？", "离开", new Function0<Unit>() {
        @Override
        public Unit invoke() {
          finish();
          return null;
        }
      });
    } else {
      finish();
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_submit) {//提交作业
      // Guards all submit paths, which dereference the model and its big question list.
      if (homeWorkDetailModel == null || homeWorkDetailModel.getBigQuesList() == null) {
        ToastUtil.showToast("没有作业数据");
        return;
      }
      // Wrong-question upload hands arguments and model to the marking screen instead of
      // submitting here.
      if (isWrongUpload()) {
        //错题上传标记
        start(UploadWrongFragment.Companion
            .newInstance(getArguments(), homeWorkDetailModel));
        return;
      }
      HomeWorkSubmitInfo submitInfo = SubmitHomeWorkHelper
          .getAnswerState(homeWorkDetailModel);
      // Wrong-question upload has already returned above, so this is false only for photo upload.
      boolean isAnswerHW = !isPhotoUpload() && !isWrongUpload();
      // Cloud save is offered only when the school allows it and the page is not inside a
      // classroom.
      boolean saveCloud = SchoolConfigHelper.showSaveCloud() && !fromCR;

      // With everything answered, answer homework gets submit or cancel. Photo upload gets submit
      // plus a second button that saves when cloud save is allowed and only cancels otherwise.
      if (submitInfo.unDoNum == 0) {
        if (isAnswerHW) {
          //仅作业类型才显示
          CommonDialog.javaShowAll(getContext(), "提交后不可修改，确定提交吗？",
              null, "提交", "取消", () -> {
                submitHomeWork();
                return null;
              }, () -> null);
        } else {
          final boolean isShowSave = saveCloud;
          CommonDialog.javaShowAll(getContext(), "提交后不可修改，确定提交吗？",
              null, "提交", isShowSave ? "保存" : "取消", () -> {
                submitHomeWork();
                return null;
              }, () -> {
                if (isShowSave) {
                  saveHomeWork();
                }
                return null;
              });
        }

      } else {
        // With unanswered items, answer homework shows the count, for example "还有 3题 尚未作答，". If
        // canSubmit allows it, the submit action sits on the second button and "继续作答" on the
        // first; otherwise only an OK dialog to keep answering appears.
        if (isAnswerHW) {
          String msg = "还有 " + submitInfo.unDoNum + "题 尚未作答，";
          if (submitInfo.canSubmit()) {
            msg += "确定提交吗？";
            CommonDialog
                .javaShowAll(getContext(), msg, null, "继续作答", "提交", () -> null, () -> {
                  submitHomeWork();
                  return null;
                });
          } else {
            msg += "继续作答";
            CommonDialog.javaShowOk(getContext(), msg, null, "继续作答", true, () -> null);
          }
        } else {
          // Photo upload with missing answers never offers submit here; the message comes from
          // checkIsAllAnswer and the second button only saves when cloud save is allowed.
          String msg = SubmitHomeWorkHelper.checkIsAllAnswer(homeWorkDetailModel);
          final boolean isShowSave = saveCloud;
          CommonDialog
              .javaShowAll(getContext(), msg, null, "继续作答", isShowSave ? "保存" : "取消",
                  () -> null, () -> {
                    if (isShowSave) {
                      saveHomeWork();
                    }
                    return null;
                  });
        }
      }
    } else if (id == R.id.iv_back) {
      back();
    } else if (id == R.id.tv_right) {
      // The right title means "history" for photo and wrong-question upload, opening the report
      // with the repulse count; for other types it is the save action.
      if (isPhotoUpload() || isWrongUpload()) {//拍照批改
        HomeWorkReportActivity.start(getContext(), homeWorkListBean,
            homeWorkDetailModel.getWorkInfo().getRepulseNum());
      } else {
        saveHomeWork();
      }
    }
  }

  /*
   * 作业答案改变缓存
   * */
  private void onQuesAnswerChange() {
    // Called after every answer edit. The whole model and audio list are written at once, so
    // reopening the homework restores them through mergeData.
    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
    PreferenceHomeWorkHelper
        .saveHomeWorkAudioByShwId(homeWorkDetailModel.getWorkInfo().getShwId(), audioList);
  }

  private void finish() {
    // In classroom mode the host owns the activity, so finishing is skipped.
    if (!fromCR) {
      _mActivity.finish();
    }
  }

  /*
   * 加载作业列表
   * */
  private void initQuestionList() {
    // Builds the RecyclerView content. Wrong-question upload uses UploadWrongBigAdapter with a
    // count header. Every other type uses a flat list in which each big question is followed by
    // its small questions.
    mRecyclerView = findViewById(R.id.questionRecyclerView);
    boolean showRemark = !TextUtils.isEmpty(homeWorkDetailModel.getWorkInfo().getRemarks());
    // The remark, when present, becomes a pseudo big question at index 0, titled with landHwTitle
    // and using the remarks as its stem; it is added to a copy, so the model's own list is
    // unchanged.
    if (isWrongUpload()) {
      //拍照批改作业列表
      List<HomeWorkBigQuesBean> bigList = new ArrayList<>(homeWorkDetailModel.getBigQuesList());
      if (showRemark) {
        HomeWorkBigQuesBean bigQuesBean = new HomeWorkBigQuesBean();
        bigQuesBean.setTitle(landHwTitle);
        bigQuesBean.setQuestionStem(homeWorkDetailModel.getWorkInfo().getRemarks());
        bigList.add(0, bigQuesBean);
      }
      UploadWrongBigAdapter wrongBigAdapter = new UploadWrongBigAdapter(bigList,
          homeWorkDetailModel.getWorkInfo(), "TYPE_DO_STEP_1", showRemark,
          true, null);
      mRecyclerView.setAdapter(wrongBigAdapter);
      mRecyclerView.setBackgroundResource(0);
      View headView = LayoutInflater.from(requireContext())
          .inflate(R.layout.item_upload_wrong_mark, mRecyclerView, false);
      TextView tvTopic = headView.findViewById(R.id.tv_wrong_topic);
      int topicCount = 0;
      // The count uses the model's list, so the remark item is excluded: two big questions with 3
      // and 4 small ones show "共7题".
      for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
        topicCount += bigQuesBean.getSmallQuesList().size();
      }
      tvTopic.setText("作业题号");
      ((TextView) headView.findViewById(R.id.tv_wrong_count))
          .setText(String.format("共%s题", topicCount));

      wrongBigAdapter.addHeaderView(headView);
      return;
    }
    //作业列表
    List<HomeWorkQuesItemModel> itemModelList = new ArrayList<>();
    for (HomeWorkBigQuesBean bigQuesBean : homeWorkDetailModel.getBigQuesList()) {
      HomeWorkQuesItemModel bigQuesItemModel = new HomeWorkQuesItemModel(bigQuesBean, true,
          bigQuesBean.getTypeId());
      itemModelList.add(bigQuesItemModel);
      for (HomeWorkSmallQuesBean smallQuesBean : bigQuesBean.getSmallQuesList()) {
        // Small questions of typeId 3 or 6 are listed only when their big question is not a photo
        // question (isPhoto not 1); other types are always listed.
        if (3 == Integer
            .parseInt(smallQuesBean.getTypeId()) || 6 == Integer
            .parseInt(smallQuesBean.getTypeId())) {
          if (bigQuesBean.getIsPhoto() != 1) {
            HomeWorkQuesItemModel smallItemModel = new HomeWorkQuesItemModel(smallQuesBean, false,
                smallQuesBean.getTypeId());
            itemModelList.add(smallItemModel);
          }
        } else {
          HomeWorkQuesItemModel smallItemModel = new HomeWorkQuesItemModel(smallQuesBean, false,
              smallQuesBean.getTypeId());
          itemModelList.add(smallItemModel);
        }
      }
    }
    // The end flag goes on the last real item before the remark is inserted at index 0, so
    // inserting the remark does not move it.
    if (itemModelList.size() > 0) {
      itemModelList.get(itemModelList.size() - 1).setEnd(true);
    }
    if (showRemark) {
      HomeWorkBigQuesBean quesBean = new HomeWorkBigQuesBean();
      quesBean.setTitle(landHwTitle);
      quesBean.setQuestionStem(homeWorkDetailModel.getWorkInfo().getRemarks());
      itemModelList.add(0,
          new HomeWorkQuesItemModel(quesBean, true, quesBean.getTypeId()));
    }
    adapter = new HomeWorkQuestionRecyclerViewAdapter(
        homeWorkDetailModel.getWorkInfo().getSubjectId(),
        homeWorkDetailModel.getWorkInfo(),
        itemModelList, new HomeWorkQuestionAdapterItemClick() {
          @Override
          public void onItemSingleChoiceClick(final HomeWorkSmallQuesBean smallQuesBean,
              final int optionPosition) {
            LogUtils.iTag(TAG, "onItemSingleChoiceClick position = " + optionPosition
                + " optionStringList = " + GsonUtil.jsonCreate(
                smallQuesBean.getOptionStringList()));
            // Single choice toggles: tapping the chosen option clears the answer, and tapping
            // another replaces it.
            String clickOption = smallQuesBean.getOptionStringList().get(optionPosition);
            if (clickOption.equals(smallQuesBean.getStuAnswer())) {
              smallQuesBean.setStuAnswer("");
            } else {
              smallQuesBean.setStuAnswer(clickOption);
            }
            onQuesAnswerChange();
            LogUtils.iTag(TAG, "onItemSingleChoiceClick  = " + homeWorkDetailModel
                .getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel
                .getWorkInfo().getShwId() + "  smallQuesBean = " + GsonUtil
                .jsonCreate(smallQuesBean));
          }

          @Override
          public void onItemMultipleChoiceClick(HomeWorkSmallQuesBean smallQuesBean,
              int optionPosition) {
            // Multiple choice is stored as a comma-joined, case-insensitively sorted list, and an
            // empty answer splits to no items. Example: "A,C" plus a tap on "B" gives "A,B,C";
            // tapping "A" again gives "B,C".
            String clickOption = smallQuesBean.getOptionStringList().get(optionPosition);
            List<String> answerList = new ArrayList<>(
                Arrays.asList(TextUtils.split(smallQuesBean.getStuAnswer(), ",")));
            if (answerList.contains(clickOption)) {
              answerList.remove(clickOption);
            } else {
              answerList.add(clickOption);
            }
            Collections.sort(answerList, String::compareToIgnoreCase);
            smallQuesBean.setStuAnswer(TextUtils.join(",", answerList));
            onQuesAnswerChange();
            LogUtils.iTag(TAG, "onItemMultipleChoiceClick  = " + homeWorkDetailModel
                .getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel
                .getWorkInfo().getShwId() + "  smallQuesBean = " + GsonUtil
                .jsonCreate(smallQuesBean));
          }

          @Override
          public void onItemJudgmentClick(HomeWorkSmallQuesBean smallQuesBean,
              int optionPosition) {
            // Position 1 maps to "A" and every other position to "B"; tapping the option already
            // held clears it. Example: "A" with position 1 gives "", and "" with position 2 gives
            // "B".
            if (smallQuesBean.getStuAnswer().equals("A") && optionPosition == 1) {
              smallQuesBean.setStuAnswer("");
            } else if (smallQuesBean.getStuAnswer().equals("B") && optionPosition == 2) {
              smallQuesBean.setStuAnswer("");
            } else {
              smallQuesBean.setStuAnswer(optionPosition == 1 ? "A" : "B");
            }
            onQuesAnswerChange();
            LogUtils.iTag(TAG, "onItemMultipleChoiceClick  = " + homeWorkDetailModel
                .getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel
                .getWorkInfo().getShwId() + "  smallQuesBean = " + GsonUtil
                .jsonCreate(smallQuesBean));
          }

          @Override
          public void onItemImageClick(final BaseQuickAdapter adapter,
              final List<HomeWorkAnswerResBean> itemList,
              int position) {
            DoHomeWorkFragment.this.onItemImageClick(adapter, itemList, position);
          }

          // The adapter removes the image itself; only the cache write is needed here.
          @Override
          public void onItemImageDele() {
            onQuesAnswerChange();
          }

          @Override
          public void onItemFillEvaClick(final BaseQuickAdapter filladapter,
              final FillEvaStuAnswerBean.AnswerBean answerBean,
              String smallId,
              int blankIndex) {
            DoHomeWorkFragment.this
                .onItemFillEvaClick(filladapter, answerBean, smallId, blankIndex);
            LogUtils.iTag(TAG, "onItemFillEvaClick  = " + homeWorkDetailModel.getWorkInfo()
                .getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo().getShwId()
                + " smallId =" + smallId + "  answerBean = " + GsonUtil
                .jsonCreate(answerBean));
          }
        });
    adapter.setRemark(showRemark);
    // One listener serves every row, dispatching on the clicked child id; rows the adapter cannot
    // return are ignored.
    adapter.setOnItemChildClickListener((ada, view, position) -> {
      final HomeWorkQuestionRecyclerViewAdapter imgAdapter = adapter;
      HomeWorkQuesItemModel model = imgAdapter.getItem(position);
      if (model == null) {
        return;
      }
      int vId = view.getId();
      if (vId == R.id.imv_add_audio) {
        //录音
        showAudioRecordDialog(position);
      } else if (vId == R.id.img_delete_audio) {
        //删除音频
        if (model.t instanceof HomeWorkSmallQuesBean) {
          HomeWorkSmallQuesBean quesBean = (HomeWorkSmallQuesBean) model.t;
          AudioPlayManager.INSTANCE.release();
          deleteAudio(quesBean, position);
        }
      } else if (vId == R.id.tv_comment_mark) {
        //点击注释
        if (model.t instanceof HomeWorkBigQuesBean) {
          HomeWorkBigQuesBean bigQuesBean = (HomeWorkBigQuesBean) model.t;
          // A corrected photo big question shows its own comment; any other big question shows the
          // comments of its small questions.
          if (bigQuesBean.getIsCorrect() == 1 && bigQuesBean.getIsPhoto() == 1) {
            new HwCommentDialog(getContext(), bigQuesBean.getComment(), new ArrayList<>(),
                true,
                -1).showDialog();
          } else {
            new HwCommentDialog(getContext(), "", bigQuesBean.getSmallQuesList(), false, -1)
                .showDialog();
          }
        }
        if (model.t instanceof HomeWorkSmallQuesBean) {
          HomeWorkSmallQuesBean smallQuesBean = (HomeWorkSmallQuesBean) model.t;
          new HwCommentDialog(getContext(), smallQuesBean.getComment(), new ArrayList<>(), true,
              -1).showDialog();
        }
      } else if (vId == R.id.tv_history_answer) {
        //查看历史作答
        String queId = "";
        String queLevel = "";
        if (model.t instanceof HomeWorkBigQuesBean) {
          queId = ((HomeWorkBigQuesBean) model.t).getBigId();
          queLevel = "1";
        }
        if (model.t instanceof HomeWorkSmallQuesBean) {
          queId = ((HomeWorkSmallQuesBean) model.t).getSmallId();
          queLevel = "2";
        }
        LookHistoryEntity entity = new LookHistoryEntity();
        entity.setCardId(homeWorkListBean.getCardId());
        entity.setRepulseNum(homeWorkDetailModel.getWorkInfo().getRepulseNum());
        entity.setQueId(queId);
        entity.setQueLevel(queLevel);
        entity.setShwId(homeWorkListBean.getShwId());
        _mActivity.start(
            HwHistoryAnswerFragment.Companion.newInstance(GsonUtil.jsonCreate(entity)));
      }
    });
    mRecyclerView.setAdapter(adapter);
  }

  /**
   * Only add-button items react to taps. The list holds image items plus getHomeworkAddBtnNum
   * trailing buttons, so the cap of nine images is checked as size >= 9 + buttons. Example: with
   * one button, ten items means nine images and the toast is shown.
   */
  public void onItemImageClick(final BaseQuickAdapter adapter,
      final List<HomeWorkAnswerResBean> itemList,
      int position) {
    HomeWorkAnswerResBean answerResBean = itemList.get(position);
    if (answerResBean.isAddButton()) {
      if (itemList.size() >= (9 + HomeWorkGlobalVar.getHomeworkAddBtnNum())) {
        ToastUtil.showToast("最多支持添加9张图片");
        return;
      }
      // The annotation button first requests storage permission, then lets PizhuProcessor pick and
      // crop images; the crop result is forwarded to onImageReturn through onFinish.
      if (answerResBean.isPizhuButton()) {
        PermissionHelper.requestXXP(_mActivity, true, new Function0<Unit>() {
              @Override
              public Unit invoke() {
                final PizhuProcessor pizhuProcessor = new PizhuProcessor(_mActivity,
                    new AddImageListener() {
                      @Override
                      public void onImageReturn(int itemPosition, List<String> selectedPaths) {
                        for (String path : selectedPaths) {
                          if (itemList.size() >= (9 + HomeWorkGlobalVar.getHomeworkAddBtnNum())) {
                            ToastUtil.showToast("最多支持添加9张图片");
                            break;
                          }
                          HomeWorkAnswerResBean resBean = new HomeWorkAnswerResBean(path);
                          resBean.setResType(2);
                          // New images go just before the trailing buttons when the item at size
                          // minus button count is a button; otherwise they are appended. Example:
                          // one button and [img, img, add] gives index 2, so the result is [img,
                          // img, new, add]. The cap is re-checked for each path, so surplus
                          // selections are dropped.
                          if (itemList.size() > 0 && itemList
                              .get((itemList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum()))
                              .isAddButton()) {
                            itemList.add(
                                itemList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum(),
                                resBean);
                          } else {
                            itemList.add(resBean);
                          }
                        }
                        adapter.notifyDataSetChanged();
                        onQuesAnswerChange();
                      }

                      @Override
                      public void onCancelled() {
                      }
                    });
                pizhuProcessor
                    .cropView(homeWorkDetailModel.getWorkInfo().getWorkId(),
                        answerResBean.getSmallId(), null, 9,
                        itemList.size() - 2, new DLauncher.Callback() {
                          @Override
                          public void onActivityResult(int requestCode, Intent data) {
                            pizhuProcessor.onFinish(4, Activity.RESULT_OK, data);
                          }
                        });
                return null;
              }
            }, new Function1<Integer, Unit>() {
              @Override
              public Unit invoke(Integer integer) {
                return null;
              }
            }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            "是否允许访问设备相机或相册权限，用来进行获取照片");
      } else {
        // The picker may return only what fits: one button and four items means three images, so
        // up to six can be chosen.
        int maxSelectNum =
            9 - (itemList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum());
        // The remaining-time stamp from the helper is passed to the picker along with the homework
        // file directory.
        TakePhotoWithCropActivity.open(_mActivity, maxSelectNum,
            HomeWorkFilePath.getHomeWorkFileDir(),
            HomeWorkTimeHelper.getInstance().getRemainingTimeStamp(homeWorkListBean),
            "是否允许访问设备相机或相册权限，用来进行获取照片",
            selectedPaths -> {
              for (String path : selectedPaths) {
                if (itemList.size() >= (9 + HomeWorkGlobalVar.getHomeworkAddBtnNum())) {
                  ToastUtil.showToast("最多支持添加9张图片");
                  break;
                }
                HomeWorkAnswerResBean resBean = new HomeWorkAnswerResBean(path);
                resBean.setResType(2);
                if (itemList.size() > 0 && itemList
                    .get((itemList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum()))
                    .isAddButton()) {
                  itemList.add((itemList.size() - HomeWorkGlobalVar.getHomeworkAddBtnNum()),
                      resBean);
                } else {
                  itemList.add(resBean);
                }
              }
              adapter.notifyDataSetChanged();
              LogUtils.iTag(TAG, "onItemImageClick  = " + homeWorkDetailModel.getWorkInfo()
                  .getTitle() + "  ShwId= " + homeWorkDetailModel.getWorkInfo()
                  .getShwId() + "  itemList = " + GsonUtil.jsonCreate(itemList));
              onQuesAnswerChange();
              return null;
            });
      }
    }
  }

  /**
   * Opens the fill-blank editor for one blank. When it returns, the matching small question is
   * located by smallId in the main adapter and the blank at blankIndex is updated. The answer is
   * re-serialized as JSON into stuAnswer, the blank adapter is refreshed and the change is saved.
   */
  public void onItemFillEvaClick(final BaseQuickAdapter filladapter,
      final FillEvaStuAnswerBean.AnswerBean answerBean, String smallId, int blankIndex) {
    Intent jumpIntent = new Intent(_mActivity, HomeWorkFillEvaActivity.class);
    jumpIntent.putExtra("FILL_EVA_ANSWER", answerBean);
    jumpIntent.putExtra("FILL_EVA_SMALL_ID", smallId);
    jumpIntent.putExtra("FILL_EVA_BLANK_INDEX", blankIndex);
    jumpIntent.putExtra("FILL_EVA_SUBJECT_ID",
        homeWorkDetailModel.getWorkInfo().getSubjectId());
    DLauncher.init(this)
        .startActivityForResult(jumpIntent, new DLauncher.Callback() {
          @Override
          public void onActivityResult(int resultCode, Intent data) {
            // The result code is not checked; only a returned Intent carries the edited answer.
            if (data == null) {
              return;
            }
            FillEvaStuAnswerBean.AnswerBean answer = data
                .getParcelableExtra("FILL_EVA_ANSWER");
            String smallId = data.getStringExtra("FILL_EVA_SMALL_ID");
            int blankIndex = data.getIntExtra(
                "FILL_EVA_BLANK_INDEX", 0);
            for (HomeWorkQuesItemModel model : adapter.getData()) {
              if (model.t instanceof HomeWorkSmallQuesBean) {
                HomeWorkSmallQuesBean smallQuesBean = (HomeWorkSmallQuesBean) model.t;
                if (smallQuesBean.getSmallId().equals(smallId)) {
                  FillEvaStuAnswerBean answerBean = FillEvaHelper
                      .getFillEvaStuBeanWhenNull(smallQuesBean.getAnswer(),
                          smallQuesBean.getStuAnswer());
                  // An out-of-range index or an empty returned answer leaves the stored blank
                  // unchanged, so clearing a blank in the editor does not erase it here.
                  if (answerBean.getAnswer() != null && answerBean.getAnswer().size() > blankIndex) {
                    FillEvaStuAnswerBean.AnswerBean answerBean2 = answerBean.getAnswer()
                        .get(blankIndex);
                    if (answer.getStuAnswer() != null && answerBean2 != null && !TextUtils
                        .isEmpty(answer.getStuAnswer())) {
                      answerBean2.setStuAnswer(answer.getStuAnswer());
                      answerBean2.setContainFormula(answer.isContainFormula());
                      answerBean2.setStuAddress(answer.getStuAddress());
                      smallQuesBean.setStuAnswer(GsonUtil.jsonCreate(answerBean));
                      filladapter.replaceData(FillEvaHelper
                          .getFillEvaStuBeanWhenNull(smallQuesBean.getAnswer(),
                              smallQuesBean.getStuAnswer()).getAnswer());
                      onQuesAnswerChange();
                      LogUtils.iTag(TAG,
                          "onActivityResult FillEvaStuAnswerBean  = " + homeWorkDetailModel
                              .getWorkInfo().getTitle() + "  ShwId= " + homeWorkDetailModel
                              .getWorkInfo().getShwId() + "  smallQuesBean = " + GsonUtil
                              .jsonCreate(smallQuesBean));
                    }
                  }
                }
              }
            }
          }
        });
  }

  /**
   * The position is kept in a field because onFinish and onDelete run later and need the row to
   * refresh. The dialog opens on the first existing resource of the small question, with its
   * duration, path and url.
   */
  private void showAudioRecordDialog(int position) {
    this.audioRecordposition = position;
    HomeWorkQuesItemModel itemModel = adapter.getItem(position);
    if (itemModel == null) {
      ToastUtil.showToast("题目未发现！");
      return;
    }
    if (!(itemModel.t instanceof HomeWorkSmallQuesBean)) {
      ToastUtil.showToast("非小题！");
      return;
    }
    final HomeWorkSmallQuesBean smallQuesBean = (HomeWorkSmallQuesBean) itemModel.t;
    final String smallId = smallQuesBean.getSmallId();
    final String shwId = homeWorkListBean.getShwId();
    HomeWorkAudioBean audioBean = new HomeWorkAudioBean();
    audioBean.setSmallId(smallId);
    if (!smallQuesBean.getAnswerResList().isEmpty()) {
      HomeWorkAnswerResBean audioResBean = smallQuesBean.getAnswerResList().get(0);
      audioBean.setDuration(audioResBean.getDuration());
      if (audioResBean.getPath() != null) {
        audioBean.setPath(audioResBean.getPath());
      }
      if (audioResBean.getUrl() != null) {
        audioBean.setUrl(audioResBean.getUrl());
      }
    }
    mAudioRecordDialog = new HomeworkAudioRecordDialog(_mActivity, audioBean, shwId, audioList,
        new HomeworkAudioRecordDialog.AudioFinishRecorderListener() {
          @Override
          public void onFinish(int audioLength, String audioPath) {
            //录音结束回调 之前录音在这里删除
            LogUtils.iTag(TAG, "onFinish", audioLength, audioPath);
            final HomeWorkAnswerResBean resBean = new HomeWorkAnswerResBean(audioPath);
            resBean.setDuration(audioLength);
            resBean.setResType(3);
            // Each small question holds one recording. If the current one has a server resId, it
            // is deleted on the server first and replaced only after success, so on failure the
            // old one stays. Otherwise it is replaced at once.
            if (!smallQuesBean.getAnswerResList().isEmpty()) {
              HomeWorkAnswerResBean audioResBean = smallQuesBean.getAnswerResList().get(0);
              if (audioResBean.getResId() != null) {
                //this resId 有录音 调用录音删除接口
                MkHttp.get(HomeWorkWebPath.deleteStuWorkResource())
                    .add("shwId", shwId)
                    .add("resId", audioResBean.getResId())
                    .asResponse(Object.class)
                    .compose(RxTransformer.showLoading())
                    .as(RxLife.as(_mActivity))
                    .subscribe(o -> replaceAudio(smallQuesBean, resBean),
                        e -> ToastUtil.showToast(e.getMessage()));
              } else {
                replaceAudio(smallQuesBean, resBean);
              }
            } else {
              replaceAudio(smallQuesBean, resBean);
            }
            LogUtils
                .iTag(TAG, "AudioFinishRecord  = " + homeWorkDetailModel.getWorkInfo().getTitle()
                    + "  ShwId= " + shwId + "  smallQuesBean = " + GsonUtil.jsonCreate(smallQuesBean));

          }

          @Override
          public void onDelete() {
            LogUtils.iTag(TAG, "onDelete");
            // Uses the position stored when the dialog opened.
            deleteAudio(smallQuesBean, audioRecordposition);
          }
        });
    mAudioRecordDialog.setAudioMax(1800);
    mAudioRecordDialog.showPopupWindow();
  }

  /**
   * Clears any previous resource and leaves the new recording as the only entry, then refreshes
   * just that row and saves.
   */
  private void replaceAudio(HomeWorkSmallQuesBean smallQuesBean, HomeWorkAnswerResBean resBean) {
    smallQuesBean.getAnswerResList().clear();
    smallQuesBean.getAnswerResList().add(0, resBean);
    adapter.notifyItemChanged(audioRecordposition);
    onQuesAnswerChange();
  }

  /**
   * Does nothing when there is no resource or the first item is an add button. A resource with a
   * resId is deleted on the server, one with only a url is deleted from OSS, and a local-only one
   * is removed at once; in every case the local file and list are cleared only after success.
   */
  private void deleteAudio(final HomeWorkSmallQuesBean smallQuesBean, final int position) {
    HomeWorkAnswerResBean audioResBean;
    if (smallQuesBean.getAnswerResList().isEmpty() || smallQuesBean.getAnswerResList().get(0)
        .isAddButton()) {
      audioResBean = null;
    } else {
      audioResBean = smallQuesBean.getAnswerResList().get(0);
    }
    if (audioResBean == null) {
      return;
    }
    final String audioPath = audioResBean.getPath();
    LogUtils.i("删除音频",
        "resId = " + audioResBean.getResId() + " url = " + audioResBean.getUrl()
            + " path = " + audioPath);
    if (!TextUtils.isEmpty(audioResBean.getResId())) {
      MkHttp.get(HomeWorkWebPath.deleteStuWorkResource())
          .add("shwId", homeWorkDetailModel.getWorkInfo().getShwId())
          .add("resId", audioResBean.getResId())
          .asResponse(Object.class)
          .compose(RxTransformer.showLoading())
          .as(RxLife.as(_mActivity))
          .subscribe(o -> deleteAudioPath(smallQuesBean, audioPath, position), e -> {
            // A non-empty submit time means the homework was already submitted, so that message
            // replaces the server error.
            if (!homeWorkDetailModel.getWorkInfo().getSubmitTime().isEmpty()) {
              ToastUtil.showToast("作业已提交不能删除作答数据");
            } else {
              ToastUtil.showToast(e.getMessage());
            }
          });
    } else if (!TextUtils.isEmpty(audioResBean.getUrl())) {
      OssHelper.delete(audioResBean.getUrl(), new OssResultListener() {
        @Override
        public void onSuccess() {
          deleteAudioPath(smallQuesBean, audioPath, position);
        }

        @Override
        public void onFailure(String errorCode) {
          ToastUtil.showToast(errorCode);
        }

        @Override
        public void onProgress(float fraction) {
        }
      });
    } else {
      deleteAudioPath(smallQuesBean, audioPath, position);
    }
  }

  /**
   * Removes the file, empties the resource list, refreshes the row, saves, and then drops the
   * matching entries from audioList.
   */
  private void deleteAudioPath(HomeWorkSmallQuesBean smallQuesBean, String filePath, int position) {
    FileUtils.deleteFile(filePath);
    smallQuesBean.getAnswerResList().clear();
    adapter.notifyItemChanged(position);
    onQuesAnswerChange();
    delAudio(filePath);
  }

  private void delAudio(String audioPath) {
    // A null or empty path matches nothing; otherwise every entry with an equal path is removed
    // through the iterator, not just the first.
    if (audioPath != null && !audioPath.isEmpty()) {
      Iterator<HomeWorkAudioBean> iterator = audioList.iterator();
      while (iterator.hasNext()) {
        String path = iterator.next().getPath();
        if (audioPath.equals(path)) {
          iterator.remove();
        }
      }
    }
  }

  private void saveHomeWork() {
    if (homeWorkDetailModel == null) {
      ToastUtil.showToast("没有作业数据");
      return;
    }
    // In classroom mode saving does nothing beyond the null check. Otherwise submitType 1 marks a
    // save, the flags stop further caching and deadline submits, and the shared submit helper does
    // the upload.
    if (!fromCR) {
      unSaveDoHomeWork = true;
      isCommitHW = true;
      homeWorkDetailModel.submitType = 1;
      PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
      PreferenceHomeWorkHelper
          .saveHomeWorkAudioByShwId(homeWorkDetailModel.getWorkInfo().getShwId(),
              audioList);

      SubmitHomeWorkHelper.startSubmit(Utils.getApp(),
          homeWorkDetailModel.getWorkInfo().getShwId(),
          homeWorkListBean, false);
    }
  }

  /**
   * Sets the same flags and runs the same save-and-start sequence as saveHomeWork, but keeps the
   * model's submitType and runs in classroom mode too. The callers check for a model first.
   */
  private void submitHomeWork() {
    unSaveDoHomeWork = true;
    isCommitHW = true;
    PreferenceHomeWorkHelper.saveDoHomeWorkModelByShwId(homeWorkDetailModel);
    PreferenceHomeWorkHelper
        .saveHomeWorkAudioByShwId(homeWorkDetailModel.getWorkInfo().getShwId(), audioList);

    SubmitHomeWorkHelper.startSubmit(Utils.getApp(),
        homeWorkDetailModel.getWorkInfo().getShwId(),
        homeWorkListBean, false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void subscribeHomeWorkAutoSubmitEvent(HomeWorkAutoSubmitEvent homeWorkAutoSubmitEvent) {

  }
}
