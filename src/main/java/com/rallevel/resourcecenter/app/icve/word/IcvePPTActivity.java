/*
 * Shows a slide deck in an embedded X5 WebView and drives it through a two-way JavaScript bridge.
 * Java requests go out through WebViewControl, and the page answers asynchronously through the
 * JavascriptInterface object registered as "H5Listenner". After a page finishes loading, the page
 * is polled until it reports ready, and then the total and current slide are requested. Each
 * answer stores the number and posts mRunnableSetPercent to refresh the counter on the main
 * thread. Next/previous clicks first ask for the current animation index, and only that callback
 * posts the actual slide switch. The control bar hides when a countdown reaches 0 and slides back
 * on a touch of the web view.
 */
package com.rallevel.resourcecenter.app.icve.word;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.rallevel.resourcecenter.widget.WebViewControl;
import com.rallevel.resourcecenter.widget.X5WebViewEx;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.utils.CommonUtil;
import com.seltavex.libraryframework.base.BaseActivity;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.RxCountDown;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * describe: 智能在线的ppt资源
 */
public class IcvePPTActivity extends BaseActivity implements OnTouchRelativeLayout.TouchEventListener{
    @BindView(R2.id.web_view)
    X5WebViewEx mWebView;
    @BindView(R2.id.webview_box)
    RelativeLayout mWebViewBox;
    @BindView(R2.id.tv_percentage)
    TextView mTvPercentage;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.rl_docConsol)
    OnTouchRelativeLayout mRlDocConsol;
    /**
     * Whether the control bar is on screen; the web view's touch listener consumes touches only
     * while this is false.
     */
    private boolean isTitleShow = true;
    /**
     * Kept so layoutHide can cancel a running auto-hide countdown early.
     */
    private Disposable mCountDownControl;
    private BeanResource mZjyResource;
    private  Handler mHandlerSetPercent = new Handler();
    private boolean isFirst = true; //是否是第一次进来，需要定位到原来的位置
    /**
     * Posted through a Handler created on the main thread, so the TextView is updated there rather
     * than on the bridge's calling thread.
     */
    private Runnable mRunnableSetPercent = new Runnable() {
        @Override
        public void run() {
            // On the first run for a type-1 resource with a saved position, that position replaces
            // the reported slide. For example, saved 7 with 20 slides shows "7 / 20" and jumps to
            // slide 7.
            if (1 == mZjyResource.getType() && mZjyResource.getStuStudyNewlyPicNum() > 0  && isFirst) {
                mCurrentSlide = mZjyResource.getStuStudyNewlyPicNum();
            }
            mTvPercentage.setText(mCurrentSlide + " / " + mTotalSlides);
            // The jump happens at most once, and only for a page past 1 and within the deck;
            // isFirst is cleared either way, so later runs only refresh the text.
            if (isFirst && mCurrentSlide > 1 && mCurrentSlide <= mTotalSlides) {
               toPage(mCurrentSlide);
            }
            isFirst = false;
        }
    };
    private WebViewControl mWebViewControl;
    private int mTotalSlides = 0;

    private int mCurrentSlide = 0;
    private int mCurrentAnimateIndex = 0;
    /**
     * Posted once the page reports it is loaded; the answers come back through the bridge's
     * getTotalSlides and getCurrentSlide.
     */
    private Runnable mRunnableGetTotalSlides = new Runnable() {
        @Override
        public void run() {
            mWebViewControl.getTotalSlides();
            mWebViewControl.getCurrentSlide();
        }
    };
    private Runnable mRunnableIsLoaded = new Runnable() {
        @Override
        public void run() {
            // Posted 100 ms after setLoaded(false) before asking the page again. setLoaded(false)
            // keeps repeating this until the page reports true.
            mWebViewControl.isLoaded();
        }
    };
    private Handler mHandlerPost = new Handler();
    /**
     * Second half of a next/previous click: the direction comes from mIsClickNext set at click
     * time, and the follow-up getCurrentSlide refreshes the counter.
     */
    private Runnable mRunnableSwitchPpt = new Runnable() {
        @Override
        public void run() {
            if (mIsClickNext) {
                mWebViewControl.nextSlide();
            } else {
                mWebViewControl.prevSlide();
            }
            mWebViewControl.getCurrentSlide();
        }
    };
    private boolean mIsClickNext = true;
    private boolean mIsSelectPage = false;

    /**
     * The popup's page is zero-based while slides are one-based, so page 4 means slide 5. The
     * current slide and pages at or past the total are ignored. For type 1 with StuCellPicCount 5,
     * page 5 passes (5 > 5 is false) and goes to slide 6, while page 6 is refused with a toast.
     */
    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = page -> {
        if (page < mTotalSlides && page != mCurrentSlide - 1) {
            if (1 == mZjyResource.getType() && page > mZjyResource.getStuCellPicCount()) {
                showToast("未学习的课件页码，禁止直接跳转");
            } else {
                toPage(page + 1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Fullscreen);
        setContentView(R.layout.res_activity_icve_ppt_h5);
        // Views must be bound before initView, which reads them, and the resource is read before
        // initWebView builds the URL from it.
        ButterKnife.bind(this);
        getIntentInfo();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Pending bridge runnables are dropped first, so none of them runs against a destroyed web
        // view; the view is then detached from its parent before it is torn down.
        mHandlerSetPercent.removeCallbacksAndMessages(null);
        mHandlerPost.removeCallbacksAndMessages(null);
        mWebViewBox.removeView(mWebView);
        try {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroyDrawingCache();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * The resource arrives as a parcelable extra under BeanResource.TAG; initView sets the title
     * only when it is present.
     */
    private void getIntentInfo() {
        mZjyResource = getIntent().getParcelableExtra(BeanResource.TAG);
    }


    @Override
    public void initView() {
        // While the bar is hidden, the first touch brings it back and is consumed, so the page
        // does not also react to it.
        mWebView.setOnTouchListener((v, event) -> {
            if (!isTitleShow) {
                layoutShow();
                return true;
            }
            return false;
        });
        if (mZjyResource != null) {
            mTvTitle.setText(mZjyResource.getTitle());
        }
        mRlDocConsol.setOnTouchEventListener(this);
        initWebView();
        // Starts the first auto-hide countdown.
        countDownTime();
    }

    private void initWebView() {
        WebSettings mWebSettings = mWebView.getSettings();
        //是否显示缩放按钮
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        //设置编码
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // 让js可以交互
        mWebSettings.setJavaScriptEnabled(true);
        // 支持文件读取
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setLoadWithOverviewMode(true);
        //内容相关
        mWebSettings.setAllowContentAccess(true);
        // 设置是否支持DomStorage
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);

        //文本缩放
        mWebSettings.setTextZoom(100);

        // 设置是否打印WebView调试信息
        WebView.setWebContentsDebuggingEnabled(false);

        // File access is on, but file URLs may not reach other files or other origins.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);

        //提前清理缓存和历史
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearMatches();


        mWebView.setWebChromeClient(new WebChromeClient());
        // Exposed to page scripts as the global H5Listenner, so page code calling it by this name
        // depends on the exact spelling.
        mWebView.addJavascriptInterface(new JavascriptInterface(), "H5Listenner");
        // Created before the client is set and the URL is loaded, because onPageFinished and the
        // bridge runnables use it.
        mWebViewControl = new WebViewControl(mWebView);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Starts the readiness poll that setLoaded keeps going until the page reports
                // true.
                mWebViewControl.isLoaded();
            }
        });


        // mCurrentSlide is still 0 here, so the query is "?gotopage=0"; the saved position is
        // applied later in mRunnableSetPercent.
        mWebView.loadUrl(mZjyResource.getH5PreviewUrl() + "?gotopage=" + mCurrentSlide);
        Log.e( "initWebView: ",mZjyResource.getH5PreviewUrl() );
    }





    @OnClick({R2.id.office_up, R2.id.office_next,R2.id.tv_percentage, R2.id.img_back })
    public void onViewClicked(View view) {
        // Repeated fast clicks are dropped.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }

        mIsSelectPage = false;
        // Previous/next only request the animation index here; the slide moves once
        // getCurAnimateIndexJava posts mRunnableSwitchPpt.
        if (view.getId() == R.id.office_up) {
            if (isTitleShow) {
                layoutHide();
            }
            mIsClickNext = false;
            mWebViewControl.getCurAnimateIndex();
        } else if (view.getId() == R.id.office_next) {
            if (isTitleShow) {
                layoutHide();
            }
            mIsClickNext = true;
            mWebViewControl.getCurAnimateIndex();
        } else if (view.getId() == R.id.img_back) {
            onBackPressed();
        }else if (view.getId() == R.id.tv_percentage) {

            // Type-1 resources with no studied pages may not jump. Otherwise the popup opens only
            // for decks of more than one slide, 20 px left of the counter and just below the bar.
            if (1 == mZjyResource.getType() && mZjyResource.getStuCellPicCount() <= 0) {
                showToast("未学习的课件禁止快速跳页！");
            } else{
                if(mTotalSlides > 1){
                    new PopupSelectPage(this, mTotalSlides, mCurrentSlide, selectedPageCallback)
                            .showAtLocation(view, Gravity.NO_GRAVITY, view.getLeft() - 20, mRlDocConsol.getHeight());
                }
            }
        }
    }


    private void countDownTime() {
        // Bound to the activity's DESTROY event. The subscription is stored so layoutHide can
        // dispose it, and the bar hides when the emitted value reaches 0.
        RxCountDown.countdown(10).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> mCountDownControl = disposable)
                .subscribe(integer -> {
                    if (integer == 0) {
                        layoutHide();
                    }
                });
    }

    /**
     * Takes a one-based slide number; the getCurrentSlide request afterwards refreshes the counter
     * and the studied count.
     */
    private void toPage(int page){
        mWebViewControl.toPage(page);
        mIsSelectPage = true;
        mWebViewControl.getCurrentSlide();
    }




    @Override
    public void onBackPressedSupport() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted on every stop so subscribers of this key can refresh.
        MessageEvent event = new MessageEvent();
        event.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean displayAdapter() {
        return false;
    }

    @Override
    public void layoutHide() {
        // Slides the bar up by its own height. Disposing the countdown keeps it from firing again
        // while the bar is already hidden.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol,
                "translationY", 0,
                -mRlDocConsol.getHeight());
        animator.setDuration(500);
        animator.start();
        isTitleShow = false;
        if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
            mCountDownControl.dispose();
        }
    }

    @Override
    public void layoutShow() {
        // Reverses layoutHide and restarts the countdown, so the bar hides again later.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol,
                "translationY", -mRlDocConsol.getHeight(),
                0);
        animator.setDuration(500);
        animator.start();
        isTitleShow = true;
        countDownTime();
    }

    /**
     * Methods called by the page. Each carries the JavascriptInterface annotation that makes it
     * reachable from script, and each hands UI work to the main thread through one of the two
     * handlers.
     */
    public class JavascriptInterface {
        /**
         * 总页数
         *
         * @param numSlides
         */
        @android.webkit.JavascriptInterface
        public void getTotalSlides(int numSlides) {
            // Stored before posting, so the runnable already sees the new total.
            mTotalSlides = numSlides;
            mHandlerSetPercent.post(mRunnableSetPercent);
        }

        /**
         * @param slideIndex 当前页码
         */
        @android.webkit.JavascriptInterface
        public void getCurrentSlide(int slideIndex, int curAnimateIndex) {
            mCurrentAnimateIndex = curAnimateIndex;
            mCurrentSlide = slideIndex;
            // StuCellPicCount only grows, acting as the furthest slide reached. For example, 4
            // then slide 6 gives 6, and a later slide 3 leaves it at 6. The jump popup checks
            // against this value.
            if(mZjyResource.getStuCellPicCount() < mCurrentSlide){
                mZjyResource.setStuCellPicCount(mCurrentSlide);
            }
            mHandlerSetPercent.post(mRunnableSetPercent);
        }

        /**
         * @param curAnimateIndex js 端返回的当前页动画序号
         */
        @android.webkit.JavascriptInterface
        public void getCurAnimateIndexJava(int curAnimateIndex) {
            mCurrentAnimateIndex = curAnimateIndex;
            mHandlerPost.post(mRunnableSwitchPpt);
        }

        /**
         * 判断javascript是否加载完成
         *
         * @param isLoadFinished true 加载完成，false 加载未完成
         */
        @android.webkit.JavascriptInterface
        public void setLoaded(boolean isLoadFinished) {
            if (!isLoadFinished) {
                mHandlerPost.postDelayed(mRunnableIsLoaded, 100);
            } else {
                mHandlerPost.post(mRunnableGetTotalSlides);
            }
        }
    }
}
