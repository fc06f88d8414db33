package com.drabelia.mkwebview.x5webview;

import com.github.lzyzsd.jsbridge.Message;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * WebViewClient of an {@link X5BridgeWebView}: consumes the bridge URLs (yy://) and, when a page has
 * finished, injects the page-side bridge and sends the messages queued before the page was ready.
 * MKX5WebViewFragment keeps one and forwards shouldOverrideUrlLoading and onPageFinished to it.
 */
public class X5BridgeWebViewClient extends WebViewClient {

    private final X5BridgeWebView webView;

    public X5BridgeWebViewClient(X5BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith(X5BridgeUtil.YY_RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        }
        if (url.startsWith(X5BridgeUtil.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(X5BridgeUtil.BRIDGE_JS, null);
        List<Message> startup = webView.getStartupMessage();
        if (startup != null) {
            webView.setStartupMessage(null);
            for (Message m : startup) {
                webView.dispatchMessage(m);
            }
        }
    }
}
