/*
 * Parses an update-check response whose raw text must be a JSON object. Only when its "result"
 * field equals "success" is the whole body passed to UpdateApiResponseData.parseRawData, which is
 * located and called by reflection. Invalid JSON yields null. Any other result yields an empty
 * UpdateApiResponseData with error code 0 and no update info.
 */
package com.sybelio.download.update.request;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public class BaseDataParser<R extends ApiResponseData> implements ApiDataParser<R> {

    private static final String RESULT_STATE_SUCCESS = "success";

    /**
     * Maps each response field role to its JSON key name; only RES_RESULT_CODE is read here.
     */
    enum CommonResponse {

        RES_RESULT_CODE("result"), RES_ERROR_ERROR_CODE("error_code"), RES_ERROR_MESSAGE("message"), RES_VERSION("version"), RES_DEVICE(
                "device"), RES_DATA("data");

        CommonResponse(String text) {
            mText = text;
        }

        ;
        public String mText;
    }


    @Override
    public final R parse(java.lang.String rawData) throws ApiException {
        ApiResponseData data = new ApiResponseData();
        data.setErrorCode(0);

        JSONObject jsonObjectRaw = null;
        try {
            jsonObjectRaw = new JSONObject(rawData);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        UpdateApiResponseData responseData = new UpdateApiResponseData();
        // optString returns an empty string when the key is missing, so a response without
        // "result" takes the else branch.
        String resultStatus = jsonObjectRaw.optString(CommonResponse.RES_RESULT_CODE.mText);
        // 先判断返回结果
        if (!Utils.isStringEmpty(resultStatus) && resultStatus.equals(RESULT_STATE_SUCCESS)) {
            return (R) parseBodyByType(rawData);
        } else {
            responseData.setErrorCode(0);
            return (R) responseData;
        }
    }


    /**
     * Returns null if the method cannot be found or it throws, since every exception is caught and
     * only printed.
     */
    public static ApiResponseData parseBodyByType(String rawData) {
        Class<?> classResponClass = UpdateApiResponseData.class;
        Method method;
        try {
            method = classResponClass.getMethod("parseRawData", String.class);
            return (ApiResponseData) method.invoke(null, rawData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
