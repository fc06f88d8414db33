/*
 * Parses the raw JSON reply. Malformed JSON yields null. A result field equal to success sends the
 * whole raw text, not a sub-field, through AppDownLoadInfoApiResponseData.parseRawData by
 * reflection. Any other result gives an empty AppDownLoadInfoApiResponseData carrying the
 * error_code value. R must be a type AppDownLoadInfoApiResponseData can be cast to, since both
 * branches build that class.
 */
package com.sybelio.download.AppGuide.request;

import android.util.Log;

import com.sybelio.network.api.ApiDataParser;
import com.sybelio.network.api.ApiException;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * 应用下载请求
 */
public class AppGuideDataParser<R extends ApiResponseData> implements ApiDataParser<R> {

	private static final String RESULT_STATE_SUCCESS = "success";

	@Override
	public final R parse(String rawData) throws ApiException {
        Log.i("AS", rawData);
		new ApiResponseData().setErrorCode(0);
		JSONObject json = null;
		try {
			json = new JSONObject(rawData);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		R r = (R) new AppDownLoadInfoApiResponseData();

		String result = json.optString(CommonResponse.RES_RESULT_CODE.mText);
		if (!Utils.isStringEmpty(result) && result.equals(RESULT_STATE_SUCCESS)) { // 结果正确
			String body = rawData;
			r = (R) parseBodyByType(body);
		} else {
			// A missing or non-numeric error_code falls back to -1.
			r.setErrorCode(json.optInt(CommonResponse.RES_ERROR_ERROR_CODE.mText, -1));
		}
		return r;
	}

	@SuppressWarnings("unchecked")
	public static ApiResponseData parseBodyByType(String jsonStr) {
		Class<?> resClass = AppDownLoadInfoApiResponseData.class;
		ApiResponseData dataResponse = null;
		try {
			Method m = resClass.getMethod("parseRawData", new Class[] { String.class });
			// invoke ignores its first argument for a static method. Any reflection or parse
			// exception returns null, and parseRawData can also return null itself.
			dataResponse = (ApiResponseData) m.invoke(resClass, jsonStr);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return dataResponse;

	}

	/**
	 * Holds JSON key names; parse reads only result and error_code.
	 */
	enum CommonResponse {

		RES_RESULT_CODE("result"), RES_ERROR_ERROR_CODE("error_code"), RES_ERROR_MESSAGE("message"), RES_VERSION("version"), RES_DEVICE("device"), RES_DATA(
				"data");

		private CommonResponse(String text) {
			this.mText = text;
		}

		public String mText;
	}
}
