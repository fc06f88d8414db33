/*
 * Maps any request failure to an ApiException whose message is a fixed Chinese hint chosen by the
 * exception's type. The original exception is kept as the cause.
 */
package com.seltavex.libraryframework.utils;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/** 请求失败的原因，message 是给用户看的提示。 */
public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * An ApiException is returned unchanged, so converting an error twice does not wrap it a
     * second time.
     */
    public static ApiException from(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        String msg;
        // The checks run in order and the first match wins; for example, an HTTP 404 gives
        // 网络错误(404).
        if (e instanceof HttpException) {
            msg = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            msg = "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            msg = "数据解析错误";
        } else {
            msg = "请求失败";
        }
        return new ApiException(msg, e);
    }
}
