/*
 * Holds the parsed resource config reply: the CDN url and md5 of the resource zip, plus a business
 * error code and message that the parser fills for non-success replies. Url and md5 default to "",
 * so a reply without a "data" object leaves url empty, which HandWriteDwonloadManager treats as no
 * resource.
 */
package com.sybelio.library.handwrite.download;

import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.Utils;

import org.json.JSONObject;

public class HandWriteDwonloadApiResponseData extends ApiResponseData {
    private String mErrorMsg = "";
    private int mBusinessErrorCode = -1;
    private String url = "";
    private String md5 = "";

    /**
     * Returns null when Utils.isStrValid rejects the raw string. Otherwise the error code is 0
     * even if "data" is missing, and 2002 when the raw text is not a JSON object.
     */
    public static HandWriteDwonloadApiResponseData parseRawData(String rawData) {
        if (!Utils.isStrValid(rawData)) {
            return null;
        }

        HandWriteDwonloadApiResponseData data = new HandWriteDwonloadApiResponseData();

        try {
            JSONObject jb = new JSONObject(rawData).optJSONObject("data");
            if (jb != null) {
                String url = jb.optString("cdnUrl");
                String md5 = jb.optString("md5");
                data.setUrl(url);
                data.setMd5(md5);

            }
            // 如果返回数据错误，抛异常，表明rawData不是api返回的数据
            data.setErrorCode(0);
        } catch (Exception e) {
            data.setErrorCode(2002);
        }

        return data;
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


    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }
}
