package com.sybelio.service;

/**
 * Names the method a registered service is asked to run.
 */
public class PostMethodParams {

	private final String mMethodName;

	public PostMethodParams(String methodName) {
		mMethodName = methodName;
	}

	public String getMethodName() {
		return mMethodName;
	}
}
