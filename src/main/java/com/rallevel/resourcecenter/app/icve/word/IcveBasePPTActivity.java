/*
 * Shows an HTML5 slide deck in an X5 web view and steers it through a JavaScript bridge. When a
 * page finishes loading, the activity polls the page's loaded state every 100 ms until it reports
 * ready, then asks for the total and current slide. Clicks on up or next first ask the page for
 * its current animation index. The page answers through the object registered as "H5Listenner",
 * whose callbacks store counts in shared fields and post runnables to two main-thread handlers
 * that call WebViewControl again. A top control bar hides after a countdown or on navigation, and
 * reappears when the web view is touched while hidden.
 */
package com.rallevel.resourcecenter.app.icve.word;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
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

public class IcveBasePPTActivity extends BaseActivity implements OnTouchRelativeLayout.TouchEventListener {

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
    private BeanResource mZjyResource;
    /**
     * Whether the control bar is currently on screen; the web view touch listener and the up/next
     * clicks branch on it.
     */
    private boolean isTitleShow = true;
    /**
     * Subscription of the running auto-hide countdown, kept so layoutHide can cancel it.
     */
    private Disposable mCountDownControl;
    private Handler mHandlerSetPercent = new Handler();

    //绘制当前所在页数，和总页数。
    private boolean isFirst = true;
    /**
     * Bridge callbacks post this runnable rather than touching the view themselves, so the counter
     * text is set on the handler's thread.
     */
    private Runnable mRunnableSetPercent = new Runnable() {
        @Override
        public void run() {
            mTvPercentage.setText(mCurrentSlide + " / " + mTotalSlides);
            // Only the first run may jump: if the page reports slide 3 of 10, toPage(3) is called
            // once. isFirst is cleared even when no jump happens, so later runs only refresh the
            // text.
            if (isFirst && (mCurrentSlide > 1 && mCurrentSlide <= mTotalSlides)) {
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
     * The page answers these two requests through getTotalSlides and getCurrentSlide on the
     * bridge.
     */
    private Runnable mRunnableGetTotalSlides = new Runnable() {
        @Override
        public void run() {
            mWebViewControl.getTotalSlides();
            mWebViewControl.getCurrentSlide();
        }
    };
    /**
     * Posted 100 ms after the page reports it is not yet loaded, to poll again. This repeats
     * until setLoaded(true) arrives.
     */
    private Runnable mRunnableIsLoaded = new Runnable() {
        @Override
        public void run() {
            mWebViewControl.isLoaded();
        }
    };

    private Handler mHandlerPost = new Handler();
    /**
     * Reads mIsClickNext, which onViewClicked set before asking for the animation index, then
     * requests the current slide so the counter follows the move.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_Fullscreen);
        setContentView(R.layout.res_activity_icve_ppt_h5);
        ButterKnife.bind(this);
        getIntentInfo();

        initView();
    }

    @Override
    protected void onDestroy() {
        // Pending runnables are dropped first, so none of them calls into the web view after it is
        // destroyed.
        mHandlerSetPercent.removeCallbacksAndMessages(null);
        mHandlerPost.removeCallbacksAndMessages(null);
        // The web view is detached from its parent before it is torn down.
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

    private void getIntentInfo() {
        Intent intent = getIntent();

        // initView calls getTitle on this value, so starting the activity without the BeanResource
        // extra fails there.
        mZjyResource = intent.getParcelableExtra(BeanResource.TAG);
    }

    @Override
    public void initView() {
        // While the bar is hidden, a touch is consumed and only brings the bar back; while it is
        // shown, false lets the page receive the touch.
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isTitleShow) {
                    layoutShow();
                    return true;
                }
                return false;
            }
        });
        mTvTitle.setText(mZjyResource.getTitle());
        mRlDocConsol.setOnTouchEventListener(this);

        initWebView();
        countDownTime();
    }

    private void initWebView() {
        WebSettings settings = mWebView.getSettings();

        settings.setBuiltInZoomControls(false);//不能缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);

        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);

        WebView.setWebContentsDebuggingEnabled(false);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearMatches();
        mWebView.setWebChromeClient(new WebChromeClient());

        // The page's script must call this exact name to reach the bridge methods.
        mWebView.addJavascriptInterface(new JavascriptInterface(), "H5Listenner");
        mWebViewControl = new WebViewControl(mWebView);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Starts the load poll; setLoaded on the bridge either retries or requests the
                // slide counts.
                mWebViewControl.isLoaded();
            }
        });
        // The starting page is passed to the page as the gotopage query parameter.
        mWebView.loadUrl(mZjyResource.getH5PreviewUrl() + "?gotopage=" + mCurrentSlide);
    }

    private boolean mIsClickNext = true;
    private boolean mIsSelectPage = false;

    @OnClick({R2.id.office_up, R2.id.office_next, R2.id.img_back, R2.id.tv_percentage})
    public void onViewClicked(View view) {
        if (!CommonUtil.isNotFastClick()) return;
        // Any click clears the flag; only toPage sets it again.
        mIsSelectPage = false;
        int id = view.getId();
        if (id == R.id.office_up) {
            if (isTitleShow) {
                layoutHide();
            }
            mIsClickNext = false;
            // The slide does not move here: the page replies through getCurAnimateIndexJava, which
            // posts mRunnableSwitchPpt, so mIsClickNext must be set before this request.
            mWebViewControl.getCurAnimateIndex();
        } else if (id == R.id.office_next) {
            if (isTitleShow) {
                layoutHide();
            }
            mIsClickNext = true;
            mWebViewControl.getCurAnimateIndex();
        } else if (id == R.id.img_back) {
            onBackPressed();
        } else if (id == R.id.tv_percentage) {
            // The page picker opens only for decks of more than one slide, placed 20 px left of
            // the counter and just below the bar's height.
            if (mTotalSlides > 1)
                new PopupSelectPage(IcveBasePPTActivity.this, mTotalSlides, mCurrentSlide, selectedPageCallback).showAtLocation(view, Gravity.NO_GRAVITY, view.getLeft() - 20, mRlDocConsol.getHeight());
        }
    }

    private void countDownTime() {
        // Counts down from 10 and hides the bar when the emitted value reaches 0; the subscription
        // ends with the activity's DESTROY event.
        RxCountDown.countdown(10)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(disposable -> mCountDownControl = disposable)
                .subscribe(integer -> {
                    if (integer == 0) {
                        layoutHide();
                    }
                });
    }

    private void toPage(int params) {
        mWebViewControl.toPage(params);
        mIsSelectPage = true;
        mWebViewControl.getCurrentSlide();
    }

    /**
     * page is zero-based: with 10 slides and slide 4 showing, picking 5 calls toPage(6), while
     * picking 3 equals mCurrentSlide - 1 and is ignored.
     */
    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = page -> {
        if (page < mTotalSlides) { //避免点击跳到同页
            if (page != mCurrentSlide - 1) {
                toPage(page + 1);
            }
        }
    };



    @Override
    public void onBackPressedSupport() {
        finish();
    }

    /**
     * Posted on every stop, not only when finishing, so receivers of this key may refresh more
     * than once.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setKey("ykt_refresh_directory_list");
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    public void layoutHide() {
        // Slides the bar up by its own height, read at call time, over 500 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, 0, -mRlDocConsol.getHeight());
        animator.setDuration(500);
        animator.start();
        isTitleShow = false;
        // Cancels the pending countdown so it cannot fire layoutHide again later.
        if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
            mCountDownControl.dispose();
        }
    }

    @Override
    public void layoutShow() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, -mRlDocConsol.getHeight(), 0);
        animator.setDuration(500);
        animator.start();
        isTitleShow = true;
        // Each show restarts the full countdown.
        countDownTime();
    }

    @Override
    public boolean displayAdapter() {
        return false;
    }

    /**
     * Methods called from the page's script; apart from storing values, they hand work to the
     * handlers.
     */
    public class JavascriptInterface {

        @android.webkit.JavascriptInterface
        public void getTotalSlides(int tPages) {
            mTotalSlides = tPages;
            mHandlerSetPercent.post(mRunnableSetPercent);

        }

        @android.webkit.JavascriptInterface
        public void getCurrentSlide(int cPage, int index) {
            mCurrentAnimateIndex = index;
            mCurrentSlide = cPage;
            mHandlerSetPercent.post(mRunnableSetPercent);
        }

        @android.webkit.JavascriptInterface
        public void getCurAnimateIndexJava(int iCurrentAnimateIndex) {
            mCurrentAnimateIndex = iCurrentAnimateIndex;
            mHandlerPost.post(mRunnableSwitchPpt);
        }

        @android.webkit.JavascriptInterface
        public void setLoaded(boolean bIsLoaded) {
            if (!bIsLoaded) {
                // Not ready yet, so the poll repeats after 100 ms.
                mHandlerPost.postDelayed(mRunnableIsLoaded, 100);
            } else {
                mHandlerPost.post(mRunnableGetTotalSlides);
            }
        }
    }
}
