// Stand-in for AgentWeb 4.x (com.just.agentweb), written from this project's callers.
// Plain stand-in: puts a WebView (the one given, or a new android.webkit.WebView) into the given
// parent with an optional progress line, applies the settings, chains the middlewares in front of
// AgentWeb's own clients and the app's clients, and loads the URL.
package com.just.agentweb;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AgentWeb {

    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity mActivity;
    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final IndicatorView mIndicator;
    private final SecurityType mSecurityType;
    private final PermissionInterceptor mPermissionInterceptor;
    private final int mErrorLayout;
    private final int mErrorClickId;
    private final IAgentWebSettings mSettings;
    private final WebCreator mWebCreator;
    private final IUrlLoader mUrlLoader;
    private final WebLifeCycle mWebLifeCycle;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final JsAccessEntrace mJsAccessEntrace;
    private View mErrorView;

    private AgentWeb(CommonBuilder b) {
        mActivity = b.mActivity;
        mWebView = b.mWebView != null ? b.mWebView : new WebView(b.mActivity);
        mSecurityType = b.mSecurityType;
        mPermissionInterceptor = b.mPermissionInterceptor;
        mErrorLayout = b.mErrorLayout;
        mErrorClickId = b.mErrorClickId;
        mSettings = b.mSettings != null ? b.mSettings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };

        mFrame = new FrameLayout(mActivity);
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (b.mUseIndicator) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    b.mIndicatorHeightDp > 0 ? b.mIndicatorHeightDp : 2, mActivity.getResources().getDisplayMetrics());
            mIndicator = new IndicatorView(mActivity, b.mIndicatorColor == -1 ? Color.parseColor("#1aad19") : b.mIndicatorColor);
            mFrame.addView(mIndicator, new FrameLayout.LayoutParams(-1, height));
        } else {
            mIndicator = null;
        }
        ViewGroup.LayoutParams lp = b.mLayoutParams != null ? b.mLayoutParams : new ViewGroup.LayoutParams(-1, -1);
        if (b.mIndex >= 0 && b.mIndex <= b.mParent.getChildCount()) b.mParent.addView(mFrame, b.mIndex, lp);
        else b.mParent.addView(mFrame, lp);

        mWebCreator = new WebCreator(mWebView);
        mUrlLoader = new IUrlLoader(mWebView);
        mWebLifeCycle = new WebLifeCycle(mWebView);
        mJsInterfaceHolder = new JsInterfaceHolder(mWebView, mSecurityType);
        mJsAccessEntrace = new JsAccessEntrace(mWebView);

        mSettings.toSetting(mWebView);
        if (mSettings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) mSettings).bindAgentWeb(this);
        }

        DefaultChromeClient chromeTail = new DefaultChromeClient(this);
        chromeTail.setDelegate(b.mWebChromeClient != null ? b.mWebChromeClient : new WebChromeClient());
        WebChromeClient chromeHead = chromeTail;
        for (int i = b.mChromeMiddlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebChromeBase m = b.mChromeMiddlewares.get(i);
            m.setDelegate(chromeHead);
            chromeHead = m;
        }
        mWebView.setWebChromeClient(chromeHead);

        DefaultWebClient clientTail = new DefaultWebClient(this, b.mOpenOtherPageWays, b.mInterceptUnknownUrl);
        clientTail.setDelegate(b.mWebViewClient != null ? b.mWebViewClient : new WebViewClient());
        WebViewClient clientHead = clientTail;
        for (int i = b.mClientMiddlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase m = b.mClientMiddlewares.get(i);
            m.setDelegate(clientHead);
            clientHead = m;
        }
        mWebView.setWebViewClient(clientHead);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return mSettings;
    }

    public IUrlLoader getUrlLoader() {
        return mUrlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return mJsAccessEntrace;
    }

    /** Goes back in the page history; false when there is nothing to go back to. */
    public boolean back() {
        // This stub only steps back in the WebView history. AgentWeb's back first lets its event
        // handler leave a full-screen video.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    Activity getActivity() {
        return mActivity;
    }

    PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    void setIndicatorProgress(int progress) {
        if (mIndicator != null) mIndicator.setProgress(progress);
    }

    void onPageStarted() {
        if (mErrorView != null) {
            mFrame.removeView(mErrorView);
            mErrorView = null;
        }
        setIndicatorProgress(10);
    }

    void onPageFinished() {
        setIndicatorProgress(100);
    }

    /** Shows the main-frame error view, if one was set; tapping it (or its click view) reloads. */
    void showErrorView() {
        // With no error layout set (0), this stub shows nothing on a main-frame error. AgentWeb
        // falls back to its own error page in that case.
        if (mErrorLayout == 0 || mErrorView != null) return;
        View error;
        try {
            error = LayoutInflater.from(mActivity).inflate(mErrorLayout, mFrame, false);
        } catch (RuntimeException e) {
            TextView tv = new TextView(mActivity);
            tv.setText("Page failed to load. Tap to retry.");
            tv.setGravity(android.view.Gravity.CENTER);
            tv.setBackgroundColor(Color.WHITE);
            error = tv;
        }
        error.setClickable(true);
        View click = mErrorClickId != -1 ? error.findViewById(mErrorClickId) : null;
        (click != null ? click : error).setOnClickListener(v -> mWebView.reload());
        mErrorView = error;
        mFrame.addView(error, new FrameLayout.LayoutParams(-1, -1));
    }

    public static class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, index, lp));
        }

        /** Adds the web view as the last child of the parent. */
        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return setAgentWebParent(parent, -1, lp);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            mBuilder = builder;
        }

        /** A progress line at the top; color -1 picks the default green, height is in dp. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            mBuilder.mUseIndicator = true;
            mBuilder.mIndicatorColor = color;
            mBuilder.mIndicatorHeightDp = heightDp;
            return mBuilder;
        }

        public CommonBuilder closeIndicator() {
            mBuilder.mUseIndicator = false;
            return mBuilder;
        }
    }

    public static class CommonBuilder {
        final Activity mActivity;
        final ViewGroup mParent;
        final int mIndex;
        final ViewGroup.LayoutParams mLayoutParams;
        boolean mUseIndicator;
        int mIndicatorColor = -1;
        int mIndicatorHeightDp;
        WebViewClient mWebViewClient;
        WebChromeClient mWebChromeClient;
        PermissionInterceptor mPermissionInterceptor;
        SecurityType mSecurityType = SecurityType.DEFAULT_CHECK;
        int mErrorLayout;
        int mErrorClickId = -1;
        final List<MiddlewareWebChromeBase> mChromeMiddlewares = new ArrayList<>();
        final List<MiddlewareWebClientBase> mClientMiddlewares = new ArrayList<>();
        DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
        boolean mInterceptUnknownUrl;
        IAgentWebSettings mSettings;
        WebView mWebView;

        CommonBuilder(Activity activity, ViewGroup parent, int index, ViewGroup.LayoutParams lp) {
            mActivity = activity;
            mParent = parent;
            mIndex = index;
            mLayoutParams = lp;
        }

        public CommonBuilder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient client) {
            mWebChromeClient = client;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            mPermissionInterceptor = interceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            mSecurityType = type;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            mErrorLayout = layoutRes;
            mErrorClickId = clickViewId;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            if (middleware != null) mChromeMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            if (middleware != null) mClientMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            mOpenOtherPageWays = ways;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            mInterceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            mSettings = settings;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            mWebView = webView;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(this);
        }
    }

    public static class PreAgentWeb {
        private final CommonBuilder mBuilder;
        private AgentWeb mAgentWeb;

        PreAgentWeb(CommonBuilder builder) {
            mBuilder = builder;
        }

        /** Builds the AgentWeb: view, settings and clients. */
        public PreAgentWeb ready() {
            if (mAgentWeb == null) mAgentWeb = new AgentWeb(mBuilder);
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && url.length() > 0) mAgentWeb.getUrlLoader().loadUrl(url);
            return mAgentWeb;
        }
    }

    /** A thin line across the top whose width follows the page's load progress. */
    static class IndicatorView extends View {
        private final Paint mPaint = new Paint();
        private int mProgress;

        IndicatorView(Context context, int color) {
            super(context);
            mPaint.setColor(color);
            setVisibility(GONE);
        }

        void setProgress(int progress) {
            mProgress = Math.max(0, Math.min(100, progress));
            setVisibility(mProgress >= 100 ? GONE : VISIBLE);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
        }
    }
}
