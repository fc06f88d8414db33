/*
 * Turns a raw reply into HandWriteDwonloadApiResponseData, choosing by the "result" field. A value
 * of "success" goes to parseRawData. A numeric value becomes a business error with the reply's
 * "message". Any other value gives error code 2002, and raw text that is not JSON gives null.
 */
package com.sybelio.library.handwrite.download;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class HandWriteDwonloadDataParser<R extends HandWriteDwonloadApiResponseData> implements ApiDataParser<R> {

    private static final String RESULT_STATE_SUCCESS = "success";

    @Override
    public final R parse(String rawData) throws ApiException {
        JSONObject json;

        try {
            json = new JSONObject(rawData);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        // optString gives "" for a missing "result", which fails the number parse below and ends
        // as 2002.
        String resultStatus = json.optString(CommonResponse.RES_RESULT_CODE.mText);
        R result;

        if (resultStatus.equals(RESULT_STATE_SUCCESS)) {
            // 成功请求
            result = (R) HandWriteDwonloadApiResponseData.parseRawData(rawData);
            return result;
        } else {
            int code = 0;
            try {
                // E.g. a result of "401" gives error code 0, business error code 401 and the
                // reply's "message" text.
                code = Integer.valueOf(resultStatus);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                result = (R) new HandWriteDwonloadApiResponseData();
                result.setErrorCode(2002);
                return result;
            }

            result = (R) new HandWriteDwonloadApiResponseData();
            result.setErrorCode(0);
            result.setBusinessErrorCode(code);
            result.setErrorMsg(json.optString(CommonResponse.RES_ERROR_MESSAGE.mText));
            return result;
        }

    }

    /**
     * Reply key names; RES_ERROR_ERROR_CODE is not read in this parser.
     */
    enum CommonResponse {
        RES_RESULT_CODE("result"),
        RES_ERROR_ERROR_CODE("error_code"),
        RES_ERROR_MESSAGE("message");
        public String mText;

        CommonResponse(String txt) {
            mText = txt;
        }
    }
}
