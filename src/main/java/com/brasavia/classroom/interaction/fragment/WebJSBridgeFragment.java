/*
 * Hosts an interactive classroom web page in an AgentWeb-managed bridge WebView and links it to
 * the native app in both directions. initView wires the drawing overlay and pen toolbar, builds
 * the web view with its client, settings and middleware, and then registers the JavaScript
 * handlers the page calls to fetch question info, submit answers, show toasts or dialogs, preview
 * images and save tracking points. Native updates go the other way: EventBus answer events and
 * student answer statistics are pushed to the page with callHandler, but only after the page has
 * asked for question info. Answer submissions travel over the classroom connection, sometimes
 * after uploading a screenshot of the page, and the pending upload subscription is kept in a field
 * so a fail message, the cancel button or view destruction can stop it.
 */
package com.brasavia.classroom.interaction.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import com.brasavia.classroom.interaction.StuCorrectionActivity;
import com.brasavia.classroom.interaction.helper.StuStatisticsHelper;
import com.brasavia.classroom.interaction.homework.model.StuReviewModel;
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
import com.brasavia.lib_connect.manger.SessionManager;
import com.brasavia.lib_connect.model.NsUploadFile;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.google.gson.Gson;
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
import com.drabelia.mkbase.ext.MapKtxKt;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.pointreport.model.PointWork;
import com.drabelia.mkbase.utils.BitmapUtils;
import com.drabelia.mkbase.utils.FileUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.StringUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;
import com.drabelia.mkbase.view.CommonDialog;
import com.drabelia.mkwebview.FixedBridgeWebView;
import com.drabelia.mkwebview.model.PointJs;

import io.reactivex.Observable;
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
 * Registers itself as the student-list listener on the shared StuStatisticsHelper instance in
 * initView and removes itself in onDestroyView, so only a fragment with a live view gets answer
 * statistics.
 */
public class WebJSBridgeFragment extends WebFragment implements StuStatisticsHelper.IStudentListListener {
    /**
     * Created in initAgentWeb, so it stays null until initView has run; the lifecycle callbacks
     * check it for that reason.
     */
    private AgentWeb mAgentWeb;
    /**
     * This is the same view AgentWeb hosts. It is used directly for bridge handlers, script
     * injection and back navigation.
     */
    private FixedBridgeWebView mBridgeWebView;
    /**
     * Set to true only inside the requestQuesInfo handler. Until then, pushes to the page through
     * sendCommend and updateStudentList are skipped. Events that arrive before the page is ready
     * are dropped, not queued.
     */
    private boolean jsBridgeInit = false;
    /**
     * Read once when the fragment is constructed. It picks the field names used by every submit
     * payload built below, for example username, workid, userid and answers in one case, and
     * uname, topicid, uid and anss in the other.
     */
    private final boolean isOld = ClassRoomUtils.isOldVersion();
    //加载条
    private ContentLoadingProgressBar mProgressbar;
    //提交作业的订阅
    private Disposable mDisposableSubmit;

    /**
     * Puts the raw order string into the arguments under KEY_DATA, which lets it survive fragment
     * recreation.
     */
    public static WebJSBridgeFragment newInstance(String orderStr) {
        Bundle args = new Bundle();
        args.putString("KEY_DATA", orderStr);
        WebJSBridgeFragment fragment = new WebJSBridgeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void notifyDataChanged(QuestionCmdBean questionCmdBean) {
        if (mAgentWeb != null) {
            // The branch is chosen from the current mQuestionCmdBean. For yiqires with a
            // resourse17url different from load17TokenUrl, the resource URL is loaded directly.
            // For yiqihomework, a token is fetched first unless loadStudent17TokenUrl already
            // starts with resourse17url. Every other case reloads getUrl(). Nothing loads until
            // mAgentWeb exists.
            if ("yiqires".equals(mQuestionCmdBean.h5restype) && mQuestionCmdBean.resourse17url != null
                    && !mQuestionCmdBean.resourse17url.equals(load17TokenUrl)) {
                loadUrl(questionCmdBean.resourse17url);
            } else if ("yiqihomework".equals(mQuestionCmdBean.h5restype) && mQuestionCmdBean.resourse17url != null
                    && (loadStudent17TokenUrl == null || !loadStudent17TokenUrl.startsWith(mQuestionCmdBean.resourse17url))) {
                getStudentTokenAndLoad();
            } else {
                loadUrl(getUrl());
            }
            mProgressbar.setVisibility(View.VISIBLE);
        }
        // The mixture tracking point is saved even when the web view has not been created yet.
        if ("mixture".equals(mQuestionCmdBean.h5restype)) {
            PointWork.saveStu(
                    "0089",
                    mQuestionCmdBean.getTopicid()
                    , "mixture"
                    , "normal_interact"
            );
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web_jsbridge;
    }

    @Override
    protected void initView() {
        // bindView runs first because the pen toolbar observer and the overlay must exist before
        // the page can be used.
        bindView();
        // EventBus is registered before the web view exists. This is why both event handlers check
        // mBridgeWebView and mQuestionCmdBean for null before they touch the page.
        EventBus.getDefault().register(this);
        mProgressbar = findViewById(R.id.mProgressbar);
        mProgressbar.setVisibility(View.VISIBLE);
        initAgentWeb();
        // register must follow initAgentWeb because the handlers are attached to the
        // mBridgeWebView created there.
        register();
        initData();
        StuStatisticsHelper.getInstance().setStudentListListener(this);
    }

    private TouchView tvDraw;
    private PenToolBarView penToolBar;
    private View mBtnShoot;
    private Disposable disposable;
    /**
     * Connects the drawing overlay's paint view to the pen toolbar. Undo and clear act on the
     * overlay, and the screenshot button saves a class-note image. Pen, eraser and level clicks do
     * nothing here.
     */
    private void bindView(){
        tvDraw = findViewById(R.id.tv_draw);
        penToolBar = findViewById(R.id.pen_tool_bar);
        mBtnShoot = findViewById(R.id.shot);
        tvDraw.getPaintView().bindPenBarView(penToolBar);
        penToolBar.setMark(false);
        penToolBar.setPenToolBarListener(new PenToolBarView.PenToolBarListener() {
            @Override
            public void onPenClick(String pen, int index) {}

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
            @Override
            public void onEraserClick() {}

            @Override
            public void onLevelClick(String level) {}

        });
        // Each emission from the shared pen-tool flag clicks the mode-select view and passes the
        // flag to the toolbar's validate state. Observing with the view lifecycle owner stops
        // delivery once the view is destroyed.
        PenToolLiveData.INSTANCE.observe(getViewLifecycleOwner(), aBoolean -> {
            findViewById(R.id.stv_pen_select_mode).performClick();
            penToolBar.setValidate(aBoolean);
        });
    }

    /**
     * The shot button stays disabled until the capture callback runs, so repeated taps cannot
     * start overlapping captures. The target path is built as capture dir, then user id, then the
     * current millis plus .jpg. A null bitmap is reported as a missing screen-capture permission.
     */
    private void saveImage() {
        mBtnShoot.setEnabled(false);
        String path = DbHelper.INSTANCE.getSaveCapturePath() + "/" + UserInfoHelper.getUserId() + "/" + System.currentTimeMillis() + ".jpg";
        ScreenShotService.Companion.start(requireContext(), bitmap -> {
            if (bitmap != null) {
                SaveClassNoteHelper.saveQuesScreenShutToNote(bitmap, path);
            } else {
                ToastUtil.showToast("请授予截取屏幕的权限");
            }
            mBtnShoot.setEnabled(true);
        });
    }
    //接收指令
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeConnectNsMsg(ConnectClsMsg msg) {
        //提交作业后，收到失败指令，则取消提交
        if (msg.getResult().equals("fail")) {
            // Only an upload that is still in flight is cancelled. A submit command that was
            // already sent is not affected.
            if (mDisposableSubmit != null && !mDisposableSubmit.isDisposed()) {
                mDisposableSubmit.dispose();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause that arrives before initAgentWeb has created the web
        // instance.
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets AgentWeb resume the web view that it paused in onPause.
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown runs in this order: the web view, then the two subscriptions, then the
        // statistics listener and EventBus. All of it happens before the base class destroys the
        // view, so no callback reaches views that are gone.
        if (null != mAgentWeb) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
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
        // Back presses move back through the page history first. The base class handles the press
        // only when the page has no history.
        if (mBridgeWebView.canGoBack()) {
            mBridgeWebView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void loadUrl(String url) {
        LogUtils.iTag("WebFragment", "loadUrl = " + url);
        // Every load goes through AgentWeb's loader, including token reloads and retries triggered
        // from this fragment.
        mAgentWeb.getUrlLoader().loadUrl(url);
    }

    private void initAgentWeb() {
        final FrameLayout flContent = findViewById(R.id.fl_content);
        mBridgeWebView = new FixedBridgeWebView(requireContext());
        // The web view fills flContent with MATCH_PARENT (-1) layout params. STRICT_CHECK and
        // DISALLOW keep AgentWeb from handing links off to other apps, and the supplied
        // FixedBridgeWebView is used in place of a default WebView.
        mAgentWeb = AgentWeb.with(this).setAgentWebParent(flContent, -1, new FrameLayout.LayoutParams(-1, -1))
             .useDefaultIndicator(-1, 3)
                .setWebViewClient(getWebViewClient())
                .setWebChromeClient(getWebViewChromeClient())
                .setPermissionInterceptor(getPermissionInterceptor())
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .useMiddlewareWebChrome(mMiddlewareWebChromeBase)
                .useMiddlewareWebClient(mMiddlewareWebClientBase)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//禁止打开其他应用
                .setAgentWebWebSettings(getSetting())
                .setWebView(mBridgeWebView)
                .createAgentWeb()
                .ready()
                .go(getUrl());
        // The user agent is rewritten after creation. The UCBrowser token is replaced with --, and
        // the partner suffix is appended. For example, "Mozilla/5.0 UCBrowser/1.0" becomes
        // "Mozilla/5.0 --/1.0; partner_daite-stupad".
        String agent = mAgentWeb.getAgentWebSettings().getWebSettings().getUserAgentString();
        agent = agent.replace("UCBrowser", "--");
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(agent + "; partner_daite-stupad");
        mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        //取消阴影
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Declares the page-global clientToken variable. The same script runs again on every page
        // start and finish, because a navigation replaces the page's JavaScript context.
        mBridgeWebView.evaluateJavascript("var clientToken = 'YOUR_CLIENT_TOKEN'", null);
    }

    private WebViewClient getWebViewClient() {
        // Wraps a BridgeWebViewClient instead of extending it. URL overriding and page-finished
        // are delegated to it, so the jsbridge library can still intercept its message URLs and
        // inject its script when a page finishes.
        return new WebViewClient() {
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.i("WebFragment", "view:" + new Gson().toJson(webView.getHitTestResult()));
                Log.i("WebFragment", "mWebViewClient shouldOverrideUrlLoading:" + url);
                if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                    return true;
                }
                return mBridgeWebViewClient.shouldOverrideUrlLoading(webView, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The progress bar is shown again for every navigation, including the token
                // reloads and error retries started by this client.
                mProgressbar.setVisibility(View.VISIBLE);
                Log.i("WebFragment", "AgentWeb mUrl:" + url + " onPageStarted  target:" + getUrl());
                view.evaluateJavascript("var clientToken = 'YOUR_CLIENT_TOKEN'", null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBridgeWebViewClient.onPageFinished(view, url);
                mProgressbar.setVisibility(View.GONE);
                // When the finished page is the resourse17url itself, the matching remembered URL
                // is set and getUrl() is loaded once. Example: resourse17url is A and
                // load17TokenUrl is empty, so finishing A sets load17TokenUrl to A and loads
                // getUrl(). A later finish of A?x starts with A, so nothing reloads and a loop is
                // avoided.
                if (url != null && mQuestionCmdBean != null
                        && !TextUtils.isEmpty(mQuestionCmdBean.resourse17url)
                        && url.startsWith(mQuestionCmdBean.resourse17url)) {
                    if ("yiqires".equals(mQuestionCmdBean.h5restype)) {
                        if (TextUtils.isEmpty(load17TokenUrl) || !url.startsWith(load17TokenUrl)) {
                            load17TokenUrl = mQuestionCmdBean.resourse17url;
                            mAgentWeb.getUrlLoader().loadUrl(getUrl());
                        }
                    } else if ("yiqihomework".equals(mQuestionCmdBean.h5restype)) {
                        if (TextUtils.isEmpty(loadStudent17TokenUrl) || !url.startsWith(loadStudent17TokenUrl)) {
                            loadStudent17TokenUrl = mQuestionCmdBean.resourse17url;
                            mAgentWeb.getUrlLoader().loadUrl(getUrl());
                        }
                    }
                }
                view.evaluateJavascript("var clientToken = 'YOUR_CLIENT_TOKEN'", null);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // The version check guards isForMainFrame and getErrorCode, which need API 23.
                // Errors on subresources, and main-frame errors other than host lookup, connect
                // and timeout, are only logged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (request.isForMainFrame()) {
                        if (error.getErrorCode() == ERROR_HOST_LOOKUP // 找不到服务器
                                || error.getErrorCode() == ERROR_CONNECT // 连接不上服务器
                                || error.getErrorCode() == ERROR_TIMEOUT) { // 连接超时
                            // about:blank replaces the failed content before the retry or the
                            // bundled error page is loaded.
                            view.loadUrl("about:blank");
                            // errorCount is post-incremented. With counts 0 and 1 the same URL is
                            // retried, so a page gets two retries, and the third matching failure
                            // (count 2) shows the bundled network error page.
                            if (errorCount++ < 2) {
                                view.loadUrl(request.getUrl().toString());
                            } else {
                                mProgressbar.setVisibility(View.GONE);
                                view.loadUrl("file:///android_asset/html/network_error.html");
                            }
                        }
                        Log.i("WebFragment", "AgentWeb onReceivedError,errorCode : " + error.getErrorCode() + " ,url : " + request.getUrl().toString());
                    }
                } else {
                    mProgressbar.setVisibility(View.GONE);
                    view.loadUrl("file:///android_asset/html/network_error.html");
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error responses, such as a 404 on any resource, are only logged. Default
                // handling then continues.
                LogUtils.iTag("WebFragment","WebViewClient -- onReceivedHttpError -- requesturl:" + request.getUrl().toString() + " errorResponse:" + errorResponse.toString());
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This is the older error callback. It only logs and then defers to the default
                // handling.
                LogUtils.iTag("WebFragment","WebViewClient -- onReceivedError -- errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        };
    }

    private IAgentWebSettings getSetting() {
        // Starts from AgentWeb's default settings, applies the shared tweaks, and then disables
        // caching so each load fetches fresh content.
        return new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                // this.mAgentWeb is the settings object's own inherited field, not the fragment's
                // mAgentWeb.
                this.mAgentWeb = agentWeb;
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                IAgentWebSettings agentWebSettings = super.toSetting(webView);
                getWebViewSetting(agentWebSettings);
                agentWebSettings.getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                return agentWebSettings;
            }
        };
    }

    private IAgentWebSettings getWebViewSetting(IAgentWebSettings agentWebSettings) {
        // Allows HTTP content inside HTTPS pages, turns off password saving and enables DOM
        // storage. It returns the same object so the caller can keep using it.
        agentWebSettings.getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        agentWebSettings.getWebSettings().setSavePassword(false);
        agentWebSettings.getWebSettings().setDomStorageEnabled(true);
        return agentWebSettings;
    }

    private WebChromeClient getWebViewChromeClient() {
        return new WebChromeClient();
    }

    private PermissionInterceptor getPermissionInterceptor() {
        // Returning false never blocks a page permission request. The interceptor only logs which
        // permissions were asked for.
        return new PermissionInterceptor() {
            @Override
            public boolean intercept(String s, String[] strings, String s1) {
                LogUtils.iTag("WebFragment", "mPermissionInterceptor -- intercept -- permissions:" + Arrays.toString(strings) + " action:" + s1);
                return false;
            }
        };
    }

    /**
     * Passes URL overriding straight through. The real override logic lives in the client from
     * getWebViewClient.
     */
    private MiddlewareWebClientBase mMiddlewareWebClientBase = new MiddlewareWebClientBase() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /**
     * Progress, alerts and the legacy file chooser get no extra handling here. Only
     * onShowFileChooser adds behaviour.
     */
    private MiddlewareWebChromeBase mMiddlewareWebChromeBase = new MiddlewareWebChromeBase() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            LogUtils.iTag("WebFragment", "openFileChooser");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            LogUtils.iTag("WebFragment", "onShowFileChooser");
            // Returning true tells the WebView that the callback will be answered. takePhoto
            // always answers it, with null when no picture comes back.
            takePhoto(filePathCallback);
            return true;
        }
    };

    private void register() {
        //提交作业
        mBridgeWebView.registerHandler("submitHomework", (data, function) -> {
            // The page's data is logged together with the topic id before anything is checked.
            LogUtils.iTag("submitHomework", mQuestionCmdBean.getTopicid(), data);
            // A submission needs a live classroom connection. Each of the three h5restype branches
            // builds its own payload, and no command is sent for any other type.
            if (ClsConnectManger.getInstance().isConnect()) {
                if ("yiqihomework".equals(mQuestionCmdBean.h5restype)) {
                    // yiqihomework sends an empty answer list with a fresh random answer id.
                    // endtime "0" and groupindex -1 are fixed values.
                    JSONObject json = getYiqiHomeDraftSubmitJson(UUID.randomUUID().toString(), mQuestionCmdBean.getTopicid(), "0", -1);
                    ClsConnectManger.getInstance().sendStuSaveWorkCommand(json.toString());
                    ToastUtil.showToast("作业提交成功");
                } else if ("clsactivityres".equals(mQuestionCmdBean.h5restype)) {
                    Observable<Integer> observable;
                    // For clsactivityres the page's data is the answer JSON. A lineing worktype
                    // adds a screenshot file, and the screenshot's name is written into the
                    // payload before the upload starts.
                    NsUploadFile nsUploadFile = getAnswerPhotoInfos(String.valueOf(data));
                    JSONObject json = getH5DraftSubmitJson(UUID.randomUUID().toString(), mQuestionCmdBean.getTopicid(), "0", -1, String.valueOf(data), nsUploadFile);
                    if (nsUploadFile != null) {
                        showUploadProgressDialog("正在上传");
                        // The upload must finish before the command is sent. After it succeeds,
                        // the screenshot's folder is deleted and 1 is emitted. Without a file, 0
                        // is emitted at once. Either value leads to the same send.
                        observable = NsUploadFile.Companion.upload(nsUploadFile)
                                .flatMap(nsUploadFile1 -> {
                            FileUtils.deleteDir(new File(nsUploadFile1.getPath()).getParentFile());
                            return Observable.just(1);
                        });
                    } else {
                        observable = Observable.just(0);
                    }
                    // The subscription is kept in mDisposableSubmit, so a fail message, the cancel
                    // button or onDestroyView can stop it before the command is sent. doFinally
                    // hides the dialog on success, on error and on dispose.
                    mDisposableSubmit = observable.observeOn(AndroidSchedulers.mainThread())
                            .doFinally(() -> {
                                if (uploadProgressDialog != null) {
                                    uploadProgressDialog.dismiss();
                                }
                            })
                            .subscribe(integer -> {
                                ClsConnectManger.getInstance().sendStuSaveWorkCommand(json.toString());
                                QuestionHelper.getInstance().saveSubmitted(mQuestionCmdBean);
                                ToastUtil.showToast("作业提交成功");
                            }, throwable -> ToastUtil.showToast(throwable.getMessage()));
                } else if ("mixture".equals(mQuestionCmdBean.h5restype)) {
                    // For mixture, the page's raw data is passed on as the shwId field.
                    String json = getMixtureSubmitJson(data,mQuestionCmdBean);
                    ClsConnectManger.getInstance().sendStuSaveWorkCommand(json);
                    QuestionHelper.getInstance().saveSubmitted(mQuestionCmdBean);
                    ToastUtil.showToast("提交成功");
                }
            } else {
                // When the connection is down, nothing is sent and nothing is queued for later.
                ToastUtil.showToast("连接断开,发送失败");
            }
        });
        // Answers the page's startup query with a JSON map of strings. The map holds user, workId,
        // endSubmit and submitted as "1" or "0", the online count and the class name, for example
        // {"workId":"t1","endSubmit":"0","submitted":"1",...}.
        mBridgeWebView.registerHandler("requestQuesInfo", (data, function) -> {
            Map<String, String> map = new HashMap<>();
            map.put("user", GsonUtil.jsonCreate(UserInfoHelper.getUserInfoModel(Utils.getApp())));
            map.put("workId", mQuestionCmdBean.getTopicid());
            map.put("endSubmit", mQuestionCmdBean.isEndSubmit() ? "1" : "0");
            map.put("submitted", mQuestionCmdBean.isSubmitted() ? "1" : "0");
            map.put("online", String.valueOf(SessionManager.INSTANCE.getOnLineStudentCount().getValue()));
            map.put("className", ClsConnectManger.getInstance().getClassName());
            function.onCallBack(GsonUtil.jsonCreate(map));
            // Answering this query is what marks the bridge as ready for native pushes.
            jsBridgeInit = true;
        });
        mBridgeWebView.registerHandler("toast", (data, function) -> ToastUtil.showToast(data));
        // The page's callback gets an empty string when the dialog's action lambda runs. The
        // lambda has to return a value, so it returns null.
        mBridgeWebView.registerHandler("dialog", (data, function) -> CommonDialog.javaShow(requireContext(), data, () -> {
            function.onCallBack("");
            return null;
        }));
        mBridgeWebView.registerHandler("imagePreview", (data, function) -> {
            StuReviewModel model = GsonUtil.json2Bean(data, StuReviewModel.class);
            // position must be a valid index into images. With three images, position 3 or higher
            // is rejected, and so is any payload that fails to parse.
            if (null == model || null == model.images || model.images.size() <= model.position) {
                ToastUtil.showToast("错误的预览图片");
            } else {
                openMango(model);
            }
        });
        mBridgeWebView.registerHandler("studentReview", (data, function) -> {
            StuReviewModel model = GsonUtil.json2Bean(data, StuReviewModel.class);
            if (null != model) {
                // Opens the correction screen for the tapped item. The current group index and
                // end-submit state come from the question command, not from the page.
                StuCorrectionActivity.Companion.start(requireContext(), model.position, mQuestionCmdBean.groupIndex
                        , mQuestionCmdBean.isEndSubmit(), model.quesId);
            }
        });
        mBridgeWebView.registerHandler("savepoint", (data, function) -> {
            // Copies the page's tracking fields into a normal point record. The page's data JSON
            // is parsed into a map and then turned back into a string before it is stored.
            PointJs point = GsonUtil.json2Bean(data, PointJs.class);
            LogUtils.iTag("WebFragment","网页埋点 "+data);
            if (null != point) {
                PointNormal.save(point.getCls(), item->{
                    item.setOperation_id(point.getOperationId());
                    item.setHandle_time(point.getHandleTime());
                    item.setOperation_type(point.getOperationType());
                    item.setDy_data(MapKtxKt.anyToString(GsonUtil.json2Map(point.getData())));
                    return null;
                });
            }
        });
        mBridgeWebView.registerHandler("saveinteractpoint", (data, function) -> {
            PointWork point = GsonUtil.json2Bean(String.valueOf(data), PointWork.class);
            if (null != point) {
                // A missing or empty work id falls back to the current topic id, so every
                // interaction point is tied to some topic.
                if(point.getWork_id() == null || point.getWork_id().isEmpty()){
                    point.setWork_id(mQuestionCmdBean.getTopicid());
                }
                PointWork.save(point.getCls(),point.getWork_id(), item->{
                    item.setStudent_content(point.getStudent_content());
                    item.setTeacher_content(point.getTeacher_content());
                    item.setHandle_time(point.getHandle_time());
                    item.setType(point.getType());
                    item.setCategory(point.getCategory());
                    return null;
                });
            }
            ToastUtil.showToast("收到埋点 saveinteractpoint");
        });
    }

    /**
     * 图片上传
     * 学生提交图片
     */
    private NsUploadFile getAnswerPhotoInfos(String json) {
        try {
            String worktype = new JSONObject(json).getString("worktype");
            if (TextUtils.equals("lineing", worktype)) {
                String name = System.currentTimeMillis() + ".jpg";
                Bitmap bitmap = BitmapUtils.loadBitmapFromView(mBridgeWebView);
                NsUploadFile nsUploadFile = null;
                try {
                    nsUploadFile = new NsUploadFile(DirManager.getSaveQuestionImgPath(name));
                    FileOutputStream fileOutputStream = new FileOutputStream(nsUploadFile.getPath());
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                    bitmap.recycle();
                    fileOutputStream.close();
                } catch (Exception e) {
                    Log.e("WebFragment", String.valueOf(e.getMessage()));
                    nsUploadFile = null;
                } finally {
                    bitmap.recycle();
                }
                return nsUploadFile;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 一起学作业 拼接
     *
     * @param workId  workId
     * @param endTime 作业时间
     */
    private JSONObject getYiqiHomeDraftSubmitJson(String answerid, String workId, String endTime, int groupindex) {
        // The real name is URL-encoded before it goes into the payload. The user bean is read
        // fresh on each call.
        UserInfoModel.UserInfoBean infoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
        String userName = StringUtils.urlEncode(infoBean.getRealname());
        String userId = infoBean.getId();
        JSONObject obj = new JSONObject();
        // A JSON error is only logged, so the caller still gets whatever fields were put before
        // the failure.
        try {
            JSONArray aa = new JSONArray("[]");
            obj.put("avatar", infoBean.getAvatar());
            obj.put("createdtime", System.currentTimeMillis());
            obj.put("answerid", answerid);
            obj.put("endtime", endTime);
            obj.put("type", "cls");
            obj.put("groupindex", groupindex);
            if(isOld) {
                obj.put("username", userName);
                obj.put("workid", workId);
                obj.put("sortid", "ra.saveworkanswer");
                obj.put("userid", userId);
                obj.put("answers", aa);
            }else {
                obj.put("uname", userName);
                obj.put("topicid", workId);
                obj.put("sortid", "cls.save_topic_ans");
                obj.put("uid", userId);
                obj.put("anss", aa);
            }
        } catch (JSONException e) {
            LogUtils.eTag("WebFragment", "待提交的json拼接失败 error: " + e);
        }
        LogUtils.iTag("WebFragment", "待提交的json :" + obj);
        return obj;
    }

    /**
     * Takes the answers array from the page's ans field. When a screenshot exists, its file name
     * goes into a one-element imgpaths array on the first answer only. The old scheme sends
     * answers and worktype, and the other scheme sends ans and topicstyle.
     */
    private JSONObject getH5DraftSubmitJson(String answerid, String workId, String endTime, int groupindex
            , String answer, NsUploadFile nsUploadFile) {
        UserInfoModel.UserInfoBean infoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
        String userName = StringUtils.urlEncode(infoBean.getRealname());
        String userId = infoBean.getId();
        JSONObject obj = new JSONObject();
        try {
            JSONObject ansjs = new JSONObject(answer);
            JSONArray aa = ansjs.getJSONArray("ans");
            if (aa.length() > 0 && nsUploadFile != null) {
                JSONObject imgPaths = aa.getJSONObject(0);
                imgPaths.put("imgpaths", new JSONArray("[" + nsUploadFile.getName() + "]"));
            }
            obj.put("avatar", infoBean.getAvatar());
            obj.put("createdtime", System.currentTimeMillis());
            obj.put("answerid", answerid);
            obj.put("endtime", endTime);
            obj.put("type", "cls");
            obj.put("groupindex", groupindex);
            if(isOld) {
                obj.put("username", userName);
                obj.put("workid", workId);
                obj.put("sortid", "ra.saveworkanswer");
                obj.put("userid", userId);
                obj.put("answers", aa);
                obj.put("worktype", ansjs.getString("worktype"));
            }else {
                obj.put("uname", userName);
                obj.put("topicid", workId);
                obj.put("sortid", "cls.save_topic_ans");
                obj.put("uid", userId);
                obj.put("ans", aa);
                obj.put("topicstyle", ansjs.getString("worktype"));
            }

        } catch (JSONException e) {
            LogUtils.eTag("WebFragment", "待提交的json拼接失败 error: " + e);
        }
        LogUtils.iTag("WebFragment", "待提交的json :" + obj);
        return obj;
    }

    /**
     * 17在线 resourse17url
     */
    private void getStudentTokenAndLoad() {
        if (UserInfoHelper.getUserInfoModel(Utils.getApp()) == null) {
            ToastUtil.showToast("请先登录~");
            return;
        }
        MkHttp.get(WebPathConfig.get17ResourseTokenByUserId())
                .add("userId", UserInfoHelper.getUserInfoModel(Utils.getApp()).getData().getId())
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> loadUrl(mQuestionCmdBean.resourse17url + "&token=" + o), throwable -> {
                    LogUtils.eTag("WebFragment", "get17ResourseToken error: " + throwable);
                    if (mProgressbar != null) {
                        mProgressbar.setVisibility(View.GONE);
                    }
                    ToastUtil.showToast("加载失败，请重试");
                });
    }
    /**
     * 综合题拼接
     * @param shwId  shwId
     * @param mQuestionCmdBean 题目指令
     */
    private String getMixtureSubmitJson(String shwId,QuestionCmdBean mQuestionCmdBean) {
        UserInfoModel.UserInfoBean infoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
        String userName = StringUtils.urlEncode(infoBean.getRealname());
        String userId = infoBean.getId();
        JSONObject obj = new JSONObject();
        try {
            JSONArray aa = new JSONArray("[]");
            obj.put("avatar", infoBean.getAvatar());
            obj.put("createdtime", System.currentTimeMillis());
            obj.put("answerid", UUID.randomUUID().toString());
            obj.put("shwId",shwId);
            obj.put("endtime", "0");
            obj.put("type", "cls");
            obj.put("groupindex", mQuestionCmdBean.groupIndex);
            obj.put("questionType", mQuestionCmdBean.questionTypeBean.toString());
            if(isOld) {
                obj.put("username", userName);
                obj.put("workid", mQuestionCmdBean.getTopicid());
                obj.put("sortid", "ra.saveworkanswer");
                obj.put("userid", userId);
                obj.put("answers", aa);
            }else {
                obj.put("uname", userName);
                obj.put("topicid", mQuestionCmdBean.getTopicid());
                obj.put("sortid", "cls.save_topic_ans");
                obj.put("uid", userId);
                obj.put("anss", aa);
            }
        } catch (JSONException e) {
            LogUtils.eTag("WebFragment", "getMixtureSubmitJson 拼接失败 error: " + e);
        }
        LogUtils.iTag("WebFragment", "getMixtureSubmitJson :" + obj);
        return obj.toString();
    }

    /**
     * Created once and reused for later uploads. Only the message is updated each time.
     */
    private ProgressDialog uploadProgressDialog;

    private void showUploadProgressDialog(String msg) {
        if (uploadProgressDialog == null) {
            uploadProgressDialog = DialogUtils.createSpinnerProgressDialog(msg, requireContext());
            // The cancel button reads mDisposableSubmit when it is pressed, so it stops whichever
            // submit is in flight at that moment.
            uploadProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消上传", (dialog, which) -> {
                if (mDisposableSubmit != null) {
                    mDisposableSubmit.dispose();
                }
            });
        }
        uploadProgressDialog.setMessage(msg);
        // show can throw when the window is no longer valid. That exception is caught so a submit
        // does not crash the screen.
        try {
            uploadProgressDialog.show();
        } catch (Exception e) {
            LogUtils.eTag("", "");
        }
    }

    /**
     * Opens the camera-and-crop screen and converts each returned path into a file Uri. An empty
     * result answers null, which the WebView treats as a cancelled choice, so the page can open
     * the chooser again.
     */
    private void takePhoto(ValueCallback<Uri[]> filePathCallback) {
        TakePhotoWithCropActivity.open(requireActivity(), 1, com.brasavia.camera.DirManager.getSavePicturesDir(), 0, "", pics -> {
            if (pics.isEmpty()) {
                filePathCallback.onReceiveValue(null);
            } else {
                Uri[] uris = new Uri[pics.size()];
                for (int i = 0; i < pics.size(); i++) {
                    uris[i] = Uri.fromFile(new File(pics.get(i)));
                }
                filePathCallback.onReceiveValue(uris);
            }
            return null;
        });
    }


    /**
     * Starts the image browser at the tapped position, passing the four fixed boolean options
     * shown here.
     */
    private void openMango(StuReviewModel model) {
        MangoConfigModel mangoConfigModel = new MangoConfigModel(
                loadImages(model.images),
                model.position,
                true,
                true,
                false,
                true
        );
        ImageBrowseActivity.start(requireContext(), mangoConfigModel);
    }

    /**
     * Each path goes through WebPath.addAliYunUrlIfNeed before it is wrapped, and the original
     * order is kept so position still points at the same image.
     */
    private List<MultiplexImage> loadImages(List<String> images) {
        List<MultiplexImage> las = new ArrayList<MultiplexImage>();
        for (String item : images) {
            las.add(new MultiplexImage(WebPath.addAliYunUrlIfNeed(item)));
        }
        return las;
    }


    /**
     * 答题启动事件
     *
     * @param answerEvent 答题启动
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeAnswerEvent(AnswerEvent answerEvent) {
        // Only events for the current topic are forwarded. CLOSE and ENDSUBMIT also mark the
        // question as end-submitted, so a later requestQuesInfo reports endSubmit "1". SETWORK
        // only forwards the command. Any other state sends an empty map {}.
        LogUtils.iTag("WebFragment", "subscribeAnswerEvent = " + answerEvent.topicid);
        if (null == mBridgeWebView) {
            return;
        }
        if (TextUtils.isEmpty(answerEvent.topicid) || mQuestionCmdBean == null) {
            return;
        }

        if (answerEvent.topicid.equals(mQuestionCmdBean.getTopicid())) {
            Map<String, String> map = new HashMap<>();

            if (answerEvent.mState == AnswerEvent.CLOSE) {
                mQuestionCmdBean.setEndSubmit(true);
                map.put("commend", "close");
            } else if (answerEvent.mState == AnswerEvent.ENDSUBMIT) {
                mQuestionCmdBean.setEndSubmit(true);
                map.put("commend", "endSubmit");
            } else if (answerEvent.mState == AnswerEvent.SETWORK) {
                map.put("commend", "setwork");
            }
            // Before the page has requested question info, no command is sent, but the end-submit
            // flag above has already changed.
            if (jsBridgeInit) {
                mBridgeWebView.callHandler("sendCommend", GsonUtil.jsonCreate(map), null);
                LogUtils.iTag("WebFragment", "sendCommend = " + GsonUtil.jsonCreate(map));
            }
        }
    }



    /**
     * Group changes are not shown on this page.
     */
    @Override
    public void onGroupChanged(GroupResponse groupResponse) { }

    /**
     * Like changes are not shown on this page.
     */
    @Override
    public void onStudentLikeChanged(LikeResponse likeResponse) { }

    @Override
    public void onStudentAnswerChanged(AnswerStatistics answerStatistics) {
        // Both checks are needed because statistics can arrive before initView or before a
        // question command is set.
        if (null == mBridgeWebView || mQuestionCmdBean == null) {
            return;
        }
        // TextUtils.equals also treats two null topic ids as equal. When the topics match and the
        // bridge is ready, the whole statistics object is sent as JSON.
        if (TextUtils.equals(answerStatistics.getTopicid(), mQuestionCmdBean.getTopicid())) {
            if(jsBridgeInit) {
                mBridgeWebView.callHandler("updateStudentList", GsonUtil.jsonCreate(answerStatistics), null);
            }
        }
    }
}
