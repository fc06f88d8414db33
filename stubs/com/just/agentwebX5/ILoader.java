// Stand-in for AgentWebX5 (com.just.agentwebX5), written from this project's callers.
// Plain stand-in: loads URLs into AgentWebX5's WebView.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebView;

public class ILoader {

    private final WebView mWebView;

    ILoader(WebView webView) {
        mWebView = webView;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void reload() {
        mWebView.reload();
    }
}
