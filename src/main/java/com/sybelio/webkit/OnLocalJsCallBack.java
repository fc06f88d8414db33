package com.sybelio.webkit;

import android.net.Uri;
import android.view.View;

import com.sybelio.webkit.hydra.ICustomViewCallback;
import com.sybelio.webkit.hydra.IValueCallback;

/**
 * Chrome events the WebView hands to its owner: file chooser, title, full-screen custom views.
 */
public interface OnLocalJsCallBack {
	void openFileChooser(IValueCallback<Uri> uploadMsg, String acceptType);

	void openFileChooser(IValueCallback<Uri[]> valueCallback);

	void onReceivedTitle(String title);

	void onShowCustomView(View view, ICustomViewCallback callback);

	void onHideCustomView();

	void onFullscreenToggled(boolean fullscreen);
}
