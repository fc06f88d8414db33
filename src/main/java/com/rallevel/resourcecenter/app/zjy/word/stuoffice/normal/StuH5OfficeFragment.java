/*
 * Shows a student's document courseware in an X5 web view loaded from an H5 preview URL, and
 * drives its slides through a JavaScript bridge. The prev and next buttons ask the page for its
 * animation index. The page answers through JavascriptInterface, and posted runnables then move
 * the slide and refresh a "current / total" label. Per-cell progress (current page, max page,
 * study time) lives in a StuCellBean that is read from Constant's map and written back to it. A
 * one-second interval counts study seconds while the fragment is resumed, onPause stores them, and
 * onStop may push a progress log. The control bar hides when a countdown reaches zero and slides
 * back in when the page is touched.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice.normal;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.ZjyCourseWareDiscussFragment;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficeContract;
import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficePresenter;
import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.rallevel.resourcecenter.widget.WebViewControl;
import com.rallevel.resourcecenter.widget.X5WebViewEx;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.bean.StuCellBean;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.compentservice.utils.TcpUtil;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.compentservice.utilsnew.GuideUtil;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.mvp.BaseMvpFragment;
import com.seltavex.libraryframework.mvp.PageType;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * description ：学生端文档课件预览界面
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class StuH5OfficeFragment extends BaseMvpFragment<StuOfficePresenter> implements
        StuOfficeContract.View, OnTouchRelativeLayout.TouchEventListener {
    public static final String TAG = "StuH5OfficeFragment";

    /**
     * 课程开课ID
     */
    private String mCourseOpenId;
    /**
     * 班级ID
     */
    private String mOpenClassId;

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_percentage)
    TextView mTvPercentage;
    @BindView(R2.id.web_view)
    X5WebViewEx mWebView;
    @BindView(R2.id.iv_download)
    ImageView mIvDownload;
    @BindView(R2.id.im_discussion)
    ImageView mImDiscussion;
    @BindView(R2.id.rl_doc_consol)
    OnTouchRelativeLayout mRlDocConsol;
    @BindView(R2.id.web_view_box)
    RelativeLayout mWebViewBox;

    /**
     * Created in initWebView, so it is null until then; the click handler checks for that before
     * sending commands.
     */
    private WebViewControl mWebViewControl;
    /**
     * Tracks whether the control bar is on screen; a touch on the web view only brings the bar
     * back when this is false.
     */
    private boolean isTitleShow = true;

    private BeanResource mZjyResource;//资源
    private DownloadUtils mDownloadUtil;//下载
    private BeanPush mBeanPush;//学习情况上报
    /**
     * Study seconds; createRecordTime seeds it from the stored record, so time adds up across
     * pauses instead of restarting at zero.
     */
    private long mStudyTime = 0;
    /**
     * If arguments exist but lack the key, it reads true; with no arguments at all, the field
     * keeps its default of false.
     */
    private boolean mShowAsLayout;
    private boolean needShowTitle = true;
    /**
     * This cell's cached progress record from Constant's map; it may be null and is fetched again
     * on every resume.
     */
    private StuCellBean stuCellBean;


    /**
     * @param resource         资源内容
     * @param mCourseOpenId    课程开课ID
     * @param openClassId      班级ID
     * @param showAnswerLayout 是否显示学习时长提示
     * @param needShowTitle    是否显示标题栏
     */
    public static StuH5OfficeFragment newInstance(BeanResource resource, String mCourseOpenId,
                                                  String openClassId, boolean showAnswerLayout, boolean needShowTitle) {
        // The keys written here must match the ones getIntentInfo reads back in onCreate.
        Bundle args = new Bundle();
        StuH5OfficeFragment fragment = new StuH5OfficeFragment();
        args.putParcelable(BeanResource.TAG, resource);
        args.putString("ykt_course_open_id", mCourseOpenId);
        args.putString("ykt_open_class_id", openClassId);
        args.putBoolean("needShowTitle", needShowTitle);
        args.putBoolean("ykt_video_show_answer_layout", showAnswerLayout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before initView, because initView returns early when
        // mZjyResource is null.
        getIntentInfo();
        updateConstantCode();
    }

    @Override
    protected void initPresenter() {
        mPresenter = new StuOfficePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.res_activity_ppt_stu;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null box means the views were never bound; this early return also skips destroying the
        // downloader.
        if (null == mWebViewBox) {
            return;
        }
        // The web view is detached from its parent before it is torn down; any failure during
        // teardown is only logged.
        mWebViewBox.removeView(mWebView);
        try {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroyDrawingCache();
            mWebView.destroy();
        } catch (Exception e) {
            KLog.e("Exception", e.toString());
        }
        if (null != mDownloadUtil) {
            mDownloadUtil.destroy();
        }
    }

    private void getIntentInfo() {
        if (null != getArguments()) {
            mCourseOpenId = getArguments().getString("ykt_course_open_id");
            mOpenClassId = getArguments().getString("ykt_open_class_id");
            mZjyResource = getArguments().getParcelable(BeanResource.TAG);
            mShowAsLayout = getArguments().getBoolean("ykt_video_show_answer_layout", true);
            needShowTitle = getArguments().getBoolean("needShowTitle", true);
        }
    }

    private void createRecordTime() {
        if (null == mZjyResource) {
            return;
        }
        // The counter runs only when mBeanPush exists, which initView creates for role 1 and type
        // 1.
        stuCellBean = Constant.mapGetStu(mZjyResource.getCellId());
        if (mBeanPush != null) {
            if (stuCellBean != null) {
                // For example, with 30 stored seconds the interval's immediate first tick makes
                // this 31, because it emits at time zero.
                mStudyTime = stuCellBean.getStudyTime();
            }
            // bindUntilEvent(PAUSE) ends this subscription on pause, and onResume calls
            // createRecordTime again to start a new one.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(Integer.MAX_VALUE)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(this.<Long>bindUntilEvent(FragmentEvent.PAUSE))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object o) throws Exception {
                            KLog.e(mStudyTime);
                            mStudyTime++;
                        }
                    });
        }
    }

    @Override
    public void initView() {
        if (null == mZjyResource) {
            return;
        }

        // mBeanPush gates study counting, the save in onPause and the upload in onStop.
        if (Constant.getRole() == 1 && 1 == mZjyResource.getType()) {
            KLog.e("mBeanPush");
            mBeanPush = new BeanPush
                    (mCourseOpenId, mOpenClassId, mZjyResource.getCellId(), mZjyResource.getCellLogId(),
                            mZjyResource.getStuCellPicCount(), mZjyResource.getStuStudyNewlyPicNum(), mZjyResource.getToken(),
                            "", "", "");
        }
        // Returning true consumes every touch, so the view's own touch handling is skipped; a
        // touch only re-shows a hidden bar.
        mWebView.setOnTouchListener((v, event) -> {
            if (!isTitleShow) {
                layoutShow();
            }
            return true;
        });

        mTvTitle.setText(mZjyResource.getTitle());
        // When the title is not wanted, the bar is removed from layout and no touch listener is
        // attached to it.
        if (needShowTitle) {
            mRlDocConsol.setOnTouchEventListener(this);
        } else {
            mRlDocConsol.setVisibility(View.GONE);
        }
        if (mShowAsLayout) {
            initHintView();
        }

        if (mZjyResource.isAllowDownLoad()) {
            mIvDownload.setVisibility(View.VISIBLE);
            mDownloadUtil = new DownloadUtils(mContext, mZjyResource);
        } else {
            mIvDownload.setVisibility(View.GONE);
        }

        String officeId = mZjyResource.getUrls().getStatus().split("status")[0];
        mPresenter.getOfficeStatus(officeId);

        // The web view is set up first, then the countdown that later hides the bar is started.
        initWebView();
        countDownTime();
    }

    private void initHintView() {
        String tvHint = "文档类课件停留不足" + Constant.minStudyTime + "秒，不计入学习时长";
        GuideUtil.newGuide(getActivity(), tvHint);
    }

    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setBuiltInZoomControls(false);// 设置是否显示缩放控制，默认为true
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDefaultTextEncodingName("utf-8");//设置文本编码
        webSetting.setJavaScriptEnabled(true);//设置网页支持javascript
        webSetting.setAllowFileAccess(true);// 允许访问文件
        webSetting.setLoadWithOverviewMode(true);//加载网页时，将网页缩小到屏幕尺寸
        webSetting.setAllowContentAccess(true);// 使用内容URL访问
        webSetting.setDatabaseEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); //支持使用JavaScript打开新窗口
        webSetting.setDomStorageEnabled(true);
        webSetting.setTextZoom(100);
        WebView.setWebContentsDebuggingEnabled(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        mWebView.clearCache(true);//清空缓存
        mWebView.clearHistory();//清空历史
        mWebView.clearMatches();
        mWebView.setWebChromeClient(new WebChromeClient());

        // The page calls back under the name "H5Listenner"; those calls land in the
        // JavascriptInterface methods.
        mWebView.addJavascriptInterface(new JavascriptInterface(), "H5Listenner");
        mWebViewControl = new WebViewControl(mWebView);

        // Once loading finishes, the page is asked whether it is ready; the answer comes back
        // through setLoaded.
        mWebView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                super.onPageFinished(view, url);
                mWebViewControl.isLoaded();
            }
        });
        // Choosing the start slide: a stored page of 0 falls back to the newest studied picture
        // for type 1, clamped to the page count (newly 12, page count 10 gives 10), and is written
        // into the record. A stored -1 starts at 0.
        stuCellBean = Constant.mapGetStu(mZjyResource.getCellId());

        if (stuCellBean != null) {
            if (stuCellBean.getCurrentPage() == 0) {
                if (1 == mZjyResource.getType() && mZjyResource.getStuStudyNewlyPicNum() > 0) {
                    mCurrentSlide = mZjyResource.getStuStudyNewlyPicNum() > mZjyResource.getArgs().getPage_count() ? mZjyResource.getArgs().getPage_count() : mZjyResource.getStuStudyNewlyPicNum();
                }
                stuCellBean.setCurrentPage(mCurrentSlide);
            } else {
                mCurrentSlide = stuCellBean.getCurrentPage() == -1 ? 0 : stuCellBean.getCurrentPage();
            }
        } else {
            if (1 == mZjyResource.getType() && mZjyResource.getStuStudyNewlyPicNum() > 0) {
                mCurrentSlide = mZjyResource.getStuStudyNewlyPicNum() > mZjyResource.getArgs().getPage_count() ? mZjyResource.getArgs().getPage_count() : mZjyResource.getStuStudyNewlyPicNum();
            }
        }

        // The highest slide reached starts at the slide the document opens on.
        maxSlide = mCurrentSlide;
        // The start slide is passed to the preview page as the gotopage query parameter.
        mWebView.loadUrl(mZjyResource.getH5PreviewUrl() + "?gotopage=" + mCurrentSlide, FinalValue.extraHeaders);
        Log.e("initWebView: ", mZjyResource.getH5PreviewUrl());
    }

    @OnClick({R2.id.office_up, R2.id.office_next, R2.id.img_back, R2.id.im_discussion, R2.id.tv_percentage,
            R2.id.iv_download})
    public void onViewClicked(View view) {
        // Any click clears the flag that toPage sets.
        mIsSelectPage = false;
        if (view.getId() == R.id.office_up) {
            if (isTitleShow) {
                layoutHide();
            }
            mIsClickNext = false;

            if (null != mWebViewControl) {
                // The slide does not move here; the page's reply in getCurAnimateIndexJava posts
                // mRunnableSwitchPpt, which reads mIsClickNext, so the flag must be set before
                // this call.
                mWebViewControl.getCurAnimateIndex();
            }
        } else if (view.getId() == R.id.office_next) {
            if (isTitleShow) {
                layoutHide();
            }
            mIsClickNext = true;
            if (null != mWebViewControl) {
                mWebViewControl.getCurAnimateIndex();
            }
        } else if (view.getId() == R.id.img_back) {
            requireActivity().onBackPressed();
        } else if (view.getId() == R.id.tv_percentage) {
            // The page picker opens only after some pages have been studied and when there is more
            // than one slide.
            if (mZjyResource.getStuCellPicCount() <= 0) {
                showToast("未学习的课件禁止快速跳页！");
            } else if (mTotalSlides > 1) {
                PopupSelectPage selectPage = new PopupSelectPage(mContext, mTotalSlides, mCurrentSlide,
                        selectedPageCallback);
                // The popup is placed 20 px left of the label, just below the control bar.
                selectPage.showAtLocation(view, Gravity.NO_GRAVITY, view.getLeft() - 20, mRlDocConsol.getHeight());
            }
        } else if (view.getId() == R.id.im_discussion) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_cell_id", mZjyResource.getCellId());
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            bundle.putString("ykt_open_class_id", mOpenClassId);
            startContainerActivity(ZjyCourseWareDiscussFragment.class.getCanonicalName(), bundle);
        } else if (view.getId() == R.id.iv_download) {
            if (null != mDownloadUtil) {
                mDownloadUtil.download();
            }
        }
    }

    @Override
    public void setCurrentPage(PageType type) {

    }

    @Override
    public void showMessage(String message) {

    }


    /**
     * Bound to the looper of the thread that creates the fragment; bridge callbacks post here so
     * that field and view updates run on that thread.
     */
    private Handler mHandlerSetPercent = new Handler();

    private Runnable mRunnableSetPercent = new Runnable() {
        @Override
        public void run() {

            // Saves the current page into the shared map, then shows the label, for example "3 /
            // 12".
            if (stuCellBean != null) {
                stuCellBean.setCurrentPage(mCurrentSlide);
                Constant.mapStuPut(mZjyResource.getCellId(), stuCellBean);
            }
            if (null != mTvPercentage) {
                mTvPercentage.setText(mCurrentSlide + " / " + mTotalSlides);
            }
        }
    };

    /**
     * mCurrentSlide is the page number the web page reports, and maxSlide only ever grows.
     */
    private int mTotalSlides = 0;
    private int mCurrentSlide = 0;
    private int maxSlide = 0;
    private int mCurrentAnimateIndex = 0;

    /**
     * Methods the preview page calls through the bridge registered in initWebView.
     */
    public class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void getTotalSlides(int index) {
            // The total is stored on the calling thread, then the label refresh is posted.
            mTotalSlides = index;
            mHandlerSetPercent.post(mRunnableSetPercent);

        }

        @android.webkit.JavascriptInterface
        public void getCurrentSlide(int index, int curAnimateIndex) {
            // For example, with 3 studied pictures and a reported slide of 5, the studied count
            // rises to 5; maxSlide and the stored max page also rise only when the slide passes
            // them.
            mHandlerSetPercent.post(() -> {
            mCurrentAnimateIndex = curAnimateIndex;
            mCurrentSlide = index;
            if (mZjyResource.getStuCellPicCount() < mCurrentSlide) {
                mZjyResource.setStuCellPicCount(mCurrentSlide);
            }
            if (maxSlide < mCurrentSlide) {
                maxSlide = mCurrentSlide;
                if (stuCellBean != null) {
                    stuCellBean.setMaxPage(maxSlide);
                }
                Constant.mapStuPut(mZjyResource.getCellId(), stuCellBean);
            }

            // Posted from inside the posted block, so the label refresh runs after this update.
            mHandlerSetPercent.post(mRunnableSetPercent);
            });
        }

        @android.webkit.JavascriptInterface
        public void getCurAnimateIndexJava(int index) {
            mCurrentAnimateIndex = index;
            // Reply to getCurAnimateIndex, used as the trigger for the pending prev/next move.
            mHandlerPost.post(mRunnableSwitchPpt);
        }

        @android.webkit.JavascriptInterface
        public void setLoaded(boolean isLoaded) {
            // false retries the load check, and true fetches the slide counts.
            if (!isLoaded) {
                mHandlerPost.post(mRunnableIsLoaded);
            } else {
                mHandlerPost.post(mRunnableGetTotalSlides);
            }
        }
    }

    /**
     * Sleeps 100 ms on the handler's thread and asks again, so polling goes on until the page
     * reports it is loaded.
     */
    private Runnable mRunnableIsLoaded = new Runnable() {
        @Override
        public void run() {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mWebViewControl.isLoaded();
        }
    };

    private Runnable mRunnableGetTotalSlides = new Runnable() {
        @Override
        public void run() {
            // Both answers come back through getTotalSlides and getCurrentSlide.
            mWebViewControl.getTotalSlides();
            mWebViewControl.getCurrentSlide();
        }
    };

    private Handler mHandlerPost = new Handler();

    private Runnable mRunnableSwitchPpt = new Runnable() {
        @Override
        public void run() {
            if (mIsClickNext) {
                mWebViewControl.nextSlide();
            } else {
                mWebViewControl.prevSlide();
            }
            // Asking for the current slide after the move is what refreshes the label and the
            // progress fields.
            mWebViewControl.getCurrentSlide();
        }
    };


    /**
     * Direction for the next mRunnableSwitchPpt: true moves forward, false moves back.
     */
    private boolean mIsClickNext = true;
    private boolean mIsSelectPage = false;

    @Override
    public void getOfficeStatusSuccess(BeanOfficeStatus data) {
        // When the resource needs updating, its page count is reported as "zjy,0,<count>"; for
        // example, 24 pages gives "zjy,0,24".
        if (mZjyResource.getIsNeedUpdate() == 1) {
            //改变页数
            int page = data.getArgs().getPage_count();
            String name = "zjy," + 0 + "," + page;
            PushPresenter.updateDataByCell(mZjyResource.getCellId(), name);
        }
    }

    private void countDownTime() {
        //倒计时十秒 返回一个倒计时的数字接口
        RxCountDown.countdown(10)
                //绑定指定周期内取消
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                //获取取消订阅的接口
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The disposable is kept so that layoutHide can cancel a countdown that is
                        // still running.
                        mCountDownControl = disposable;
                    }
                })
                //订阅
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer == 0) {//当倒计时为0的时候 就去隐藏标题栏
                            layoutHide();
                        }
                    }
                });
    }

    /**
     * 建立TCP连接
     */
    @SuppressLint("CheckResult")
    private void updateConstantCode() {
        TcpUtil.getInstance().TcpUtilConnect();
    }

    /**
     * The picker's page is zero-based while mCurrentSlide is not, so with the current slide at 3,
     * picking 2 does nothing. Picks at or past the total are also ignored.
     */
    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = page -> {
        if (page >= mTotalSlides || page == mCurrentSlide - 1) {
            return;
        }
        //选择的页码在已学习进度之后
        if (1 == mZjyResource.getType() && page > mZjyResource.getStuCellPicCount()) {
            // For type 1 with 4 studied pictures, index 5 (page 6) is refused and index 4 (page 5)
            // is allowed.
            showToast("未学习的课件页码，禁止直接跳转");
        } else {
            toPage(page + 1);
        }
    };

    private Disposable mCountDownControl;

    /**
     * Jumps the page, then asks for the current slide so the label and progress refresh through
     * the bridge.
     */
    private void toPage(int index) {
        mWebViewControl.toPage(index);
        mIsSelectPage = true;
        mWebViewControl.getCurrentSlide();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The counter has already stopped through its PAUSE binding, so the value saved here is
        // final for this visit.
        if (mBeanPush != null) {
            if (stuCellBean != null) {
                stuCellBean.setStudyTime(mStudyTime);
            }
            Constant.mapStuPut(mZjyResource.getCellId(), stuCellBean);
            KLog.e(mStudyTime);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // An upload needs either a null record or a hidden title, plus at least minStudyTime
        // seconds; with a record present and the title shown, nothing is sent.
        if ((stuCellBean != null ? !needShowTitle : true) && mStudyTime >= Constant.minStudyTime) {
            if (null == mZjyResource) {
                return;
            }
            if (null != mBeanPush) {
                mBeanPush.setStuCellPicCount(mZjyResource.getStuCellPicCount());
                mBeanPush.setStuCellViewTime(mStudyTime);
                mBeanPush.setStuStudyNewlyPicNum(mCurrentSlide);
                mBeanPush.setMaxPicNum(maxSlide);

                // If dateToStamp throws, answerTime stays null and is still used for the key and
                // the payload.
                String answerTime = null;
                try {
                    answerTime = CommonUtil.dateToStamp();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String secretKey = CommonUtil.getSecretKey(answerTime, mZjyResource.getCellId());
                mBeanPush.setStuId(Constant.getUserId());
                mBeanPush.setAnswerTime(answerTime);
                mBeanPush.setSecretKey(secretKey);
                PushPresenter.newStuProcessCellLog(mBeanPush);
            }

            //刷新目录列表的数据
            if (mZjyResource.getArgs() != null
                    && mZjyResource.getStuCellPicCount() >= mZjyResource.getArgs().getPage_count()) {
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setKey("ykt_refresh_directory_list");
                EventBus.getDefault().post(messageEvent);
            }
        }
    }

    /**
     * The first resume is skipped because initWebView has already loaded the start page.
     */
    private boolean isFirst = true;

    @Override
    public void onResume() {
        super.onResume();
        createRecordTime();
        // Later resumes jump back to the stored page, with -1 meaning 0, and raise maxSlide to the
        // stored max.
        if (!isFirst && stuCellBean != null) {
            if (!(stuCellBean.getCurrentPage() == -1)) {
                mCurrentSlide = stuCellBean.getCurrentPage();
            } else {
                mCurrentSlide = 0;
            }
            toPage(mCurrentSlide);
            if (maxSlide < stuCellBean.getMaxPage()) {
                maxSlide = stuCellBean.getMaxPage();
            }
            KLog.e("maxSlide=" + maxSlide);
            KLog.e("mCurrentSlide=" + mCurrentSlide);
        }
        isFirst = false;
    }

    @Override
    public void layoutHide() {
        // Slides the bar up by its own height over 500 ms and cancels the countdown so that it
        // cannot hide the bar again.
        ObjectAnimator animatorTipsHide = ObjectAnimator.ofFloat(mRlDocConsol,
                View.TRANSLATION_Y, 0, -mRlDocConsol.getHeight());
        animatorTipsHide.setDuration(500);
        animatorTipsHide.start();
        isTitleShow = false;
        if (null != mCountDownControl && !mCountDownControl.isDisposed()) {
            mCountDownControl.dispose();
        }
    }

    @Override
    public void layoutShow() {
        // Returns early when views are not bound; otherwise it slides the bar back in and restarts
        // the countdown so the bar hides again later.
        if (null == mRlDocConsol) {
            return;
        }
        ObjectAnimator animatorTipsHide = ObjectAnimator.ofFloat(mRlDocConsol,
                View.TRANSLATION_Y, -mRlDocConsol.getHeight(), 0);
        animatorTipsHide.setDuration(500);
        animatorTipsHide.start();
        isTitleShow = true;
        countDownTime();
    }
}
