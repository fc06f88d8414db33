/*
 * Ignores the raw response entirely and returns a new ApiResponseData with error code 0, cast to
 * the caller's type R.
 */
package com.sybelio.download.update.request;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;
import com.sybelio.network.api.ApiResponseData;

public class AppUpdateApiDataParser<R extends ApiResponseData>  implements ApiDataParser<R> {
    @Override
    public final R parse(String rawData) throws ApiException {
        ApiResponseData data = new ApiResponseData();
        data.setErrorCode(0);
        return (R) data;
    }
}
