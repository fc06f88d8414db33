/*
 * Checked exception for API failures that can carry an integer status code next to the usual
 * message and cause. The code stays -1 unless a constructor taking one, or setStatusCode, supplies
 * it. The nested StatusCode enum bundles a preset code and message, which the enum constructor
 * unpacks into the message-and-code constructor.
 */
package com.sybelio.network.api;

public class ApiException extends Exception {

	private static final long serialVersionUID = 6887054417921564883L;
	
	/**
	 * Every constructor that takes neither an errCode nor a StatusCode leaves this at -1.
	 */
	private int statusCode = -1;

	public ApiException() {
		super();
	}

	public ApiException(int errCode) {
		super();
		this.statusCode = errCode;
	}

	public ApiException(Exception cause) {
		super(cause);
	}

	public ApiException(String detailMessage) {
		super(detailMessage);
	}

	public ApiException(String detailMessage,int errCode) {
		super(detailMessage);
		this.statusCode = errCode;
	}

	public ApiException(String detailMessage, Exception cause) {
		super(detailMessage, cause);
	}
	
	public ApiException(String detailMessage, Exception cause,int errCode) {
		super(detailMessage, cause);
		this.statusCode = errCode;
	}

	public ApiException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ApiException(Throwable throwable) {
		super(throwable);
	}
	
	/**
	 * Delegates to the (String, int) constructor; for example, API_ERR_PARSE_HEADER gives the
	 * message "API error parse header error" and status code -2.
	 */
	public ApiException(StatusCode status) {
		this(status.mStatusMsg, status.mStatusCode);
	}
	
	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int errCode) {
		this.statusCode = errCode;
	}

	public enum StatusCode {
		API_ERR_PARSE_DEV(-1, "API error parse device info error"),
		API_ERR_PARSE_HEADER(-2, "API error parse header error"),
		API_ERR_PARSE_UPDATE_REQUIRED(-3, "API error update required");
		public int mStatusCode;
		public String mStatusMsg;
		StatusCode(int code, String msg) {
			this.mStatusCode = code;
			this.mStatusMsg = msg;
		}
	}
}
