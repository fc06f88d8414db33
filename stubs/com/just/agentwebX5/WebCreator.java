// Stand-in for AgentWebX5 (com.just.agentwebX5), written from this project's callers.
// Plain stand-in: gives access to the X5 WebView AgentWebX5 placed in its parent.
package com.just.agentwebX5;

import com.tencent.smtt.sdk.WebView;

public class WebCreator {

    private final WebView mWebView;

    WebCreator(WebView webView) {
        mWebView = webView;
    }

    public WebView get() {
        return mWebView;
    }
}
