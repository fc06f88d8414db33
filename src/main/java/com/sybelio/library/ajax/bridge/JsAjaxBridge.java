/*
 * Bridges ajax calls made from web script into native HTTP requests. requestProxy parses the JSON
 * request and sends it through JsAppAjaxRequestManager. A listener created for each call reports
 * back through IJsAjaxBridgeCallBack. Successes carry the body in Base64, and errors carry a
 * status code and a message. Both kinds of reply are tagged with the request's callbackId so the
 * script can match them to its calls. The bridge's own ApiListener methods report against
 * mRequestBean, the request parsed most recently.
 */
package com.sybelio.library.ajax.bridge;

import com.sybelio.library.ajax.JsAjaxApiResponseData;
import com.sybelio.library.ajax.JsAjaxRequestBean;
import com.sybelio.library.ajax.JsAppAjaxRequestManager;
import com.sybelio.network.HttpUtils;
import com.sybelio.network.api.ApiListener;
import com.sybelio.network.api.ApiResponseData;
import com.sybelio.utils.Base64;
import com.sybelio.utils.Utils;
import com.sybelio.webkit.NativeCallJsFunctionName;

import org.json.JSONObject;

public class JsAjaxBridge implements IJsAjaxBridgeInterface, ApiListener {

    private IJsAjaxBridgeCallBack mCallBack = null;
    /**
     * Holds the last request that requestProxy parsed, and the bridge-level onApiCompleted and
     * onApiError read it.
     */
    private JsAjaxRequestBean mRequestBean = null;

    public JsAjaxBridge(IJsAjaxBridgeCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
	public void requestProxy(String jsonData) {
		final JsAjaxRequestBean requestBean = JsAppAjaxRequestManager.parse(jsonData);
		if (requestBean == null) {
			// Malformed JSON is dropped without any callback to the script.
			return;
		}
		mRequestBean = requestBean;

		// The listener captures the local requestBean rather than mRequestBean, so calls that
		// overlap each answer with their own handlers and callbackId.
		ApiListener listener = new ApiListener() {
			@Override
			public void onApiCompleted(ApiResponseData response) {
				if (response instanceof JsAjaxApiResponseData) {
					int code = response.getErrorCode();
					// Error code 0 is reported as status "200", and any other code is sent as its
					// own number, for example 404 becomes "404".
					callbackAjaxSuccessData(requestBean.successHandler, requestBean.callbackId, ((JsAjaxApiResponseData) response).getRawData(), "" + (code == 0 ? "200" : code));
				}
			}

			@Override
			public void onApiError(int errorStatusCode) {
				callbackAjaxErrorData(requestBean.errorHandler, requestBean.callbackId, "" + errorStatusCode, JsAppAjaxRequestManager.getErrorMsg(errorStatusCode));
			}
		};

		// Only a method equal to "GET" uses GET; any other value, null included, uses POST. The
		// body is form-parsed only when contentType equals application/x-www-form-urlencoded
		// exactly, so a value with a charset suffix is sent raw.
		JsAppAjaxRequestManager.jsAjaxRequest(requestBean.url, requestBean.data, listener, Utils.isStringEquals(requestBean.method, "GET") ? HttpUtils.HttpMethod.HTTP_METHOD_GET : HttpUtils.HttpMethod.HTTP_METHOD_POST, Utils.isStringEquals(requestBean.contentType, "application/x-www-form-urlencoded"));

	}

	@Override
	public void onApiCompleted(ApiResponseData response) {
		if (response instanceof JsAjaxApiResponseData) {
			int code = response.getErrorCode();
			callbackAjaxSuccessData(mRequestBean.successHandler, mRequestBean.callbackId, ((JsAjaxApiResponseData) response).getRawData(), "" + (code == 0 ? "200" : code));
		}
	}

	@Override
	public void onApiError(int errorStatusCode) {
		callbackAjaxErrorData(mRequestBean.errorHandler, mRequestBean.callbackId, "" + errorStatusCode, JsAppAjaxRequestManager.getErrorMsg(errorStatusCode));
	}

	private void callbackAjaxSuccessData(String callbackName, String callbackId, String rawData, String status) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("callbackId", callbackId);
			// The body is encoded as UTF-8 bytes and then Base64 with flag 0, so any text can sit
			// inside the JSON reply.
			jsonObject.put("data", Base64.encodeToString(rawData.getBytes("utf-8"), 0));
			jsonObject.put("status", status);
			// The JSON object is the single argument passed to the script function named by
			// callbackName.
			mCallBack.ajaxCallBack(callbackName, new Object[] { jsonObject });
		} catch (Exception e) {

		}
	}

	private void callbackAjaxErrorData(String callbackName, String callbackId, String status, String message) {
		try {
			NativeCallJsFunctionName nativeCallJs = new NativeCallJsFunctionName(callbackName, "");
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("callbackId", callbackId);
			// Error replies carry errorMsg in place of data, and their status is the error code as
			// text.
			jsonObject.put("errorMsg", message);
			jsonObject.put("status", status);
			mCallBack.ajaxCallBack(callbackName, new Object[] { jsonObject });
		} catch (Exception e) {

		}
	}
}
