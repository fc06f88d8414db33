package com.sybelio.webkit.hydra;

import java.io.InputStream;
import java.util.Map;

/**
 * A response to a page request, independent of the web engine.
 */
public interface IWebResourceResponse {
	int getStatusCode();

	String getReasonPhrase();

	String getMimeType();

	Map<String, String> getResponseHeaders();

	InputStream getData();
}
