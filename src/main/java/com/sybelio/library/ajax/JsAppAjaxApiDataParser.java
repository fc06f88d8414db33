/*
 * Parser that does no parsing: it wraps the raw body in a JsAjaxApiResponseData whose error code
 * is 0.
 */
package com.sybelio.library.ajax;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;
import com.sybelio.network.api.ApiResponseData;

public class JsAppAjaxApiDataParser<R extends ApiResponseData> implements ApiDataParser<R> {

	@Override
	public final R parse(String rawData) throws ApiException {
		JsAjaxApiResponseData jsAjaxApiResponseData = new JsAjaxApiResponseData();
		jsAjaxApiResponseData.setErrorCode(0);
		jsAjaxApiResponseData.setRawData(rawData);
		// The object is always a JsAjaxApiResponseData, so callers should give R as that type or a
		// supertype of it.
		return (R) jsAjaxApiResponseData;
	}

}
