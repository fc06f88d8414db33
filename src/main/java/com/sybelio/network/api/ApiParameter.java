package com.sybelio.network.api;

/**
 * Parameters of an ApiRequest: builds the name/value map sent with the request.
 */
public interface ApiParameter {
	ApiParamMap buildParameter();
}
