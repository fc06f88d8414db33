/*
 * Shows a read-only preview of one assignment in an X5 web view that loads a page bundled in the
 * app's assets. onCreate reads the assignment id and title, builds the web view, and asks the
 * presenter for the preview. On success, the question data is serialized to JSON and the page is
 * loaded, and the page reads the data back through the "stu" JavaScript bridge. The previous and
 * next buttons call page functions. alert() calls from the page are parsed as JSON messages that
 * may become toasts. onDestroy detaches the bridge and destroys the web view.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.prinono.widget.nineGrid.BigPictureActivity;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.HtmlBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.compentservice.webViewClient.WebViewClientByReferer;
import com.seltavex.library_utils.JSONUtils;
import com.seltavex.library_utils.KLog;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.mvp.BaseMvpActivity;
import com.seltavex.libraryframework.mvp.PageType;

import java.util.ArrayList;

public class IcvePreviewHomeworkActivity extends BaseMvpActivity<IcvePreviewHomeworkPresenter> implements IcvePreviewHomeworkContract.View {


    @BindView(R.id.web_view)
    FrameLayout mViewParent;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * The page is loaded only after the preview data arrives, so the data is already set when the
     * page asks for it.
     */
    private String url = "file:///android_asset/html/icve_web_homework_preview.html";
    /**
     * 获取到的题目
     */
    private String data = "";
    private WebSettings settings;
    /**
     * Created once, in initWebView, and hosted inside the mViewParent container.
     */
    public X5WebView mX5WebView;
    private String assignmentId = "";
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icve_activity_preview_stu_web);
        ButterKnife.bind(this);
        // Both extras come from the bundle that HomeworkListFragment builds for ended or submitted
        // interactive assignments.
        assignmentId = getIntent().getStringExtra("assignmentId");
        title = getIntent().getStringExtra("title");
        // Order matters: initTopView shows the title read above, and initView creates the web view
        // before the load whose success handler calls mX5WebView.loadUrl.
        initTopView();
        initView();
        setCurrentPage(PageType.loading);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new IcvePreviewHomeworkPresenter();
    }

    @Override
    protected void initTopView() {
        super.initTopView();
        mToolTitle.setText(title);
    }

    @Override
    public void initView() {
        initWebView();
    }

    private void initWebView() {
        // The settings are applied only when the web view is first created. The bridge, clients
        // and listeners below are attached on every call.
        if (null == mX5WebView) {
            mX5WebView = new X5WebView(this, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            com.tencent.smtt.sdk.WebSettings setting = mX5WebView.getSettings();
            //允许访问文件数据
            setting.setAllowFileAccess(true);

            setting.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            //支持缩放
            setting.setSupportZoom(true);
            //启用内置缩放装置
            setting.setBuiltInZoomControls(true);
            //自适应屏幕
            setting.setUseWideViewPort(true);

            setting.setSupportMultipleWindows(false);
            setting.setAppCacheEnabled(true);
            setting.setDomStorageEnabled(true);
            setting.setJavaScriptEnabled(true);
            setting.setGeolocationEnabled(false);
            // The app cache has no size limit. The cache, database and geolocation directories are
            // private app directories, because getDir is called with mode 0 (MODE_PRIVATE).
            setting.setAppCacheMaxSize(Long.MAX_VALUE);
            setting.setAppCachePath(this.getDir("appcache", 0).getPath());
            setting.setDatabasePath(this.getDir("databases", 0).getPath());
            setting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                    .getPath());
            setting.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);
            X5WebView.setWebContentsDebuggingEnabled(false);
        }


        // The page reaches the JavaScriptInterface methods through the global object named stu.
        mX5WebView.addJavascriptInterface(new JavaScriptInterface(), "stu");
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new WebViewClientByReferer());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The container is hidden on every progress update and shown again only at 100, so
                // a half-rendered page is never visible.
                mViewParent.setVisibility(View.INVISIBLE);
                if (newProgress >= 100) {
                    mViewParent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message,
                                     JsResult result) {
                // alert() acts as a message channel from the page. Cancelling the result and
                // returning true consumes it, so no native dialog appears.
                parseHtmlMsg(message);
                result.cancel();
                return true;
            }
        });


        mX5WebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                // Consumes every long click, so the web view's own long-press handling never runs.
                return true;
            }
        });
        mX5WebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Gives the view focus on press or release if it lacks it. Returning false still
                // lets the web view handle the touch normally.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus())
                            v.requestFocus();
                }
                return false;
            }
        });
    }


    /**
     * 解析H5消息
     */
    private void parseHtmlMsg(String message) {
        // The message must be JSON for HtmlBean. Only types 1 and 2 with the flag false show their
        // content as a toast. Malformed JSON is caught and only logged.
        try {
            HtmlBean htmlBean = JSONUtils.fromJson(message, HtmlBean.class);
            if (htmlBean != null) {
                int type = htmlBean.getType();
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

    /**
     * webview交互js代码
     */
    final class JavaScriptInterface {

        JavaScriptInterface() {

        }

        @JavascriptInterface
        public String getHomeworkInfo() {
            // Returns an empty string until getAssignmentPreviewSuccess has stored the serialized
            // questions.
            return data;
        }

        @JavascriptInterface
        public void log(String msg) {
            KLog.e("###########", msg);
        }

        @JavascriptInterface
        public void showFile(String data) {
            // showFile and previewStatement both open the same resource-center route, passing the
            // URL under "ykt_url".
            ARouter.getInstance().build("/resource_center/ResActivity").withString("ykt_url", data).navigation();
        }
        @JavascriptInterface
        public void previewStatement( String url) {
            ARouter.getInstance().build("/resource_center/ResActivity")
                    .withString("ykt_url", url)
                    .navigation();
        }

        @JavascriptInterface
        public void previewStatementImg( String url) {
            // An empty URL is ignored. Otherwise the image viewer gets a one-item list starting at
            // index 0, with rotation disabled.
            if (!TextUtils.isEmpty(url)) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(url);
                Bundle bundle = new Bundle();
                //要显示的图片list
                bundle.putSerializable("images", urls);
                //当前显示的是第几个，默认从0开始
                bundle.putInt("current", 0);
                bundle.putBoolean("isNeedRotate", false);
                startActivity(new Intent(getApplicationContext(), BigPictureActivity.class).putExtras(bundle));
            }
        }
    }


    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void setCurrentPage(PageType page) {
        // Only the loading page type triggers a request.
        switch (page) {
            case loading:
                mPresenter.getAssignmentPreview(assignmentId);
                break;
        }
    }

    @Override
    public void getAssignmentPreviewSuccess(IcveStuHomework data) {
        // A null response leaves the web view without a page and the bottom bar unchanged.
        if (data != null) {
            // The data is serialized before loadUrl so that the page's getHomeworkInfo call sees
            // it.
            this.data = new Gson().toJson(data.getData());
            mX5WebView.loadUrl(url);
            llBottom.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.tv_last, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_last:
                // These calls run functions defined by the loaded page, so they only take effect
                // once the page has loaded.
                mX5WebView.loadUrl("javascript:lastQues()");
                break;
            case R.id.tv_next:
                mX5WebView.loadUrl("javascript:nextQues()");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The bridge is removed and the view detached from its container before destroy, and all
        // of this happens before the base class teardown.
        if (mX5WebView != null) {
            mX5WebView.removeJavascriptInterface("stu");
            mViewParent.removeView(mX5WebView);
            mX5WebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected boolean autoLoading() {
        // Loading is started explicitly from onCreate through setCurrentPage.
        return false;
    }
}
