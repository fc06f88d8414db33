/*
 * Shows an H5 slide deck in an X5 WebView with a drawing overlay (ImagePaintView) stacked on top
 * in the same box, and mirrors slide changes, strokes, zoom and rotation to ScreenManager. Control
 * runs as a round trip: WebViewControl sends a request into the page, the page answers through the
 * "H5Listenner" bridge (JavascriptInterface), and the answer is posted to a Handler that runs the
 * next step. Strokes are saved per slide in mAllPaintMap and reloaded whenever the page reports a
 * different slide. The current slide is also stored in Constant per cell id, so reopening the same
 * resource resumes on that slide. A countdown slides the top control bar out of view, and drawing
 * brings it back.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prinono.widget.other.OnTouchRelativeLayout;
import com.drabelia.c30Online.screen.widge.PaintViewSected;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.rallevel.resourcecenter.R;
import com.rallevel.resourcecenter.R2;
import com.rallevel.resourcecenter.app.zjy.discuss.ZjyCourseWareDiscussFragment;
import com.rallevel.resourcecenter.widget.PopupClearAllPaint;
import com.rallevel.resourcecenter.widget.PopupSelectPage;
import com.drabelia.c30Online.screen.widge.PoupPaintColorSize;
import com.rallevel.resourcecenter.widget.PpwSelectMoreFaceActive;
import com.rallevel.resourcecenter.widget.WebViewControl;
import com.rallevel.resourcecenter.widget.X5WebViewEx;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.ScreenManager;
import com.drabelia.c30Online.screen.util.GetPhotoBySys;
import com.seltavex.compentservice.utils.download.DownloadUtils;
import com.drabelia.c30Online.screen.widge.ImagePaintView;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.rxpermissions2.RxPermissions;
import com.seltavex.libraryframework.utils.RxCountDown;
import com.seltavex.libraryframework.utils.StringUtils;
import com.drabelia.c30Online.screen.widge.choosefile.ChooseActionPopWindow;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Besides the fragment itself, this class is the callback target for the color/size popup, the
 * clear-all popup, the drawing view's save, draw, zoom and rotate events, and touches on the
 * control bar.
 */
public class TeaH5PPTFragment extends BaseFragment implements PoupPaintColorSize.IselectedPaintColorOrWidth,
                                                          PopupClearAllPaint.IClearAllPaint,
                                                          ImagePaintView.IPaintViewOperate,
                                                          ImagePaintView.onDrawListener,
                                                          OnTouchRelativeLayout.TouchEventListener {
    @BindView(R2.id.img_back)
    FrameLayout mImgBack;
    @BindView(R2.id.draw)
    PaintViewSected mPen;
    @BindView(R2.id.eraser)
    PaintViewSected mEraser;
    @BindView(R2.id.esc)
    PaintViewSected mEsc;
    @BindView(R2.id.addPhoto)
    PaintViewSected mAddPhoto;
    @BindView(R2.id.tv_percentage)
    TextView         mTvPercentage;
    @BindView(R2.id.rotate)
    ImageView        mRotate;
    @BindView(R2.id.iv_face_teach)
    ImageView        mIvFaceTeach;
    @BindView(R2.id.iv_discussion)
    ImageView        mIvDiscussion;
    @BindView(R2.id.iv_download)
    ImageView        mIvDownload;
    @BindView(R2.id.webview_box)
    FrameLayout      mWebviewBox;
    @BindView(R2.id.rl_doc_consol)
    OnTouchRelativeLayout mRlDocConsol;

    /**
     * Parcelable resource read from the arguments in onCreate; initView and initWebView
     * dereference it without a null check, so the fragment must be created with BeanResource.TAG
     * set.
     */
    private BeanResource           mZjyResource;
    private int                    mCurrentPaintColor;
    private int                    mCurrentPaintWidth = 3;
    private PoupPaintColorSize     mColorPPW;
    private boolean                isUseEraser        = false;
    /**
     * Saved strokes keyed by slide number: saveAllPath writes under mCurrentSlide, and
     * mRunnableRefreshPaintView reads under mEmptyCurrentSlide after a slide change.
     */
    private HashMap<Integer, List<ImagePaintView.PaintPoints>> mAllPaintMap = new HashMap<>();
    private DownloadUtils mDownloadUtil;
    private String        mCourseOpenId, mCourseOpenName, mOpenClassId, mOpenClassName;
    private boolean mShowAsLayout;
    private ImagePaintView mPaintView;

    private Handler  mHandlerSetPercent  = new Handler();
    /**
     * Refreshes the "current / total" label, e.g. "3 / 12", and stores the current slide under the
     * cell id, which initWebView reads back to build the gotopage URL on the next open.
     */
    private Runnable mRunnableSetPercent = new Runnable() {
        @Override
        public void run() {
            if (mTvPercentage != null)
                mTvPercentage.setText(mCurrentSlide + " / " + mTotalSlides);
            // Runs even when the label is already gone, so the resume position is still saved.
            Constant.mapPut(mZjyResource.getCellId(), mCurrentSlide);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mZjyResource = arguments.getParcelable(BeanResource.TAG);
            mCourseOpenId = arguments.getString("ykt_course_open_id");
            mCourseOpenName = arguments.getString("ykt_course_open_name");
            mOpenClassId = arguments.getString("ykt_open_class_id");
            mOpenClassName = arguments.getString("ykt_open_class_name");
            mShowAsLayout = arguments.getBoolean("ykt_video_show_answer_layout", false);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.res_activity_ppt_h5_tea;
    }

    protected void popupPaintColorSelected() {
        mColorPPW = new PoupPaintColorSize(mContext, mCurrentPaintColor, mCurrentPaintWidth, this);
        mColorPPW.showAsDropDown(mImgBack);
    }

    /**
     * Slide counters reported by the page through the bridge; both stay 0 until the page answers
     * getTotalSlides and getCurrentSlide.
     */
    private int mTotalSlides = 0;
    private int mCurrentSlide = 0;
    private int lastSlide     = 0;
    /**
     * Page content size reported by getWidthAndHeight; rotate() divides by contentWidth, so 0
     * means the size is not known yet.
     */
    private float contentWidth = 0;
    private float contentHeight = 0;
    /**
     * Animation step inside the current slide, set by the bridge and passed on to
     * ScreenManager.switchPPTPage.
     */
    private int   mCurrentAnimateIndex = 0;
    private X5WebViewEx mWebView;

    /**
     * Builds the view stack at runtime: the WebView is added to mWebviewBox first and the paint
     * view second, so the paint view lies on top and receives touches.
     */
    @Override
    public void initView() {
        //创建webview对象
        mWebView = new X5WebViewEx(mContext);
        mWebView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setBackgroundResource(R.color.white);
        mWebviewBox.addView(mWebView);
        mPaintView = new ImagePaintView(mContext);//涂鸦的画笔
        mPaintView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebviewBox.addView(mPaintView);
        // initWebView must run before the layout listener fires, because it sets mCurrentSlide
        // from the saved position that openResource then uses.
        initWebView();
        //获取设置的上一次的画笔颜色和画笔宽度
        PoupPaintColorSize.getLastColor(mCurrentPaintColor, mCurrentPaintWidth, this);
        //保存涂鸦内容
        mPaintView.initSavePaintPathCallback(this);
        mPaintView.setOnDrawListener(this);
        mRlDocConsol.setOnTouchEventListener(this);
        // The paint view has no size until its first layout pass, so the drawing setup and
        // openResource wait for this callback.
        mPaintView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the setup runs only once, even though later layouts
                // also fire this listener.
                mPaintView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //初始化涂鸦
                mPaintView.initPaintView(mCurrentPaintWidth, mCurrentPaintColor, null, null,null);
                // openResource is sent only when neither Constant's "more" flag nor its "full"
                // flag is set, passing the measured view size, the paint width and the resumed
                // slide.
                if (!Constant.isIsMore()&&!Constant.isIsFull()) {
                    ScreenManager.openResource(mZjyResource.getCellId(), mPaintView.getWidth(), mPaintView.getHeight(),mPaintView.getPaintWidth(), mCurrentSlide, true,false,false);
                }
            }
        });

        //设置画笔工具颜色、大小、工具图标
        initPaintView();
        countDownTime();

        if (mShowAsLayout) {
            mIvDiscussion.setVisibility(View.VISIBLE);
            mIvFaceTeach.setVisibility(View.VISIBLE);
        }
        // Sends the cell's page count in the form "zjy,0,<count>"; with a page_count of 12 the
        // string is "zjy,0,12".
        if (mZjyResource.getIsNeedUpdate() == 1) {
            String data = "zjy,0," + mZjyResource.getArgs().getPage_count();
            PushPresenter.updateDataByCell(mZjyResource.getCellId(), data);
        }
        // The download helper exists only when downloading is allowed, which is why the download
        // click checks it for null.
        if (mZjyResource.isAllowDownLoad()) {
            mDownloadUtil = new DownloadUtils(mContext, mZjyResource);
            mIvDownload.setVisibility(View.VISIBLE);
        } else {
            mIvDownload.setVisibility(View.GONE);
        }
    }

    /**
     * Configures JavaScript, DOM storage and fixed text zoom, registers the bridge and loads the
     * slide page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setBuiltInZoomControls(false);//隐藏原生的缩放控件
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应手机屏幕
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);//如果访问的页面中有Javascript，则webview必须设置支持Javascript
        settings.setAllowFileAccess(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowContentAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);  //防止页面字体变大
        WebView.setWebContentsDebuggingEnabled(false);
        // File access is on, but pages loaded from file URLs may not read other file or
        // cross-origin content.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // Cache and history are cleared before each load, so the page is fetched again rather than
        // served from a previous visit.
        mWebView.clearCache(true);//清除网页访问留下的缓存
        mWebView.clearHistory();
        mWebView.clearMatches();
        mWebView.setWebChromeClient(new WebChromeClient());
        // The page calls back into Java through the name "H5Listenner"; the name must match what
        // the page script uses.
        mWebView.addJavascriptInterface(new JavascriptInterface(mContext), "H5Listenner");
        mWebViewControl = new WebViewControl(mWebView);
        // Once the page finishes, isLoaded() asks the script whether the deck is ready; the answer
        // comes back through setLoaded.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebViewControl.isLoaded();
            }
        });
        mCurrentSlide = Constant.mapGet(mZjyResource.getCellId());
        // Opens the saved slide, e.g. a stored slide of 4 gives "<preview url>?gotopage=4",
        // sending the extra request headers from FinalValue.
        mWebView.loadUrl(mZjyResource.getH5PreviewUrl() + "?gotopage=" + mCurrentSlide, FinalValue.extraHeaders);
    }

    private WebViewControl mWebViewControl;

    /**
     * Handles the toolbar buttons; previous and next do not change slides here, they only ask the
     * page for the animation index and let the bridge reply finish the step.
     */
    @OnClick({R2.id.office_up, R2.id.office_next, R2.id.img_back, R2.id.tv_percentage, R2.id.draw,
                     R2.id.eraser, R2.id.esc, R2.id.rotate, R2.id.iv_face_teach, R2.id.iv_discussion,
                     R2.id.iv_download})
    public void onViewClicked(View view) {
        // Cleared on every button click, so only a slide change started by toPage makes
        // getCurrentSlide send the absolute switchPPTPage call.
        mIsSelectPage = false;
        int i = view.getId();
        // mIsClickNext records the direction; mRunnableSwitchPpt reads it after the page replies
        // with getCurAnimateIndexJava.
        if (i == R.id.office_up) {
            if (isTitleShow) layoutHide();
            mIsClickNext = false;
            // 获取上一个动画索引
            mWebViewControl.getCurAnimateIndex();
        } else if (i == R.id.office_next) {
            if (isTitleShow) layoutHide();
            mIsClickNext = true;
            // 获取下一个动画索引
            mWebViewControl.getCurAnimateIndex();
        } else if (i == R.id.img_back) {
            getActivity().onBackPressed();

        } else if (i == R.id.tv_percentage) {
            // The page picker opens only when the deck has more than one slide.
            if (mTotalSlides > 1) {
                PopupSelectPage popupSelectPage =
                        new PopupSelectPage(mContext, mTotalSlides, mCurrentSlide, selectedPageCallback);
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Anchored to the bottom of the window, centered around the label's x position and
                // offset by the control bar's height.
                popupSelectPage.showAtLocation(view, Gravity.BOTTOM, location[0] - view.getWidth() / 2,
                                               mRlDocConsol.getHeight());
            }
        } else if (i == R.id.rotate) {
            mPaintView.rotateRight90();
        } else if (i == R.id.iv_face_teach) {
            ARouter.getInstance().build("/zjy/FaceTeachToDayActivity")
                    .withString("ykt_course_open_id", mCourseOpenId)
                    .withString("ykt_open_class_id", mOpenClassId)
                    .withString("ykt_course_open_name", mCourseOpenName)
                    .withString("ykt_open_class_name", mOpenClassName)
                    .withBoolean("ykt_user_role", false)
                    .navigation();
            // Marks the save flag in Constant before leaving for the face-teach screen;
            // onBackPressedSupport clears it again.
            Constant.setIsSave(true);
        } else if (i == R.id.iv_discussion) {
            Bundle bundle = new Bundle();
            bundle.putString("ykt_course_open_id", mCourseOpenId);
            bundle.putString("ykt_open_class_id", mOpenClassId);
            bundle.putString("ykt_cell_id", mZjyResource.getCellId());
            startContainerActivity(ZjyCourseWareDiscussFragment.class.getCanonicalName(), bundle);
        } else if (i == R.id.iv_download) {
            if (mDownloadUtil != null)
                mDownloadUtil.download();
        }
    }

    /**
     * Request code 2000 is the camera result from GetPhotoBySys; any other code is treated as a
     * pick from chooseActionPopWindow. In both cases the first usable path opens the blackboard
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (2000 == requestCode) {
            String filePath = GetPhotoBySys.getImage(mContext,requestCode, resultCode, data);
            if (!StringUtils.isEmpty(filePath)) {
                ARouter.getInstance().build("/resource_center/BlackBoardActivity").withString("ykt_url", filePath).navigation();
            }
        } else {
            // chooseActionPopWindow is only assigned by item 2 of the add-photo popup.
            ArrayList<String> filePaths = chooseActionPopWindow.getFilePath(mContext, requestCode, resultCode, data);
            if (filePaths != null && filePaths.size() > 0) {
                String filePath = filePaths.get(0);
                if (!StringUtils.isEmpty(filePath)) {
                    ARouter.getInstance().build("/resource_center/BlackBoardActivity").withString("ykt_url",
                                                                                        filePath).navigation();
                }
            }
        }
    }
    private Disposable mCountDownControl;

    /**
     * Releases the drawing view, the WebView, the download helper and the popups, and drops the
     * saved strokes.
     */
    @Override
    public void onDestroyView() {
        // Called before super so the paint view is released while the bound views are still in
        // place.
        mPaintView.ondestory();
        super.onDestroyView();
        // When the box is already null the method returns here, so the WebView teardown and all
        // cleanup below it are skipped.
        if (mWebviewBox == null) {
            return;
        }
        mWebviewBox.removeView(mWebView);
        // WebView teardown errors are printed and ignored, so the remaining cleanup still runs.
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
        if (mSelectMoreFaceActive != null) {
            mSelectMoreFaceActive.dismiss();
            mSelectMoreFaceActive = null;
        }
        mAllPaintMap.clear();
        if (chooseActionPopWindow != null) {
            chooseActionPopWindow.destory();
        }
    }

    /**
     * The picker value is one less than the slide number: with mCurrentSlide 3, a selection of 2
     * is the slide already shown and is ignored, while 4 calls toPage(5). Values at or above
     * mTotalSlides are ignored.
     */
    private PopupSelectPage.ISelectedPageCallback selectedPageCallback = new PopupSelectPage
            .ISelectedPageCallback() {
        @Override
        public void selectedPage(int selectedPage) {
            if (selectedPage < mTotalSlides && selectedPage != (mCurrentSlide -1)) {
                toPage(selectedPage + 1);
            }
        }
    };

    private Handler  mHandlerRefreshPaintView  = new Handler();
    /**
     * Reloads the strokes saved for the slide just switched to; the map value is null when that
     * slide has no saved drawing, and it is passed to reload as is.
     */
    private Runnable mRunnableRefreshPaintView = new Runnable() {
        @Override
        public void run() {
            if (mPaintView != null) {
                List<ImagePaintView.PaintPoints> paintPoints  = mAllPaintMap.get(mEmptyCurrentSlide);
                mPaintView.reload(paintPoints);
            }
        }
    };

    /**
     * Target slide for mRunnableRefreshPaintView, set by checkIsSwitchPpt before the post, because
     * the runnable has no argument of its own.
     */
    private int mEmptyCurrentSlide = 0;

    /**
     * Jumps the page to a slide number and asks for the current slide; setting mIsSelectPage makes
     * the reply also send an absolute page switch to ScreenManager.
     */
    private void toPage(int page) {
        mWebViewControl.toPage(page);
        mIsSelectPage = true;
        mWebViewControl.getCurrentSlide();
    }

    /**
     * Methods called by the page script; each stores values in fragment fields and posts any
     * follow-up work to a Handler rather than doing it inside the bridge call.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Answer to getTotalSlides; the label is refreshed through the posted runnable.
         */
        @android.webkit.JavascriptInterface
        public void getTotalSlides(int slides) {
            mTotalSlides = slides;
            mHandlerSetPercent.post(mRunnableSetPercent);
        }

        @android.webkit.JavascriptInterface
        public void getWidthAndHeight(float width, float heights) {
            contentWidth = width;
            contentHeight = heights;
        }

        /**
         * Reply after any slide query; the compare in checkIsSwitchPpt runs before mCurrentSlide
         * is overwritten, since it needs the old value to detect a change.
         */
        @android.webkit.JavascriptInterface
        public void getCurrentSlide(int currentSlide, int index) {
            mCurrentAnimateIndex = index;
            checkIsSwitchPpt(currentSlide);
            mCurrentSlide = currentSlide;
            mHandlerSetPercent.post(mRunnableSetPercent);
            // True only after toPage, since every button click clears it.
            if (mIsSelectPage) {
                ScreenManager.switchPPTPage(mCurrentSlide);
            }
        }

        /**
         * Reply to getCurAnimateIndex from the previous and next buttons; mRunnableSwitchPpt then
         * mirrors and performs the move.
         */
        @android.webkit.JavascriptInterface
        public void getCurAnimateIndexJava(int animateIndex) {
            mCurrentAnimateIndex = animateIndex;
            mHandlerPost.post(mRunnableSwitchPpt);
        }

        /**
         * A false answer schedules another readiness check; a true answer queries slide count,
         * current slide and content size.
         */
        @android.webkit.JavascriptInterface
        public void setLoaded(boolean loaded) {
            if (!loaded) {
                mHandlerPost.post(mRunnableIsLoaded);
            } else {
                // 加载成功获取总页数
                mHandlerPost.post(mRunnableGetTotalSlides);
            }
        }
    }

    /**
     * When the reported slide differs from mCurrentSlide, the target slide is saved and the
     * drawing view is reloaded with that slide's strokes; the same slide leaves the drawing
     * untouched.
     */
    public void checkIsSwitchPpt(int page) {
        if (mCurrentSlide != page) {
            mEmptyCurrentSlide = page;
            mHandlerRefreshPaintView.post(mRunnableRefreshPaintView);

        }
    }

    /**
     * Items from the add-photo popup: 1 opens a blank blackboard, 2 picks an image, 3 asks for
     * camera permission before taking a photo, and 5 hides the control bar. Other positions do
     * nothing.
     */
    PpwSelectMoreFaceActive.IOnClickListener mClickListener = new PpwSelectMoreFaceActive.IOnClickListener() {

        @Override
        public void onPpwItemClick(int position) {
            switch (position) {
                case 1:
                    ARouter.getInstance().build("/resource_center/BlackBoardActivity").navigation();
                    break;
                case 2:
                    chooseActionPopWindow = ChooseActionPopWindow.newInstance(TeaH5PPTFragment.this, null,
                                                                              mContext);
                    chooseActionPopWindow.setShowLocation(mImgBack);
                    chooseActionPopWindow.performImage();
                    break;
                // The permission request is bound to the fragment's DESTROY event, so the result
                // is dropped once the fragment is destroyed.
                case 3:
                    new RxPermissions(TeaH5PPTFragment.this)
                            .request(Manifest.permission.CAMERA)
                            .compose(bindUntilEvent(FragmentEvent.DESTROY))
                            .subscribe(granted -> {
                                if (granted) {
                                    GetPhotoBySys.openCameraSave(TeaH5PPTFragment.this);
                                } else {
                                    showToast("您已关闭该应用的相机权限，请到设置中开启该权限");
                                }
                            });
                    break;
                // Falls through into default, which only breaks.
                case 5:
                    layoutHide();
                default:
                    break;
            }
        }
    };
    private PpwSelectMoreFaceActive mSelectMoreFaceActive;
    ChooseActionPopWindow         chooseActionPopWindow;


    /**
     * Retry step for setLoaded(false): waits 100 ms on the handler's thread, then asks again, so
     * the check repeats until the page reports it is loaded.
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


    private Handler  mHandlerPost  = new Handler();
    /**
     * After the page reports it is ready, this asks for slide count, current slide and content
     * size; each answer arrives through its own bridge method.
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
     * Sends the move to ScreenManager with the slide and animation index from before the move,
     * then moves the page and asks for the new slide so the label and drawings follow.
     */
    private Runnable mRunnableSwitchPpt  = new Runnable() {
        @Override
        public void run() {
            ScreenManager.switchPPTPage(mIsClickNext,mCurrentSlide,mCurrentAnimateIndex);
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
     * Closes the shared screen resource unless Constant's "full" flag is set, then resets both the
     * full and save flags before normal back handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (!Constant.isIsFull()) {
            ScreenManager.closeResource();
        }
        Constant.setIsFull(false);
        Constant.setIsSave(false);
        return super.onBackPressedSupport();
    }

    //图片涂鸦相关代码
    @Override
    public void clearAllPaintList() {
        // Clearing also restores the pen color and width and leaves eraser mode, then wipes every
        // slide's saved strokes and the shared screen drawing.
        mPaintView.clearAllPaints();
        mPaintView.setPaintColor(mCurrentPaintColor);
        mPaintView.setPaintWidth(mCurrentPaintWidth);
        isUseEraser = false;
        mAllPaintMap.clear();
        ScreenManager.clearPaint();
    }

    /**
     * Called by the color/size popup; the value is kept so the pen can be restored after the
     * eraser.
     */
    @Override
    public void selectedPaintColor(int color) {
        mCurrentPaintColor = color;
        mPaintView.setPaintColor(color);
    }

    @Override
    public void selectedPaintWidth(int width) {
        mCurrentPaintWidth = width;
        mPaintView.setPaintWidth(width);
    }

    /**
     * Sets the icons of the four tool buttons, gives the pen the current color and width label,
     * and wires their click handlers.
     */
    private void initPaintView() {
        //初始化画笔颜色及宽度
        mCurrentPaintColor = getResources().getColor(R.color.paint_01);
        //初始化工具按钮颜色和图标
        PaintViewSected[] paints = new PaintViewSected[]{mPen, mEraser, mEsc, mAddPhoto};
        int[]             icons  = new int[]{R.string.icon_pen, R.string.icon_eraser, R.string.icon_back, R.string.icon_add};
        for (int i = 0; i < paints.length; i++) {
            paints[i].setFontIconColor(Color.WHITE);
            paints[i].setIconFontSrc(icons[i]);
            if (i == 0) {
                paints[i].setFontIconColor(mCurrentPaintColor);
                paints[i].setFontSizeText(mCurrentPaintWidth);
            }
        }
        // When the eraser is active, a pen click restores the saved color and width; otherwise it
        // opens the color/size popup.
        mPen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUseEraser) {
                    mPaintView.setPaintColor(mCurrentPaintColor);
                    mPaintView.setPaintWidth(mCurrentPaintWidth);
                    isUseEraser = false;
                } else {
                    popupPaintColorSelected();
                }
            }
        });
        // The first click switches to the eraser (transparent paint, width 30); a click while the
        // eraser is already active opens the clear-all prompt. Both branches leave eraser mode on.
        mEraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUseEraser) {
                    new PopupClearAllPaint(mContext, TeaH5PPTFragment.this).showAtLocation(mImgBack, Gravity.NO_GRAVITY, 0, 0);
                } else {
                    mPaintView.setPaintColor(Color.TRANSPARENT);
                    mPaintView.setPaintWidth(30);
                }
                isUseEraser = true;
            }
        });
        // Undo removes the last stroke locally and on the shared screen.
        mEsc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaintView.clearLastPaint();
                ScreenManager.cancelPaint();
            }
        });
        // The popup is created once and reused; its student-performance row is hidden each time
        // before it is shown at the bottom of the window.
        mAddPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectMoreFaceActive == null) {
                    mSelectMoreFaceActive = new PpwSelectMoreFaceActive(mContext, mClickListener);
                }
                mSelectMoreFaceActive.getLlStuPerformance().setVisibility(View.GONE);
                mSelectMoreFaceActive.show().showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });
        if (isUseEraser){
            mEraser.setSelected(0);
        }else {
            mPen.setSelected(0);
        }
        mPen.setFontSizeShow();
        mPen.setSelected(0);
    }

    /**
     * Called by the drawing view with its stroke list, stored under the slide shown at that
     * moment.
     */
    @Override
    public void saveAllPath(List<ImagePaintView.PaintPoints> paintPoints) {
        mAllPaintMap.put(mCurrentSlide, paintPoints);
    }

    /**
     * Each finished stroke is sent to the shared screen as soon as it ends.
     */
    @Override
    public void onePaintEnd(ImagePaintView.PaintPoints paintPoints) {
        if (!isUseEraser) {
            isUseEraser = false;
        }
        ScreenManager.drawLine(paintPoints);
    }

    /**
     * During a pinch only the WebView follows (zoomIng); ScreenManager receives the zoom once, at
     * the end.
     */
    @Override
    public void zoomEnd(float x, float y, float scale) {
        ScreenManager.zoomImage(x, y, scale);
    }

    @Override
    public void zoomIng(float x, float y, float mCurrentScale) {
        mWebView.setZoom(x, y, mCurrentScale);
    }

    /**
     * Rotates the WebView and the shared screen, then returns the content's height-to-width ratio:
     * 1280 by 720 gives 0.5625, and an unknown width gives 0.
     */
    @Override
    public float rotate(int rotate, float x, float y, float scale,boolean fromTouch) {
        mWebView.setRotate(rotate,x, y, scale);
        ScreenManager.rotateImage(rotate, x, y, scale);
        if(contentWidth!=0){
            return contentHeight / contentWidth;
        }else {
            return 0;
        }

    }

    /**
     * Drawing while the bar is hidden brings it back, which also restarts the hide countdown.
     */
    @Override
    public void onDrawing() {
        if(!isTitleShow) {
            layoutShow();
        }
    }

    private boolean isTitleShow = true;

    /**
     * Starts a RxCountDown of 10 and hides the bar when it emits 0; the disposable is kept so
     * layoutHide can stop a countdown still running.
     */
    private void countDownTime() {
        RxCountDown.countdown(10)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnSubscribe(disposable -> mCountDownControl = disposable)
                .subscribe(integer -> {
                    if (integer == 0) {
                        layoutHide();
                    }
                });
    }

    /**
     * Slides the control bar up by its own height over 500 ms and stops the pending countdown.
     */
    @Override
    public void layoutHide() {
        //资料整体框布局隐藏
        ObjectAnimator objectAnimatorTop = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, 0, -mRlDocConsol.getHeight());
        objectAnimatorTop.setDuration(500);
        objectAnimatorTop.start();
        isTitleShow = false;
        if (mCountDownControl != null && !mCountDownControl.isDisposed()) {
            mCountDownControl.dispose();
        }
    }

    /**
     * Slides the bar back from minus its height to 0 over 500 ms and starts a new countdown, so it
     * hides again if left alone.
     */
    @Override
    public void layoutShow() {
        //资料整体框布局显示
        ObjectAnimator objectAnimatorTop = ObjectAnimator.ofFloat(mRlDocConsol, View.TRANSLATION_Y, -mRlDocConsol.getHeight(), 0);
        objectAnimatorTop.setDuration(500);
        objectAnimatorTop.start();
        isTitleShow = true;
        countDownTime();
    }
}
