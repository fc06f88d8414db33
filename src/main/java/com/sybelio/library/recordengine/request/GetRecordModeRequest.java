/*
 * Request for the record-mode endpoint, which is the host followed by a fixed path, sent with the
 * cookies stored for that host. buildParameter takes the ApiParameter's map, adds app_key and
 * session_key, and re-signs the whole map. It then adds sys, ver, channel and uuid after signing,
 * so those values are not covered by "sig". Responses are parsed by GetRecordDataParse.
 */
package com.sybelio.library.recordengine.request;

import android.net.Uri;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.network.YrCookieManager;
import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParamMap.ParamData;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.network.api.ApiRequest;
import com.sybelio.network.api.ResponseListener;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GetRecordModeRequest<P extends ApiParameter, R extends GetRecordResponseData> extends ApiRequest<P, R> {
    private static final String PATH_POST_GET_RECORD = "/client/getapprecord.vpage";

    public GetRecordModeRequest(ResponseListener listener) {
        // Each call builds its own GetRecordDataParse; the parser holds no instance state, so
        // separate instances behave the same.
        super(new GetRecordDataParse());
        setParams(new GetRecordDataParse(), listener);
    }

    @Override
    protected String getCookies() {
        return YrCookieManager.getCookiesByUrl(BaseAppInfoConfig.getHost());
    }

    @Override
    protected Uri getBaseReqUri() {
        // The path starts with '/', so the host is used without a trailing slash to avoid a double
        // slash.
        StringBuilder builder = new StringBuilder(BaseAppInfoConfig.getHost());
        builder.append(PATH_POST_GET_RECORD);
        return Uri.parse(builder.toString());
    }

    @Override
    protected ApiParamMap buildParameter(P parameters) {
        ApiParamMap apiParamMap = parameters.buildParameter();

        // An empty session key is sent when none was stored.
        String sessionKey = SharedPreferencesManager.getString("shared_preferences_set", "login_session_key", "");
        // This overwrites any app_key already in the map with the same config value.
        apiParamMap.put("app_key", new ParamData(BaseAppInfoConfig.getAppKey(), true));
        apiParamMap.put("session_key", new ParamData(sessionKey, true));

        // The incoming map can already hold a "sig" from GetRecordApiParameter; that value is
        // sorted into the string being signed and is then replaced by the new hash.
        List<String> lists = new ArrayList<String>(apiParamMap.keySet());
        Collections.sort(lists);
        String keys = "";
        for (String key : lists) {
            keys += key + "=" + apiParamMap.get(key).value + "&";
        }
        if (!Utils.isStringEmpty(keys)) {
            keys = (String) keys.subSequence(0, keys.length() - 1);
        }
        keys = NativeUtil.md5(keys);
        apiParamMap.put("sig", new ParamData(keys, true));
        // These keys are put after the signature is computed and are therefore unsigned.
        apiParamMap.put("sys", new ParamData("android", true));
        apiParamMap.put("ver", new ParamData(Utils.getVersionName(ContextProvider.getApplicationContext()), true));
        String channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
        // Replaces any channel value that was signed earlier; when the metadata is empty, a fixed
        // default is sent instead.
        apiParamMap.put("channel", new ParamData(Utils.isStringEmpty(channel) ? "100101" : channel, true));
        apiParamMap.put("uuid", new ParamData(DeviceInfoManager.getDeviceInfo().getDeviceId(), true));
        return apiParamMap;
    }

}
