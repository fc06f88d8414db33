package com.sybelio.network;

import android.content.Context;
import android.webkit.CookieManager;

import org.json.JSONArray;

/**
 * Shares cookies between the HTTP requests and the WebViews through the WebView CookieManager.
 */
public class YrCookieManager {

	public static void init(Context context) {
		try {
			CookieManager.getInstance().setAcceptCookie(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Cookie header value stored for url, or null. */
	public static String getCookiesByUrl(String url) {
		try {
			return CookieManager.getInstance().getCookie(url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Stores the Set-Cookie headers of a response for url. headersJson is a JSON array of
	 * [name, value] pairs.
	 */
	public static void processHttpHeader(String headersJson, String url) {
		try {
			JSONArray headers = new JSONArray(headersJson);
			CookieManager cookieManager = CookieManager.getInstance();
			boolean changed = false;
			for (int i = 0; i < headers.length(); i++) {
				JSONArray pair = headers.optJSONArray(i);
				if (pair == null || pair.length() < 2) {
					continue;
				}
				if ("Set-Cookie".equalsIgnoreCase(pair.optString(0))) {
					cookieManager.setCookie(url, pair.optString(1));
					changed = true;
				}
			}
			if (changed) {
				cookieManager.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
