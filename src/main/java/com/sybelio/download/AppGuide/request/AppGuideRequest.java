/*
 * Sends requests to a fixed URL given at construction, with no cookies. Replies go to an
 * AppGuideDataParser unless another parser is passed.
 */
package com.sybelio.download.AppGuide.request;

import android.net.Uri;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.ApiResponseData;

/**
 * 发送应用下载请求
 */

public class AppGuideRequest<P extends ApiParameter, R extends ApiResponseData> extends ApiRequest<P, R> {
	private ApiListener mApiListener = null;
	private String mRequestUrl;

	public AppGuideRequest(ApiDataParser<R> dataParser) {
		super(dataParser);
	}

	public AppGuideRequest(String pRequestUrl, AppGuideDataParser<R> dataParser, ApiListener apiListener) {
		// The superclass is built empty and then receives the defaulted parser and the listener
		// through setParams.
		super(null, null);
		dataParser = (dataParser == null) ? new AppGuideDataParser<R>() : dataParser;
		super.setParams(dataParser, apiListener);
		// A null URL throws only after setParams has run, so no object is returned to the caller.
		if (pRequestUrl == null) {
			throw new NullPointerException("Smblog Api request type is null");
		}
		mRequestUrl = pRequestUrl;
	}



	@Override
	public void request(P reqParameter) {
		super.request(reqParameter);
	}

	@Override
	protected String getCookies() {
		return "";
	}

	@Override
	protected Uri getBaseReqUri() {
		// The stored URL is parsed as it is, with nothing appended.
		StringBuilder urlBuilder = new StringBuilder(mRequestUrl);
		return Uri.parse(urlBuilder.toString());
	}
}
