/*
 * Exception describing a failed request, with an integer error code and an optional
 * NetworkResponse it came from. The response is null for errors raised before any reply existed,
 * such as offline, URL or transfer failures. Constructors that take no code leave it at 0, the
 * value ApiRequest treats as success in parsed data. TransactionManager and ApiRequest create it
 * with codes such as 30000, 3001, 2001, 2002 and 2004, and ApiListener receives only getErrorCode.
 */
package com.sybelio.network.api;

public class NetworkError extends Exception {
    /**
     * The original response that resulted in this error. A
     * <code>NetworkError</code> may wrap an exception that was generated on the
     * Response object
     */
    private final NetworkResponse mNetworkResponse;
    /** statusCode其实是表示网络请求生成错误时 errorCode */
    private int mErrorCode;

    public NetworkError() {
        mNetworkResponse = null;
    }

    public NetworkError(NetworkResponse response) {
        mNetworkResponse = response;
    }

    public NetworkError(Throwable cause) {
        super(cause);
        mNetworkResponse = null;
    }

    public NetworkError(String exceptionMessage) {
        super(exceptionMessage);
        mNetworkResponse = null;
    }

    public NetworkError(String exceptionMessage, int errorCode) {
        super(exceptionMessage);
        mNetworkResponse = null;
        mErrorCode = errorCode;
    }

    public NetworkError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
        mNetworkResponse = null;
    }

    public NetworkError(NetworkResponse response, String errorMsg, int errorCode) {
        super(errorMsg);
        mNetworkResponse = response;
        mErrorCode = errorCode;
    }

    public NetworkError(NetworkResponse response, String errorMsg, Throwable e, int errorCode) {
        super(errorMsg, e);
        mNetworkResponse = response;
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public NetworkResponse getNetworkResponse() {
        return mNetworkResponse;
    }
}
