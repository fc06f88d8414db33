package com.sybelio.library.ajax.bridge;

/**
 * Ajax request the page hands to native (JSON of JsAjaxRequestBean).
 */
public interface IJsAjaxBridgeInterface {
	void requestProxy(String json);
}
