package com.sybelio.library.ajax;

/**
 * Ajax request sent by the page: target, method, body, content type and the callbacks to answer.
 */
public class JsAjaxRequestBean {
	public String url;
	public String method;
	public String data;
	public String contentType;
	public String successHandler;
	public String errorHandler;
	public String callbackId;
}
