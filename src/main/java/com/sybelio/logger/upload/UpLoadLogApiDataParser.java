/*
 * Ignores the response text: each parse returns a new ApiResponseData with error code 0.
 */
package com.sybelio.logger.upload;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;
import com.sybelio.network.api.ApiResponseData;

public class UpLoadLogApiDataParser<R extends ApiResponseData> implements ApiDataParser<R> {

	@Override
	@SuppressWarnings("unchecked")
	public final R parse(String jsonString) throws ApiException {
		R responseData = null;
		responseData = (R) new ApiResponseData();
		responseData.setErrorCode(0);
		return responseData;
	}

}
