/*
 * Presents the system WebView's resource request through the engine-neutral IWebResourceRequest
 * interface, so hydra code can read it without depending on android.webkit.
 */
package com.sybelio.webkit;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.sybelio.webkit.hydra.IWebResourceRequest;

import java.util.Map;

/**
 * IWebResourceRequest backed by the system WebView's request.
 */
public class WebViewResourceRequest implements IWebResourceRequest {

	/**
	 * Each getter forwards to this request on every call; a null request passed to the constructor
	 * makes every getter throw NullPointerException.
	 */
	private final WebResourceRequest mRequest;

	public WebViewResourceRequest(WebResourceRequest request) {
		mRequest = request;
	}

	@Override
	public Uri getUrl() {
		return mRequest.getUrl();
	}

	@Override
	public boolean isForMainFrame() {
		return mRequest.isForMainFrame();
	}

	@Override
	public String getMethod() {
		return mRequest.getMethod();
	}

	@Override
	public Map<String, String> getRequestHeaders() {
		return mRequest.getRequestHeaders();
	}
}
