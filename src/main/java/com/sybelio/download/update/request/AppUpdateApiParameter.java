/*
 * Builds the signed parameters for an update-check request. It adds the product id, name and APK
 * MD5 from the constructor, a channel and the app key, any extras the caller supplies, and
 * app-version and device fields when an application context is available. All entries are then
 * copied, in sorted key order, into a new map. They are joined as key=value pairs separated by
 * '&', hashed with NativeUtil.md5, and the hash is added as 'sig'.
 */
package com.sybelio.download.update.request;

import android.content.Context;
import android.util.Log;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.DeviceInfo;
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUpdateApiParameter implements ApiParameter {
    private String mProductId;
    private String mProductName;
    private String mApkMD5;
    /**
     * The initializer is replaced by whatever the constructor receives, including null, which
     * buildParameter tolerates.
     */
    private Map<String, String> mParamList = new HashMap<String, String>();

    public AppUpdateApiParameter(String productId,String productName,String apkMD5,
                                 Map<String, String> pramaList) {
        mProductId = productId;
        mProductName = productName;
        mApkMD5 = apkMD5;
        mParamList = pramaList;
    }

    public ApiParamMap buildParameter() {
        ApiParamMap apiParamMap = new ApiParamMap();
        apiParamMap.put("productId", new ApiParamMap.ParamData(mProductId, true));
        apiParamMap.put("productName", new ApiParamMap.ParamData(mProductName, true));
        apiParamMap.put("apkMD5", new ApiParamMap.ParamData(mApkMD5, true));
        // The channel is read through Utils.getMetaData on the application context, using the key
        // given here.
        String channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        apiParamMap.put("channel", new ApiParamMap.ParamData(channel, true));
        apiParamMap.put("app_key", new ApiParamMap.ParamData(BaseAppInfoConfig.getAppKey(), true));

        // Skipped when the caller passed null or an empty map. Each extra is logged and then added
        // under its own key, after the fixed keys and before the device fields.
        if (mParamList != null && !mParamList.isEmpty()) {
            List<String> lists = new ArrayList<String>(mParamList.keySet());
            for (String key : lists) {
                Log.e("update_pramas:","key:"+key+";value"+mParamList.get(key));
                apiParamMap.put(key, new ApiParamMap.ParamData(mParamList.get(key), true));
            }
        }
        Context mContenxt = ContextProvider.getApplicationContext();
        // Without an application context, all app and device fields are left out, and the
        // signature is computed over the remaining keys only.
        if (null !=mContenxt) {
            String apkName = mContenxt.getPackageName();
            String apkVer = Utils.getVersionName(mContenxt);
            String androdidVerCode = Utils.getVersionCode(mContenxt) + "";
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
        }
        // A second map is filled in sorted key order, and the same loop builds the string that
        // gets hashed.
        ApiParamMap apiSortParamMap = new ApiParamMap();

        List<String> listsParms = new ArrayList<String>(apiParamMap.keySet());
        // Sorting makes the signed string independent of map iteration order. For example, entries
        // b=2 and a=1 always produce "a=1&b=2". A null value is written as the text "null".
        Collections.sort(listsParms);
        String keys = "";
        for (String key : listsParms) {
            keys += key + "=" + apiParamMap.get(key).value + "&";
            apiSortParamMap.put(key, new ApiParamMap.ParamData(apiParamMap.get(key).value, true));
        }
        // Drops the trailing '&' left by the loop. The check skips this when no pair was written,
        // so substring never gets an end of -1.
        if (!Utils.isStringEmpty(keys)) {
            keys = keys.substring(0, keys.length() - 1);
        }

        keys = NativeUtil.md5(keys);
        // sig is added after hashing, so it is not part of its own input.
        apiSortParamMap.put("sig", new ApiParamMap.ParamData(keys, true));

        return apiSortParamMap;
    }

}
