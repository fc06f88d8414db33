/*
 * Carries an error code and message and renders them either as a JSON object or as a readable
 * string.
 */
package com.sybelio.library.engine.log;

import org.json.JSONObject;

/**
 * Error code and message of a failed scoring request, written into the tcp/http log.
 */
public class LogErrorResult {
    public int errorCode;
    public String errorMsg;

    public LogErrorResult(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public JSONObject buildJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("errorCode", errorCode);
            json.put("errorMsg", errorMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return "LogErrorResult{errorCode=" + errorCode + ", errorMsg=" + errorMsg + "}";
    }
}
