/*
 * Holds the result of an update check and builds it from a JSON response body. The outer
 * parseRawData returns null for an invalid string; otherwise it wraps UpdateInfo.parseRawData and
 * sets error code 0 on success or 2002 when JSON parsing fails. UpdateInfo reads version, size,
 * URL and MD5 for both the full APK and a patch, plus upgrade type, description, update time and
 * two flags. As a side effect it stores three list strings in shared preferences, clearing each
 * one when the response lacks its key.
 */
package com.sybelio.download.update.request;

import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApiResponseData extends ApiResponseData {


    private UpdateInfo mUpdateInfo;

    /**
     * Returns null when Utils.isStrValid rejects the input, so callers must handle a null result
     * as well as error code 2002.
     */
    public static UpdateApiResponseData parseRawData(String rawData) {
        if (!Utils.isStrValid(rawData)) {
            return null;
        }
        UpdateApiResponseData userInfoApiResponseData = new UpdateApiResponseData();

        JSONObject jsonObjectRaw = null;
        try {
            jsonObjectRaw = new JSONObject(rawData);
            // The body is parsed here and then re-serialized with toString for UpdateInfo.
            // Whitespace may change, but the keys and values stay the same.
            userInfoApiResponseData.setUpdateInfo(UpdateInfo.parseRawData(jsonObjectRaw.toString()));
            userInfoApiResponseData.setErrorCode(0);
        } catch (JSONException e) {
            e.printStackTrace();
            // Set when either parse throws a JSONException. The returned object then has no
            // UpdateInfo, because the exception fires before setUpdateInfo runs.
            userInfoApiResponseData.setErrorCode(2002);
        }
        return userInfoApiResponseData;
    }

    public UpdateInfo getUpdateInfo() {
        return mUpdateInfo;
    }

    public void setUpdateInfo(UpdateInfo mUpdateInfo) {
        this.mUpdateInfo = mUpdateInfo;
    }


    /**
     * Serializable with a fixed serialVersionUID, so serialized forms stay compatible as long as
     * the fields are unchanged.
     */
    public static class UpdateInfo implements Serializable {

        private static final long serialVersionUID = -5017460666407783094L;


        private boolean upGrade = false;
        private String apkVersion;
        private String apkSize;
        private String apkUrl;
        private String apkMD5;

        /**
         * The patch fields are public and set directly, with no accessors, unlike the full-APK
         * fields above.
         */
        public String patchSize;
        public String patchUrl;
        public String patchMD5;

        /**
         * upgradeType is kept as the raw int from the response and is not interpreted here.
         */
        private int upgradeType;
        private String description;

        private int updateTime;
        private boolean crawlFlag;

        /**
         * Returns null for an empty string. Malformed JSON throws a JSONException to the caller
         * instead of being caught here.
         */
        public static UpdateInfo parseRawData(String rawData) throws JSONException {

            if (Utils.isStringEmpty(rawData)) {
                return null;
            }

            UpdateInfo info = new UpdateInfo();

            JSONObject jsonObject = new JSONObject(rawData);
            // The opt getters never throw on a missing or unconvertible key. A missing boolean
            // becomes false, a missing string becomes "", and a missing int becomes 0.
            info.setUpGrade(jsonObject.optBoolean("upgrade"));
            info.setApkVersion(jsonObject.optString("apkVer"));
            info.setApkSize(jsonObject.optString("apkSize"));
            info.setApkUrl(jsonObject.optString("apkUrl"));
            info.setApkMD5(jsonObject.optString("apkMD5"));
            info.patchSize = jsonObject.optString("patchSize");
            info.patchUrl = jsonObject.optString("patchUrl");
            info.patchMD5 = jsonObject.optString("patchMD5");
            info.setUpgradeType(jsonObject.optInt("upgradeType"));
            info.setDescription(jsonObject.optString("description"));
            info.setUpdateTime(jsonObject.optInt("updateTime"));
            info.setCrawlFlag(jsonObject.optBoolean("crawlFlag"));
            // has is checked so that an absent key writes an empty string, which clears any list
            // stored by an earlier response instead of keeping it.
            if(jsonObject.has("closeCrosswalkList")){
                // If the value is a JSON array, optString returns its JSON text, so the preference
                // holds the list as a single string.
                String list = jsonObject.optString("closeCrosswalkList");
                SharedPreferencesManager.putString("shared_preferences_set", "shared_user_crosswalk_list",list);
            }else {
                SharedPreferencesManager.putString("shared_preferences_set", "shared_user_crosswalk_list","");
            }
            // Same store-or-clear rule, for the second list under its own preference key.
            if(jsonObject.has("wonderCloseCrosswalkList")){
                String list = jsonObject.optString("wonderCloseCrosswalkList");
                SharedPreferencesManager.putString("shared_preferences_set", "shared_user_crosswalk_list_wonder",list);
            }else {
                SharedPreferencesManager.putString("shared_preferences_set", "shared_user_crosswalk_list_wonder","");
            }
            // Same store-or-clear rule for the third list. Its preference key matches the JSON key
            // name.
            if(jsonObject.has("closeHardwareAccelerationList")){
                String list = jsonObject.optString("closeHardwareAccelerationList");
                SharedPreferencesManager.putString("shared_preferences_set", "closeHardwareAccelerationList",list);
            }else {
                SharedPreferencesManager.putString("shared_preferences_set", "closeHardwareAccelerationList","");
            }

            return info;
        }

        public boolean isCrawlFlag() {
            return crawlFlag;
        }

        public void setCrawlFlag(boolean crawlFlag) {
            this.crawlFlag = crawlFlag;
        }

        public boolean isUpGrade() {
            return upGrade;
        }

        public void setUpGrade(boolean upGrade) {
            this.upGrade = upGrade;
        }

        public String getApkVersion() {
            return apkVersion;
        }

        public void setApkVersion(String apkVersion) {
            this.apkVersion = apkVersion;
        }

        public String getApkSize() {
            return apkSize;
        }

        public void setApkSize(String apkSize) {
            this.apkSize = apkSize;
        }

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getApkMD5() {
            return apkMD5;
        }

        public void setApkMD5(String apkMD5) {
            this.apkMD5 = apkMD5;
        }

        public int getUpgradeType() {
            return upgradeType;
        }

        public void setUpgradeType(int upgradeType) {
            this.upgradeType = upgradeType;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

    }

}
