/*
 * Static entry points for the ajax bridge. parse checks a JSON request description and maps it to
 * JsAjaxRequestBean with Gson. jsAjaxRequest combines the pass-through parser, the caller's
 * listener and the URL into a JsAppAjaxRequest and sends it. getErrorMsg picks the message the
 * user sees for an error code.
 */
package com.sybelio.library.ajax;

import com.sybelio.logger.YrLogger;
import com.sybelio.network.HttpUtils;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.GsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsAppAjaxRequestManager {

	public static JsAjaxRequestBean parse(String jsonStr) {
		try {
			new JSONObject(jsonStr); // 检查JSON字符串是否有效，无效的话抛出异常
			return GsonUtils.getGsson().fromJson(jsonStr, JsAjaxRequestBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
			YrLogger.d("JsAppAjax", "------------>NO JSON");
			// Invalid JSON returns null, and JsAjaxBridge.requestProxy treats that as a signal to
			// drop the request.
			return null;
		}
	}

	public static void jsAjaxRequest(String url, String postData, ApiListener apiListener, HttpUtils.HttpMethod method, boolean isApplicationFrom) {
		new JsAppAjaxRequest<JsAppAjaxApiParameter, ApiResponseData>(new JsAppAjaxApiDataParser(), apiListener, url).request(new JsAppAjaxApiParameter(postData, isApplicationFrom), true, method);
	}

	public static String getErrorMsg(int errorCode) {
		// Only code 30000 gets the "network not connected" text; every other code, 0 and negative
		// ones included, gets the generic network-error text.
		if (errorCode == 30000) {
			return "网络未连接，请检查后重试";
		} else {
			return "网络异常，请检查后重试";
		}
	}

}
