// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push), written from this project's callers.
// Plain stand-in: the outcome of a push-service call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
