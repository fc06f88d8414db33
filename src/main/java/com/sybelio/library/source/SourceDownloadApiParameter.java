/*
 * Builds the request parameters for the resource-list call. Construction reads the logged-in
 * user's id and the user-info JSON stored for that id. buildParameter always adds the product,
 * channel and app key, and adds app version and device details when an application context exists.
 * User fields come from that JSON when present, otherwise from AppBaseLayoutConfig's user-info
 * map. Every parameter except those from that map is created with the two-argument ParamData form
 * and true.
 */
package com.sybelio.library.source;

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
import java.util.Set;

import org.json.JSONObject;

public class SourceDownloadApiParameter implements ApiParameter {

    /**
     * Product id captured when the object is created, not when the parameters are built.
     */
    private String mProductId = AppBaseLayoutConfig.getProductId();

    /**
     * Filled from the user-info JSON on each buildParameter call and sent under other names; for
     * example, region comes from "county_code" and k12 from "ktwelve".
     */
    private String region = "";
    private String userId = "";
    private String userType = "";
    private String school = "";
    private String clazzId = "";
    private String clazz_level = "";
    private String k12 = "";

    /**
     * User-info JSON for the logged-in user, or empty when none is stored.
     */
    private String infoJson = "";

    public SourceDownloadApiParameter() {
        // With no login id, the key becomes "user_info_" alone.
        String uid = SharedPreferencesManager.getString("shared_preferences_set", "login_user_id", "");
        infoJson = SharedPreferencesManager.getString("shared_preferences_set", "user_info_" + uid, "");
    }

    @Override
    public ApiParamMap buildParameter() {
        ApiParamMap paramMap = new ApiParamMap();
        paramMap.put("productId", new ApiParamMap.ParamData(mProductId, true));

        // Channel read from the manifest meta-data entry UMENG_CHANNEL.
        String channelInfo = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        paramMap.put("channel", new ApiParamMap.ParamData(channelInfo, true));

        paramMap.put("app_key", new ApiParamMap.ParamData(BaseAppInfoConfig.getAppKey(), true));

        Context mContenxt = ContextProvider.getApplicationContext();
        // Without a context, no version, device or user fields are added; only the three
        // parameters above are sent.
        if (mContenxt != null) {
            String apkName = mContenxt.getPackageName();
            String apkVer = Utils.getVersionName(mContenxt);
            String androdidVerCode = Utils.getVersionCode(mContenxt) + "";

            DeviceInfo deviceInfo = DeviceInfoManager.getDeviceInfo();
            String sdkVer = deviceInfo.getSDKVersion();
            String sysVer = deviceInfo.getAndroidVersion();

            paramMap.put("apkName", new ApiParamMap.ParamData(apkName, true));
            paramMap.put("apkVer", new ApiParamMap.ParamData(apkVer, true));
            paramMap.put("androidVerCode", new ApiParamMap.ParamData(androdidVerCode, true));
            paramMap.put("sdkVer", new ApiParamMap.ParamData(sdkVer, true));
            paramMap.put("sysVer", new ApiParamMap.ParamData(sysVer, true));
            paramMap.put("imei", new ApiParamMap.ParamData(deviceInfo.getDeviceId(), true));
            paramMap.put("brand", new ApiParamMap.ParamData(deviceInfo.getPhoneBrand(), true));
            paramMap.put("model", new ApiParamMap.ParamData(deviceInfo.getDeviceName(), true));
            paramMap.put("mobile", new ApiParamMap.ParamData(deviceInfo.getPhoneNum(), true));

            // optString returns empty text for a missing key, so each user field is still sent,
            // possibly empty. Invalid JSON throws before any user field is added, which leaves all
            // of them out.
            if (!Utils.isStringEmpty(infoJson)) {
                try {
                    JSONObject jsonObject = new JSONObject(infoJson);
                    userId = jsonObject.optString("user_id");
                    userType = jsonObject.optString("user_type");
                    region = jsonObject.optString("county_code");
                    school = jsonObject.optString("school_id");
                    clazzId = jsonObject.optString("clazz_id");
                    clazz_level = jsonObject.optString("clazz_level");
                    k12 = jsonObject.optString("ktwelve");
                    paramMap.put("region", new ApiParamMap.ParamData(region, true));
                    paramMap.put("school", new ApiParamMap.ParamData(school, true));
                    paramMap.put("clazz", new ApiParamMap.ParamData(clazzId + "", true));
                    paramMap.put("clazzLevel", new ApiParamMap.ParamData(clazz_level, true));
                    paramMap.put("user", new ApiParamMap.ParamData(userId, true));
                    paramMap.put("userType", new ApiParamMap.ParamData(userType, true));
                    paramMap.put("ktwelve", new ApiParamMap.ParamData(k12, true));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Entries from the fallback map use the one-argument ParamData form; a null map
                // adds nothing.
                Map<String, String> mapParams = AppBaseLayoutConfig.getUserInfoParams();
                if (mapParams != null) {
                    Set<String> keys = mapParams.keySet();
                    for (String key : keys) {
                        paramMap.put(key, new ApiParamMap.ParamData(mapParams.get(key)));
                    }
                }
            }
        }
        return paramMap;
    }
}
