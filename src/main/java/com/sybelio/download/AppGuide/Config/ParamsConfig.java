/*
 * Process-wide static store for the parameters the app-guide download flow reads: target package
 * name, app name, request URL, keys, product id and the dialog message. initAppParams sets them
 * together and has to run before AutoDownLoadApkManager reads getRequestUrl or getPkgName, because
 * fields without an initializer stay null until then.
 */
package com.sybelio.download.AppGuide.Config;

/**
 * 类名称：ParamsConfig
 * 类描述：保存应用引导下载所需的参数
 */
public class ParamsConfig {

	/**
	 * 应用名称
	 */
	private static String mAppKName = "";
	/**
	 * 	更新内容
	 */
	private static String mMessage = "";
	/**
	 * 请求的服务器接口url
	 */
	private static String mRequestUrl;
	/**
	 * 应用key
	 */
	private static String mAppKey;
	/**
	 * 应用秘钥
	 */
	private static String mSecretKey;
	/**
	 * 用户后台验证key
	 */
	private static String mSessionKey;
	/**
	 * 当前产品id
	 */
	private static String mProductId;

	/**
	 * Package name of the guided app, which the manager uses to check whether it is already
	 * installed and to launch it.
	 */
	private static String mPkgName = "";

	/**
	 * Overwrites every parameter at once, so a later call replaces earlier values, nulls included.
	 */
	public static void initAppParams(String pkgName, String appKey,String appName, String secretKey,String sessionKey,
                                     String productId, String requestUrl){
		mAppKey = appKey;
		mSecretKey = secretKey;
		mProductId = productId;
		mRequestUrl = requestUrl;
		mSessionKey = sessionKey;
		mAppKName = appName;
		mPkgName = pkgName;
	}

	/**
	 * Same effect as setMessage.
	 */
	public static void initAppDilaogInfo(String massage) {
		mMessage = massage;
	}


	public static String getMessage() {
		return mMessage;
	}

	public static void setMessage(String mMessage) {
		ParamsConfig.mMessage = mMessage;
	}

	public static String getProductId() {
		return mProductId;
	}

	public static String getRequestUrl() {
		return mRequestUrl;
	}

	public static String getAppKey() {
		return mAppKey;
	}

	public static String getSessionKey() {
		return mSessionKey;
	}

	public static String getAppKName() {
		return mAppKName;
	}

	public static void setAppKName(String appKName) {
		mAppKName = appKName;
	}

	public static String getPkgName(){
		return mPkgName;
	}

}
