// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this project's callers.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

/**
 * WebViewClient of a {@link BridgeWebView}. Installed by the view itself, or kept by an app
 * WebViewClient that forwards shouldOverrideUrlLoading and onPageFinished to it.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /**
     * Bridge URLs (yy://) are consumed here. Any other URL is loaded into the WebView the call
     * names, so a caller may pass a substitute address (e.g. a local error page).
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith(BridgeUtil.YY_RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        }
        if (url.startsWith(BridgeUtil.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        if (view == null) {
            return false;
        }
        view.loadUrl(url);
        return true;
    }

    /** Injects the page-side bridge, then sends the messages queued before the page was ready. */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(BridgeUtil.BRIDGE_JS, null);
        List<Message> startup = webView.getStartupMessage();
        if (startup != null) {
            webView.setStartupMessage(null);
            for (Message m : startup) {
                webView.dispatchMessage(m);
            }
        }
    }
}
