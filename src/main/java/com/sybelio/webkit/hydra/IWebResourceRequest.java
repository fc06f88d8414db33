package com.sybelio.webkit.hydra;

import android.net.Uri;

import java.util.Map;

/**
 * A request made by the page, independent of the web engine.
 */
public interface IWebResourceRequest {
	Uri getUrl();

	boolean isForMainFrame();

	String getMethod();

	Map<String, String> getRequestHeaders();
}
