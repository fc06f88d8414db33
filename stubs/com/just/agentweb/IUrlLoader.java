// Stand-in for AgentWeb 4.x (com.just.agentweb), written from this project's callers.
// Plain stand-in: loads URLs into AgentWeb's WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class IUrlLoader {

    private final WebView mWebView;

    IUrlLoader(WebView webView) {
        mWebView = webView;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void reload() {
        mWebView.reload();
    }
}
