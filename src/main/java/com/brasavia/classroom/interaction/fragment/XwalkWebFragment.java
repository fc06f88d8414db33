/*
 * Hosts a question's H5 page in an XWalkView that is created only after the XWalk runtime finishes
 * initializing asynchronously. initView starts that initialization and parses the question.
 * onXWalkReady builds and configures the view and picks the first URL, and notifyDataChanged
 * reloads when new question data arrives. The yiqires and yiqihomework types load in two steps:
 * first the resourse17url page (with a fetched student token for yiqihomework), then getUrl() once
 * onLoadFinished sees that page finish. load17TokenUrl and loadStudent17TokenUrl remember which
 * resourse17url has been handled. JSService lets page scripts request data, submit homework or
 * reload.
 */
package com.brasavia.classroom.interaction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;
import com.brasavia.classroom.common.config.WebPathConfig;
import com.brasavia.classroom.common.view.MyXwalkView;
import com.brasavia.classroom.lib.R;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoModel;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.brasavia.lib_websocket.util.ClassRoomUtils;
import com.drabelia.mkbase.http.MkHttp;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.StringUtils;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.UUID;

import org.chromium.base.ThreadUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xwalk.core.JavascriptInterface;
import org.xwalk.core.XWalkActivityDelegate;
import org.xwalk.core.XWalkInitializer;
import org.xwalk.core.XWalkNavigationHistory;
import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkSettings;
import org.xwalk.core.XWalkView;

/**
 * @description:XWalkView加载资源作业
 */
public class XwalkWebFragment extends WebFragment implements View.OnClickListener {

    private MyXwalkView mXwalkView;
    private XWalkActivityDelegate mActivityDelegate;
    /**
     * True when no load started by this class is pending. It is set false on each load started
     * here and true in onLoadFinished, and onLoadStarted only schedules hiding the progress bar
     * while it is true.
     */
    private boolean isXwalkLoadFinish = true;
    private ContentLoadingProgressBar mProgressbar;

    private TextView installtip;

    /**
     * The question JSON travels as an argument so initData can parse it from getArguments.
     */
    public static XwalkWebFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString(KEY_DATA, data);
        XwalkWebFragment fragment = new XwalkWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        btn_retry = (Button) findViewById(R.id.btn_retry);
        btn_retry.setOnClickListener(this);
        installtip = (TextView) findViewById(R.id.installtip);
        mProgressbar = (ContentLoadingProgressBar) findViewById(R.id.mProgressbar);
        // The runtime is not ready yet. The delegate's completion callback starts an async
        // XWalkInitializer; success builds the view in onXWalkReady, and failure shows the install
        // tip.
        mActivityDelegate = new XWalkActivityDelegate(
                getActivity(), () -> {
        }, () -> new XWalkInitializer(new XWalkInitializer.XWalkInitListener() {
            @Override
            public void onXWalkInitStarted() {
            }

            @Override
            public void onXWalkInitCancelled() {
            }

            @Override
            public void onXWalkInitFailed() {
                //初始化失败，显示安装提示
                installtip.setVisibility(View.VISIBLE);
            }

            @Override
            public void onXWalkInitCompleted() {
                onXWalkReady();
            }
        }, getActivity()).initAsync());
        // If the view is not built yet, notifyDataChanged only logs, and onXWalkReady later
        // chooses the first URL from the parsed question.
        initData();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != mActivityDelegate) {
            mActivityDelegate.onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The view exists only after initialization succeeded. The pending hide task is also
        // removed so it cannot run against this fragment after destruction.
        if (null != mXwalkView) {
            mXwalkView.onDestroy();
        }
        Utils.removeCallbacks(goneProgressTask);
        super.onDestroy();
    }

    /**
     * onLoadStarted posts this with a 500 ms delay, removing any earlier post first, so only one
     * hide is pending at a time.
     */
    private Runnable goneProgressTask = new Runnable() {
        @Override
        public void run() {
            mProgressbar.hide();
        }
    };

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            // Back moves one page back in the view's history. It does nothing on the first page or
            // before the view exists.
            if (mXwalkView != null && mXwalkView.getNavigationHistory().canGoBack()) {
                mXwalkView.getNavigationHistory().navigate(XWalkNavigationHistory.Direction.BACKWARD, 1);
            }
        } else if (i == R.id.btn_retry) {
            if (mXwalkView != null) {
                // Retry reloads the current page, bypassing the cache, and hides the button
                // straight away.
                mXwalkView.reload(XWalkView.RELOAD_IGNORE_CACHE);
            }
            btn_retry.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyDataChanged(QuestionCmdBean cmdBean) {
        if (mXwalkView != null) {
            // Three-way choice: a yiqires question whose resourse17url differs from load17TokenUrl
            // loads that URL as is; a yiqihomework question whose handled URL does not start with
            // resourse17url fetches a student token first; otherwise getUrl() is loaded. For
            // example, with yiqires, resourse17url "R" and load17TokenUrl "", "R" is loaded. Once
            // onLoadFinished has set load17TokenUrl to "R", a repeat notify with the same data
            // goes to getUrl().
            if (mQuestionCmdBean != null && "yiqires".equals(mQuestionCmdBean.h5restype) && !TextUtils.isEmpty(mQuestionCmdBean.resourse17url) && !mQuestionCmdBean.resourse17url.equals(load17TokenUrl)) {
                loadUrl(cmdBean.resourse17url);
            } else if ("yiqihomework".equals(mQuestionCmdBean.h5restype) && mQuestionCmdBean.resourse17url != null && (loadStudent17TokenUrl == null || !loadStudent17TokenUrl.startsWith(mQuestionCmdBean.resourse17url))) {
                getStudentTokenAndLoad();
            } else {
                loadUrl(getUrl());
            }
            // The progress bar is shown and the flag cleared for every branch, including the token
            // fetch whose page load happens later.
            mProgressbar.setVisibility(View.VISIBLE);
            isXwalkLoadFinish = false;
        }
        LogUtils.iTag(WebFragment.TAG, "loadUrl:" + getUrl());
    }

    @Override
    public void loadUrl(String url) {
        //日志中隐藏token
        String logUrl = url == null ? null : url.replaceAll("token=[^&]*", "token=***");
        // The mask replaces the value after token= up to the next '&', so "a?x=1&token=abc&y=2" is
        // logged as "a?x=1&token=***&y=2".
        LogUtils.iTag(WebFragment.TAG, "loadUrl = " + logUrl);
        // The view must already exist; both notifyDataChanged and onXWalkReady call this only
        // after it is built.
        mXwalkView.loadUrl(url);
    }

    //获取学生token
    private void getStudentTokenAndLoad() {
        UserInfoModel userInfoModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        // Without a stored user there is no id to request a token with, so a login prompt is shown
        // and nothing loads.
        if (null == userInfoModel) {
            ToastUtil.showToast("请先登录~");
            return;
        }
        // On success the token is appended to resourse17url as a token parameter and that URL is
        // loaded; onLoadFinished then sees a URL starting with resourse17url and moves on to
        // getUrl(). On failure only a log and a toast follow, and the current page stays.
        MkHttp.get(WebPathConfig.get17ResourseTokenByUserId())
                .add("userId", userInfoModel.getData().getId())
                .asResponse(String.class)
                .subscribe(token -> loadUrl(mQuestionCmdBean.resourse17url + "&token=" + token), throwable -> {
                    LogUtils.eTag(WebFragment.TAG, "get student token failed: " + throwable);
                    ToastUtil.showToast("作业加载失败，请重试");
                });
    }

    private static String maskToken(String url) {
        return url == null ? null : url.replaceAll("token=[^&]*", "token=***");
    }

    private void onXWalkReady() {
        // Index 0 places the web view beneath the content layout's other children, so those draw
        // on top of it.
        mXwalkView = new MyXwalkView(getContext());
        ((RelativeLayout) findViewById(R.id.content)).addView(mXwalkView, 0);
        // XWalkPreferences apply to the whole runtime, unlike the per-view settings that follow.
        XWalkPreferences.setValue(XWalkPreferences.ENABLE_JAVASCRIPT, true);
        XWalkPreferences.setValue(XWalkPreferences.REMOTE_DEBUGGING, false);
        XWalkPreferences.setValue(XWalkPreferences.SUPPORT_MULTIPLE_WINDOWS, true);
        XWalkPreferences.setValue(XWalkPreferences.ALLOW_UNIVERSAL_ACCESS_FROM_FILE, false);
        XWalkPreferences.setValue(XWalkPreferences.ANIMATABLE_XWALK_VIEW, true);
        XWalkSettings xWalkSettings = mXwalkView.getSettings();
        xWalkSettings.setAllowFileAccessFromFileURLs(true);
        xWalkSettings.setAllowContentAccess(true);
        xWalkSettings.setAllowFileAccess(true); //设置可以访问文件
        xWalkSettings.setUseWideViewPort(true);
        xWalkSettings.setAllowUniversalAccessFromFileURLs(false);
        xWalkSettings.setLoadWithOverviewMode(true);
        xWalkSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        xWalkSettings.setDatabaseEnabled(true);
        xWalkSettings.setDomStorageEnabled(true);
        Log.i(TAG, "XWalkView mUrl: onProgressChanged  target:--start");
        // The resource callbacks drive the load state. Finishing ends the progress and performs
        // the second step of the two-step loads; errors retry and then fall back to a bundled
        // page; starting schedules the progress hide.
        mXwalkView.setResourceClient(new XWalkResourceClient(mXwalkView) {
            @Override
            public void onLoadFinished(XWalkView view, String url) {
                super.onLoadFinished(view, url);
                isXwalkLoadFinish = true;
                mProgressbar.setVisibility(View.GONE);
                Log.i(TAG, "XWalkView mUrl:" + maskToken(url) + " onLoadFinished  target:");
                // Finishing about:blank, which is also the interim page during a token fetch,
                // leaves the retry button as it is.
                if (url != null && !url.equals("about:blank")) {
                    btn_retry.setVisibility(View.GONE);
                }
                // Second step: when a page under resourse17url finishes and that URL is not yet
                // recorded, it is recorded and getUrl() is loaded. Later finishes start with the
                // stored value and are skipped, so this runs once per resourse17url.
                if (url != null && mQuestionCmdBean != null && !TextUtils.isEmpty(mQuestionCmdBean.resourse17url) && url.startsWith(mQuestionCmdBean.resourse17url)) {
                    if ("yiqires".equals(mQuestionCmdBean.h5restype) && (TextUtils.isEmpty(load17TokenUrl) || !url.startsWith(load17TokenUrl))) {
                        load17TokenUrl = mQuestionCmdBean.resourse17url;
                        mXwalkView.loadUrl(getUrl());
                    } else if ("yiqihomework".equals(mQuestionCmdBean.h5restype) && (TextUtils.isEmpty(loadStudent17TokenUrl) || !url.startsWith(loadStudent17TokenUrl))) {
                        loadStudent17TokenUrl = mQuestionCmdBean.resourse17url;
                        mXwalkView.loadUrl(getUrl());
                    }
                }
                // Each new page starts with fresh script globals, so clientToken is defined again
                // after every load and at every load start.
                view.evaluateJavascript("var clientToken = 'CLIENT_TOKEN_PLACEHOLDER'", null);
            }

            @Override
            public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
                super.onReceivedLoadError(view, errorCode, description, failingUrl);
                // errorCount is reset only in initView, so it counts across all loads. At counts 0
                // and 1 failingUrl is retried; from count 2 on, the bundled network_error page is
                // loaded.
                if (errorCount++ < 2) {
                    view.loadUrl(failingUrl);
                } else {
                    view.loadUrl("file:///android_asset/html/network_error.html");
                }
                Log.i(TAG, "XWalkView mUrl:" + maskToken(failingUrl) + "onReceivedLoadError errorCode " + errorCode + " description " + description);
            }

            @Override
            public void onLoadStarted(XWalkView view, String url) {
                super.onLoadStarted(view, url);
                LogUtils.iTag(WebFragment.TAG, "XWalkView mUrl:" + maskToken(url) + " onLoadStarted  target:");
                // While a load started here is in flight, the bar stays until onLoadFinished.
                // Other loads only get a 500 ms delayed hide, which replaces any earlier pending
                // one.
                if (isXwalkLoadFinish) {
                    Utils.removeCallbacks(goneProgressTask);
                    Utils.runOnUiThreadDelayed(goneProgressTask, 500);
                }
                view.evaluateJavascript("var clientToken = 'CLIENT_TOKEN_PLACEHOLDER'", null);
            }
        });
        String tempUrl;
        // This is the same choice as in notifyDataChanged, except that a yiqihomework question
        // shows about:blank while the student token is fetched.
        if (mQuestionCmdBean != null && "yiqires".equals(mQuestionCmdBean.h5restype) && mQuestionCmdBean.resourse17url != null && !mQuestionCmdBean.resourse17url.equals(load17TokenUrl)) {
            tempUrl = mQuestionCmdBean.resourse17url;
        } else if (mQuestionCmdBean != null && "yiqihomework".equals(mQuestionCmdBean.h5restype) && mQuestionCmdBean.resourse17url != null && (loadStudent17TokenUrl == null || !loadStudent17TokenUrl.startsWith(mQuestionCmdBean.resourse17url))) {
            tempUrl = "about:blank";
            getStudentTokenAndLoad();
        } else {
            tempUrl = getUrl();
        }

        // The cache is cleared before the first load so the question page is fetched fresh.
        mXwalkView.clearCache(true);

        mXwalkView.loadUrl(tempUrl);
        mProgressbar.setVisibility(View.VISIBLE);
        isXwalkLoadFinish = false;
        //修复UCbrower
        String userAgent = mXwalkView.getSettings().getUserAgentString().replace("UCBrowser", "--");
        // "UCBrowser" in the default user agent is replaced with "--", and a fixed partner suffix
        // is appended.
        mXwalkView.getSettings().setUserAgentString(userAgent + "; partner_daite-stupad");

        mXwalkView.addJavascriptInterface(new JSService(getActivity()), "Android");
        mXwalkView.evaluateJavascript("var clientToken = 'CLIENT_TOKEN_PLACEHOLDER'", null);
    }

    /**
     * Exposed to page scripts as window.Android. Calls arrive off the UI thread, so each method
     * posts its work to the UI thread before touching the view or the question.
     */
    public class JSService {
        Context context;

        public JSService(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void callHtmlData() {
            org.chromium.base.ThreadUtils.runOnUiThread(() -> {
                // h5data is inserted raw, not quoted, so it must be JSON text. For example, h5data
                // {"q":1} yields {"sortid":"sendjsdata","data":{"q":1}}, which is passed to the
                // page's executePduAndroid function.
                String jsback_data = "{\"sortid\":\"sendjsdata\",\"data\":" + mQuestionCmdBean.h5data + "}";
                mXwalkView.evaluateJavascript("javascript:executePduAndroid(" + jsback_data + ")", value -> {
                    org.chromium.base.ThreadUtils.runOnUiThread(() -> {
                        LogUtils.iTag(WebFragment.TAG, "value:" + value);
                    });
                });
                LogUtils.iTag(WebFragment.TAG, "mQuestionCmdBean.h5data:" + jsback_data);
            });
        }

        @JavascriptInterface
        public void submitHomework() {
            org.chromium.base.ThreadUtils.runOnUiThread(() -> {
                // Submission needs the class connection, and only yiqihomework questions are sent.
                // Each carries a fresh random answer id, endtime "0" and group index -1, and the
                // success toast follows the send call directly.
                if (ClsConnectManger.getInstance().isConnect()) {
                    if ("yiqihomework".equals(mQuestionCmdBean.h5restype)) {
                        String answerid = UUID.randomUUID().toString();
                        JSONObject json = getYiqiHomeDraftSubmitJson(answerid, mQuestionCmdBean.getTopicid(), "0", -1);
                        ClsConnectManger.getInstance().sendStuSaveWorkCommand(json.toString());
                        ToastUtil.showToast("作业提交成功");
                    }
                } else {
                    ToastUtil.showToast("连接断开,发送失败");
                }

            });
        }

        @JavascriptInterface
        public void loadUrl() {
            org.chromium.base.ThreadUtils.runOnUiThread(() -> {
                if (mXwalkView != null) {
                    // Reloads the question's getUrl() address on the page's request, if the view
                    // exists.
                    mXwalkView.loadUrl(getUrl());
                }
            });

        }
    }

    public static String convertStreamToString(InputStream is) {
        String str = "";
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream, and an empty stream leaves the result as "".
            Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
            if (scanner.hasNext()) {
                str = scanner.next();
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return str;
    }

    //拼接提交作业的json，新旧版本字段不同
    public JSONObject getYiqiHomeDraftSubmitJson(String answerid, String workid, String endtime, int groupindex) {

        String name;
        String uid;
        // A stored user is required here: its real name is URL-encoded, and its id and avatar are
        // copied in.
        UserInfoModel.UserInfoBean userInfoBean = UserInfoHelper.getUserInfoBean(Utils.getApp());
        name = StringUtils.urlEncode(userInfoBean.getRealname());
        uid = userInfoBean.getId();
        JSONObject json = new JSONObject();
        boolean isOldVersion = ClassRoomUtils.isOldVersion();
        try {
            JSONArray ans = new JSONArray("[]");
            json.put("avatar", userInfoBean.getAvatar());
            json.put("createdtime", System.currentTimeMillis());
            json.put("answerid", answerid);
            json.put("endtime", endtime);
            json.put("type", "cls");
            json.put("groupindex", groupindex);
            // Old and new formats share avatar, createdtime, answerid, endtime, type and
            // groupindex. The rest is named username/workid/userid/answers versus
            // uname/topicid/uid/anss, and each format has its own sortid.
            if (isOldVersion) {
                json.put("username", name);
                json.put("workid", workid);
                json.put("sortid", "ra.saveworkanswer");
                json.put("userid", uid);
                json.put("answers", ans);
            } else {
                json.put("uname", name);
                json.put("topicid", workid);
                json.put("sortid", "cls.save_topic_ans");
                json.put("uid", uid);
                json.put("anss", ans);
            }
        } catch (JSONException e) {
            LogUtils.eTag(TAG, "待提交的json拼接失败 error: " + e);
        }
        LogUtils.iTag(TAG, "待提交的json :" + json);
        return json;
    }

}
