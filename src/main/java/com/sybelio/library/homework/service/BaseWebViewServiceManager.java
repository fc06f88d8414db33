/*
 * Forwards calls to the service registered in ServiceCenterManager under the name
 * "webviewFragment", naming the target method with a PostMethodParams string. logout ignores any
 * result. The two getters cast the service to IServiceExtend and cast its content to JSONObject.
 * Any exception, such as a failed lookup or a failed cast, is printed and swallowed, and the
 * getters then return a new empty JSONObject.
 */
package com.sybelio.library.homework.service;

import com.sybelio.service.IService;
import com.sybelio.service.IServiceExtend;
import com.sybelio.service.PostMethodParams;
import com.sybelio.service.ServiceCenterManager;

import org.json.JSONObject;

public class BaseWebViewServiceManager {
	
	public static void logout(){
		try {
			IService iService = ServiceCenterManager.getService("webviewFragment");
			PostMethodParams nulParam = new PostMethodParams("logout");
			iService.revokeMethod(nulParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static JSONObject getUserInfo() {
		try {
			IService iService = ServiceCenterManager.getService("webviewFragment");
			PostMethodParams nulParam = new PostMethodParams("getUserInfo");
			// A null content passes the cast and is returned as null, not as the empty fallback
			// below.
			return (JSONObject) ((IServiceExtend)iService).getContent(nulParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new JSONObject();
	}
	
	public static JSONObject getZegoInfo() {
		try {
			IService iService = ServiceCenterManager.getService("webviewFragment");
			PostMethodParams nulParam = new PostMethodParams("getZegoInfo");
			return (JSONObject) ((IServiceExtend)iService).getContent(nulParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new JSONObject();
	}
	
}
