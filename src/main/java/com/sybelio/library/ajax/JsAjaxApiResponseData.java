/*
 * Response object that carries an ajax call's unparsed body text next to the error code it
 * inherits.
 */
package com.sybelio.library.ajax;

import com.sybelio.network.api.ApiResponseData;

public class JsAjaxApiResponseData extends ApiResponseData {

	private String mRawData;

	public String getRawData() {
		return mRawData;
	}

	public void setRawData(String rawData) {
		this.mRawData = rawData;
	}

}
