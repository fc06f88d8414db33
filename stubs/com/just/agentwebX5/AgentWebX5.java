// Stand-in for AgentWebX5 (com.just.agentwebX5), written from this project's callers.
// Plain stand-in: puts the given Tencent X5 WebView (or a new one) into the parent with a progress
// line, applies the settings, chains the middleware in front of AgentWebX5's own clients and the
// app's clients, and loads the URL.
package com.just.agentwebX5;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * In this stub the chain is fixed at build time: the optional middleware, then OwnChromeClient,
 * then the app's chrome client or a blank one; the WebViewClient is always a DefaultWebClient that
 * wraps the app's client.
 */
public class AgentWebX5 {

    public enum SecurityType {
        normal, strict
    }

    private final Activity mActivity;
    private final WebView mWebView;
    private final Indicator mIndicator;
    private final WebSettings mWebSettings;
    private final WebCreator mWebCreator;
    private final ILoader mLoader;
    private final WebLifeCycle mWebLifeCycle;

    private AgentWebX5(CommonBuilder b) {
        mActivity = b.mActivity;
        mWebView = b.mWebView != null ? b.mWebView : new WebView(b.mActivity);
        mWebSettings = b.mWebSettings != null ? b.mWebSettings : new WebDefaultSettingsManager();

        FrameLayout frame = new FrameLayout(mActivity);
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        frame.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (b.mIndicatorHeightDp > 0) {
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, b.mIndicatorHeightDp,
                    mActivity.getResources().getDisplayMetrics());
            mIndicator = new Indicator(mActivity, b.mIndicatorColor == -1 ? Color.parseColor("#1aad19") : b.mIndicatorColor);
            frame.addView(mIndicator, new FrameLayout.LayoutParams(-1, h));
        } else {
            mIndicator = null;
        }
        b.mParent.addView(frame, b.mLayoutParams != null ? b.mLayoutParams : new ViewGroup.LayoutParams(-1, -1));

        mWebCreator = new WebCreator(mWebView);
        mLoader = new ILoader(mWebView);
        mWebLifeCycle = new WebLifeCycle(mWebView);

        mWebSettings.toSetting(mWebView);
        // Strict mode in this stub turns off only these two file-URL access settings and changes
        // nothing else.
        if (b.mSecurityType == SecurityType.strict) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(false);
            mWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }

        OwnChromeClient own = new OwnChromeClient(this, b.mPermissionInterceptor);
        own.setDelegate(b.mWebChromeClient != null ? b.mWebChromeClient : new WebChromeClient());
        WebChromeClient head = own;
        if (b.mMiddleWare != null) {
            b.mMiddleWare.setDelegate(own);
            head = b.mMiddleWare;
        }
        mWebView.setWebChromeClient(head);
        mWebView.setWebViewClient(new DefaultWebClient(this, b.mWebViewClient, b.mOpenOtherPageWays));
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public WebSettings getWebSettings() {
        return mWebSettings;
    }

    public ILoader getLoader() {
        return mLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    Activity getActivity() {
        return mActivity;
    }

    void setIndicatorProgress(int progress) {
        if (mIndicator != null) mIndicator.setProgress(progress);
    }

    public static class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, parent, lp));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder mBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            mBuilder = builder;
        }

        /** A progress line at the top; color -1 picks the default green, height is in dp. */
        public CommonBuilder setIndicatorColorWithHeight(int color, int heightDp) {
            mBuilder.mIndicatorColor = color;
            mBuilder.mIndicatorHeightDp = heightDp;
            return mBuilder;
        }
    }

    public static class CommonBuilder {
        final Activity mActivity;
        final ViewGroup mParent;
        final ViewGroup.LayoutParams mLayoutParams;
        int mIndicatorColor = -1;
        int mIndicatorHeightDp;
        WebViewClient mWebViewClient;
        WebChromeClient mWebChromeClient;
        PermissionInterceptor mPermissionInterceptor;
        SecurityType mSecurityType = SecurityType.normal;
        MiddleWareWebChromeBase mMiddleWare;
        DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
        WebSettings mWebSettings;
        WebView mWebView;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            mActivity = activity;
            mParent = parent;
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

        public CommonBuilder useMiddleWareWebChrome(MiddleWareWebChromeBase middleWare) {
            mMiddleWare = middleWare;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            mOpenOtherPageWays = ways;
            return this;
        }

        public CommonBuilder setWebSettings(WebSettings settings) {
            mWebSettings = settings;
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
        private AgentWebX5 mAgentWeb;

        PreAgentWeb(CommonBuilder builder) {
            mBuilder = builder;
        }

        public PreAgentWeb ready() {
            if (mAgentWeb == null) mAgentWeb = new AgentWebX5(mBuilder);
            return this;
        }

        public AgentWebX5 go(String url) {
            ready();
            if (url != null && url.length() > 0) mAgentWeb.getLoader().loadUrl(url);
            return mAgentWeb;
        }
    }

    /** AgentWebX5's own chrome client: progress line and geolocation answers. */
    static class OwnChromeClient extends MiddleWareWebChromeBase {
        private final AgentWebX5 mAgentWeb;
        private final PermissionInterceptor mInterceptor;

        OwnChromeClient(AgentWebX5 agentWeb, PermissionInterceptor interceptor) {
            mAgentWeb = agentWeb;
            mInterceptor = interceptor;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mAgentWeb.setIndicatorProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // The interceptor is asked first, and true refuses the page. Otherwise this stub never
            // asks the user for the runtime permission: the page gets location only if fine or
            // coarse location is already granted, and the answer is not remembered, since retain
            // is false.
            if (mInterceptor != null && mInterceptor.intercept(mAgentWeb.mWebView.getUrl(), perms, "Location")) {
                callback.invoke(origin, false, false);
                return;
            }
            Context c = mAgentWeb.mActivity;
            boolean ok = ContextCompat.checkSelfPermission(c, perms[0]) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(c, perms[1]) == PackageManager.PERMISSION_GRANTED;
            callback.invoke(origin, ok, false);
        }
    }

    /** A thin line across the top whose width follows the page's load progress. */
    static class Indicator extends View {
        private final Paint mPaint = new Paint();
        private int mProgress;

        Indicator(Context context, int color) {
            super(context);
            mPaint.setColor(color);
            setVisibility(GONE);
        }

        /**
         * This stub's line jumps straight to each value, clamped to 0..100, and hides itself at
         * 100; for example 150 becomes 100 and hides the line.
         */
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
