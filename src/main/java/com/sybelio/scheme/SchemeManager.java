/*
 * Sends the scheme fetch with the common signed parameters and reports back through OnCallBack.
 */
package com.sybelio.scheme;

import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.NetworkError;
import com.sybelio.network.api.NetworkResponse;
import com.sybelio.network.api.ResponseListener;

public class SchemeManager {

    public interface OnCallBack {
        public void onSuccess();
    }



    /**
     * 请求获取https与http规则
     */
    public static void request(final OnCallBack callBack) {
        // onSuccess runs whenever onApiCompleted is called, whatever the response holds.
        // onApiError is empty, so an error reaches no callback.
        ResponseListener responseListener = new ResponseListener() {

            @Override
            public void onApiError(NetworkError error) {
            }

            @Override
            public void onApiCompleted(NetworkResponse response) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }
        };
        ApiRequest apiRequest = new SchemeRequest(responseListener);
        SchemeApiParameter schemeApiParameter = new SchemeApiParameter();
        apiRequest.request(schemeApiParameter);
    }

}
