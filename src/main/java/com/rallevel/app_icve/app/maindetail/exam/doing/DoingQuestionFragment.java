package com.rallevel.app_icve.app.maindetail.exam.doing;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rallevel.app_icve.R;
import com.rallevel.app_icve.R2;
import com.rallevel.app_icve.app.maindetail.exam.BeanAnswer;
import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.seltavex.libraryframework.base.BaseFragment;
import com.seltavex.libraryframework.constant.FinalValue;
import com.seltavex.libraryframework.utils.StringUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

public class DoingQuestionFragment extends BaseFragment {

    /**
     * Stays null unless setOnClick is called; every forwarding branch below checks it first and
     * drops the answer when it is null.
     */
    public onClickListener onClick;
    @BindView(R2.id.web_view)
    FrameLayout mViewParent;
    @BindView(R2.id.pb)
    LinearLayout mPb;
    private X5WebView mX5WebView;
    /**
     * "0" loads the answering page and forwards answers; "1" loads the preview page, suppresses
     * forwarding and prefills answers in initData; any other value loads the preview page but
     * still forwards answers.
     */
    private String status = "0";
    private BeanIcveExam.IcveExamDetail mIcveExam;

    String mDoBaseUrl = "file:///android_asset/html/IcveDoingfExamQuestionDetail.html";
    String mPreviewBaseUrl = "file:///android_asset/html/IcvePreviewExamQuestionDetail.html";

    public static DoingQuestionFragment newInstance(BeanIcveExam.IcveExamDetail IcveExam, String status) {
        DoingQuestionFragment fragment = new DoingQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_status", status);
        bundle.putParcelable(BeanIcveExam.IcveExamDetail.TAG, IcveExam);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // bundle is the same arguments object, so both reads are skipped together; without
        // arguments status keeps "0" and mIcveExam stays null.
        if (getArguments() != null) {
            status = bundle.getString("ykt_status");
            mIcveExam = bundle.getParcelable(BeanIcveExam.IcveExamDetail.TAG);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.icve_common_webview;
    }

    @Override
    public void onDestroy() {
        // The view is detached from its parent before destroy and the field is nulled, so a later
        // initView builds a fresh instance instead of reusing a destroyed one.
        if (mX5WebView != null) {
            ViewGroup parent = (ViewGroup) mX5WebView.getParent();
            if (parent != null) {
                parent.removeView(mX5WebView);
            }
            mX5WebView.destroy();
            mX5WebView = null;
        }
        super.onDestroy();
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // The web view and its settings are built only once per instance, while the clients and
        // the page load below run on every initView call.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(mContext, null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            WebSettings mWebSettings = mX5WebView.getSettings();
                //如果访问的页面中有Javascript，则webview必须设置支持Javascript
            mWebSettings.setAllowFileAccess(true);
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            mWebSettings.setSupportZoom(true);
            mWebSettings.setBuiltInZoomControls(true);
            mWebSettings.setUseWideViewPort(true);
            mWebSettings.setSupportMultipleWindows(false);
            mWebSettings.setAppCacheEnabled(true);
            mWebSettings.setDomStorageEnabled(true);
            mWebSettings.setJavaScriptEnabled(true);
            mWebSettings.setGeolocationEnabled(false);
            mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE);
            mWebSettings.setAppCachePath(mContext.getDir("appcache", 0).getPath());
            mWebSettings.setDatabasePath(mContext.getDir("databases", 0).getPath());
            mWebSettings.setGeolocationDatabasePath(mContext.getDir("geolocation", 0).getPath());
            mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }

        mX5WebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        mX5WebView.setWebViewClient(new MyWebViewClient());
        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Uri uri = Uri.parse(message);
                if ("js".equals(uri.getScheme())) {
                    if ("webView".equals(uri.getAuthority())) {
                        String answer = uri.getQueryParameter("answer");
                        String questionType = uri.getQueryParameter("questionType");
                        // In status "1" the question is only reviewed, so nothing is forwarded,
                        // but the prompt is still confirmed below.
                        if (!"1".equals(status)) {
                            if ("单选题".equals(questionType)) {
                                if (onClick != null) {
                                    if(StringUtils.isEmpty(answer)) {
                                        onClick.onClick(new BeanAnswer(mIcveExam.getId(), null));
                                    }else{
                                        // For a single-choice question the answer is a decimal
                                        // index into FinalValue.OPTIONS, so answer "2" becomes the
                                        // label OPTIONS[2].
                                        onClick.onClick(new BeanAnswer(mIcveExam.getId(), FinalValue.OPTIONS[Integer.parseInt(answer)]));
                                    }
                                }
                            } else if ("多选题".equals(questionType)) {
                                if (StringUtils.isEmpty(answer)) {
                                    if (onClick != null)
                                        onClick.onClick(new BeanAnswer(mIcveExam.getId(), null));
                                } else {
                                    // Multi-choice answers arrive as comma-separated indexes;
                                    // "0,2" becomes OPTIONS[0] + "；" + OPTIONS[2] + "；", with a
                                    // full-width semicolon after every label, including the last.
                                    String[] srt = answer.split(",");
                                    StringBuffer buffer = new StringBuffer();
                                    for (String s : srt) {
                                        buffer.append(FinalValue.OPTIONS[Integer.parseInt(s)]).append("；");
                                    }
                                    if (onClick != null)
                                        onClick.onClick(new BeanAnswer(mIcveExam.getId(), buffer.toString()));
                                }
                            } else {
                                // Any other question type passes the raw answer string through
                                // unchanged, whether empty or not.
                                if (onClick != null)
                                    onClick.onClick(new BeanAnswer(mIcveExam.getId(), answer));
                            }
                        }

                        // Confirming with "true" completes the page's prompt call so that its
                        // script continues.
                        result.confirm("true");
                    }
                    return true;// 不再执行弹框
                }

                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
        if (status.equals("0")) {
            mX5WebView.loadUrl(mDoBaseUrl);
        } else {
            mX5WebView.loadUrl(mPreviewBaseUrl);
        }
    }


    /**
     * Accepts only IcveTestFragment, which implements onClickListener; the test fragment calls
     * this for every question in answering mode.
     */
    protected void setOnClick(IcveTestFragment fragment) {
        this.onClick = fragment;
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mPb != null) {
                mPb.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true for every URL keeps the view on the loaded asset page, so link
            // navigation inside the page is dropped.
            return true;
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // A URL matches when it holds "icve", then any single character, then "com"; such
            // requests are fetched directly with a Referer header, and the rest use the default
            // handling.
            if (url.matches("(.*)icve(.com)(.*)")) {
                try {
                    URL u = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) u.openConnection();
                    conn.setRequestProperty("Referer", "https://file.icve.com.cn");
                    conn.setRequestMethod("GET");
                    String mimeType = conn.getContentType();
                    String encoding = null;
                    if (mimeType != null) {
                        // Content-Type is split on semicolons: "text/html; charset=\"UTF-8\""
                        // gives MIME type text/html and encoding UTF-8 with the quotes removed;
                        // without a charset parameter, the platform default charset name is used.
                        String[] parts = mimeType.split(";");
                        mimeType = parts[0].trim();
                        for (int i = 1; i < parts.length; i++) {
                            String p = parts[i].trim();
                            if (p.toLowerCase().startsWith("charset=")) {
                                encoding = p.substring(8).trim().replace("\"", "");
                            }
                        }
                    }
                    if (encoding == null)
                        encoding = Charset.defaultCharset().displayName();
                    InputStream inputStream = conn.getInputStream();
                    return new WebResourceResponse(mimeType, encoding, inputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // On any failure null is returned, which lets the web view load the resource
                // itself.
                return null;
            }
            return super.shouldInterceptRequest(webView, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // initData runs only after the page has loaded, because it calls initContent, which is
            // defined by the page.
            initData();
            if (mPb != null) {
                mPb.setVisibility(View.GONE);
            }
        }
    }


    /**
     * In status "1" the bean is marked with status 1, and its answers string gets one option label
     * plus a comma per entry of getAnswer(): two entries append OPTIONS[0] + "," + OPTIONS[1] +
     * "," to the existing value. The whole bean is then passed to initContent as a JSON object
     * literal.
     */
    private void initData() {
        if ("1".equals(status)) {
            mIcveExam.setStatus(1);
            for (int i = 0; i < mIcveExam.getAnswer().size(); i++) {
                mIcveExam.setAnswers(mIcveExam.getAnswers() + FinalValue.OPTIONS[i] + ",");
            }
        }
        String json = new Gson().toJson(mIcveExam);
        mX5WebView.loadUrl("javascript:initContent(" + json + ")");
    }


    /**
     * Callback through which the host collects answers; it is called once for each answer the page
     * reports.
     */
    public interface onClickListener {
        void onClick(BeanAnswer answer);
    }

}
