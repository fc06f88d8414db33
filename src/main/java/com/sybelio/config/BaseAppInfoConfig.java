/*
 * Keeps the app's key, secret, display name, server type and API host in static fields shared
 * across the process, and passes the key and server type to NativeUtil whenever they are set. One
 * of the two init overloads must run before the getters are read; until then they return null.
 */
package com.sybelio.config;

import com.sybelio.utils.NativeUtil;
import com.sybelio.utils.Utils;

/**
 * 应用信息配置类，key,app类型等
 */
public class BaseAppInfoConfig { 

	private static String mAppKey;
	private static String mAppChineseName;
	private static String mAppServerType;
	private static String mHost;
	private static String mAppSecretKey;

	/**
	 * Production setup: NativeUtil is always started with "prod" and the host is fixed, but
	 * mAppServerType is left as it was, so isTestEnv depends only on an earlier call.
	 */
	public static void init(String appKey, String appSecretKey, String appChineseName) {
		mAppKey = appKey;
		mAppSecretKey = appSecretKey;
		mAppChineseName = appChineseName;
		NativeUtil.init(appKey, "prod");
		mHost = "https://api.homework-app.example/";
	}

	/**
	 * This overload takes the host and server type from the caller and leaves mAppSecretKey
	 * unchanged.
	 */
	public static void init(String appKey, String appChineseName, String host, String serverType) {
		mAppKey = appKey;
		mAppChineseName = appChineseName;
		mHost = host;
		mAppServerType = serverType;
		NativeUtil.init(appKey, serverType);
	}

	public static String getAppKey() {
		return mAppKey;
	}

	public static String getAppChineseName() {
		return mAppChineseName;
	}

	public static void setAppChineseName(String appChineseName) {
		mAppChineseName = appChineseName;
	}

	public static String getAppServerType() {
		
		return mAppServerType;
	}

	/**
	 * Re-runs NativeUtil.init with the stored key, so an init call should come first or a null key
	 * is passed.
	 */
	public static void setAppServerType(String appServerType) {
		mAppServerType = appServerType;
		NativeUtil.init(mAppKey, mAppServerType);
	}

	public static boolean isTestEnv() {
		return Utils.isStringEquals(mAppServerType, "test");
	}

	public static String getHost() {
		return mHost;
	}

	public static void setHost(String host) {
		mHost = host;
	}

	
}
