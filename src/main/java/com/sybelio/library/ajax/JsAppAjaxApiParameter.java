/*
 * Turns a script's request body into an ApiParamMap. When the form flag is set, the body is split
 * into name/value pairs through OkHttp's FormBody. If that throws, the body is read as a JSON
 * object and each value is URL-decoded. When the flag is not set, a non-empty body is stored whole
 * under raw_data, and an empty body gives an empty map.
 */
package com.sybelio.library.ajax;

import com.sybelio.network.api.ApiParamMap;
import com.sybelio.network.api.ApiParameter;
import com.sybelio.utils.URLEncodeUtils;
import com.sybelio.utils.Utils;

import java.net.URLDecoder;
import java.util.Iterator;
import java.util.Scanner;

import okhttp3.FormBody;

import org.json.JSONObject;

public class JsAppAjaxApiParameter implements ApiParameter {

	public static final String FROM = "application/x-www-form-urlencoded";
	private String mPostData = "";
	private boolean mPostForm = false;

	public JsAppAjaxApiParameter(String postData, boolean postForm) {
		this.mPostData = postData;
		this.mPostForm = postForm;
	}

	@Override
	public ApiParamMap buildParameter() {
		ApiParamMap apiParamMap = new ApiParamMap();
		if (!Utils.isStringEmpty(mPostData)) {
			if (mPostForm) {
				// 将得到的UTF-8编码的字符串直接解码
				handleFromData(apiParamMap);
			} else {
				// A body that is not a form becomes a single entry, with its text untouched.
				apiParamMap.put("raw_data", new ApiParamMap.ParamData(mPostData, true));
			}
		}
		return apiParamMap;
	}

	private void handleFromData(ApiParamMap apiParamMap) {
		try {
			FormBody.Builder parameters = new FormBody.Builder();
			Scanner scanner = new Scanner(mPostData);
			// URLEncodeUtils.parse fills the builder from the scanned text using the UTF-8
			// charset.
			URLEncodeUtils.parse(parameters, scanner, "UTF-8");

			FormBody rb = parameters.build();
			for (int i = 0; i < rb.size(); i++) {
				apiParamMap.put(rb.name(i), new ApiParamMap.ParamData(rb.value(i), true));
			}
		} catch (Exception e) {
			// 当出现异常时，说明字符串本身即为UTF-8编码值了，此时需要先转为UTF-8字符串
			try {
				// This fallback reads each JSON value as a string through optString and
				// URL-decodes it, so {"k":"a%2Bb"} gives k → a+b.
				JSONObject json = new JSONObject(mPostData);
				for (Iterator iterator = json.keys(); iterator.hasNext(); ) {
					String name = (String) iterator.next();
					String value = json.optString(name);
					String decodeValue =URLDecoder.decode(value, "UTF-8");
					apiParamMap.put(name, new ApiParamMap.ParamData(decodeValue, true));
				}
			} catch (Exception e1) {
				// If the JSON fallback also fails, the map keeps any entries that were added
				// before the failure.
				e1.printStackTrace();
			}
		}
	}
}
