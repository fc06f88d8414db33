/*
 * Previews an exam in a web view that renders a bundled HTML page. onCreate sets up the web view
 * and asks the presenter for the exam. getExamPreviewSuccess stores the exam data as JSON and only
 * then loads the page, which reads that JSON back through the JavaScript object named stu. The
 * page talks to the app in two ways: calls on that object (exam data, network check, opening
 * attachments and images) and alert messages, which are caught and parsed instead of shown. The
 * previous and next buttons drive the page by calling its JavaScript functions.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.HtmlBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class IcvePreviewExamActivity extends BaseMvpActivity<IcvePreviewExamPresenter> implements IIcvePreviewExamContract.View {
    @BindView(R2.id.web_view)
    FrameLayout mViewParent;
    @BindView(R2.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;
    @BindView(R2.id.tv_submit_exam)
    TextView tvSubmitExam;
    public X5WebView mX5WebView;
    private static final String url = "file:///android_asset/html/icve_web_exam_preview.html";
    private String examId;
    /**
     * Holds the exam data as JSON. It is set in getExamPreviewSuccess before the page loads, and
     * getExamInfo hands it to the page.
     */
    private String data;
    private List<IcveExamBean.DataBean.QuestionsBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icve_activity_exam);
        ButterKnife.bind(this);
        examId = getIntent().getStringExtra("examId");
        initTopView();
        initView();
        // Loading starts here because autoLoading returns false. initView has already created the
        // web view, so the load result always has a view to fill.
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcvePreviewExamPresenter();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
    }

    @Override
    public void initView() {
        tvSubmitExam.setVisibility(View.GONE);
        initWebView();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setCurrentPage(PageType targetPageType) {
        switch (targetPageType) {
            case loading:
                mPresenter.getExamPreview(examId);
                break;
        }
    }

    @OnClick({R2.id.tv_last, R2.id.tv_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_last) {
            // The activity keeps no question index; moving between questions is left to the page's
            // lastQues and nextQues functions.
            mX5WebView.loadUrl("javascript:lastQues()");
        } else if (id == R.id.tv_next) {
            mX5WebView.loadUrl("javascript:nextQues()");
        }
    }

    private void initWebView() {
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            WebSettings LoginWebSetting = mX5WebView.getSettings();
            // File access is needed because the page is loaded from the app's bundled assets
            // through a file URL.
            LoginWebSetting.setAllowFileAccess(true);
            LoginWebSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            LoginWebSetting.setSupportZoom(true);
            LoginWebSetting.setBuiltInZoomControls(true);
            LoginWebSetting.setUseWideViewPort(true);
            LoginWebSetting.setSupportMultipleWindows(false);
            LoginWebSetting.setAppCacheEnabled(true);
            LoginWebSetting.setDomStorageEnabled(true);
            LoginWebSetting.setJavaScriptEnabled(true);
            LoginWebSetting.setGeolocationEnabled(false);
            LoginWebSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            LoginWebSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
            LoginWebSetting.setDatabasePath(this.getDir("databases", 0).getPath());
            LoginWebSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
            LoginWebSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);
        }
        // The interface is registered before any page loads, since the page loads only later in
        // getExamPreviewSuccess and asks stu for its data.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());

        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The container is hidden on every progress step and shown again only at 100, so a
                // half-loaded page is never visible.
                mViewParent.setVisibility(View.INVISIBLE);
                if (newProgress >= 100) {
                    mViewParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                // Every alert from the page is treated as a message to parse. Cancelling the
                // result and returning true ends the page's alert call without showing any dialog.
                parseHtmlMsg(message);
                result.cancel();
                return true;
            }
        });
        // Consuming long presses stops the web view's own long-press handling.
        mX5WebView.setOnLongClickListener(view -> true);
        mX5WebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        // Focus is requested on both press and release, and false is returned so
                        // the web view still receives and handles the touch.
                        if (!view.hasFocus()) {
                            view.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
    }


    private void parseHtmlMsg(String msg) {
        try {
            // Expects JSON that matches HtmlBean; anything that fails to parse is printed and
            // ignored, so a plain-text alert shows nothing.
            HtmlBean htmlBean = JSONUtils.fromJson(msg, HtmlBean.class);
            if (htmlBean != null) {
                int type = htmlBean.getType();
                // Only types 1 and 2 with flag false produce a toast of the content; a type 1
                // message with flag true, or any other type, is dropped without notice.
                if (type == 1 || type == 2) {
                    if (!htmlBean.isFlag()) {
                        ToastUtil.showShort(htmlBean.getContent());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getExamPreviewSuccess(IcveExamBean bean) {
        // Serialized before loadUrl so that getExamInfo already has data when the page asks for
        // it.
        data = new Gson().toJson(bean.getData());
        list = bean.getData().getQuestions();
        mToolTitle.setText(bean.getData().getExamTitle());

        // An exam with no questions shows the empty text and never loads the page.
        if (bean.getData().getQuestions().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            mViewParent.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            mViewParent.setVisibility(View.VISIBLE);

            mX5WebView.loadUrl(url, FinalValue.extraHeaders);
        }
    }

    class JavaScriptInterface {
        @JavascriptInterface
        public String getExamInfo() {
            return data;
        }

        @JavascriptInterface
        public boolean isNetUse() {
            // Returns true only when an active network exists and is available. Otherwise it shows
            // a toast and returns false, and a missing ConnectivityManager throws from
            // requireNonNull.
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = Objects.requireNonNull(connectivityManager).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                return true;
            } else {
                ToastUtil.showShort("当前没有网络,保存失败！");
                return false;
            }
        }

        @JavascriptInterface
        public void previewStatement(String url) {//查看题干附件
            // Empty or null URLs are ignored; otherwise the resource screen is opened by route
            // with the URL and type 3.
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance()
                        .build("/resource_center/ResActivity")
                        .withString("ykt_url", url)
                        .withInt("ykt_type", 3)
                        .navigation();
            }
        }

        @JavascriptInterface
        public void previewStatementImg(String url) {//查看题干图片
            if (!TextUtils.isEmpty(url)) {
                // The single image is wrapped in a one-element list and shown from index 0, with
                // rotation turned off.
                List<String> urls = new ArrayList<>();
                urls.add(url);
                Bundle bundle = new Bundle();
                bundle.putSerializable("images", (Serializable) urls);
                bundle.putInt("current", 0);
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
            }
        }
    }

    @Override
    protected boolean autoLoading() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (mX5WebView != null) {
            // The web view is detached from its container before destroy(), so it is no longer
            // part of the view tree when it is torn down.
            mViewParent.removeView(mX5WebView);
            mX5WebView.destroy();
        }
        super.onDestroy();
    }
}
