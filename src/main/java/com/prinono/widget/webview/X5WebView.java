/*
 * WebView subclass that applies one fixed set of settings from its constructor. Whether built in
 * code or inflated from XML, each instance starts with JavaScript, file access, DOM and database
 * storage, wide viewport and zoom already configured.
 */
package com.prinono.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯 X5 内核 WebView，创建时打开 JS、DOM 存储与缩放适配等常用设置。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        // Delegates with null attrs so code-built instances also go through the settings call.
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after super so getSettings returns the settings of a fully built view.
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
