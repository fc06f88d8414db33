package com.sybelio.network.api;

/**
 * Transport-level result of a request: the whole response or the error. R documents the
 * response data type.
 */
public interface ResponseListener<R extends ApiResponseData> {
	void onApiCompleted(NetworkResponse<R> response);

	void onApiError(NetworkError error);
}
