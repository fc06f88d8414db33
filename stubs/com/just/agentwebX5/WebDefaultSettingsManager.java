// Stand-in for AgentWebX5 (com.just.agentwebX5), written from this project's callers.
// Plain stand-in: toSetting applies the usual defaults (JavaScript, DOM storage, wide viewport,
// zoom without on-screen controls, UTF-8); subclasses call super.toSetting and adjust further.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebView;

public class WebDefaultSettingsManager implements WebSettings<com.tencent.smtt.sdk.WebSettings> {

    private com.tencent.smtt.sdk.WebSettings mWebSettings;

    @Override
    public WebSettings toSetting(WebView webView) {
        com.tencent.smtt.sdk.WebSettings s = webView.getSettings();
        mWebSettings = s;
        s.setJavaScriptEnabled(true);
        s.setSupportZoom(true);
        s.setBuiltInZoomControls(false);
        s.setDisplayZoomControls(false);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setGeolocationEnabled(true);
        s.setDefaultTextEncodingName("utf-8");
        s.setTextZoom(100);
        s.setMediaPlaybackRequiresUserGesture(false);
        s.setCacheMode(com.tencent.smtt.sdk.WebSettings.LOAD_DEFAULT);
        return this;
    }

    @Override
    public com.tencent.smtt.sdk.WebSettings getWebSettings() {
        return mWebSettings;
    }
}
