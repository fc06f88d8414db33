/*
 * Presents the system WebView's resource response through the engine-neutral IWebResourceResponse
 * interface, forwarding each getter to the wrapped response on every call.
 */
package com.sybelio.webkit;

import android.webkit.WebResourceResponse;

import com.sybelio.webkit.hydra.IWebResourceResponse;

import java.io.InputStream;
import java.util.Map;

/**
 * IWebResourceResponse backed by the system WebView's response.
 */
public class WebViewResourceResponse implements IWebResourceResponse {

	/**
	 * A null response passed to the constructor makes every getter throw NullPointerException.
	 */
	private final WebResourceResponse mResponse;

	public WebViewResourceResponse(WebResourceResponse response) {
		mResponse = response;
	}

	@Override
	public int getStatusCode() {
		return mResponse.getStatusCode();
	}

	@Override
	public String getReasonPhrase() {
		return mResponse.getReasonPhrase();
	}

	@Override
	public String getMimeType() {
		return mResponse.getMimeType();
	}

	@Override
	public Map<String, String> getResponseHeaders() {
		return mResponse.getResponseHeaders();
	}

	@Override
	public InputStream getData() {
		// Returns the wrapped response's own stream object, so reading it here also consumes it
		// for the wrapped response.
		return mResponse.getData();
	}
}
