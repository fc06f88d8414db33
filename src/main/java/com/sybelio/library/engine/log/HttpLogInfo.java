/*
 * Holds the log fields of one HTTP request in public mutable fields and turns them into a
 * JSONObject through buildJSON, while reset returns the fields to their defaults so one instance
 * can be reused. The address, success flag and spend time are written to the JSON only as a group,
 * and the nested tryHttpResult is shown by toString but never put into the JSON.
 */
package com.sybelio.library.engine.log;

import com.sybelio.utils.Utils;

import org.json.JSONObject;

public class HttpLogInfo {

    public JSONObject httpRequestParam;// 请求参数
    public String httpAddress = ""; // 请求url,此项不为空就表示发过Http请求
    public boolean httpIsSuccess; // 请求结果
    public long httpSpendTime; // 请求耗时
    public LogErrorResult httpErrorResult; // 错误信息
    public HttpLogInfo tryHttpResult; // 容灾请求结果

    public JSONObject buildJSON() {
        JSONObject logJson = new JSONObject();
        try {
            if (httpRequestParam != null) {
                logJson.put("HttpRequestParam", httpRequestParam);
            }
            // The success flag and spend time are written only when an address is set, so a false
            // flag or zero time is never logged for a request with no address.
            if (!Utils.isStringEmpty(httpAddress)) {
                logJson.put("HttpAddress", httpAddress);
                logJson.put("HttpIsSuccess", httpIsSuccess);
                logJson.put("HttpSpendTime", httpSpendTime);
            }
            if (httpErrorResult != null) {
                // The error entry comes from LogErrorResult's own buildJson, so it appears as a
                // nested object rather than a string.
                logJson.put("HttpErrorResult", httpErrorResult.buildJson());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return logJson;
    }

    @Override
    public String toString() {
        return "HttpLogInfo{" +
                "httpRequestParam=" + httpRequestParam +
                ", httpAddress='" + httpAddress + '\'' +
                ", httpIsSuccess=" + httpIsSuccess +
                ", httpSpendTime=" + httpSpendTime +
                ", httpErrorResult=" + httpErrorResult +
                ", tryHttpResult=" + tryHttpResult +
                '}';
    }

    /**
     * Restores the values a new instance starts with, including an empty address, so the next
     * request's log starts from a clean state.
     */
    public void reset() {
        httpRequestParam = null;
        httpAddress = "";
        httpIsSuccess = false;
        httpSpendTime = 0;
        httpErrorResult = null;
        tryHttpResult = null;
    }
}
