/*
 * Builds the parameter map for the proxy-policy request: product id, channel and app key, then
 * app, device and user details when an application context is available. The constructor reads the
 * logged-in user's profile JSON from shared preferences, keyed by the stored login user id.
 * buildParameter parses that JSON on every call and copies selected fields into the map. When no
 * profile is stored, it falls back to AppBaseLayoutConfig.getUserInfoParams.
 */
package com.sybelio.network.proxy;

import android.content.Context;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.update.config.AppBaseLayoutConfig;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.DeviceInfo;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.Map;

import org.json.JSONObject;

public class ProxyPolicyApiParameter implements ApiParameter {
    private String mProductId;
    /**
     * These user fields start empty and are overwritten from infoJson on each buildParameter call,
     * so they keep the last parsed values.
     */
    String userType = "";
    String school = "";
    String clazzId = "";
    String clazz_level = "";
    String region = "";
    String userId = "";
    String k12 = "";
    /**
     * Raw user profile JSON; it stays empty when no profile is stored or the preference read
     * throws, which sends buildParameter down the fallback branch.
     */
    String infoJson = "";

    public ProxyPolicyApiParameter(String productId) {
        mProductId = productId;
        try {
            // With no logged-in user, uid is "", so the profile lookup key becomes just
            // "user_info_".
            String uid = SharedPreferencesManager.getString(
                    "shared_preferences_set",
                    "login_user_id", "");
            infoJson = SharedPreferencesManager.getString("shared_preferences_set",
                    "user_info_" + uid, "");
        } catch (Exception e) {
        }
    }

    @Override
    public ApiParamMap buildParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();

        // product id
        apiParamMap.put("productId", new ApiParamMap.ParamData(mProductId, true));

        // channel
        String channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        // The channel comes from the application's manifest meta-data and may be empty; it is
        // added as read, without a default.
        apiParamMap.put("channel", new ApiParamMap.ParamData(channel, true));

        // app key
        apiParamMap.put("app_key", new ApiParamMap.ParamData(BaseAppInfoConfig.getAppKey(), true));

        // app native info
        Context mContenxt = ContextProvider.getApplicationContext();
        // Without an application context, only productId, channel and app_key are sent, and no
        // user fields at all.
        if (mContenxt != null) {
            String apkName = mContenxt.getPackageName();
            String apkVer = Utils.getVersionName(mContenxt);
            String androdidVerCode = "" + Utils.getVersionCode(mContenxt);
            DeviceInfo deviceInfo = DeviceInfoManager.getDeviceInfo();
            String sdkVer = deviceInfo.getSDKVersion();
            String sysVer = deviceInfo.getAndroidVersion();

            apiParamMap.put("apkName", new ApiParamMap.ParamData(apkName, true));
            apiParamMap.put("apkVer", new ApiParamMap.ParamData(apkVer, true));
            apiParamMap.put("androidVerCode", new ApiParamMap.ParamData(androdidVerCode, true));
            apiParamMap.put("sdkVer", new ApiParamMap.ParamData(sdkVer, true));
            apiParamMap.put("sysVer", new ApiParamMap.ParamData(sysVer, true));
            apiParamMap.put("imei", new ApiParamMap.ParamData(deviceInfo.getDeviceId(), true));
            apiParamMap.put("brand", new ApiParamMap.ParamData(deviceInfo.getPhoneBrand(), true));
            apiParamMap.put("model", new ApiParamMap.ParamData(deviceInfo.getDeviceName(), true));
            apiParamMap.put("mobile", new ApiParamMap.ParamData(deviceInfo.getPhoneNum(), true));

            //user
            if (!Utils.isStringEmpty(infoJson)) {
                // optString returns "" for absent keys, so missing profile fields are sent as
                // empty strings. Some JSON keys are renamed on the way: county_code becomes
                // region, school_id becomes school and clazz_id becomes clazz. If the stored text
                // is not valid JSON, the constructor throws before any user field is put, so the
                // request carries no user data.
                try {
                    JSONObject json = new JSONObject(infoJson);
                    userId = json.optString("user_id");
                    userType = json.optString("user_type");
                    region = json.optString("county_code");
                    school = json.optString("school_id");
                    clazzId = json.optString("clazz_id");
                    clazz_level = json.optString("clazz_level");
                    k12 = json.optString("ktwelve");

                    apiParamMap.put("region", new ApiParamMap.ParamData(region, true));
                    apiParamMap.put("school", new ApiParamMap.ParamData(school, true));
                    apiParamMap.put("clazz", new ApiParamMap.ParamData(clazzId + "", true));
                    apiParamMap.put("clazzLevel", new ApiParamMap.ParamData(clazz_level, true));
                    apiParamMap.put("user", new ApiParamMap.ParamData(userId, true));
                    apiParamMap.put("userType", new ApiParamMap.ParamData(userType, true));
                    apiParamMap.put("ktwelve", new ApiParamMap.ParamData(k12, true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Fallback entries use the one-argument ParamData constructor, unlike every other
                // entry in this method, which passes true.
                Map<String, String> params = AppBaseLayoutConfig.getUserInfoParams();
                if (params != null) {
                    for (String key : params.keySet()) {
                        apiParamMap.put(key, new ApiParamMap.ParamData(params.get(key)));
                    }
                }
            }
        }

        return apiParamMap;
    }
}
