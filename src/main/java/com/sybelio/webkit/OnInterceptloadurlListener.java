package com.sybelio.webkit;

/**
 * Gets the urls the jump filter keeps from loading in the WebView.
 */
public interface OnInterceptloadurlListener {
	void onInterceptUrl(String url);
}
