/*
 * Builds the signed parameter map for the common requests. Caller entries, app_key and, when
 * enabled, the stored session key are sorted by key, joined as key=value pairs separated by &, and
 * hashed with NativeUtil.md5 into sig. Platform, product id, version name, channel and device id
 * are added only after the signature, so the signature does not cover them.
 */
package com.sybelio.base.request;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.download.update.config.AppBaseLayoutConfig;
import com.sybelio.manager.DeviceInfoManager;
import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseCommonRequestApiParameter implements ApiParameter {
	private Map<String,String> mParmas = new HashMap<String, String>();
	private boolean needSessiontKey = true;
	
    public BaseCommonRequestApiParameter(HashMap parmas) {
    	this.mParmas = parmas;
    	needSessiontKey = true;
    }
    
    public BaseCommonRequestApiParameter(boolean needSessiontKey,HashMap parmas) {
    	this.mParmas = parmas;
    	this.needSessiontKey = needSessiontKey;
    }

    @Override
    public ApiParamMap buildParameter() {
        ApiParamMap params = new ApiParamMap();
        // A null or empty caller map is allowed; only the fixed fields are then sent.
        if(mParmas != null && !mParmas.isEmpty()){
        	List<String> keys = new ArrayList<String>(mParmas.keySet());
        	for (String key : keys) {
        		params.put(key, new ApiParamMap.ParamData(mParmas.get(key), true));
			}
        }
       
        String session_key = SharedPreferencesManager.getString("shared_preferences_set", "login_session_key", "");
        params.put("app_key", new ApiParamMap.ParamData(BaseAppInfoConfig.getAppKey(), true));
        
        
        // session_key is sent only when a non-empty key is stored and needSessiontKey is true.
        if(!Utils.isStringEmpty(session_key) && needSessiontKey){
        	params.put("session_key", new ApiParamMap.ParamData(session_key, true));
        }
      
		
		// 按key排序拼接后计算签名
		List<String> keys = new ArrayList<String>(params.keySet());
		// E.g. caller map {b=2, a=1} with app key K and no session gives "a=1&app_key=K&b=2" after
		// the loop and the removal of the trailing &; keys follow plain String order.
		Collections.sort(keys);
		String sig_str = "";
		for (String key : keys) {
			ApiParamMap.ParamData paramData = params.get(key);
			sig_str += key + "=" + paramData.value + "&";
		}
		if(!Utils.isStringEmpty(sig_str))
			sig_str = sig_str.substring(0,sig_str.length()-1);
		
		String sig = NativeUtil.md5(sig_str);
				
		params.put("sig", new ApiParamMap.ParamData(sig, true));
		params.put("sys", new ApiParamMap.ParamData("android", true));
		params.put("app_product_id", new ApiParamMap.ParamData(""+AppBaseLayoutConfig.getProductId(), true));
		params.put("ver",new ApiParamMap.ParamData(Utils.getVersionName(ContextProvider
                .getApplicationContext()), true));
		String channel = Utils.getMetaData(ContextProvider.getApplicationContext(), "UMENG_CHANNEL");
		// When the channel meta-data value is missing, a fixed default channel is sent.
		params.put("channel", new ApiParamMap.ParamData((Utils.isStringEmpty(channel)?"100101":channel), true));
		
		params.put("uuid", new ApiParamMap.ParamData(DeviceInfoManager.getDeviceInfo().getDeviceId(), true));
        return params;
    }
}
