/*
 * Shows a web page in an X5 web view that is created in code and placed in a frame from the
 * layout, with a progress bar that tracks loading. onCreateView reads the URL and other values
 * from the arguments, then creates or reattaches the web view, sets its clients and loads the URL
 * with extra headers. The same web view instance is kept across view recreation while the fragment
 * lives, and onDestroy stops, detaches and destroys it.
 */
package com.rallevel.resourcecenter.app.zjy.word.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.prinono.widget.webview.X5WebView;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.rallevel.resourcecenter.R;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.constant.FinalValue;

public class ZiphFragment extends Fragment {

    private X5WebView mX5WebView;

    private String mUrl;

    private String mTitle;

    private String mCourseOpenId;

    private String mOpenClassId;

    private BeanResource mBeanResource;

    View rootView;
    FrameLayout mViewParent;
    ProgressBar mLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.res_fragment_ziph, container, false);
        // getArguments is used without a null check, so the fragment must be created with
        // arguments.
        mCourseOpenId = getArguments().getString("ykt_course_open_id");
        mOpenClassId = getArguments().getString("ykt_open_class_id");
        mUrl = getArguments().getString("ykt_url");
        mTitle = getArguments().getString("ykt_course_title");

        // The resource arrives either as a JSON string or as a Parcelable
        if (!TextUtils.isEmpty(getArguments().getString(BeanResource.TAG))) {
            mBeanResource = new Gson().fromJson(getArguments().getString(BeanResource.TAG), BeanResource.class);
        } else {
            mBeanResource = getArguments().getParcelable(BeanResource.TAG);
        }

        initView();
        return rootView;
    }

    private void initView() {
        mViewParent = rootView.findViewById(R.id.ziph_frame);
        mLoading = rootView.findViewById(R.id.loading);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The first call creates and configures the web view. Later calls, after the view is
        // recreated, detach it from its old parent first, because a view can have only one parent.
        if (mX5WebView == null) {
            mX5WebView = new X5WebView(getActivity(), null);
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            WebSettings webSetting = mX5WebView.getSettings();
            // Enables file access, zoom, wide viewport, JavaScript and DOM storage; multiple
            // windows and geolocation stay off.
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setSupportMultipleWindows(false);
            webSetting.setAppCacheEnabled(false);
            webSetting.setDomStorageEnabled(true);
            webSetting.setJavaScriptEnabled(true);
            webSetting.setGeolocationEnabled(false);
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            // getDir with mode 0 (private) creates each directory under the app's private storage
            // when it does not exist yet.
            webSetting.setAppCachePath(this.getActivity().getDir("appcache", 0).getPath());
            webSetting.setDatabasePath(this.getActivity().getDir("databases", 0).getPath());
            webSetting.setGeolocationDatabasePath(this.getActivity().getDir("geolocation", 0).getPath());
            webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        } else {
            ViewGroup oldParent = (ViewGroup) mX5WebView.getParent();
            if (oldParent != null) {
                oldParent.removeView(mX5WebView);
            }
            mViewParent.addView(mX5WebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Clients are set again on every call, so the new callbacks refer to the current mLoading.
        mX5WebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        mX5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                // Any fade left from an earlier page is cancelled and alpha is reset, so the bar
                // is fully visible at the start of every load.
                mLoading.animate().cancel();
                mLoading.setAlpha(1f);
                mLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Fades the bar to transparent over 1000 ms; it stays VISIBLE, only transparent,
                // until the next page starts.
                mLoading.animate()
                        .setDuration(1000)
                        .alpha(0)
                        .start();

            }
        });

        mX5WebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The reported progress, 0 to 100, drives the bar directly.
                mLoading.setProgress(i);
            }
        });
        // FinalValue.extraHeaders are sent with the request.
        mX5WebView.loadUrl(mUrl, FinalValue.extraHeaders);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Loading is stopped and the client cleared before destroying, so no page callback
            // touches the views afterwards, and errors are printed and swallowed. The field is
            // nulled so a later call skips this block.
            if (mX5WebView != null) {
                mX5WebView.stopLoading();
                mX5WebView.removeAllViewsInLayout();
                mX5WebView.removeAllViews();
                mX5WebView.setWebViewClient(null);
                CookieSyncManager.getInstance()
                        .stopSync();
                mX5WebView.destroy();
                mX5WebView = null;
                mViewParent.removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
