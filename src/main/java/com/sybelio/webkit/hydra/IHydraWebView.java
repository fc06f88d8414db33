/*
 * Declares the engine-neutral web view contract that callers program against: URL loading and
 * history, lifecycle, placing the view in a parent and in full screen, listener registration, page
 * event hooks, and cookie, user-agent, local-resource and URL-filter settings. Page events and
 * resource errors use the hydra wrapper types, while the client getters still return the system
 * android.webkit classes.
 */
package com.sybelio.webkit.hydra;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.sybelio.webkit.OnInterceptloadurlListener;
import com.sybelio.webkit.OnLocalJsCallBack;
import com.sybelio.webkit.OnWebViewCallBack;
import com.sybelio.webkit.WebViewJumpFilter;

import java.io.InputStream;
import java.util.Map;

/**
 * The web view as the pages see it, whatever engine is behind it: loading, history, attaching to
 * a parent, full screen, cookies/user agent and the page event hooks.
 */
public interface IHydraWebView {

	// ---- loading and history ----
	void loadUrl(String url);

	void loadUrl(String url, Map<String, String> header);

	void postUrl(String url, byte[] postData);

	String getUrl();

	void reload();

	void stopLoading();

	boolean canGoBack();

	void goBack();

	void clearHistory();

	void onResume();

	void onPause();

	void destroy();

	// ---- view ----
	ViewParent getParent();

	void removeAllViews();

	void setVisibility(int visibility);

	void setSystemUiVisibility(int visibility);

	void setOnTouchListener(View.OnTouchListener listener);

	void attachActivity(Activity activity);

	void addParentView(ViewGroup parent);

	void addParentView(ViewGroup parent, ViewGroup.LayoutParams params);

	void removeParentView(ViewGroup parent);

	void setFullScreen();

	boolean hasEnteredFullscreen();

	void leaveFullscreen();

	void setInterputeTounch(boolean interputeTounch);

	// ---- listeners ----
	void setOnWebViewCallBackListener(OnWebViewCallBack onWebViewCallBack);

	void stOnInterceptloadurlListener(OnInterceptloadurlListener listener);

	/**
	 * Takes the listener type nested in WebViewJumpFilter, so every implementation depends on that
	 * class.
	 */
	void setOnFilterJumpListener(WebViewJumpFilter.onFilterJumpLinkListener listener);

	void setOnLocalJsCallBackListener(OnLocalJsCallBack onLocalJsCallBack);

	void addJavascriptInterface(Object object);

	/**
	 * Returns the system android.webkit clients, so callers using these two getters stay tied to
	 * the system engine.
	 */
	WebChromeClient getWebChromeClient();

	WebViewClient getWebViewClient();

	// ---- page event hooks ----
	void onPageStarted(String url, Bitmap favicon);

	void onPageFinished(String url);

	void onLoadResource(String url);

	void onReceivedError(int errorCode, String description, String failingUrl);

	/**
	 * Takes the engine-neutral request and response types, so a system WebView client has to wrap
	 * its objects first, as WebViewResourceRequest and WebViewResourceResponse do.
	 */
	void onReceivedHttpError(IWebResourceRequest request, IWebResourceResponse errorResponse);

	// ---- cookies, user agent, local resources, url filter ----
	void setWebviewRefer(String refer);

	String appendUserAgent();

	void syncUserAgent();

	void syncCookies(String url);

	String[] syncExtCookes();

	boolean isOpenLoadLocalRes();

	InputStream getLocalInputStream(Uri uri);

	void setOpenFilterUrl(boolean isOpen);

	String[] getFilterUrls();
}
