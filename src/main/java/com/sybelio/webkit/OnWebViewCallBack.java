package com.sybelio.webkit;

/**
 * Page load result of a BaseWebView.
 */
public interface OnWebViewCallBack {
	void onPageLoadSuccess(String url);

	void onPageLoadError(String url);
}
