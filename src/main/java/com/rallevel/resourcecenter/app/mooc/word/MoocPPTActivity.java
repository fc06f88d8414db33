/*
 * Shows a courseware slide deck in an X5 web view, drives page turns and jumps through
 * WebViewControl, and tracks study time for reporting when the screen stops. After the page
 * finishes loading, a chain of calls back and forth with the page script runs: isLoaded is polled
 * until setLoaded(true), then total and current slide are requested, and the replies through
 * JavascriptInterface update shared fields and are posted to handlers that refresh the page
 * counter. Navigation clicks first ask the page for its animation index and turn the slide only
 * when that reply arrives, using mIsClickNext to pick the direction. A countdown hides the top
 * control bar, and a touch on the web view brings it back.
 */
package com.rallevel.resourcecenter.app.mooc.word;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.mooc.video.MoocCourseWareDiscussFragment;
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.rallevel.resourcecenter.widget.WebViewControl;
import com.rallevel.resourcecenter.widget.X5WebViewEx;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class MoocPPTActivity extends BaseActivity implements OnTouchRelativeLayout.TouchEventListener {
    @BindView(R2.id.web_view)
    X5WebViewEx mWebView;//课件容器
    @BindView(R2.id.webview_box)
    RelativeLayout mWebViewBox;
    @BindView(R2.id.tv_percentage)
    TextView mTvPercentage;//进度展示
    @BindView(R2.id.im_discussion)
    ImageView mImDiscussion;//讨论
    @BindView(R2.id.iv_download)
    ImageView mIvDownload;//下载按钮
    @BindView(R2.id.tv_title)
    TextView mTvTitle;//页面标题
    @BindView(R2.id.rl_docConsol)
    OnTouchRelativeLayout mRlDocConsol;//顶部控制栏
    private WebViewControl mWebViewControl;
    private BeanResource mZjyResource;//课件资源数据
    private String mCourseOpenId;//课程ID
    private boolean isMyCreateCourse;//是否为本人创建的课程
    private boolean isTitleShow = true;//是否显示顶部控制栏
    private Disposable mCountDownControl;
    private DownloadUtils mDownloadUtil;
    private long mStudyTime = 0;//学习时长

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before setContentView so the layout is inflated with the fullscreen
        // style; binding must come before initView because initView reads the bound views.
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Fullscreen);
        setContentView(R.layout.res_activity_ppt_stu);
        ButterKnife.bind(this);
        getIntentInfo();
        initView();
    }


    @Override
    protected void onDestroy() {
        // Pending runnables are dropped first so the isLoaded polling loop and slide requests
        // cannot reach the web view after it is destroyed below.
        mHandlerSetPercent.removeCallbacksAndMessages(null);
        mHandlerPost.removeCallbacksAndMessages(null);
        // The web view is detached from its parent before teardown; any exception during teardown
        // is only printed, so the download helper and super.onDestroy still run.
        mWebViewBox.removeView(mWebView);
        try {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroyDrawingCache();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mDownloadUtil != null) {
            mDownloadUtil.destroy();
        }
        super.onDestroy();

    }

    private void getIntentInfo() {
        mCourseOpenId = getIntent().getStringExtra("ykt_course_open_id");
        mZjyResource = getIntent().getParcelableExtra(BeanResource.TAG);
        isMyCreateCourse = getIntent().getBooleanExtra("ykt_crate_course_state", false);
    }

    @Override
    public void initView() {

        // The first tick comes 10 seconds after subscription and then one every second, so
        // mStudyTime counts seconds of viewing minus that first 10 second delay; the subscription
        // ends at DESTROY.
        Observable.interval(10, 1, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .compose(RxUtils.schedulersTransformer())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mStudyTime += 1;
                    }
                });
        // While the bar is hidden, a touch only brings it back and is consumed, so the page does
        // not receive that touch; while it is shown, touches pass through to the page.
        mWebView.setOnTouchListener((v, event) -> {
            if (!isTitleShow) {
                layoutShow();
                return true;
            }
            return false;
        });
        // Without a resource the screen keeps its empty title, loads no page, and never creates
        // mWebViewControl.
        if (mZjyResource == null) {
            return;
        }
        mTvTitle.setText(mZjyResource.getTitle());
        mRlDocConsol.setOnTouchEventListener(this);

        if (isMyCreateCourse) {
            mImDiscussion.setVisibility(View.GONE);
        } else {
            mImDiscussion.setVisibility(View.VISIBLE);
        }
        if (mZjyResource.isAllowDownLoad()) {
            mIvDownload.setVisibility(View.VISIBLE);
            // The helper is built only when download is allowed; the download click and onDestroy
            // both check for null.
            mDownloadUtil = new DownloadUtils(this, mZjyResource);
        } else {
            mIvDownload.setVisibility(View.GONE);
        }
        initWebView();
        countDownTime();
    }

    /**
     * 初始化webview设置
     */
    private void initWebView() {
        WebSettings bookSetting = mWebView.getSettings();
        bookSetting.setBuiltInZoomControls(false);
        bookSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        bookSetting.setDefaultTextEncodingName("utf-8");
        bookSetting.setJavaScriptEnabled(true);
        bookSetting.setAllowFileAccess(true);
        bookSetting.setLoadWithOverviewMode(true);
        bookSetting.setAllowContentAccess(true);
        bookSetting.setDatabaseEnabled(true);
        bookSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        bookSetting.setDomStorageEnabled(true);
        bookSetting.setTextZoom(100);
        WebView.setWebContentsDebuggingEnabled(false);
        bookSetting.setAllowFileAccessFromFileURLs(false);
        bookSetting.setAllowUniversalAccessFromFileURLs(false);
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearMatches();
        mWebView.setWebChromeClient(new WebChromeClient());
        // The page script reaches JavascriptInterface under the name H5Listenner, and every slide
        // callback below arrives through it.
        mWebView.addJavascriptInterface(new JavascriptInterface(), "H5Listenner");
        mWebViewControl = new WebViewControl(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Starts the load handshake: the page answers through setLoaded, which keeps
                // polling every 100 ms until it reports true.
                mWebViewControl.isLoaded();

            }
        });
        // When this runs, mCurrentSlide still holds its initial 0, so the URL ends in ?gotopage=0;
        // a saved page is restored later by mRunnableSetPercent.
        mWebView.loadUrl(mZjyResource.getH5PreviewUrl() + "?gotopage=" + mCurrentSlide);
        Log.e("initWebView: ", mZjyResource.getH5PreviewUrl());

    }

    private boolean isFirst = true;//是否第一次加载
    private Handler mHandlerSetPercent = new Handler();//设置百分比handler
    /**
     * Both getTotalSlides and getCurrentSlide post this, and whichever runs first is the only run
     * that sees isFirst set. On that run a type 1 resource with a saved page replaces
     * mCurrentSlide, and the deck jumps there when the page lies in 2..total: saved page 5 of 20
     * shows "5 / 20" and calls toPage(5), while saved page 1 causes no jump. If the total has not
     * arrived yet, it is still 0 and the jump is skipped.
     */
    private Runnable mRunnableSetPercent = new Runnable() {
        @Override
        public void run() {
            if (1 == mZjyResource.getType() && mZjyResource.getStuStudyNewlyPicNum() > 0 && isFirst) {
                mCurrentSlide = mZjyResource.getStuStudyNewlyPicNum();
            }
            mTvPercentage.setText(mCurrentSlide + " / " + mTotalSlides);
            if (isFirst && 1 < mCurrentSlide && mCurrentSlide <= mTotalSlides) {
                toPage(mCurrentSlide);
            }
            isFirst = false;
        }
    };

    private int mTotalSlides = 0;//总页数
    private int mCurrentSlide = 0;//当前页数
    private int mCurrentAnimateIndex = 0;

    private Runnable mRunnableGetTotalSlides = new Runnable() {
        @Override
        public void run() {
            mWebViewControl.getTotalSlides();
            mWebViewControl.getCurrentSlide();
        }
    };
    /**
     * Posted 100 ms after setLoaded(false), which spaces out the polling loop driven by
     * setLoaded(false).
     */
    private Runnable mRunnableIsLoaded = new Runnable() {
        @Override
        public void run() {
            mWebViewControl.isLoaded();
        }
    };
    /**
     * JavaScript接口
     * <p>
     * 说明:
     * 1.方法前需添加{@link android.webkit.JavascriptInterface}注解
     */
    public class JavascriptInterface {
        /**
         * 获取课件总页数
         *
         * @param totalSlides 总页数
         */
        @android.webkit.JavascriptInterface
        public void getTotalSlides(int totalSlides) {
            // Bridge calls are handed to mHandlerSetPercent so the counter text is set on the
            // thread that created the handler.
            mTotalSlides = totalSlides;
            mHandlerSetPercent.post(mRunnableSetPercent);
        }

        /**
         * 获取课件当前页数
         *
         * @param currentSlide 当前页数
         */
        @android.webkit.JavascriptInterface
        public void getCurrentSlide(int currentSlide, int currentAnimateIndex) {
            mCurrentAnimateIndex = currentAnimateIndex;
            mCurrentSlide = currentSlide;
            // Keeps the highest page reached: a count of 3 and slide 5 raises the count to 5;
            // going back to slide 2 leaves it at 5. The jump rules in onViewClicked and
            // selectedPageCallback read this count.
            if (mZjyResource.getStuCellPicCount() < mCurrentSlide) {
                mZjyResource.setStuCellPicCount(mCurrentSlide);
            }
            mHandlerSetPercent.post(mRunnableSetPercent);
        }

        /**
         * 获取当前动画索引
         * <p>
         * 说明:
         * 1.收到后切换到上一页或下一页
         *
         * @param curAnimateIndex 当前动画索引
         */
        @android.webkit.JavascriptInterface
        public void getCurAnimateIndexJava(int curAnimateIndex) {
            mCurrentAnimateIndex = curAnimateIndex;
            // This reply completes a prev/next click; the posted runnable turns the slide in the
            // direction set by mIsClickNext before the request was sent.
            mHandlerPost.post(mRunnableSwitchPpt);
        }

        /**
         * 获取课件是否加载完毕
         * <p>
         * 说明:
         * 1.未加载完成,需重新获取
         *
         * @param isLoaded 加载完成标记
         */
        @android.webkit.JavascriptInterface
        public void setLoaded(boolean isLoaded) {
            if (!isLoaded) {
                //没加载完，就一直去获取
                mHandlerPost.postDelayed(mRunnableIsLoaded, 100);
            } else {
                //加载完，就去获取总页数及当前页数
                mHandlerPost.post(mRunnableGetTotalSlides);
            }
        }
    }

    private Handler mHandlerPost = new Handler();
    private Runnable mRunnableSwitchPpt = new Runnable() {
        @Override
        public void run() {
            if (mIsClickNext) {
                mWebViewControl.nextSlide();
            } else {
                mWebViewControl.prevSlide();
            }
            // Asking for the current slide afterwards makes getCurrentSlide refresh the counter
            // and the furthest page reached.
            mWebViewControl.getCurrentSlide();
        }
    };
    private boolean mIsClickNext = true;

    @OnClick({R2.id.office_up, R2.id.office_next, R2.id.img_back, R2.id.im_discussion, R2.id.tv_percentage, R2.id.iv_download})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.office_up) {
            if (isTitleShow) {
                layoutHide();
            }
            // The direction has to be set before the request, because mRunnableSwitchPpt reads it
            // only when the page answers.
            mIsClickNext = false;
            mWebViewControl.getCurAnimateIndex();

        } else if (i == R.id.office_next) {
            if (isTitleShow) {
                layoutHide();
            }
            mIsClickNext = true;
            mWebViewControl.getCurAnimateIndex();
        } else if (i == R.id.img_back) {
            onBackPressed();
        } else if (i == R.id.tv_percentage) {
            // For type 1 resources, page jumps stay locked until at least one page has been
            // recorded as studied; with a total of 0 or 1 there is nothing to pick.
            if (1 == mZjyResource.getType() && mZjyResource.getStuCellPicCount() <= 0) {
                showToast("未学习的课件禁止快速跳页！");
                return;
            }
            if (mTotalSlides <= 1) {
                return;
            }
            PopupSelectPage popupSelectPage = new PopupSelectPage(this, mTotalSlides, mCurrentSlide, selectedPageCallback);
            // The popup opens 20 px left of the counter's left edge, just below the control bar.
            popupSelectPage.showAtLocation(view, Gravity.NO_GRAVITY, view.getLeft() - 20, mRlDocConsol.getHeight());
        } else if (i == R.id.im_discussion) {
            // Discussion needs a course id; a null or empty id shows a toast instead.
            if (TextUtils.isEmpty(mCourseOpenId)) {
                showToast("暂无");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            bundle.putString("ykt_cell_id", mZjyResource.getCellId());
            startContainerActivity(MoocCourseWareDiscussFragment.class.getCanonicalName(), bundle);
        } else if (i == R.id.iv_download) {
            if (mDownloadUtil != null) {
                mDownloadUtil.download();
            }
        }
    }

    /**
     * 跳转到请求的页
     */
    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = page -> {
        // page is zero-based, so it is compared with mCurrentSlide - 1 and passed on as page + 1.
        // With 10 pages, current page 3 and a studied count of 5, index 2 (the current page) is
        // ignored, index 5 goes to page 6, and index 6 is refused, so a type 1 resource can move
        // at most one page past the furthest one studied.
        if (page >= mTotalSlides || page == mCurrentSlide - 1) {
            return;
        }
        if (1 == mZjyResource.getType() && page > mZjyResource.getStuCellPicCount()) {
            showToast("未学习的课件页码，禁止直接跳转");
            return;
        }
        toPage(page + 1);
    };

    private void countDownTime() {
        // The disposable is saved so layoutHide can cancel a countdown still pending; the bar
        // hides only when the countdown emits 0.
        RxCountDown.countdown(10)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> mCountDownControl = disposable)
                .subscribe(integer -> {
                    if (integer == 0) {
                        layoutHide();
                    }
                });
    }


    @Override
    public boolean displayAdapter() {
        return false;
    }

    /**
     * Each jump is followed by a request for the current slide, so the counter updates from the
     * page's reply and not from the requested number.
     */
    private void toPage(int page) {
        mWebViewControl.toPage(page);
        mWebViewControl.getCurrentSlide();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here means each foreground session is timed from zero, and onStop reports only
        // that session.
        mStudyTime = 0;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mZjyResource != null) {
            // Finished resources report through computatLearningTimeLong with the module id;
            // others go through updateMoocStudyTime with 0 as the last argument.
            if (mZjyResource.isFinish()) {
                PushPresenter.computatLearningTimeLong(mCourseOpenId, mZjyResource.getCellId(), mStudyTime, mZjyResource.getModuleId());
            } else {
                PushPresenter.updateMoocStudyTime(mCourseOpenId, mZjyResource.getCellId(), mStudyTime, 0);
            }
        }
        // The refresh event is posted on every stop, even without a resource.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(event);
    }


    @Override
    public void layoutHide() {
        // Slides the bar up by its own height over 500 ms; cancelling the countdown keeps a
        // pending timer from hiding it again later.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mRlDocConsol, "translationY", 0, -mRlDocConsol.getHeight());
        anim.setDuration(500);
        anim.start();
        isTitleShow = false;
        if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
            mCountDownControl.dispose();
        }
    }

    @Override
    public void layoutShow() {
        // Slides the bar back to its place and starts a new countdown, so the bar hides again
        // unless another click or touch hides it first.
        ObjectAnimator anim = ObjectAnimator.ofFloat(mRlDocConsol, "translationY", -mRlDocConsol.getHeight(), 0);
        anim.setDuration(500);
        anim.start();
        isTitleShow = true;
        countDownTime();
    }
}
