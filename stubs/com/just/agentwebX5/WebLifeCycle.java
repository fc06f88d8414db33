// Stand-in for AgentWebX5 (com.just.agentwebX5), written from this project's callers.
// Plain stand-in: onDestroy takes the X5 WebView out of its parent and destroys it.
package com.just.agentwebX5;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

public class WebLifeCycle {

    private final WebView mWebView;

    WebLifeCycle(WebView webView) {
        mWebView = webView;
    }

    public void onDestroy() {
        mWebView.stopLoading();
        if (mWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        mWebView.setWebChromeClient(null);
        mWebView.removeAllViews();
        mWebView.destroy();
    }
}
