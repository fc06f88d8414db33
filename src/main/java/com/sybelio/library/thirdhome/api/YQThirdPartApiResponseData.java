/*
 * Carries the parsed third-party login reply: transport and business error codes, an error
 * message, the raw body and two flags read from the JSON. parseRawData builds an instance from a
 * JSON string, returning null when Utils.isStrValid rejects the input and setting error code 2002
 * when the text is not valid JSON.
 */
package com.sybelio.library.thirdhome.api;

import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.Utils;

import org.json.JSONObject;

/**
 * @brief 第三方登录接口返回内容封装
 */
public class YQThirdPartApiResponseData extends ApiResponseData {

    /**
     * 错误内容描述
     */
    private String mErrorMsg = "";
    /**
     * 错误码
     */
    private int mBusinessErrorCode = 0;

    /**
     * 该字段用来标记是否需要强制绑定手机号，true：必须绑定  false：非必须  默认为true
     */
    private boolean mustBindMobile = true;
    /**
     * 该字段用来标记是否需要显示退出入口，true：显示退出   false：不显示
     */
    private boolean showLogoutEntrance = true;

    /**
     * Holds the whole raw response text, which YQThirdPartDataParser sets and the login manager
     * reads for session_key and user_id.
     */
    private String mBody = "";

    public void setMustBindMobile(boolean mustBindMobile) {
        this.mustBindMobile = mustBindMobile;
    }

    public boolean isMustBindMobile() {
        return mustBindMobile;
    }

    public void setShowLogoutEntrance(boolean showLogoutEntrance) {
        this.showLogoutEntrance = showLogoutEntrance;
    }

    public boolean isShowLogoutEntrance() {
        return showLogoutEntrance;
    }


    public void setBody(String body) {
        this.mBody = body;
    }

    public String getBody() {
        return this.mBody;
    }


    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String mErrorMsg) {
        this.mErrorMsg = mErrorMsg;
    }

    public int getBusinessErrorCode() {
        return mBusinessErrorCode;
    }

    public void setBusinessErrorCode(int mBusinessErrorCode) {
        this.mBusinessErrorCode = mBusinessErrorCode;
    }


    public static YQThirdPartApiResponseData parseRawData(String rawData) {
        if (!Utils.isStrValid(rawData)) {
            return null;
        }
        YQThirdPartApiResponseData data = new YQThirdPartApiResponseData();
        try {
            JSONObject dataObj = new JSONObject(rawData);
            // optBoolean returns false for a missing key, so the true defaults of both flags
            // survive only in instances not built here.
            data.setMustBindMobile(dataObj.optBoolean("mustBindMobile"));
            data.setShowLogoutEntrance(dataObj.optBoolean("showLogoutEntrance"));
            data.setErrorCode(0);

        } catch (Exception e) {
            // 2002: JSON解析失败
            data.setErrorCode(2002);
        }

        return data;
    }

}
