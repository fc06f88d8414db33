/*
 * Builds the common parameters for the scheme fetch. The app key and the saved login session key
 * are signed first. The signature, platform, app version, channel and device id are added
 * afterwards, so they are not part of the hash.
 */
package com.sybelio.scheme;

import android.util.Log;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SchemeApiParameter implements ApiParameter {
    @Override
    public ApiParamMap buildParameter() {
        ApiParamMap paramMap = new ApiParamMap();
        // A missing session entry falls back to the empty string, and that empty value is still
        // signed.
        String loginSessionKey = SharedPreferencesManager.getString("shared_preferences_set",
                "login_session_key", "");
        paramMap.put("app_key", new ApiParamMap.ParamData(BaseAppInfoConfig.getAppKey(), true));
        paramMap.put("session_key", new ApiParamMap.ParamData(loginSessionKey, true));

        // Sorting fixes the order, so with values K and S the signed text is
        // "app_key=K&session_key=S" once the trailing '&' is cut.
        List<String> keys = new ArrayList<String>(paramMap.keySet());
        Collections.sort(keys);
        String s = "";
        for (String key : keys) {
            s += (key + "=" + paramMap.get(key).value + "&");
        }
        if (!Utils.isStringEmpty(s)) {
            s = s.substring(0, s.length() - 1);
        }
        String sig = NativeUtil.md5(s);
        paramMap.put("sig", new ApiParamMap.ParamData(sig, true));
        Log.i("MMMM", sig);
        paramMap.put("sys", new ApiParamMap.ParamData("android", true));
        paramMap.put("ver", new ApiParamMap.ParamData(Utils.getVersionName(ContextProvider.getApplicationContext()), true));
        String channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        // A fixed channel code is used when the manifest meta-data entry is missing or empty.
        channel = Utils.isStringEmpty(channel) ? "100101" : channel;
        paramMap.put("channel", new ApiParamMap.ParamData(channel, true));

        paramMap.put("uuid", new ApiParamMap.ParamData(DeviceInfoManager.getDeviceInfo().getDeviceId(), true));
        return paramMap;
    }
}
