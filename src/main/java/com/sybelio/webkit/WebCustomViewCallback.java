/*
 * Adapts the system WebView's full-screen callback to the engine-neutral ICustomViewCallback, so
 * owners can close a custom view without touching android.webkit types.
 */
package com.sybelio.webkit;

import android.webkit.WebChromeClient;

import com.sybelio.webkit.hydra.ICustomViewCallback;

/**
 * ICustomViewCallback backed by the system WebView's CustomViewCallback.
 */
public class WebCustomViewCallback implements ICustomViewCallback {

	private final WebChromeClient.CustomViewCallback mCallback;

	public WebCustomViewCallback(WebChromeClient.CustomViewCallback callback) {
		mCallback = callback;
	}

	@Override
	public void onCustomViewHidden() {
		// A null system callback makes hiding a no-op instead of throwing.
		if (mCallback != null) {
			mCallback.onCustomViewHidden();
		}
	}
}
