// Stand-in for OkGo 3.x (com.lzy.okgo), written from this project's callers.
package com.lzy.okgo.model;

import okhttp3.Call;

/**
 * Result handed to the callbacks: the converted body on success, the exception on error.
 * The OkHttp objects are transient so the response can be logged as JSON.
 */
public final class Response<T> {

    private T body;
    private int code;
    private String message;
    private transient Throwable throwable;
    private transient Call rawCall;
    private transient okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.body = body;
        response.rawCall = rawCall;
        response.setRawResponse(rawResponse);
        return response;
    }

    public static <T> Response<T> error(Throwable throwable, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.throwable = throwable;
        response.rawCall = rawCall;
        response.setRawResponse(rawResponse);
        if (rawResponse == null) {
            response.message = String.valueOf(throwable);
        }
        return response;
    }

    private void setRawResponse(okhttp3.Response rawResponse) {
        this.rawResponse = rawResponse;
        if (rawResponse != null) {
            this.code = rawResponse.code();
            this.message = rawResponse.message();
        }
    }

    public T body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public Throwable getException() {
        return throwable;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
