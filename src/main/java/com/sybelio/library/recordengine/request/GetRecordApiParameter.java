/*
 * Builds the signed parameter map for the record-mode request. It takes user identity fields from
 * a stored per-user JSON profile, or from AppBaseLayoutConfig's map when no profile is stored, and
 * adds product, channel and app-key values. When an application context is available it also adds
 * package and device details. Every entry is then copied in sorted key order into a new map,
 * joined as key=value pairs separated by '&', hashed with NativeUtil.md5 and stored as "sig".
 * GetRecordModeRequest.buildParameter consumes this map and signs it again.
 */
package com.sybelio.library.recordengine.request;

import android.content.Context;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.update.config.AppBaseLayoutConfig;
import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParamMap.ParamData;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.DeviceInfo;
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetRecordApiParameter implements ApiParameter {
    public GetRecordApiParameter() {
    }

    @Override
    public ApiParamMap buildParameter() {
        ApiParamMap apiParameter = new ApiParamMap();
        try {
            // The stored profile is keyed by the logged-in user id, so each account reads its own
            // "user_info_" entry.
            String uid = SharedPreferencesManager.getString("shared_preferences_set", "login_user_id", "");
            String infoJson = SharedPreferencesManager.getString("shared_preferences_set", "user_info_" + uid, "");
            String userId = "";
            String userType = "";
            String region = "";
            String school = "";
            String clazzId = "";
            String clazz_level = "";

            // A stored profile wins over the config map; optString yields an empty string for any
            // field missing from it.
            if (!Utils.isStringEmpty(infoJson)) {
                JSONObject json = new JSONObject(infoJson);
                userId = json.optString("user_id");
                userType = json.optString("user_type");
                region = json.optString("county_code");
                school = json.optString("school_id");
                clazzId = json.optString("clazz_id");
                clazz_level = json.optString("clazz_level");
            } else {
                // Values from this map can be null and are put as null; if the map itself is null,
                // all six fields stay empty strings.
                Map<String, String> params = AppBaseLayoutConfig.getUserInfoParams();
                if (params != null) {
                    userId = params.get("user");
                    userType = params.get("userType");
                    region = params.get("region");
                    school = params.get("school");
                    clazzId = params.get("clazz");
                    clazz_level = params.get("clazzLevel");
                }
            }
            apiParameter.put("region", new ParamData(region, true));
            apiParameter.put("user", new ParamData(userId, true));
            apiParameter.put("school", new ParamData(school, true));
            apiParameter.put("clazz", new ParamData(clazzId, true));
            apiParameter.put("clazzLevel", new ParamData(clazz_level, true));
            // Concatenating with "" turns a null userType from the fallback map into the literal
            // text "null", unlike the other fields.
            apiParameter.put("userType", new ParamData("" + userType, true));
        } catch (Exception e) {
        }

        apiParameter.put("productId", new ParamData(AppBaseLayoutConfig.getProductId(), true));
        apiParameter.put("productName", new ParamData(AppBaseLayoutConfig.getProductName(), true));

        String channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        apiParameter.put("channel", new ParamData(channel, true));

        apiParameter.put("app_key", new ParamData(BaseAppInfoConfig.getAppKey(), true));

        // The package and device keys are added only when a context exists, so the signed key set
        // can differ between calls.
        Context mContenxt = ContextProvider.getApplicationContext();
        if (mContenxt != null) {
            String apkName = mContenxt.getPackageName();
            String apkVer = Utils.getVersionName(mContenxt);
            String androdidVerCode = "" + Utils.getVersionCode(mContenxt);
            DeviceInfo deviceInfo = new DeviceInfo(mContenxt);
            String sdkVer = deviceInfo.getSDKVersion();
            String sysVer = deviceInfo.getAndroidVersion();
            apiParameter.put("apkName", new ParamData(apkName, true));
            apiParameter.put("apkVer", new ParamData(apkVer, true));
            apiParameter.put("androidVerCode", new ParamData(androdidVerCode, true));
            apiParameter.put("sdkVer", new ParamData(sdkVer, true));
            apiParameter.put("sysVer", new ParamData(sysVer, true));
            apiParameter.put("imei", new ParamData(deviceInfo.getDeviceId(), true));
            apiParameter.put("brand", new ParamData(deviceInfo.getPhoneBrand(), true));
            apiParameter.put("model", new ParamData(deviceInfo.getDeviceName(), true));
            apiParameter.put("mobile", new ParamData(deviceInfo.getPhoneNum(), true));
        }
        ApiParamMap apiSortParamMap = new ApiParamMap();
        // Sorting fixes the signing order, for example "apkName=…&apkVer=…&app_key=…", whatever
        // order the map iterates in.
        List<String> listsParms = new ArrayList<String>(apiParameter.keySet());
        Collections.sort(listsParms);
        String keys = "";
        for (String key : listsParms) {
            // A null value is concatenated as "null", and that text becomes part of the signed
            // string.
            keys += key + "=" + apiParameter.get(key).value + "&";
            apiSortParamMap.put(key,
                    new ParamData(apiParameter.get(key).value, true));
        }
        // Drops the trailing '&' left by the loop; the emptiness check keeps substring from
        // failing on an empty string.
        if (!Utils.isStringEmpty(keys)) {
            keys = (String) keys.subSequence(0, keys.length() - 1);
        }

        // "sig" is added after hashing, so the signature never covers itself.
        keys = NativeUtil.md5(keys);
        apiSortParamMap.put("sig", new ParamData(keys, true));
        return apiSortParamMap;
    }
}
