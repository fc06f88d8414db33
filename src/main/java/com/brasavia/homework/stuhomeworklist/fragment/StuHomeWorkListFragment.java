/*
 * Shows a student's paged list of homework or exams for one of three states: to-do "1", completed
 * "2" or history "3", picked from the arguments, with pull-to-refresh and load-more. Pages come
 * from getResourceList or, for history, from getHistoryStuHomeWorkList once getSchoolYearList has
 * set the year and completion filters. Both pass rows through addAllAndsetDateTitle, which takes
 * upload state from the local database and registers to-do rows with the shared HomeWorkTimeHelper
 * countdown. Item taps open answering or report screens based on submit, expiry and type fields,
 * and EventBus submit events patch matching rows and re-save the cached list. Loads return early
 * until initView has built the views and the adapter.
 */
package com.brasavia.homework.stuhomeworklist.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.user.UserUtils;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.utils.ToolUtils;
import com.brasavia.common.view.pop.PopBean;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.common.config.HomeWorkWebPath;
import com.brasavia.homework.common.utils.PreferenceHomeWorkHelper;
import com.brasavia.homework.common.utils.ScreenOrientationHelper;
import com.brasavia.homework.common.view.HomeworkLoadMoreView;
import com.brasavia.homework.common.view.NoDataTipView;
import com.brasavia.homework.dohomework.DoHomeWorkActivity;
import com.brasavia.homework.dohomework.event.SubmitHomeWorkEvent;
import com.brasavia.homework.dohomework.helper.HomeWorkTimeHelper;
import com.brasavia.homework.dohomework.helper.SubmitHomeWorkHelper;
import com.brasavia.homework.dotikuhomework.DoTikuHomeWorkQuesActivity;
import com.brasavia.homework.dotikuhomework.TikuHomeWorkReportActivity;
import com.brasavia.homework.homeworkreport.HomeWorkReportActivity;
import com.brasavia.homework.stuhomeworklist.adapter.StuHomeWorkRecyclerViewAdapter;
import com.brasavia.homework.stuhomeworklist.db.HomeWorkListDateBase;
import com.brasavia.homework.stuhomeworklist.model.CheckPassResponse;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListResponse;
import com.brasavia.homework.stuhomeworklist.model.SchoolYearModel;
import com.brasavia.homework.stuhomeworklist.ui.StuHomeWorkListItemSpaces;
import com.brasavia.homework.stuhomeworklist.view.TagView;
import com.brasavia.homework.stuhomeworklist.view.tagSelectPopup.TagSelectPopupView;
import com.brasavia.lib_mutral_correct.MutualCorrectMainActivity;
import com.brasavia.lib_mutral_correct.config.McHttpPath;
import com.brasavia.lib_mutral_correct.list.response.StuHwInfoResponse;
import com.brasavia.word.WordWorkActivity;
import com.brasavia.word.api.WordWebPath;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.ext.ResKtxKt;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.DebounceUtils;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.RxTransformer;
import com.drabelia.mkbase.utils.TimeUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * The fragment is its own refresh and load-more listener, so onRefresh and onLoadMoreRequested are
 * where swipe and scroll enter the loading code.
 */
public class StuHomeWorkListFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "StuHomeWorkListFragment";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView hwListView;
    /**
     * Filled only when getSchoolYearList gets a non-empty list. While it is null, initYearPop
     * returns at once, so tapping the year tag does nothing.
     */
    private List<SchoolYearModel> schoolYearList;
    /**
     * The list given to the adapter in initView. Loads clear and append to it in place, never
     * replace it, and then notify the adapter.
     */
    private List<HomeWorkListBean> homeWorkList;
    private StuHomeWorkRecyclerViewAdapter hwListAdapter;
    private NoDataTipView noDataTipView;
    /**
     * Holds one of the three constants below and is overwritten from the arguments in initView. It
     * is also the throttle key in onRefresh and part of the cache key for the saved list.
     */
    private String HomeWorkState = "1";//1,待完成,2,已完成,3,历史作业
    /**
     * Sent to the server as firstType "1" or "0" and used as the second part of the cache key. It
     * also changes the empty-list tip text.
     */
    private boolean isExamination = false;
    /**
     * Page to request on load-more. It moves to the requested page plus one only when a full page
     * of 10 rows arrives, so while it is still 1, onLoadMoreRequested ends load-more without a
     * request.
     */
    private int currentPage = 1;
    /**
     * Read again from the arguments before every request, so a value passed through setInstance
     * takes effect on the next load.
     */
    private String subjectId = "";

    public static final String Completed = "2";//已完成
    public static final String ToBeCompleted = "1";//待完成
    public static final String History = "3";//历史
    /**
     * Kept so getSchoolYearList can skip a new request while the previous one is still running. An
     * RxJava lambda subscription reports disposed once it completes or fails.
     */
    private Disposable mDisposable;
    /**
     * Same guard for history page requests in getHistoryStuHomeWorkList.
     */
    private Disposable mHistoryDisposable;
    /**
     * Index of the chosen completion option: 0 all, 1 to-do, 2 completed.
     * getHistoryStuHomeWorkList turns it into the request type.
     */
    private int completePos = 0;
    /**
     * Index of the chosen school year in schoolYearList and in the year popup. getSchoolYearList
     * resets it to 0.
     */
    private int yearPos = 0;

    // 筛选条件的控件
    private LinearLayout clHeader;
    private TagView llComplete;
    private TagView llYear;
    // 分别为完成情况,学年的选择框
    private TagSelectPopupView mComplete, mYear;
    /**
     * Date range for history requests. They come from the first year when years load, or from the
     * selected option's "start,end" value.
     */
    private String startTime, endTime;

    private Boolean isFirst = false;
    /**
     * An item tap sets it to false, so the onResume that follows the opened screen skips
     * reloading. onResume sets it back to true afterwards.
     */
    private boolean needRefresh = true;

    /**
     * Puts the state and the exam flag into the argument bundle that initView reads.
     */
    public static StuHomeWorkListFragment newInstance(String HomeWorkState, boolean isExamination) {
        Bundle args = new Bundle();
        args.putString("HomeWorkState", HomeWorkState);
        args.putBoolean("isExamination", isExamination);
        StuHomeWorkListFragment fragment = new StuHomeWorkListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stu_home_work_list;
    }

    /**
     * Replaces the whole argument bundle with one that holds only subjectId. After this call, the
     * HomeWorkState and isExamination arguments from newInstance are no longer present, and
     * initView keeps its defaults "1" and false.
     */
    public void setInstance(String subjectid) {
        Bundle args = new Bundle();
        args.putString("subjectId", subjectid);
        setArguments(args);
    }

    public String getSubjectId() {
        return subjectId;
    }

    /**
     * Last accepted time in milliseconds, stored per key, for isFastDoubleClick.
     */
    private HashMap<String, Long> lastClickTime = new HashMap<>();

    /**
     * Returns true when the last accepted call with the same key was less than time ms ago; only
     * accepted calls record a new time. Example with time 5000: key "1" is accepted at 10,000, a
     * call at 13,000 sees 3,000 and is rejected with the map unchanged, and a call at 16,000 sees
     * 6,000 and is accepted.
     */
    public boolean isFastDoubleClick(long time, String keyparts) {
        long nowTime = System.currentTimeMillis();
        long lastTime = nowTime - (lastClickTime.containsKey(keyparts) ? lastClickTime.get(keyparts) : 0);
        // On a first call the elapsed value equals the current time, which is far above any
        // window, so it is accepted. A zero or negative gap is also not counted as a repeat.
        if (0 < lastTime && lastTime < time) {
            return true;
        }
        lastClickTime.put(keyparts, nowTime);
        return false;
    }

    @Override
    protected void initView() {
        // Each argument overrides the field's default only when its key is present in the bundle.
        if (getArguments() != null && getArguments().get("HomeWorkState") != null) {
            HomeWorkState = getArguments().getString("HomeWorkState");
        }

        if (getArguments() != null && getArguments().get("isExamination") != null) {
            isExamination = getArguments().getBoolean("isExamination");
        }
        noDataTipView = (NoDataTipView) findViewById(R.id.noDataTipView);
        hwListView = (RecyclerView) findViewById(R.id.homeWorkRecyclerView);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mSwipeRefreshLayout);
        clHeader = (LinearLayout) findViewById(R.id.cl_header);
        llComplete = (TagView) findViewById(R.id.ll_complete);
        llYear = (TagView) findViewById(R.id.ll_year);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.myMainColor, R.color.colorPrimaryDark);
        homeWorkList = new ArrayList<>();

        // Only the history tab shows the filter header. Tapping its empty tip reloads the school
        // years, which resets the filters, instead of only the current page.
        if (HomeWorkState.equals("3")) {
            // 显示筛选条件
            clHeader.setVisibility(View.VISIBLE);
            noDataTipView.setTipImage(completePos == 0 ? R.mipmap.icon_nodata : R.mipmap.icon_nodatum);
            noDataTipView.setOnNoDataClickListener(v -> getSchoolYearList());
        } else {
            clHeader.setVisibility(View.GONE);
            noDataTipView.setTipImage(HomeWorkState.equals("1") ? R.mipmap.icon_nodata : R.mipmap.icon_nodatum);
            noDataTipView.setOnNoDataClickListener(v -> getResourceList(true));
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        // A grid with span count 1 lays the items out as a single vertical column.
        hwListView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        hwListView.addItemDecoration(new StuHomeWorkListItemSpaces(ResKtxKt.dpOf(R.dimen.dp_5)));

        hwListAdapter = new StuHomeWorkRecyclerViewAdapter(getContext(), homeWorkList);
        hwListAdapter.setOnLoadMoreListener(this, hwListView);
        // Load-more stays off until the first request completes; the completion handlers turn it
        // back on, and so does the error handler in getResourceList.
        hwListAdapter.setEnableLoadMore(false);
        // Asks for the next page when the list is scrolled to within 2 items of its end.
        hwListAdapter.setPreLoadNumber(2);
        hwListAdapter.setLoadMoreView(new HomeworkLoadMoreView());
        hwListAdapter.setOnItemClickListener((adapter, view, position) -> {
            HomeWorkListBean homeWorkListBean = hwListAdapter.getItem(position);
            if (homeWorkListBean == null) {
                return;
            }
            // Per the toast, a row with submitState 1 is still uploading, so it only shows a
            // message and opens nothing.
            if (homeWorkListBean.getSubmitState() == 1) {
                ToastUtil.showToast("作业正在上传，请稍候...");
            } else {
                // Every tap that gets past the upload check clears needRefresh, even when it ends
                // in a toast, so the next onResume skips reloading.
                needRefresh = false;

                // Submitted rows open a report through lookHomeWork. The exception is a row that
                // is expired, allows revision and is not yet revised, which only gets a toast.
                if (homeWorkList.get(position).getIsSubmit() == 1) {
                    if (ToolUtils.isFastDoubleClick(1000)) {
                        return;
                    }
                    if (homeWorkListBean.getIsExpire() == 1 && homeWorkListBean.getIsRevise() == 1 &&
                        homeWorkListBean.getReviseState() == 0) {
                        // 已过期并允许补做，且未订正 不允许补做
                        ToastUtil.showToast("已过期作业，不支持作答");
                    } else {
                        lookHomeWork(homeWorkListBean);
                    }

                } else {
                    if (homeWorkListBean.getIsExpire() == 1) {
                        ToastUtil.showToast("已过期作业，不支持作答");
                    } else {
                        // When the answering screen opens only after a server time check, the
                        // request shows a loading dialog and is bound to the activity lifecycle.
                        if (homeWorkListBean.getIsAutoSubmit() == 1 && homeWorkListBean.getIsRepulse() != 1) {
                            // 未被打回的自动提交作业，先校验剩余时间
                            MkHttp.get(HomeWorkWebPath.checkPass()).asClass(CheckPassResponse.class)
                                .compose(RxTransformer.showLoading()).as(RxLife.as(_mActivity))
                                .subscribe(response -> {
                                    if (response.getResponsetime() != 0) {
                                        HomeWorkTimeHelper.getInstance().timestamp = response.getResponsetime();
                                    }
                                    // Remaining seconds come from the server time the helper holds,
                                    // not the device clock. For example, an endTimeStamp of
                                    // 1,000,060,000 ms with a responsetime of 1,000,000,000 ms
                                    // gives 60 s. The shared timestamp is only replaced when the
                                    // server sent a non-zero time.
                                    homeWorkListBean.setRemainingTime(
                                        (homeWorkListBean.getEndTimeStamp() - HomeWorkTimeHelper.getInstance().timestamp) / 1000);


                                    // The answer may arrive after the activity started finishing.
                                    // In that case no new screen is started.
                                    if (ToolUtils.isActivityFinishing(getContext())) {
                                        return;
                                    }

                                    if (homeWorkListBean.getRemainingTime() > 0) {
                                        if (homeWorkListBean.getHwType() == 1) {
                                            if ("114".equals(homeWorkListBean.getHwTypeCode())) {
                                                // 目前只有word,其他可以根据该字段进行扩展
                                                Long result = getWordReTime(homeWorkListBean);
                                                WordWorkActivity.Companion.start(getContext(), 1,
                                                    homeWorkListBean.getShwId(), result);
                                            } else {
                                                DoTikuHomeWorkQuesActivity.start(getContext(), homeWorkListBean);
                                            }
                                        } else {
                                            DoHomeWorkActivity.start(getContext(), homeWorkListBean);
                                        }
                                        // The recorded point code depends only on the global
                                        // homework flag, not on the row.
                                        if (HomeWorkGlobalVar.INSTANCE.isHomework()) {
                                            PointNormal.save("0064");
                                        } else {
                                            PointNormal.save("0068");
                                        }
                                    } else {
                                        ToastUtil.showToast("作业已截止，不允许作答");
                                    }
                                }, e -> ToastUtil.showToast(e.getMessage()));
                        } else {
                            // Rows without the server time check are limited by DebounceUtils,
                            // with a fixed key and a 1000 ms window, before any screen starts.
                            if (!DebounceUtils.isValid("StuHomeWorkListFragment", 1000)) {
                                return;
                            }
                            if (ToolUtils.isActivityFinishing(getContext())) {
                                return;
                            }
                            // Rows with firstType 3 cannot be answered in the app, so they only
                            // prompt a scan.
                            if (homeWorkListBean.getFirstType() == 3) { // 3表示纸质作业/试卷,不能作答
                                ToastUtil.showToast("请先扫描纸质作业/试卷");
                                return;
                            } else if (homeWorkListBean.getHwType() == 1) {
                                if ("114".equals(homeWorkListBean.getHwTypeCode())) {
                                    // 目前只有word,其他可以根据该字段进行拓展
                                    Long result = getWordReTime(homeWorkListBean);
                                    WordWorkActivity.Companion.start(getContext(), 1,
                                        homeWorkListBean.getShwId(), result);
                                } else {
                                    DoTikuHomeWorkQuesActivity.start(getContext(), homeWorkListBean);
                                }
                            } else {
                                DoHomeWorkActivity.start(getContext(), homeWorkListBean);
                            }
                        }
                    }
                }
            }
        });
        // Every child-view click opens mutual correction, whichever row or child view was clicked.
        hwListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            openMutralCorrect();
        });

        hwListView.setAdapter(hwListAdapter);

        // Registered here and unregistered in onDestroy, so submit events reach this fragment for
        // its whole view lifetime.
        EventBus.getDefault().register(this);

        // Only the to-do tab listens for countdown ticks; onDestroy clears this listener for the
        // same tab.
        if (HomeWorkState.equals("1")) {
            HomeWorkTimeHelper.getInstance().setTimeListener(new HomeWorkTimeHelper.TimeListener() {
                @Override
                public void onRemainingTime(String remainingTime, String shwid, int position) {
                    // Tick positions may be stale once the list has been reloaded. The bounds
                    // check, the submit check and the shwId match keep the text on the correct
                    // row.
                    if (hwListAdapter.getItemCount() <= position) {
                        return;
                    }
                    HomeWorkListBean item = hwListAdapter.getItem(position);
                    if (item == null || item.getIsSubmit() == 1) {
                        return;
                    }
                    // When the adapter returns no view for the position, the tick is dropped.
                    TextView T = (TextView) hwListAdapter.getViewByPosition(hwListView, position, R.id.tv_autosubmit);
                    if (T == null) {
                        return;
                    }
                    if (TextUtils.equals(item.getShwId(), shwid)) {
                        T.setText(remainingTime);
                        T.setVisibility(TextUtils.isEmpty(remainingTime) ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onEndTime(String shwid, int position) {
                    if (hwListAdapter.getItemCount() <= position) {
                        return;
                    }
                    HomeWorkListBean homeWorkListBean = hwListAdapter.getItem(position);
                    if (homeWorkListBean == null || homeWorkListBean.getIsSubmit() == 1 ||
                        !TextUtils.equals(homeWorkListBean.getShwId(), shwid) ||
                        getContext() == null) {
                        return;
                    }
                    MkHttp.get(McHttpPath.getStuHwInfo())
                        .add("shwId", homeWorkListBean.getShwId())
                        .asClass(StuHwInfoResponse.class)
                        .flatMap(new Function<StuHwInfoResponse, ObservableSource<StuHwInfoResponse>>() {
                                     @Override
                                     public ObservableSource<StuHwInfoResponse> apply(StuHwInfoResponse responseData) throws Exception {
                                         // A response code other than 1 becomes an error, so the
                                         // error handler below marks the row as ended.
                                         if (responseData.getCode() != 1) {
                                             return Observable.error(new Exception(responseData.getMsg()));
                                         }
                                         return Observable.just(responseData);
                                     }
                                 }
                        )
                        .as(RxLife.as(_mActivity))
                        .subscribe(response -> {
                            if (response.getResponsetime() != 0) {
                                HomeWorkTimeHelper.getInstance().timestamp = response.getResponsetime();
                            }
                            long endTimeStamp = TimeUtils.string2Millis(response.getData().getEnd_time(), "yyyy-MM-dd HH:mm:ss");
                            long remainingTime = (endTimeStamp - HomeWorkTimeHelper.getInstance().timestamp) / 1000;
                            // Example: a new end time of 12:00:30 against a server time of
                            // 12:00:00 gives 30 s, so the row gets the new deadline and rejoins
                            // the countdown. A result of 5 s falls through to endSubmit.
                            if (remainingTime > 10) { // 大于10秒钟就认为用户更改了作业时间
                                homeWorkListBean.setEndTime(response.getData().getEnd_time());
                                homeWorkListBean.setEndTimeString(null);// 将之前计算出来的显示时间置为空
                                homeWorkListBean.setEndTimeStamp(endTimeStamp);
                                homeWorkListBean.setRemainingTime(remainingTime);
                                HomeWorkTimeHelper.getInstance().addHomeWork(homeWorkListBean);
                                // Only the stop-time text is refreshed; the rest of the row keeps
                                // what it showed before.
                                TextView T = (TextView) hwListAdapter.getViewByPosition(hwListView, position, R.id.stop_time_txt);
                                if (T != null) {
                                    T.setText(homeWorkListBean.getEndTimeString());
                                }
                            } else {
                                endSubmit(homeWorkListBean, position);
                            }
                        }, e -> {
                            ToastUtil.showToast(e.getMessage());
                            endSubmit(homeWorkListBean, position);
                        });
                }
            });
        }

        // 事件回调监听
        llComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mComplete != null) {
                    mComplete.showPopupWindow(llComplete);
                    llComplete.setTagImgRotation(180);
                } else {
                    initCompletePop(true);
                }
            }
        });

        // Same lazy pattern as the completion tag. Before the school years have loaded,
        // initYearPop returns early and the tap has no visible effect.
        llYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYear != null) {
                    // 如果之前已经初始化过就走这里
                    mYear.showPopupWindow(llYear);
                    llYear.setTagImgRotation(180);
                } else {
                    // 如果是第一次进入的时候,在这里初始化
                    initYearPop(true);
                }
            }
        });
    }

    /**
     * Sets the global work-level flag from reportConfigState, then picks the report screen from
     * hwType and hwTypeCode.
     */
    private void lookHomeWork(HomeWorkListBean homeWorkListBean) {
        // 控制是否显示作业等级
        HomeWorkGlobalVar.isShowWorkLevel = "2".equals(homeWorkListBean.getReportConfigState());
        if (homeWorkListBean.getHwType() == 1) {
            if ("114".equals(homeWorkListBean.getHwTypeCode())) {
                // 目前只有word,wordcode = 114,其他可以根据该字段进行拓展
                String url = WordWebPath.INSTANCE.getH5Url() + "/detailsForStu"
                    + "?shwId=" + homeWorkListBean.getShwId()
                    + "&isNeedShare=" + 0 + "&stuName=我" + "&userid=" + UserInfoHelper.getUserId()
                    + "&userId=" + UserInfoHelper.getUserId() + "&schoolId="
                    + UserInfoHelper.getSchoolId() + "&token=" + UserInfoHelper.getToken();
                WordWorkActivity.Companion.start(getContext(), 5, url, -1L);
            } else {
                TikuHomeWorkReportActivity.start(getContext(), homeWorkListBean);
            }
        } else {
            HomeWorkReportActivity.start(getContext(), homeWorkListBean);
        }
    }

    /**
     * Returns -1 for rows that are not auto-submitted. Otherwise it returns the whole seconds to
     * the end time by the device clock: an end of 1,000,090,000 ms at a device time of
     * 1,000,000,000 ms gives 90.
     */
    private Long getWordReTime(HomeWorkListBean homeWorkListBean) {
        Long result = -1L;
        if (homeWorkListBean.getIsAutoSubmit() == 1) {
            result = (homeWorkListBean.getEndTimeStamp() - System.currentTimeMillis()) / 1000;
        }
        return result;
    }

    // 截止后更新状态标签
    private void endSubmit(HomeWorkListBean homeWorkListBean, int position) {
        TextView T = (TextView) hwListAdapter.getViewByPosition(hwListView, position, R.id.stateText);
        if (T == null) {
            return;
        }
        if (ToolUtils.isActivityFinishing(getContext())) {
            return;
        }
        if (homeWorkListBean.getIsAutoSubmit() == 1) {
            T.setText("已截止");
            T.setBackgroundResource(R.drawable.status_grey_shape);
            T.setTextColor(ResKtxKt.colorOf(R.color.text_white));
        } else {
            T.setText("补做");
            T.setBackgroundResource(R.drawable.status_orange_shape);
            T.setTextColor(ResKtxKt.colorOf(R.color.text_white));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hwListAdapter != null) {
            hwListAdapter.notifyDataSetChanged();
        }

        refreshIfNeed();
        needRefresh = true;
    }

    /**
     * A forced load that ignores visibility. The history tab fetches the years again and resets
     * its filters; the other tabs reload page 1.
     */
    public void pageSelected() {
        getDataList(true, true);
    }

    private void refreshIfNeed() {
        if (needRefresh) {
            // A non-forced load for the visible tab only. For history it just stops the spinner;
            // the other tabs reload page 1.
            getDataList(false, false);
        }
    }

    @Override
    public void onRefresh() {
        // Refreshes of the same tab are limited to one every 5 seconds. The spinner, already
        // started by the swipe, has to be stopped here by hand.
        if (isFastDoubleClick(5000, HomeWorkState)) {
            ToastUtil.showToast("请求过于频繁，请稍后再试");
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }

        getDataList(false, false);
    }

    /**
     * force skips the visibility check and, for history, restarts from the year list. Without
     * force, history reloads page 1 only when isSearchAll is set, while the other states always
     * reload page 1.
     */
    public void getDataList(boolean isSearchAll, boolean force) {
        if (!force && !getUserVisibleHint()) {
            return;
        }

        if (HomeWorkState.equals(History)) {
            // 首次进入或者切换时间初始化
            if (force) {
                getSchoolYearList();
            } else {
                if (isSearchAll) {
                    getHistoryStuHomeWorkList(true);
                } else {
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        } else {
            getResourceList(true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (currentPage == 1) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            hwListAdapter.loadMoreEnd();
            return;
        }

        if (HomeWorkState.equals("3")) {
            getHistoryStuHomeWorkList(false);
        } else {
            getResourceList(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeSubmitHomeWorkEvent(SubmitHomeWorkEvent mSubmitHomeWorkEvent) {
        // 更新列表中对应作业的提交状态
        int flag = 0;
        for (HomeWorkListBean homeWorkListBean : homeWorkList) {
            if (homeWorkListBean.getShwId().equals(mSubmitHomeWorkEvent.shwid)) {
                homeWorkListBean.setSubmitState(mSubmitHomeWorkEvent.mState);
                homeWorkListBean.setSubmitType(mSubmitHomeWorkEvent.submitType);
                if (mSubmitHomeWorkEvent.mState == SubmitHomeWorkEvent.StateSuccess) {
                    // 作业上传完成，说明提交成功
                    if (homeWorkListBean.getIsRevise() == 1 && homeWorkListBean.getReviseState() == 0) {
                        // 打回未重做
                        homeWorkListBean.setReviseState(1);
                    } else {
                        // A submitType of 1 leaves the row unsubmitted; any other type marks it
                        // submitted.
                        homeWorkListBean.setIsSubmit(
                            mSubmitHomeWorkEvent.submitType == 1 ? 0 : 1);
                        // Rows with objOrSub 1 are marked with correctState 2 at once. They take
                        // the score and level from the event when the event carries data.
                        if (homeWorkListBean.getObjOrSub() == 1) {
                            homeWorkListBean.setCorrectState(2);
                            if(null != mSubmitHomeWorkEvent.data){
                                // 有总分和完成等级
                                homeWorkListBean.setTotalScore(Float.parseFloat(mSubmitHomeWorkEvent.data.getStuScore()));
                                homeWorkListBean.setTotalLevel(mSubmitHomeWorkEvent.data.getStuScoreLeave());
                            }
                        }
                    }

                }
                hwListAdapter.notifyItemChanged(flag);
            }
            flag++;
        }
        // Every event except StateNull re-saves the whole list to the per-state cache, even when
        // no row matched.
        if (mSubmitHomeWorkEvent.mState != SubmitHomeWorkEvent.StateNull) {
            PreferenceHomeWorkHelper.saveStudentHomeWorkList(HomeWorkState, isExamination ? "1" : "0",
                homeWorkList);
        }
    }

    /**
     * 获取list,isRefresh true 表示刷新,false表示加载更多
     */
    public void getResourceList(final boolean isRefresh) {
        // Returns early until the adapter and the refresh layout exist. A missing user model ends
        // the attempt with a toast and shows the empty tip only when the list is empty.
        if (hwListAdapter == null) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (UserInfoHelper.getUserInfoModel(getContext()) == null) {
            ToastUtil.showToast("用户信息缺失，请更新登陆模块到最新版本后重新登陆");
            mSwipeRefreshLayout.setRefreshing(false);

            if (noDataTipView != null) {
                noDataTipView.setVisibility(homeWorkList.size() > 0 ? View.GONE : View.VISIBLE);
            }
            return;
        }
        if (noDataTipView != null) {
            noDataTipView.setVisibility(View.GONE);
        }
        // A refresh always asks for page 1, and load-more asks for currentPage. The captured copy
        // is what the subscriber checks later.
        int requestPage = 1;// 默认加载第一页
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            requestPage = currentPage;
        }

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            subjectId = mBundle.getString("subjectId");
        }
        int finalRequestPage = requestPage;

        MkHttp.get(HomeWorkWebPath.getHomeWorkList())
            .add("type", HomeWorkState)
            .add("page", String.valueOf(requestPage))
            .add("userId", UserInfoHelper.getUserInfoModel(getContext()) != null ? UserInfoHelper.getUserInfoModel(getContext()).getData().getId(): "")
            .add("limit", String.valueOf(10))
            .add("hwType", "-1")// 全部
            .add("firstType", isExamination ? "1" : "0")
            .add("subjectId", !TextUtils.isEmpty(subjectId) ? subjectId : "")
            .asClass(HomeWorkListResponse.class)
            .flatMap((Function<HomeWorkListResponse, ObservableSource<List<HomeWorkListBean>>>) responseData -> {
                if (responseData.code != 1) {
                    return Observable.error(new Throwable(responseData.msg));
                }
                // A non-zero server time replaces the shared timestamp that countdowns and
                // remaining-time checks use.
                if (responseData.responsetime != 0) {
                    HomeWorkTimeHelper.getInstance().timestamp = responseData.responsetime;
                }
                return Observable.just(responseData.getData().getRows());
            })
            .subscribe(list -> {
                // Page 1 replaces the list. On the to-do tab all countdowns are dropped first, and
                // addAllAndsetDateTitle registers them again for the new rows.
                if (finalRequestPage == 1) {
                    if (HomeWorkState.equals(ToBeCompleted)) {
                        HomeWorkTimeHelper.getInstance().removeAllHomeWork();
                    }
                    homeWorkList.clear();
                }
                addAllAndsetDateTitle(list);
                hwListAdapter.notifyDataSetChanged();
                // Saved after every successful page, including load-more pages, so the cache holds
                // the whole merged list.
                PreferenceHomeWorkHelper.saveStudentHomeWorkList(HomeWorkState, isExamination ? "1" : "0",
                    homeWorkList);

                // Example: page 2 with 10 rows sets currentPage to 3 and allows more loading,
                // while page 2 with 7 rows ends load-more and leaves currentPage unchanged.
                if (list.size() < 10) {
                    hwListAdapter.loadMoreEnd();
                } else {
                    currentPage = finalRequestPage + 1;
                    hwListAdapter.loadMoreComplete();
                }
                if (noDataTipView != null) {
                    if (isExamination) {
                        noDataTipView.setTipText("暂无考试");
                    } else {
                        noDataTipView.setTipText(HomeWorkState.equals("1") ? "老师还没有布置作业呢" : "没有已完成的作业");
                    }
                }
            }, (e) -> {
                LogUtils.t(e);
                ToastUtil.showToast(e.getMessage());
                hwListAdapter.setEnableLoadMore(true);
                hwListAdapter.loadMoreFail();
                mSwipeRefreshLayout.setRefreshing(false);
                if (noDataTipView != null) {
                    noDataTipView.setLoadFailText("加载失败，请点击重新加载");
                }
                if (homeWorkList == null || homeWorkList.size() <= 0) {
                    addAllAndsetDateTitle(
                        PreferenceHomeWorkHelper.getStudentHomeWorkList(HomeWorkState,
                            isExamination ? "1" : "0"));
                    hwListAdapter.notifyDataSetChanged();
                }
                if (noDataTipView != null) {
                    noDataTipView.setVisibility(homeWorkList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }, () -> {
                hwListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                if (noDataTipView != null) {
                    noDataTipView.setVisibility(homeWorkList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (HomeWorkState.equals(ToBeCompleted)) {
            HomeWorkTimeHelper.getInstance().setTimeListener(null);
        }
    }

    /**
     * For each incoming row it restores upload state from the database, decides whether a date
     * header shows, and may register a countdown. Only then is the batch appended, so index 0
     * compares with the last row already shown. A null batch changes nothing.
     */
    private void addAllAndsetDateTitle(List<HomeWorkListBean> tempList) {
        if (tempList == null) {
            return;
        }
        for (int i = 0; i < tempList.size(); i++) {
            HomeWorkListBean homeWorkListBean = tempList.get(i);
            HomeWorkListBean dbHomeWorkListBean =
                HomeWorkListDateBase.Companion.getDb().homeWorkListDao()
                    .findByShwId(homeWorkListBean.getShwId());
            if (dbHomeWorkListBean != null) {
                // 数据库中为上传中，但实际已不在上传的，重置为未上传
                if (dbHomeWorkListBean.getSubmitState() == 1
                    && dbHomeWorkListBean.getSubmitState() != SubmitHomeWorkHelper.getHomeWorkState(
                    dbHomeWorkListBean.getShwId())) {
                    dbHomeWorkListBean.setSubmitState(0);
                    HomeWorkListDateBase.Companion.getDb().homeWorkListDao()
                        .insert(dbHomeWorkListBean);
                }
                homeWorkListBean.setSubmitState(dbHomeWorkListBean.getSubmitState());
            }
            // A header shows on the first row of an empty list and wherever sendTimeString differs
            // from the row before. Example: "05-01", "05-01", "05-02" gives true, false, true.
            if (i == 0 && homeWorkList.size() == 0) {
                homeWorkListBean.setShowCreateTime(true);
            } else {
                HomeWorkListBean beforeHomeWorkListBean;
                if (i > 0) {
                    beforeHomeWorkListBean = tempList.get(i - 1);
                } else {
                    beforeHomeWorkListBean = homeWorkList.get(homeWorkList.size() - 1);
                }
                int flag = 0;
                if (!beforeHomeWorkListBean.getSendTimeString()
                    .equals(homeWorkListBean.getSendTimeString())) {
                    flag = 1;
                }
                homeWorkListBean.setShowCreateTime(flag == 1);
            }

            // Countdowns cover only to-do rows that are unsubmitted, not returned, and in upload
            // state 0 or 3.
            if (HomeWorkState.equals("1") && homeWorkListBean.getIsSubmit() == 0 &&
                homeWorkListBean.getIsRepulse() != 1 &&
                (homeWorkListBean.getSubmitState() == 0 || homeWorkListBean.getSubmitState() == 3)) {
                HomeWorkTimeHelper.getInstance().addHomeWork(homeWorkListBean);
            }
        }
        homeWorkList.addAll(tempList);
    }

    /**
     * Inside the student app the screen opens directly. Otherwise the separately installed package
     * is started by explicit component from the application context, which requires
     * FLAG_ACTIVITY_NEW_TASK. Any launch error ends in the same install prompt.
     */
    private void openMutralCorrect() {
        if (AppInfoHelper.StudentApp.isApp) {
            MutualCorrectMainActivity.start(_mActivity);
        } else {
            if (AppUtils.isAppInstalled("com.brasavia.mutualcorrect2")) {
                try {
                    Intent intent = new Intent();
                    // 打开独立安装的学生互批应用
                    intent.setComponent(new ComponentName("com.brasavia.mutualcorrect2",
                        "com.brasavia.lib_mutral_correct.MutualCorrectMainActivity"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("IS_LAND_SCALE", ScreenOrientationHelper.getLandScape());
                    Utils.getApp().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("请安装【学生互批】");
                }
            } else {
                ToastUtil.showToast("请安装【学生互批】");
            }
        }
    }

    /**
     * Option positions 0 to 2 match the completePos values that getHistoryStuHomeWorkList maps to
     * request types.
     */
    private void initCompletePop(boolean showpop) {
        // 初始化学习完成情况的pop
        List<PopBean> completes = new ArrayList<>();
        completes.add(new PopBean("全部状态", "0"));
        completes.add(new PopBean("待完成", "1"));
        completes.add(new PopBean("已完成", "2"));

        mComplete = new TagSelectPopupView(this, completes, completePos);//因为是在fragment中所以传入this
        // A choice stores the position, closes the popup and requests page 1 of history through
        // getDataList(true, false), which fetches only while the tab is visible.
        mComplete.setSelectedListener((adapter, view, position) -> {
            llComplete.setTagText(completes.get(position).getItemName());
            completePos = position;
            mComplete.dismiss();
            getDataList(true, false);
        });
        // Dismissal, by selection or otherwise, turns the tag arrow back.
        mComplete.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llComplete.setTagImgRotation(0);
            }
        });
        llComplete.setTagText(completes.get(completePos).getItemName());
        // 需要时直接弹出完成情况的选择框
        if (showpop) {
            // Shows the popup through the tag's own listener, which now finds mComplete set and
            // also turns the arrow.
            llComplete.performClick();
        }
    }

    /**
     * Each option's value packs the year's start and end as "start,end", so a selection can
     * recover both.
     */
    private void initYearPop(boolean showpop) {
        // 初始化学年的pop
        if (schoolYearList == null) {
            return;
        }
        List<PopBean> years = new ArrayList<>();
        for (SchoolYearModel schoolYear : schoolYearList) {
            // 保存起止时间
            String schoolYearTime = schoolYear.getStartTime() + "," + schoolYear.getEndTime();
            years.add(new PopBean(schoolYear.getSchoolYear(), schoolYearTime));
        }

        mYear = new TagSelectPopupView(this, years, yearPos);//因为是在fragment中所以传入this
        mYear.setSelectedListener((adapter, view, position) -> {
            llYear.setTagText(years.get(position).getItemName());
            yearPos = position;
            String time = years.get(position).getItemValue();
            // The value always holds one comma added above, so it splits into exactly the start
            // and the end.
            String[] times = time.split(",");
            startTime = times[0];
            endTime = times[1];
            mYear.dismiss();
            getDataList(true, false);
        });
        mYear.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                llYear.setTagImgRotation(0);
            }
        });
        // Shows the label of the year at yearPos, which getSchoolYearList has reset to the first
        // year.
        llYear.setTagText(years.get(yearPos).getItemName());
        // 需要时直接弹出学年的选择框
        if (showpop) {
            llYear.performClick();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.iTag("setUserVisibleHint", isVisibleToUser, HomeWorkState);
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 获取学年列表
     */
    private void getSchoolYearList() {
        // 防止反复获取,先判断是否正在请求
        if (mDisposable != null && !mDisposable.isDisposed()) {
            return;
        }

        mDisposable = MkHttp.get(HomeWorkWebPath.getSchoolYearList())
            .add("phase", UserUtils.getPhase())
            .asResponseList(SchoolYearModel.class)
            .compose(RxTransformer.showLoading())
            .subscribe(yearList -> {
                // An empty year list changes nothing and shows no message. A non-empty one selects
                // the first year and all states, and reloads page 1.
                if (!yearList.isEmpty()) {
                    schoolYearList = yearList;
                    completePos = 0;
                    yearPos = 0;
                    // Dropping the popups makes the next tag tap rebuild them from the new year
                    // list and reset positions.
                    mComplete = null;
                    mYear = null;
                    // 默认选中第一个学年
                    startTime = schoolYearList.get(0).getStartTime();
                    endTime = schoolYearList.get(0).getEndTime();
                    llComplete.setTagText("全部状态");
                    llYear.setTagText(schoolYearList.get(0).getSchoolYear());
                    isFirst = true;
                    getHistoryStuHomeWorkList(true);
                }
            }, throwable -> ToastUtil.showToast(throwable.getMessage()));
    }

    /**
     * 获取历史作业list,isRefresh true 表示刷新,false表示加载更多
     */
    private void getHistoryStuHomeWorkList(final boolean isRefresh) {
        // 防止反复获取,先判断是否正在请求
        if (mHistoryDisposable != null && !mHistoryDisposable.isDisposed()) {
            return;
        }

        if (hwListAdapter == null) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            return;
        }
        if (mSwipeRefreshLayout == null) {
            return;
        }
        if (UserInfoHelper.getUserInfoModel(getContext()) == null) {
            ToastUtil.showToast("用户信息缺失，请更新登陆模块到最新版本后重新登陆");
            mSwipeRefreshLayout.setRefreshing(false);

            if (noDataTipView != null) {
                noDataTipView.setVisibility(homeWorkList.size() > 0 ? View.GONE : View.VISIBLE);
            }
            return;
        }
        if (noDataTipView != null) {
            noDataTipView.setVisibility(View.GONE);
        }
        int requestPage = 1;// 默认加载第一页
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            requestPage = currentPage;
        }

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            subjectId = mBundle.getString("subjectId");
        }
        int finalRequestPage = requestPage;
        // 需要传的类型:0,全部,1,未完成,2,已完成
        int type;
        // Positions outside 0 to 2 fall back to type 0, which means all states.
        switch (completePos) {
            case 0:// 全部状态
                type = 0;
                break;
            case 1:// 待完成
                type = 1;
                break;
            case 2:// 已完成
                type = 2;
                break;
            default:// 其他情况均为全部
                type = 0;
                break;
        }
        mHistoryDisposable = MkHttp.get(HomeWorkWebPath.getHistoryStuHomeWorkList())
            .add("userId",UserInfoHelper.getUserInfoModel(getContext()) != null ? UserInfoHelper.getUserInfoModel(getContext()).getData().getId() : "")
            .add("startTime", startTime)
            .add("endTime", endTime)
            .add("type", type)
            .add("subjectId", !TextUtils.isEmpty(subjectId) ? subjectId : "")
            .add("firstType", isExamination ? "1" : "0")
            .add("page", String.valueOf(requestPage))
            .add("limit", String.valueOf(10))
            .asClass(HomeWorkListResponse.class)
            .flatMap((Function<HomeWorkListResponse, ObservableSource<List<HomeWorkListBean>>>) responseData -> {
                if (responseData.code != 1) {
                    return Observable.error(new Throwable(responseData.msg));
                }
                return Observable.just(responseData.getData().getRows());
            })
            .subscribe(list -> {
                // Page 1 replaces the list; later pages append to it.
                if (finalRequestPage == 1) {
                    homeWorkList.clear();
                }
                addAllAndsetDateTitle(list);
                hwListAdapter.notifyDataSetChanged();

                // Uses the same 10-row rule as the other list: a short page ends load-more, and a
                // full one moves currentPage on.
                if (list.size() < 10) {
                    hwListAdapter.loadMoreEnd();
                } else {
                    currentPage = finalRequestPage + 1;
                    hwListAdapter.loadMoreComplete();
                }
                if (noDataTipView != null) {
                    if (isExamination) {
                        noDataTipView.setTipText("暂无考试");
                    } else {
                        noDataTipView.setTipText("暂无作业");
                    }
                }
            }, (e) -> {
                // Shows the empty tip with a retry text only when no rows remain from earlier
                // loads.
                LogUtils.t(e);
                ToastUtil.showToast(e.getMessage());
                hwListAdapter.loadMoreFail();
                mSwipeRefreshLayout.setRefreshing(false);
                if (noDataTipView != null) {
                    noDataTipView.setLoadFailText("加载失败，请点击重新加载");
                    noDataTipView.setVisibility(homeWorkList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            }, () -> {
                hwListAdapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
                if (noDataTipView != null) {
                    noDataTipView.setVisibility(homeWorkList.size() > 0 ? View.GONE : View.VISIBLE);
                }
            });

    }


}
