/*
 * ApiRequest subclass for ajax calls issued by scripts. The URL given at construction is both the
 * base URI of the request and the key used to look up cookies. The parser and listener are handed
 * to the superclass. The one-argument constructor leaves the URL empty, so both lookups then work
 * on an empty string.
 */
package com.sybelio.library.ajax;

import android.net.Uri;

import com.sybelio.network.NetworkUtils;
import com.sybelio.network.YrCookieManager;
import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.network.api.NetworkError;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.Utils;

public class JsAppAjaxRequest<P extends ApiParameter, R extends ApiResponseData> extends ApiRequest<P, R> {

	/**
	 * This stays empty unless the three-argument constructor sets it, and both getCookies and
	 * getBaseReqUri read it.
	 */
	private String mUrl = "";

	public JsAppAjaxRequest(ApiDataParser<R> dataParser) {
		super(dataParser);
	}

	public JsAppAjaxRequest(ApiDataParser<R> dataParser, ApiListener apiListener, String url) {
		super(dataParser, apiListener);
		mUrl = url;
	}
	
	@Override
	protected void parseErrorInfo(String url, NetworkError throwable) {
		try {
			// Joins the network type, the URL and, when a NetworkError is given, its cause and
			// message into one diagnostic string.
			StringBuilder errorMessage = new StringBuilder();
			errorMessage.append("|| network=" + NetworkUtils.getCurrentNetType(ContextProvider.getApplicationContext()));
			errorMessage.append("|| url=" + url);
			if (throwable != null) {
				errorMessage.append("|| error_exception=" + Utils.getMessageInfoFromThrowable(throwable.getCause()));
				errorMessage.append("|| error_message=" + throwable.getMessage());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		}
	}

	@Override
	protected String getCookies() {
		return YrCookieManager.getCookiesByUrl(mUrl);
	}

	@Override
	protected Uri getBaseReqUri() {
		// Uri.parse keeps the whole URL, query included, and buildUpon followed by build yields an
		// equivalent Uri.
		Uri.Builder builder = Uri.parse(mUrl).buildUpon();
		return builder.build();
	}
}
