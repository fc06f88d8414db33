// Stand-in for AgentWeb 4.x (com.just.agentweb), written from this project's callers.
// Plain stand-in: runs JavaScript in the page on the main thread and hands back its result.
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class JsAccessEntrace {

    private final WebView mWebView;

    JsAccessEntrace(WebView webView) {
        mWebView = webView;
    }

    public void callJs(String js, ValueCallback<String> callback) {
        String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
        Runnable run = () -> mWebView.evaluateJavascript(script, callback);
        if (Looper.myLooper() == Looper.getMainLooper()) run.run();
        else new Handler(Looper.getMainLooper()).post(run);
    }
}
