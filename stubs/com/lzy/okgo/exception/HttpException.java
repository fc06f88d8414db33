// Stand-in for OkGo 3.x (com.lzy.okgo), written from this project's callers.
package com.lzy.okgo.exception;

/** A response whose status code is not 2xx. */
public class HttpException extends RuntimeException {

    private final int code;
    private final String message;

    public HttpException(okhttp3.Response response) {
        super("HTTP " + response.code() + " " + response.message());
        this.code = response.code();
        this.message = response.message();
    }

    public HttpException(String message) {
        super(message);
        this.code = 0;
        this.message = message;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }
}
