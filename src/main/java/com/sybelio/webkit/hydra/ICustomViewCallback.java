package com.sybelio.webkit.hydra;

/**
 * Tells the web engine that the full-screen custom view (e.g. video) was closed.
 */
public interface ICustomViewCallback {
	void onCustomViewHidden();
}
