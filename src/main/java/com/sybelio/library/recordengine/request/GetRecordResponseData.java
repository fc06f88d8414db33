/*
 * Holds the parsed record-mode response: the record mode, the "yzs" service state and a log-off
 * flag, plus the business error code and message that GetRecordDataParse fills in on failure.
 * Defaults are an empty message, business code -1, service "open" and logging on.
 */
package com.sybelio.library.recordengine.request;

import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetRecordResponseData extends ApiResponseData {
    private String mErrorMsg = "";
    private int mBusinessErrorCode = -1;
    /**
     * Stays null until set, for example when parseRawData hits a JSON error before reaching
     * setRecordMode.
     */
    private String recordMode;

    public static final String OPEN_SERVICE = "open";
    public static final String CLOSE_SERVICE = "close";

    /**
     * Keeps "open" whenever the response has no "yzs" key.
     */
    private String yzsService = OPEN_SERVICE;
    /**
     * True only when the response's "log_switch" equals "close".
     */
    private boolean closeLog = false;

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
    }

    public int getBusinessErrorCode() {
        return mBusinessErrorCode;
    }

    public void setBusinessErrorCode(int mBusinessErrorCode) {
        this.mBusinessErrorCode = mBusinessErrorCode;
    }

    public String getRecordMode() {
        return recordMode;
    }

    public void setRecordMode(String recordMode) {
        this.recordMode = recordMode;
    }

    public void setYzsService(String yzsService) {
        this.yzsService = yzsService;
    }

    public String getYzsService() {
        return yzsService;
    }

    public void setCloseLog(boolean closeLog) {
        this.closeLog = closeLog;
    }

    public boolean isCloseLog() {
        return closeLog;
    }

    public static GetRecordResponseData parseRawData(String rawData) {
        // Returns null when Utils.isStrValid rejects the raw string.
        if (!Utils.isStrValid(rawData)) {
            return null;
        }
        GetRecordResponseData data = new GetRecordResponseData();
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            String mode = jsonObject.optString("record_mode");
            // A missing log_switch defaults to "open", so closeLog stays false; only the value
            // "close" sets it true.
            data.setCloseLog(Utils.isStringEquals(jsonObject.optString("log_switch",OPEN_SERVICE), CLOSE_SERVICE));
            // The has check keeps the "open" default instead of replacing it with the empty string
            // optString returns for a missing key.
            if (jsonObject.has("yzs")) {
                String yzs = jsonObject.optString("yzs");
                data.setYzsService(yzs);
            }
            data.setRecordMode(mode);
        } catch (JSONException e) {
            // On a parse error the object keeps its defaults and is still returned with error code
            // 0.
            e.printStackTrace();
        }
        data.setErrorCode(0);
        return data;
    }
}
