/*
 * Shows an office document as an HTML5 preview inside a WebView, and handles slide paging and the
 * saved reading position. initView builds the WebView and its touch handling, then initWebView
 * loads the preview URL at the remembered page. Page scripts call the inner JavascriptInterface,
 * whose methods update the shared slide counters and post runnables to handlers that drive
 * WebViewControl or refresh the page counter. Left or right taps and horizontal swipes set
 * mIsClickNext and request the current animation index; the turn itself runs when
 * getCurAnimateIndexJava is called. The current page is kept in Constant's map under the
 * resource's cell id and restored on resume.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.widget.WebViewControl;
import com.rallevel.resourcecenter.widget.X5WebViewEx;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.ScreenManager;
import com.seltavex.library_utils.KLog;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.constant.FinalValue;

public class OfficeH5Fragment extends BaseFragment {
    private static String TAG = "OfficeH5Fragment";

    @BindView(3609)
    RelativeLayout pageLeft;
    @BindView(3610)
    RelativeLayout pageRight;
    @BindView(3394)
    TextView fullscreen;

    private X5WebViewEx mWebView;
    private FrameLayout frameLayout;
    /**
     * Filled from the display in initView and passed to ScreenManager.openResource.
     */
    int width = 0, height = 0;
    TextView mTvPercentage;

    /**
     * Written by the script callbacks and read by the runnables. Its value is also what gets saved
     * as the reading position.
     */
    private int mCurrentSlide = 0;
    private boolean mIsSelectPage = false;
    private int mTotalSlides = 0;
    private int mCurrentAnimateIndex = 0;
    /**
     * Direction of the pending turn: true for forward, false for back. Set before each request and
     * read when mRunnableSwitchPpt runs.
     */
    private boolean mIsClickNext = true;
    private Handler mHandlerSetPercent = new Handler();
    private Runnable mRunnableSetPercent = new Runnable() {
        @Override
        public void run() {
            // For slide 3 of 12 this shows "3 / 12" and stores 3 under the cell id, so the next
            // open resumes at slide 3.
            mTvPercentage.setText(mCurrentSlide + " / " + mTotalSlides);
            Constant.mapPut(mZjyResource.getCellId(), mCurrentSlide);
        }
    };

    /**
     * webView与js交互线程相关
     */
    private WebViewControl mWebViewControl;
    /**
     * Created without an explicit looper, so it posts to the thread that built the fragment.
     * Script callbacks hand their WebViewControl work to it.
     */
    private Handler mHandlerPost = new Handler();
    /**
     * Runs once setLoaded reports true, and asks the page for the total slides, the current slide
     * and the size.
     */
    private Runnable mRunnableGetTotalSlides = new Runnable() {
        @Override
        public void run() {
            mWebViewControl.getTotalSlides();
            mWebViewControl.getCurrentSlide();
            mWebViewControl.getWidthAndHeight();
        }
    };

    /**
     * Performs the turn chosen by mIsClickNext. It reports the switch to ScreenManager with the
     * current slide and animation index, moves the page forward or back, then requests the current
     * slide so the counter refreshes.
     */
    private Runnable mRunnableSwitchPpt = new Runnable() {
        @Override
        public void run() {
            ScreenManager.switchPPTPage(mIsClickNext, mCurrentSlide, mCurrentAnimateIndex);
            if (mIsClickNext) {
                mWebViewControl.nextSlide();
            } else {
                mWebViewControl.prevSlide();
            }
            mWebViewControl.getCurrentSlide();
        }
    };

    /**
     * Checks loading again. The 100 ms pause spaces out repeated isLoaded checks while setLoaded
     * keeps reporting false.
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

    private BeanResource mZjyResource;
    private String mCourseOpenId; //课程资源Id
    private String mOpenClassId; //开课班级Id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource comes from the arguments; initWebView skips all setup when it is absent.
        mZjyResource = getArguments().getParcelable(BeanResource.TAG);
        mCourseOpenId = getArguments().getString("ykt_course_open_id");
        mOpenClassId = getArguments().getString("ykt_open_class_id");
    }

    @Override
    protected int setLayout() {
        return R.layout.res_fragment_office_h5;
    }

    @Override
    public void initView() {
        WindowManager wm = getActivity().getWindowManager();
        width = wm.getDefaultDisplay().getHeight();
        height = wm.getDefaultDisplay().getWidth();
        frameLayout = (FrameLayout) mRootView.findViewById(R.id.resouce_frame);
        mTvPercentage = (TextView) mRootView.findViewById(R.id.page);

        mWebView = new X5WebViewEx(getContext());
        mWebView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        mWebView.setBackgroundResource(R.color.gray);
        frameLayout.addView(mWebView);
        setGestureListener();
        initWebView();
    }

    /**
     * Configures the WebView, registers the script bridge and starts the load at the saved page.
     */
    private void initWebView() {
        if (mZjyResource == null) {
            return;
        }
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(100);
        WebView.setWebContentsDebuggingEnabled(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // Cache and history are cleared before the load so the preview is fetched fresh.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.clearMatches();
        mWebView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach the inner class under the name H5Listenner, so scripts must use
        // exactly that name.
        mWebView.addJavascriptInterface(new JavascriptInterface(getContext()), "H5Listenner");
        mWebViewControl = new WebViewControl(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Starts the load check. A false answer through setLoaded schedules
                // mRunnableIsLoaded to check again.
                mWebViewControl.isLoaded();
            }
        });
        mCurrentSlide = Constant.mapGet(mZjyResource.getCellId());
        // The saved page is passed as gotopage; for saved page 4, the preview URL gets ?gotopage=4
        // appended.
        mWebView.loadUrl(mZjyResource.getH5PreviewUrl()+"?gotopage="+mCurrentSlide, FinalValue.extraHeaders);
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取上次阅读的页码
        mCurrentSlide = Constant.mapGet(mZjyResource.getCellId());
        // When Constant.getOpenVedio is true, ScreenManager.closeResource runs before the document
        // is reopened at the saved page.
        if (Constant.getOpenVedio()) {
            ScreenManager.closeResource();
        }
        toPage(mCurrentSlide);


    }

    /**
     * 销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before being destroyed. Failures during teardown
        // are printed and ignored so onDestroy completes.
        frameLayout.removeView(mWebView);
        try {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroyDrawingCache();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Outside a class session, the open-video flag is reset when the view goes away.
        if (!Constant.getInClass())
            Constant.setOpenVedio(false);
    }

    @OnClick({3609, 3610, 3394})
    public void onViewClicked(View view) {
        // Only the left and right ids start a turn. Each sets the direction before requesting the
        // animation index.
        mIsSelectPage = false;
        int id = view.getId();
        if (id == R.id.page_left) {
            mIsClickNext = false;
            nextstep(mCurrentSlide - 1);
        } else if (id == R.id.page_right) {
            mIsClickNext = true;
            nextstep(mCurrentSlide + 1);
        }
    }

    /**
     * Requests the current animation index from the page. The turn happens later, when
     * getCurAnimateIndexJava posts mRunnableSwitchPpt using the direction already stored in
     * mIsClickNext.
     */
    public void nextstep(int position) {
        mWebViewControl.getCurAnimateIndex();
    }

    /**
     * Jumps to position, marks the page as directly selected, requests the current slide to
     * refresh the counter, and opens the resource on ScreenManager at that page with the stored
     * width and height.
     */
    private void toPage(int position) {
        mWebViewControl.toPage(position);
        mIsSelectPage = true;
        mWebViewControl.getCurrentSlide();
        ScreenManager.openResource(mZjyResource.getCellId(), width, height, width, position, true, false, false);
    }

    /**
     * Methods here are callable from page scripts. Those that touch views or WebViewControl post a
     * runnable rather than acting directly.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void getTotalSlides(int slides) {
            mTotalSlides = slides;
            mHandlerSetPercent.post(mRunnableSetPercent);
        }

        @android.webkit.JavascriptInterface
        public void nextSlide() {
            KLog.e(TAG, "nextSlide");
        }

        @android.webkit.JavascriptInterface
        public void getWidthAndHeight(final float width, final float height) {
            KLog.e("getWidthAndHeight", width + "--" + height);
        }

        @android.webkit.JavascriptInterface
        public void getCurrentSlide(int slide, int index) {
            // Both the slide and the animation index come from the page; the counter text and the
            // saved position are then refreshed.
            mCurrentAnimateIndex = index;
            mCurrentSlide = slide;
            mHandlerSetPercent.post(mRunnableSetPercent);
            KLog.e(TAG, "getCurrentSlide");

        }


        @android.webkit.JavascriptInterface
        public void getCurAnimateIndexJava(final int index) {
            // Answers nextstep's request: stores the index and posts the turn.
            mCurrentAnimateIndex = index;
            mHandlerPost.post(mRunnableSwitchPpt);
        }

        /**
         * @param sIsLoaded true：文档已加载，获取总页数、当前页和宽高；false：尚未加载完成，稍后重新检查
         */
        @android.webkit.JavascriptInterface
        public void setLoaded(final boolean sIsLoaded) {
            if (!sIsLoaded) {
                mHandlerPost.post(mRunnableIsLoaded);
            } else {
                mHandlerPost.post(mRunnableGetTotalSlides);
            }
        }

    }

    private void setGestureListener() {
        // One-element arrays let the lambda update the coordinates while the captured variables
        // stay effectively final.
        final float[] start_x = new float[1];
        final float[] start_y = new float[1];
        final float[] end_x = new float[1];
        final float[] end_y = new float[1];
        mWebView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                //触摸屏幕时刻
                case MotionEvent.ACTION_DOWN:
                    start_x[0] = event.getX();
                    start_y[0] = event.getY();
                    // 没有移动时终点即起点
                    end_x[0] = start_x[0];
                    end_y[0] = start_y[0];
                    break;
                //触摸并移动时刻
                case MotionEvent.ACTION_MOVE:
                    end_x[0] = event.getX();
                    end_y[0] = event.getY();
                    break;
                //终止触摸时刻
                case MotionEvent.ACTION_UP:
                    // 根据水平滑动方向和距离翻页
                    if ((end_x[0] - start_x[0] > 0) && (Math.abs((end_x[0] - start_x[0])) > 25)) {
                        //向右滑
                        mIsClickNext = false;
                        // A rightward swipe over 25 px turns back. For example, down at x=100 and
                        // up at x=140 gives 40, so the previous slide is requested. A tap, or a
                        // move of 25 px or less, turns nothing.
                        nextstep(mCurrentSlide - 1);
                    } else if ((end_x[0] - start_x[0] < 0) && (Math.abs((end_x[0] - start_x[0])) > 25)) {
                        //向左滑
                        mIsClickNext = true;
                        // A leftward swipe over 25 px turns forward; for example, 200 to 150 gives
                        // -50.
                        nextstep(mCurrentSlide + 1);
                    }
                    break;
            }

            // Returning true consumes every touch, so the WebView's own scrolling and zooming do
            // not receive these events.
            return true;
        });
    }

}
