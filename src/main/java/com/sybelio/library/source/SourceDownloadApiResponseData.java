/*
 * Holds the parsed resource-list reply: the resource entries, a top-level open flag and error
 * fields. parseRawData reads the "resources" array into SourceBean objects and appends each raw
 * entry to a JSON array kept in preferences, so that stored array grows across replies. Error code
 * 0 marks a parsed reply and 2002 a parsing failure; the business code and message are set by the
 * data parser.
 */
package com.sybelio.library.source;

import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SourceDownloadApiResponseData extends ApiResponseData {

    /**
     * Server message, empty unless the data parser sets it.
     */
    private String mErrorMsg = "";
    /**
     * Stays at -1 until the data parser records a non-success result code.
     */
    private int mBusinessErrorCode = -1;
    public List<SourceBean> beanList = new ArrayList<SourceBean>();
    /**
     * Set from the reply's top-level "isOpen"; a missing key gives false, not this default.
     */
    public boolean mIsOpen = true;//页面是否可以进

    /**
     * One downloadable package: id, size, URL, MD5, a type where "resource_old" sends it to the
     * id-less keys, and an open flag.
     */
    public static class SourceBean {
        public String resourceId = "";//资源id
        public String resourceSize = "";//资源大小
        public String resourceUrl = "";//资源下载地址
        public String resourceMD5 = "";//资源md5码
        public String resourceType = "";//是否是旧资源
        public boolean isOpen = true;//资源是否可以打开

        public SourceBean(String id, String resourceSize, String url, String md5, String resourceType, boolean isOpen) {
            this.resourceId = id;
            this.resourceSize = resourceSize;
            this.resourceUrl = url;
            this.resourceMD5 = md5;
            this.resourceType = resourceType;
            this.isOpen = isOpen;
        }

        /**
         * Missing strings become empty and a missing "isOpen" becomes false; a null object throws.
         */
        public static SourceBean parse(JSONObject jsonObject) {
            return new SourceBean(jsonObject.optString("resourceId"), jsonObject.optString("resourceSize"), jsonObject.optString("resourceUrl"), jsonObject.optString("resourceMD5"),
                    jsonObject.optString("resourceType"), jsonObject.optBoolean("isOpen"));
        }
    }

    /**
     * Invalid raw text returns null. Entries are added to the stored array without any duplicate
     * check, so a package sent twice appears twice. A null element in "resources" makes
     * SourceBean.parse throw, which sets 2002 and leaves the stored array unwritten, while beans
     * parsed before it stay in beanList.
     */
    public static SourceDownloadApiResponseData parseRawData(String rawData) {
        if (!Utils.isStrValid(rawData)) {
            return null;
        }

        SourceDownloadApiResponseData responseData = new SourceDownloadApiResponseData();
        try {
            JSONObject jsonObject = new JSONObject(rawData);
            JSONArray resources = jsonObject.optJSONArray("resources");
            JSONArray jsonArray = new JSONArray(SharedPreferencesManager.getString("shared_preferences_set", "shared_prefrence_webview_source_all_list", "[]"));
            if (resources != null) {
                JSONObject jsonObjectTmp;
                for (int t = 0; t < resources.length(); t++) {
                    jsonObjectTmp = resources.optJSONObject(t);
                    responseData.beanList.add(SourceBean.parse(jsonObjectTmp));
                    jsonArray.put(jsonObjectTmp);
                }
            }
            SharedPreferencesManager.putString("shared_preferences_set", "shared_prefrence_webview_source_all_list", jsonArray.toString());
            int code = 0;
            responseData.mIsOpen = jsonObject.optBoolean("isOpen");
            responseData.setErrorCode(code);
        } catch (Exception e) {
            responseData.setErrorCode(2002);
        }
        return responseData;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.mErrorMsg = errorMsg;
    }

    public int getBusinessErrorCode() {
        return mBusinessErrorCode;
    }

    public void setBusinessErrorCode(int errorCode) {
        this.mBusinessErrorCode = errorCode;
    }

}
