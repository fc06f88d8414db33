/*
 * Parses upload-log responses by ignoring the raw body and always reporting error code 0, so every
 * completed request counts as a success.
 */
package com.sybelio.library.handwrite.upload;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;
import com.sybelio.network.api.ApiResponseData;

public class HandWriteUpLoadLogApiDataParser<R extends ApiResponseData> implements ApiDataParser<R> {
    @Override
    public final R parse(String rawResult) throws ApiException {
        ApiResponseData responseData = new ApiResponseData();
        responseData.setErrorCode(0);
        return (R) responseData;
    }
}
