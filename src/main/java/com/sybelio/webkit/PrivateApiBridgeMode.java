package com.sybelio.webkit;

import android.webkit.WebView;

/**
 * Second way of running JavaScript in a WebView when evaluateJavascript fails: the script is sent
 * as a javascript: url on the WebView's thread.
 */
public class PrivateApiBridgeMode {

	public void onNativeToJsMessageAvailable(final WebView webView, final String js) {
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:" + js);
			}
		});
	}
}
