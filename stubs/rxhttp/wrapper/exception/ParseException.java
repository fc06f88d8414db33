// Stand-in for RxHttp 3.x (rxhttp), written from this project's callers.
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/** Thrown by parsers when a response cannot be turned into the asked type (or reports a failure code). */
public class ParseException extends IOException {
    private final String errorCode;
    private final String requestUrl;
    private final int httpCode;

    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
        this.requestUrl = response == null ? null : response.request().url().toString();
        this.httpCode = response == null ? -1 : response.code();
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public int getHttpCode() {
        return httpCode;
    }

    @Override
    public String toString() {
        return getClass().getName() + ": code=" + errorCode + ", message=" + getMessage() + ", url=" + requestUrl;
    }
}
