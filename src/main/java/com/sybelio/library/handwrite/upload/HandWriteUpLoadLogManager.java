/*
 * Sends one handwriting log entry as a compressed POST, wiring the request, its always-successful
 * parser and the parameter wrapper together.
 */
package com.sybelio.library.handwrite.upload;

import com.sybelio.network.HttpUtils;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiResponseData;

import org.json.JSONException;
import org.json.JSONObject;

public class HandWriteUpLoadLogManager {

    public static void requestLog(JSONObject log) throws JSONException {
        // Both callbacks are empty, so the result and any error of the upload are dropped.
        ApiListener listener = new ApiListener() {

            @Override
            public void onApiCompleted(ApiResponseData dataContainer) {
            }

            @Override
            public void onApiError(int errorCode) {
            }
        };
        HandWriteUploadLogRequest request = new HandWriteUploadLogRequest(new HandWriteUpLoadLogApiDataParser(), listener);
        HandWriteUpLoadLogApiParameter parameter = new HandWriteUpLoadLogApiParameter(log);
        request.request(parameter, false, HttpUtils.HttpMethod.HTTP_METHOD_POST_COMPRESS);
    }
}
