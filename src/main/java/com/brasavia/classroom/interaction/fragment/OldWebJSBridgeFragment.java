/*
 * Shows a classroom question page in a bridge WebView managed by AgentWeb, reloads that page when
 * new question commands arrive, and passes answers from the page to the classroom connection.
 * initView connects the pen toolbar, registers with EventBus, builds the web view and registers
 * the JavaScript handlers before it calls initData, and onDestroyView takes those steps back down.
 * The web client passes bridge URLs to a BridgeWebViewClient, defines a clientToken variable each
 * time a page starts and finishes, and retries network errors on the main frame before it shows a
 * bundled error page. Answers sent by the page become JSON whose key layout depends on isOld, and
 * they go out through ClsConnectManger. mDisposableSubmit is shared by the submit handler, the
 * connection-failure subscriber, the upload dialog and onDestroyView, so any of them can drop a
 * pending send.
 */
package com.brasavia.classroom.interaction.fragment;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

import com.brasavia.camera.ui.TakePhotoWithCropActivity;
import com.brasavia.classroom.ScreenShotService;
import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.brasavia.classroom.common.clsconnect.event.AnswerEvent;
import com.brasavia.classroom.common.clsconnect.helper.PenToolLiveData;
import com.brasavia.classroom.common.clsconnect.helper.QuestionHelper;
import com.brasavia.classroom.common.config.WebPathConfig;
import com.brasavia.classroom.common.utils.DialogUtils;
import com.brasavia.classroom.common.utils.SaveClassNoteHelper;
import com.brasavia.classroom.common.view.graffiti.TouchView;
import com.brasavia.classroom.common.view.pentool.PenToolBarView;
import com.brasavia.classroom.interaction.helper.StuStatisticsHelper;
import com.brasavia.classroom.interaction.model.AnswerStatistics;
import com.brasavia.classroom.interaction.model.GroupResponse;
import com.brasavia.classroom.interaction.model.LikeResponse;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.config.DirManager;
import com.brasavia.common.config.WebPath;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.data.db.DbHelper;
import com.brasavia.lib_connect.event.ConnectClsMsg;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.brasavia.lib_connect.model.NsUploadFile;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.renmenex.mango.ImageBrowseActivity;
import com.renmenex.mango.model.MangoConfigModel;
import com.renmenex.mango.model.MultiplexImage;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.pointreport.model.PointWork;
import com.drabelia.mkbase.utils.BitmapUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.StringUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkwebview.FixedBridgeWebView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支持JsBridge 的互动课堂学生端web 页面交互
 */
public class OldWebJSBridgeFragment extends WebFragment implements
        StuStatisticsHelper.IStudentListListener {
    private PenToolBarView penToolBar;
    private TouchView tvDraw;
    private View mBtnShoot;
    private ContentLoadingProgressBar mProgressbar;
    private final boolean jsBridgeInit = false; //jsBinder 是否已初始化
    private ProgressDialog uploadProgressDialog;
    private AgentWeb mAgentWeb;
    /**
     * Holds the pending h5 answer submission. It is disposed when a "fail" connection message
     * arrives, when the upload dialog's cancel button is pressed, and in onDestroyView, so a send
     * that has not run yet is dropped.
     */
    private Disposable mDisposableSubmit;
    /**
     * The single view passed to AgentWeb through setWebView. The bridge handlers, the
     * BridgeWebViewClient, the snapshot code and back navigation all use this instance, so the
     * page and its handlers share one JavaScript context.
     */
    private FixedBridgeWebView mBridgeWebView;
    /**
     * Read once when the fragment is constructed. It picks the key layout of every submit JSON:
     * true gives username/workid/userid/answers with sortid ra.saveworkanswer, and false gives
     * uname/topicid/uid/anss with sortid cls.save_topic_ans.
     */
    private final boolean isOld = ClassRoomUtils.isOldVersion();

    /**
     * Stores the page url in the fragment arguments under "KEY_DATA".
     */
    public static OldWebJSBridgeFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_DATA", url);
        OldWebJSBridgeFragment fragment = new OldWebJSBridgeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 根据题目数据重新加载页面
     */
    @Override
    public void notifyDataChanged(QuestionCmdBean questionCmdBean) {
        // Returns before initAgentWeb has run, because loadUrl and mProgressbar are not ready
        // until then.
        if (mAgentWeb == null) {
            return;
        }
        //在线资源(易企作业分两种)
        if ("yiqires".equals(mQuestionCmdBean.h5restype) && mQuestionCmdBean.resourse17url != null &&
                (!mQuestionCmdBean.resourse17url.equals(load17TokenUrl))) {
            loadUrl(questionCmdBean.resourse17url);
        } else if ("yiqihomework".equals(mQuestionCmdBean.h5restype) && mQuestionCmdBean.resourse17url != null &&
                (loadStudent17TokenUrl == null || !loadStudent17TokenUrl.startsWith(mQuestionCmdBean.resourse17url))) {
            getStudentTokenAndLoad();
        } else {
                loadUrl(getUrl());
        }
        // Shown on every branch, including the asynchronous token path. It is hidden again in
        // onPageFinished, in the error paths, or when the token request fails.
        mProgressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Must run after the view exists, because it looks up the drawing view and the toolbar and
     * binds the paint view to the toolbar. Pen, eraser and level clicks need no extra work here,
     * while undo, clear and screenshot are handled below.
     */
    private void bindView() {
        tvDraw = findViewById(R.id.tv_draw);
        penToolBar = findViewById(R.id.pen_tool_bar);
        mBtnShoot = findViewById(R.id.shot);
        tvDraw.getPaintView().bindPenBarView(penToolBar);
        penToolBar.setMark(false);
        penToolBar.setPenToolBarListener(new PenToolBarView.PenToolBarListener() {

            @Override
            public void onPenClick(String btnTag, int index) {
            }

            @Override
            public void onEraserClick() {
            }

            @Override
            public void onLevelClick(String btnTag) {
            }

            @Override
            public void onUndoClick() {
                tvDraw.getPaintView().undo();
            }

            @Override
            public void onClearClick() {
                tvDraw.getPaintView().clearCanvas();
            }

            @Override
            public void onScreenShotClick() {
                saveImage();
            }
        });
        // Tied to the view lifecycle, so the observer stops at onDestroyView. Each value clicks
        // the select-mode view and then sets the toolbar's validity to that value.
        PenToolLiveData.INSTANCE.observe(getViewLifecycleOwner(), open -> {
            findViewById(R.id.stv_pen_select_mode).performClick();
            penToolBar.setValidate(open);
        });
    }

    private void saveImage() {
        // Disabled until the ScreenShotService callback returns, so repeated taps cannot start
        // overlapping captures. The button is enabled again whether or not a bitmap arrived.
        mBtnShoot.setEnabled(false);
        // Builds a file path such as <capture dir>/<userId>/<currentTimeMillis>.jpg, so each
        // capture gets its own file per user.
        String targetPath = DbHelper.INSTANCE.getSaveCapturePath() + "/"
                + UserInfoHelper.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        ScreenShotService.Companion.start(requireContext(), bitmap -> {
            // A null bitmap is taken to mean the screen-capture permission was refused, and the
            // user is told so.
            if (bitmap != null) {
                SaveClassNoteHelper.saveQuesScreenShutToNote(bitmap, targetPath);
            } else {
                ToastUtil.showToast("请授予截取屏幕的权限");
            }
            mBtnShoot.setEnabled(true);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_jsbridge;
    }

    @Override
    protected void initView() {
        // The order matters. mProgressbar must be found before initAgentWeb, because the web
        // client callbacks touch it as soon as loading starts. initAgentWeb must come before
        // register, because register calls registerHandler on mBridgeWebView, which initAgentWeb
        // creates.
        bindView();
        EventBus.getDefault().register(this);
        mProgressbar = findViewById(R.id.mProgressbar);
        mProgressbar.setVisibility(View.VISIBLE);
        initAgentWeb();
        register();
        initData();
        StuStatisticsHelper.getInstance().setStudentListListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeConnectNsMsg(ConnectClsMsg msg) {
        // Only a "fail" result cancels the pending submission. Other results leave it to run.
        if (msg.getResult().equals("fail")) {
            //发送失败，清空提交数据
            if (mDisposableSubmit != null && !mDisposableSubmit.isDisposed()) {
                mDisposableSubmit.dispose();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onDestroyView() {
        // Tears down the web view first, then drops any unsent submission, then removes the
        // listener and the EventBus registration that initView added, before the base class
        // destroys the view.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (mDisposableSubmit != null && !mDisposableSubmit.isDisposed()) {
            mDisposableSubmit.dispose();
        }
        StuStatisticsHelper.getInstance().removeStudentListListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Walks back through the page history first, and only hands the back press to the base
        // class when there is no earlier page.
        if (mBridgeWebView.canGoBack()){
            mBridgeWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void loadUrl(String url) {
        LogUtils.iTag("WebFragment", "loadUrl = " + url);
        // Requires initAgentWeb to have run, because mAgentWeb is null before that.
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    private void initAgentWeb() {
        FrameLayout webContent = findViewById(R.id.fl_content);
        // Created here so the same instance can be given to both AgentWeb and the
        // BridgeWebViewClient built in getWebViewClient.
        mBridgeWebView = new FixedBridgeWebView(requireContext());
        // The parent index -1 and the (-1, -1) layout params fill fl_content with MATCH_PARENT on
        // both axes, and useDefaultIndicator(-1, 3) sets the indicator's colour and height.
        // DISALLOW stops links from opening other apps. go(getUrl()) starts loading at once, so
        // the settings changes below apply to a web view that is already loading.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(webContent, -1, new FrameLayout.LayoutParams
                        (-1, -1))
                .useDefaultIndicator(-1, 3)
                .setWebViewClient(getWebViewClient())
                .setWebChromeClient(getWebViewChromeClient())
                .setPermissionInterceptor(getPermissionInterceptor())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .useMiddlewareWebChrome(mMiddlewareWebChromeBase)
                .useMiddlewareWebClient(mMiddlewareWebClientBase)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .setAgentWebWebSettings(getSetting())//设置 IAgentWebSettings。
                .setWebView(mBridgeWebView)
                .createAgentWeb().ready().go(getUrl());

        String userAgentString = mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString();
        // Replaces one browser token in the default user agent with "--" and then appends a
        // partner suffix, so the page's user-agent checks see this client.
        userAgentString = userAgentString.replace("UCBrowser","--");
        mAgentWeb.getAgentWebSettings().getWebSettings()
                .setUserAgentString(userAgentString + "; partner_daite-stupad");
        mAgentWeb.getAgentWebSettings().getWebSettings()
                .setDomStorageEnabled(true);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Defines clientToken right away, before the first page has finished. The same call runs
        // again in onPageStarted and onPageFinished, because loading a new document discards
        // earlier global variables.
        setClientToken(mBridgeWebView);
    }

    private void setClientToken(WebView view) {
        //向页面注入客户端 token
        view.evaluateJavascript("var clientToken = 'YOUR_CLIENT_TOKEN'", null);
    }

    /**
     * Currently passes everything to the middleware chain unchanged. It is kept as the hook that
     * useMiddlewareWebClient installs.
     */
    private MiddlewareWebClientBase mMiddlewareWebClientBase = new MiddlewareWebClientBase() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    };

    private MiddlewareWebChromeBase mMiddlewareWebChromeBase = new MiddlewareWebChromeBase() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        // Returning true means this code owns filePathCallback and must call it exactly once.
        // takePhoto does so in both its empty and non-empty branches, so the page's file input is
        // always released.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            LogUtils.iTag(TAG, "onShowFileChooser");
            takePhoto(filePathCallback);
            return true;
        }

        // A legacy file chooser entry point with no @Override. It only logs and never answers
        // uploadFile.
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
            LogUtils.iTag(TAG, "openFileChooser");
        }
    };


    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            // Handles the bridge's own URL scheme and its page-finished setup. The outer client
            // passes those calls through to it.
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest req) {
                return super.shouldInterceptRequest(view, req);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i(TAG, "mWebViewClient shouldOverrideUrlLoading:" + url);
                if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                    return true;
                }
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mProgressbar.setVisibility(View.VISIBLE);
                Log.i(TAG, "AgentWeb mUrl:" + url + " onPageStarted  target:" + getUrl());
                setClientToken(view);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lets the bridge client run its page-finished setup so the page's bridge calls
                // can reach the registered handlers. Skipping this would break submitHomework and
                // the point handlers.
                mBridgeWebViewClient.onPageFinished(view,url);
                mProgressbar.setVisibility(View.GONE);

                // The raw resource url is loaded first, and when it finishes the fragment records
                // it and loads getUrl() instead. Example: for yiqires with an empty
                // load17TokenUrl, R finishes, load17TokenUrl becomes R and getUrl() loads. When R
                // finishes again, url.startsWith(R) is true, so no further reload happens and the
                // loop ends.
                if (url != null && mQuestionCmdBean != null
                        && !TextUtils.isEmpty(mQuestionCmdBean.resourse17url)
                        && url.startsWith(mQuestionCmdBean.resourse17url)) {
                    //易企在线资源
                    if ("yiqires".equals(mQuestionCmdBean.h5restype) && (TextUtils.isEmpty(load17TokenUrl) || !url.startsWith(load17TokenUrl))) {
                        load17TokenUrl = mQuestionCmdBean.resourse17url;
                        mAgentWeb.getUrlLoader().loadUrl(getUrl());
                    } else if ("yiqihomework".equals(mQuestionCmdBean.h5restype) && (TextUtils.isEmpty(loadStudent17TokenUrl) || !url.startsWith(loadStudent17TokenUrl))) {
                        loadStudent17TokenUrl = mQuestionCmdBean.resourse17url;
                        mAgentWeb.getUrlLoader().loadUrl(getUrl());
                    }
                }
                setClientToken(view);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only errors on the main frame are handled, so a failed image or script does not
                // replace the page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (request.isForMainFrame()) {
                        switch (error.getErrorCode()) {
                            case ERROR_HOST_LOOKUP:    // 网络未连接
                            case ERROR_CONNECT:        // 链接错误
                            case ERROR_TIMEOUT:            // 连接超时
                                // Clears the WebView's built-in error page before either retrying
                                // or showing the bundled page.
                                view.loadUrl("about:blank");
                                // Post-increment: with errorCount starting at 0, the first and
                                // second failures retry the same url and the third shows
                                // network_error.html. errorCount lives in the base class and is
                                // not reset here.
                                if (errorCount++ < 2) {
                                    view.loadUrl(request.getUrl().toString());
                                } else {
                                    mProgressbar.setVisibility(View.GONE);
                                    view.loadUrl("file:///android_asset/html/network_error.html");
                                }
                                break;
                            default:
                                break;
                        }
                        Log.i(TAG, "AgentWeb onReceivedError,errorCode : " + error
                                .getErrorCode() + " ,url : " + request.getUrl().toString());
                    }
                } else {
                    // On this path every error shows the bundled error page, with no retry.
                    mProgressbar.setVisibility(View.GONE);
                    view.loadUrl("file:///android_asset/html/network_error.html");
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                LogUtils.iTag(TAG, "WebViewClient -- onReceivedHttpError -- requesturl:" +
                        request.getUrl().toString() + " errorResponse:" + errorResponse.toString());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // The deprecated error overload only logs and keeps the default behaviour.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.iTag(TAG, "WebViewClient -- onReceivedError -- errorCode:" +
                        errorCode + " description:" + description + " failingUrl:" + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
    }

    private IAgentWebSettings getSetting() {
        return new AbsAgentWebSettings() {

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                // Here this.mAgentWeb is the settings base class's own field, not the fragment's
                // mAgentWeb, so the fragment field is not touched.
                this.mAgentWeb = agentWeb;
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // Applies the shared settings below on top of the defaults. LOAD_NO_CACHE then
                // makes every load fetch fresh content, so an updated question page is never
                // served from cache.
                IAgentWebSettings iAgentWebSettings = super.toSetting(webView);
                getWebViewSetting(iAgentWebSettings);
                iAgentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不取缓存资源
                return iAgentWebSettings;
            }
        };
    }

    private IAgentWebSettings getWebViewSetting(IAgentWebSettings webViewSetting) {
        //设置混合模式
        webViewSetting.getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //密码保存
        webViewSetting.getWebSettings().setSavePassword(false);
        //dom存储
        webViewSetting.getWebSettings().setDomStorageEnabled(true);
        return webViewSetting;
    }

    @NonNull
    private WebChromeClient getWebViewChromeClient() {
        return new WebChromeClient();
    }

    private PermissionInterceptor getPermissionInterceptor() {
        return new PermissionInterceptor() {
            @Override
            public boolean intercept(final String url, final String[] permissions, final String action) {
                LogUtils.iTag(TAG, "mPermissionInterceptor -- intercept -- permissions:" +
                        Arrays.toString(permissions) + " action:" + action);
                // Always returns false after logging, so AgentWeb goes on with its default
                // permission handling for every request.
                return false;
            }
        };
    }

    private void register() {
        // Does nothing when the classroom connection is down except show a toast. Other h5restype
        // values are silently ignored.
        mBridgeWebView.registerHandler("submitHomework", (data, function) -> {
            LogUtils.iTag("submitHomework", data);
            if (ClsConnectManger.getInstance().isConnect()) {
                if ("yiqihomework".equals(mQuestionCmdBean.h5restype)) {
                    //易企
                    JSONObject h5DraftSubmitJson = getYiqiHomeDraftSubmitJson(UUID.randomUUID().toString(), mQuestionCmdBean.getTopicid(), "0", -1);
                    ClsConnectManger.getInstance().sendStuSaveWorkCommand(h5DraftSubmitJson.toString());
                    ToastUtil.showToast("作业提交成功");
                } else if ("clsactivityres".equals(mQuestionCmdBean.h5restype)) {
                    //h5
                    JSONObject h5DraftSubmitJson = getH5DraftSubmitJson(UUID.randomUUID().toString(), mQuestionCmdBean.getTopicid(), "0", -1, String.valueOf(data), null);
                    // The clsactivityres answer JSON is built synchronously, but the send is
                    // posted through observeOn to the main looper. That window lets a
                    // connection-failure message or the dialog's cancel button dispose
                    // mDisposableSubmit before the command goes out. doFinally dismisses the
                    // upload dialog after completion, error or disposal.
                    mDisposableSubmit = Observable.just(0)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                if (uploadProgressDialog != null) {
                                    uploadProgressDialog.dismiss();
                                }
                            })
                            .subscribe(uploadFile -> {
                                ClsConnectManger.getInstance().sendStuSaveWorkCommand(h5DraftSubmitJson.toString());
                                // The question is marked as submitted only after the send command
                                // has been issued.
                                QuestionHelper.getInstance().saveSubmitted(mQuestionCmdBean);
                                ToastUtil.showToast("作业提交成功");
                            }, error -> ToastUtil.showToast(error.getMessage()));
                }
            } else {
                ToastUtil.showToast("连接断开,发送失败");
            }
        });
        mBridgeWebView.registerHandler("savepoint", (data, function) -> {
            LogUtils.iTag(TAG, "网页埋点 未实现"+data);
        });
        mBridgeWebView.registerHandler("saveinteractpoint", (data, function) -> {
            // A payload that does not parse gives null, and nothing is saved.
            PointWork pointWork = GsonUtil.json2Bean(String.valueOf(data), PointWork.class);
            if (pointWork != null) {
                // A missing or empty work_id falls back to the current topic id, so the record is
                // still keyed to the open question.
                if (pointWork.getWork_id() == null || pointWork.getWork_id().isEmpty()) {
                    pointWork.setWork_id(mQuestionCmdBean.getTopicid());
                }
                // Saves a record keyed by cls and work_id, and the lambda copies the page's fields
                // onto it. The lambda returns null to satisfy the save callback's return type.
                PointWork.save(pointWork.getCls(), pointWork.getWork_id(), work -> {
                    work.setStudent_content(pointWork.getStudent_content());
                    work.setTeacher_content(pointWork.getTeacher_content());
                    work.setHandle_time(pointWork.getHandle_time());
                    work.setType(pointWork.getType());
                    work.setCategory(pointWork.getCategory());
                    return null;
                });
            }
        });
    }

    /**
     * Deletes the whole parent directory of the given file, not just the file, and then emits the
     * single value 1.
     */
    private static ObservableSource deleteUploadDirThenJust(NsUploadFile nsFile) throws Exception {
        File file = new File(nsFile.getPath());
        FileUtils.deleteDir(file.getParentFile());
        return Observable.just(1);
    }

    /**
     * 画线题时保存网页截图
     */
    private NsUploadFile getAnswerPhotoInfos(String jsonStr) {
        try {
            NsUploadFile filePath = null;
            // Input without a "worktype" key throws JSONException and ends in the final null
            // return.
            JSONObject jsonObject = new JSONObject(jsonStr);
            String worktype = jsonObject.getString("worktype");
            if (TextUtils.equals(worktype, "lineing")) {//画线题
                // Only line-drawing questions ("lineing") get a snapshot of the current web view
                // as it appears on screen. Every other worktype returns null.
                Bitmap bitmap = BitmapUtils.loadBitmapFromView(mBridgeWebView);
                try {
                    String path = DirManager.getSaveQuestionImgPath(System.currentTimeMillis() + ".jpg");
                    FileOutputStream fileOutputStream = new FileOutputStream(path);
                    // Writes a JPEG at quality 70 to a question-image path named by the current
                    // milliseconds. If writing fails, the error is logged and null is returned.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                    bitmap.recycle();
                    fileOutputStream.close();
                    filePath = new NsUploadFile(path);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                } finally {
                    bitmap.recycle();
                }
                return filePath;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 拼接易企作业需要提交的json
     */
    private JSONObject getYiqiHomeDraftSubmitJson(String answerId, String topicId, String shhomeworkid, int groupIndex) {
        UserInfoModel.UserInfoBean userInfoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
        String userName = StringUtils.urlEncode(userInfoBean.getRealname());
        String userId = userInfoBean.getId();

        JSONObject json = new JSONObject();
        try {
            JSONArray answersArr = new JSONArray("[]");
            json.put("avatar", userInfoBean.getAvatar());
            json.put("createdtime", System.currentTimeMillis());
            json.put("answerid", answerId);
            json.put("endtime", shhomeworkid);
            json.put("type", "cls");
            json.put("groupindex", groupIndex);
            if (isOld) {
                json.put("username", userName);
                json.put("workid", topicId);
                json.put("sortid", "ra.saveworkanswer");
                json.put("userid", userId);
                json.put("answers", answersArr);
            }else {
                json.put("uname", userName);
                json.put("topicid", topicId);
                json.put("sortid", "cls.save_topic_ans");
                json.put("uid", userId);
                json.put("anss", answersArr);
            }
        } catch (JSONException e) {
            LogUtils.eTag(TAG, "待提交的json拼接失败 error: " + e);
        }
        LogUtils.iTag(TAG, "待提交的json :" + json);
        return json;
    }

    /**
     * 拼接 h5 需要提交的json
     */
    private JSONObject getH5DraftSubmitJson(String answerId, String topicId, String shhomeworkid, int groupIndex, String answerJsonStr, NsUploadFile uploadFile) {
        UserInfoModel.UserInfoBean userInfoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
        String userName = StringUtils.urlEncode(userInfoBean.getRealname());
        String userId = userInfoBean.getId();

        JSONObject json = new JSONObject();
        try {
            // answerJsonStr must hold an "answer" array and a "worktype" string. If "answer" is
            // missing, the exception comes before any put, so the caller gets an empty JSON
            // object.
            JSONObject jsonObject = new JSONObject(answerJsonStr);
            JSONArray answersArr = jsonObject.getJSONArray("answer");
            //设置 imgpaths
            if (answersArr.length() > 0 && uploadFile != null) {
                JSONObject answerObj = (JSONObject) answersArr.get(0);
                JSONArray ansArr = new JSONArray("[" + uploadFile.getName() + "]");
                answerObj.put("imgpaths", ansArr);
            }

            json.put("avatar", userInfoBean.getAvatar());
            json.put("createdtime", System.currentTimeMillis());
            json.put("answerid", answerId);
            json.put("endtime", shhomeworkid);
            json.put("type", "cls");
            json.put("groupindex", groupIndex);
            if (isOld) {
                json.put("username", userName);
                json.put("workid", topicId);
                json.put("sortid", "ra.saveworkanswer");
                json.put("userid", userId);
                json.put("answers", answersArr);
                // The page's worktype is sent as "worktype" in the old layout and as "topicstyle"
                // in the new one.
                json.put("worktype", jsonObject.getString("worktype"));
            }else {
                json.put("uname", userName);
                json.put("topicid", topicId);
                json.put("sortid", "cls.save_topic_ans");
                json.put("uid", userId);
                json.put("anss", answersArr);
                json.put("topicstyle", jsonObject.getString("worktype"));
            }
        } catch (JSONException e) {
            LogUtils.eTag(TAG, "待提交的json拼接失败 error: " + e);
        }
        LogUtils.iTag(TAG, "待提交的json :" + json);
        return json;
    }

    /**
     * 获取学生网页后台的token 并加载页面
     */
    private void getStudentTokenAndLoad() {
        // Without a logged-in user model, no request is made and the progress bar shown by
        // notifyDataChanged stays visible.
        if (UserInfoHelper.getUserInfoModel(Utils.getApp()) == null) {
            ToastUtil.showToast("请先登录~");
            return;
        }

        String userId = UserInfoHelper.getUserInfoModel(Utils.getApp()).getData().getId();
        // The token is appended with "&token=", so the resource url must already contain a query
        // string. For example, R with "?id=5" becomes R with "?id=5&token=T". The resulting url is
        // what onPageFinished later matches against loadStudent17TokenUrl by prefix.
        MkHttp.get(WebPathConfig.get17ResourseTokenByUserId())
                .add("userId", userId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(token -> loadUrl(mQuestionCmdBean.resourse17url + "&token=" + token), e -> {
                    LogUtils.eTag(TAG, "getStudentTokenAndLoad error: " + e);
                    // On failure the progress bar is hidden here, because no page load will reach
                    // onPageFinished.
                    mProgressbar.setVisibility(View.GONE);
                    ToastUtil.showToast("作业加载失败，请重试");
                });
    }

    /**
     * 拼接 混合型交互题 需要提交的json
     */
    private String getMixtureSubmitJson(String shwhomeworkid, QuestionCmdBean questionCmdBean) {
        UserInfoModel.UserInfoBean userInfoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
        String userName = StringUtils.urlEncode(userInfoBean.getRealname());
        String userId = userInfoBean.getId();

        JSONObject json = new JSONObject();
        try {
            JSONArray answersArr = new JSONArray("[]");
            json.put("avatar", userInfoBean.getAvatar());
            json.put("createdtime", System.currentTimeMillis());
            json.put("answerid", UUID.randomUUID().toString());
            json.put("shwId", shwhomeworkid);
            json.put("endtime", "0");
            json.put("type", "cls");
            json.put("groupindex", questionCmdBean.groupIndex);
            json.put("questionType", questionCmdBean.questionTypeBean.toString());
            if (isOld) {
                json.put("username", userName);
                json.put("workid", questionCmdBean.getTopicid());
                json.put("userid", userId);
                json.put("sortid", "ra.saveworkanswer");
                json.put("answers", answersArr);
            }else {
                json.put("uname", userName);
                json.put("topicid", questionCmdBean.getTopicid());
                json.put("uid", userId);
                json.put("sortid", "cls.save_topic_ans");
                json.put("anss", answersArr);
            }
        } catch (JSONException e) {
            LogUtils.eTag(TAG, "getMixtureSubmitJson 拼接失败 error: " + e);
        }
        LogUtils.iTag(TAG, "getMixtureSubmitJson :" + json);
        return json.toString();
    }

    private void showUploadProgressDialog(String messageStr) {
        // The dialog is created once and reused, and later calls only change its message. Its
        // cancel button disposes the pending submission, which also runs the doFinally that
        // dismisses the dialog.
        if (uploadProgressDialog == null) {
            uploadProgressDialog = DialogUtils.createSpinnerProgressDialog(messageStr, requireContext());
            uploadProgressDialog.setButton(ProgressDialog.BUTTON_POSITIVE, "取消上传", (dialog, which) -> {
                if (mDisposableSubmit != null) {
                    mDisposableSubmit.dispose();
                }
            });
        }
        uploadProgressDialog.setMessage(messageStr);
        // show() can throw when the host window is no longer valid. That failure is caught so the
        // submission flow continues without the dialog.
        try {
            uploadProgressDialog.show();
        } catch (Exception e) {
            LogUtils.eTag("", "");
        }
    }

    /**
     * 启动拍照
     */
    private void takePhoto(ValueCallback<Uri[]> filePathCallback) {
        // Asks the crop camera for one picture saved under the camera module's picture directory.
        TakePhotoWithCropActivity.open(requireActivity(), 1, com.brasavia.camera.DirManager.getSavePicturesDir(), 0, "", s -> {
            // An empty result sends null, which the WebView treats as a cancelled choice.
            // Otherwise each returned path becomes a file Uri in the same order.
            if (s.isEmpty()) {
                filePathCallback.onReceiveValue(null);
            } else {
                Uri[] uris = new Uri[s.size()];
                for (int i = 0; i < s.size(); i++) {
                    uris[i] = Uri.fromFile(new File(s.get(i)));
                }
                filePathCallback.onReceiveValue(uris);
            }
            return null;
        });
    }

    private void openMango(List<String> imageUrls) {
        // Opens the image browser at index 0. Each url is first passed through
        // WebPath.addAliYunUrlIfNeed in loadImages.
        MangoConfigModel mangoConfigModel = new MangoConfigModel(loadImages(imageUrls), 0,
                false, true, false, true);
        ImageBrowseActivity.start(requireContext(), mangoConfigModel);
    }

    private List<MultiplexImage> loadImages(List<String> viewList) {
        List<MultiplexImage> list = new ArrayList<>();
        for (String url : viewList) {
            list.add(new MultiplexImage(WebPath.addAliYunUrlIfNeed(url)));
        }
        return list;
    }

    /**
     * @desc 答题状态变更通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeAnswerEvent(AnswerEvent answerEvent) {
        LogUtils.iTag(TAG, "subscribeAnswerEvent = " + answerEvent.topicid);
        // Ignores events for other topics, events with no topic id, and events that arrive before
        // the web view or the question exists.
        if (mBridgeWebView != null && !TextUtils.isEmpty(answerEvent.topicid) && mQuestionCmdBean != null
                && answerEvent.topicid.equals(mQuestionCmdBean.getTopicid())) {
            Map<String, Object> notifyMap = new HashMap<>();
            // CLOSE and ENDSUBMIT both mark the current question as ended for submission, while
            // SETWORK leaves the bean unchanged. The command name is recorded in notifyMap under
            // the key "commend".
            if (answerEvent.mState == AnswerEvent.CLOSE) {
                mQuestionCmdBean.setEndSubmit(true);
                notifyMap.put("commend", "close");
            } else if (answerEvent.mState == AnswerEvent.ENDSUBMIT) {
                mQuestionCmdBean.setEndSubmit(true);
                notifyMap.put("commend", "endSubmit");
            } else if (answerEvent.mState == AnswerEvent.SETWORK) {
                notifyMap.put("commend", "setwork");
            }
        }
    }

    @Override
    public void onStudentAnswerChanged(AnswerStatistics answerResult) {
        // Acts only when the statistics belong to the question currently shown, matched by topic
        // id.
        if (mBridgeWebView != null && mQuestionCmdBean != null) {
            if (TextUtils.equals(answerResult.getTopicid(), mQuestionCmdBean.getTopicid())) {
            }
        }
    }

    /**
     * @desc 分组变更回调
     */
    @Override
    public void onGroupChanged(GroupResponse groupResponse) {

    }

    /**
     * @desc 学生推送点赞变更
     */
    @Override
    public void onStudentLikeChanged(LikeResponse response) {

    }

}
