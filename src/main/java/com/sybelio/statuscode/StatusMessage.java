/*
 * Holds the mutable outcome of a task: an int code that is 0 by default, a message that starts as
 * an empty string, and an optional cause. toString adds the cause only when one is set.
 */
package com.sybelio.statuscode;

/**
 * Result status of a resource task (download, unzip, upload, record): a code, a text and the cause.
 */
public class StatusMessage {

	private int mStatusCode;
	private String mStatusMessage = "";
	private Throwable mException;

	public StatusMessage() {
	}

	public StatusMessage(int statusCode) {
		mStatusCode = statusCode;
	}

	public int getStatusCode() {
		return mStatusCode;
	}

	public void setStatusCode(int statusCode) {
		mStatusCode = statusCode;
	}

	public String getStatusMessage() {
		return mStatusMessage;
	}

	public void setStatusMessage(String statusMessage) {
		mStatusMessage = statusMessage;
	}

	public Throwable getException() {
		return mException;
	}

	public void setException(Throwable exception) {
		mException = exception;
	}

	@Override
	public String toString() {
		// Example: code 3 with message "x" and no cause gives StatusMessage{code=3, message=x}.
		return "StatusMessage{code=" + mStatusCode + ", message=" + mStatusMessage
				+ (mException != null ? ", exception=" + mException : "") + "}";
	}
}
