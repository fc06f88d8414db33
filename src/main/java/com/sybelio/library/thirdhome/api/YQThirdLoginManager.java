/*
 * Performs a third-party login: loginByThirdPart wraps the token and source in
 * YQThirdPartParamter, sends them through YQThirdPartRequest, and turns the parsed reply into a
 * success or error callback. On success it stores the returned session key and user id in shared
 * preferences before calling onSuccess. Errors from the server and from the network are both
 * reduced to one readable string that ends in a code in parentheses.
 */
package com.sybelio.library.thirdhome.api;

import com.sybelio.network.api.NetworkError;
import com.sybelio.network.api.NetworkResponse;
import com.sybelio.network.api.ResponseListener;
import com.sybelio.utils.SharedPreferencesManager;

import org.json.JSONObject;

public class YQThirdLoginManager {
    /**
     * 第三方登录
     *
     * @param loginSource 第三方登录来源
     * @param loginToken 第三方登录token
     * @param litenser 登录结果回调
     */
    public static void loginByThirdPart(String loginSource, String loginToken, final OnLoginCallBackLitenser litenser) {
        ResponseListener mResponseListener = new ResponseListener<YQThirdPartApiResponseData>() {
            @Override
            public void onApiCompleted(NetworkResponse<YQThirdPartApiResponseData> response) {
                if (response.getApiResponseData() != null && response.getApiResponseData() instanceof YQThirdPartApiResponseData) {
                    // Both codes must be 0, because the parser sets the transport code to 0 even
                    // for a server-side failure and puts the server result in the business code,
                    // so the business code is what separates the two cases.
                    if (response.getApiResponseData().getErrorCode() == 0
                            && response.getApiResponseData().getBusinessErrorCode() == 0) {
                        String body = response.getApiResponseData().getBody();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // optString yields an empty string for a missing key, so an answer
                            // without these fields stores empty values rather than failing.
                            String sessionKey = jsonObject.optString("session_key");
                            String userId = jsonObject.optString("user_id");
                            SharedPreferencesManager.putString("shared_preferences_set", "login_session_key", sessionKey);
                            SharedPreferencesManager.putString("shared_preferences_set", "login_user_id", userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Runs after the try block, so the callback fires even if parsing the body
                        // threw.
                        if (litenser != null) {
                            litenser.onSuccess();
                        }

                    } else {
                        String errorMessage = response.getApiResponseData().getErrorMsg();
                        int errorCode = response.getApiResponseData().getBusinessErrorCode();
                        if (litenser != null) {
                            litenser.onError(errorMessage + "(" + errorCode + ")");
                        }
                    }
                }
            }

            @Override
            public void onApiError(NetworkError error) {
                String errorMessage = "";
                int errorCode = error.getErrorCode();
                NetworkResponse response = error.getNetworkResponse();
                // 30000: 网络未连接
                if (errorCode == 30000) {
                    errorMessage = "网络未连接，请检查后重试";
                } else if (response != null) {
                    // When an HTTP response is present, the reported code becomes its status code;
                    // for example, a 500 reply gives 数据异常,请稍后重试(500).
                    errorCode = response.getStatusCode();
                    errorMessage = "数据异常,请稍后重试";
                } else {
                    errorMessage = "网络异常，请检查后重试";
                }

                errorMessage = String.format("%s(%d)", errorMessage, errorCode);
                if (litenser != null) {
                    litenser.onError(errorMessage);
                }

            }
        };
        //发送请求
        YQThirdPartRequest yqAppStartConfigRequest = new YQThirdPartRequest(mResponseListener);
        YQThirdPartParamter parameter = new YQThirdPartParamter(loginToken, loginSource);
        yqAppStartConfigRequest.request(parameter);
    }

    public interface OnLoginCallBackLitenser {
        /**
         * 登录成功回调
         */
        public void onSuccess();

        /**
         * 登录失败回调
         */
        public void onError(String errorMessage);
    }
}
