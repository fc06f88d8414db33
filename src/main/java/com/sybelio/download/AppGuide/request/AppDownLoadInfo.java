package com.sybelio.download.AppGuide.request;

import com.google.gson.annotations.SerializedName;

/**
 * Download address and md5 of the guided app's apk, as returned by the server.
 */
public class AppDownLoadInfo {
	@SerializedName("url")
	private String url;

	@SerializedName("md5")
	private String md5;

	public String getUrl() {
		return url;
	}

	public String getMd5() {
		return md5;
	}
}
