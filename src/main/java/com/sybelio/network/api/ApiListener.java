package com.sybelio.network.api;

/**
 * Result of an ApiRequest, delivered on the main thread. The type parameters only document the
 * request's parameter and response types.
 */
public interface ApiListener<P, R> {
	void onApiCompleted(ApiResponseData data);

	void onApiError(int errorCode);
}
