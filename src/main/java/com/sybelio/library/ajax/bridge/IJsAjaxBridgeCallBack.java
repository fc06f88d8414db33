package com.sybelio.library.ajax.bridge;

/**
 * Calls the page's ajax callback function with the result.
 */
public interface IJsAjaxBridgeCallBack {
	void ajaxCallBack(String callbackName, Object[] params);
}
