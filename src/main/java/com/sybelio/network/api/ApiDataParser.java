package com.sybelio.network.api;

/**
 * Turns the raw response body of an ApiRequest into its response data.
 */
public interface ApiDataParser<R extends ApiResponseData> {
	R parse(String rawData) throws ApiException;
}
