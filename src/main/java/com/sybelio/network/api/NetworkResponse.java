/*
 * Holds one HTTP reply: status code, raw body text, headers and a not-modified flag, all fixed at
 * construction. A parsed ApiResponseData can be attached later, which ApiRequest does after
 * parsing. The short constructors assume status 200 and no 304, and the one-argument form uses an
 * immutable empty header map. R only types getApiResponseData, whose unchecked cast means a
 * mismatch shows up as a ClassCastException where the caller uses the result.
 */
package com.sybelio.network.api;

import java.util.Collections;
import java.util.Map;

/**
 * 网络原始返回数据包装类
 */
public class NetworkResponse<R extends ApiResponseData> {
    /** The HTTP status code. */
    private final int mStatusCode;

    /** Raw data from this response. */
    private final String mData;

    /** 解析过的返回数据 */
    private ApiResponseData mApiResponseData;

    /** Response headers. */
    private final Map<String, String> mHeaders;

    /** True if the server returned a 304 (Not Modified). */
    private final boolean mNotModified;

    public NetworkResponse(int statusCode, String rawData, ApiResponseData apiResponseData,
            Map<String, String> headers, boolean notModified) {
        mStatusCode = statusCode;
        mData = rawData;
        mApiResponseData = apiResponseData;
        mHeaders = headers;
        mNotModified = notModified;
    }

    public NetworkResponse(String data) {
        this(200, data, null, Collections.<String, String> emptyMap(), false);
    }

    public NetworkResponse(String data, Map<String, String> headers) {
        this(200, data, null, headers, false);
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public String getData() {
        return mData;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public boolean isNotModified() {
        return mNotModified;
    }

    @SuppressWarnings("unchecked")
    public R getApiResponseData() {
        return (R) mApiResponseData;
    }

    public void setApiResponseData(ApiResponseData obj) {
        mApiResponseData = obj;
    }
}
