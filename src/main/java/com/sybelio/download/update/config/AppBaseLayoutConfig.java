package com.sybelio.download.update.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.sybelio.utils.ContextProvider;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * App-level settings the SDK's requests and the update service read: product id/name, update
 * request url, main activity, the app's Chinese name and extra user parameters.
 */
public class AppBaseLayoutConfig {

	private static String sRequestUrl = "";
	private static String sProductId = "";
	private static String sProductName = "";
	private static Class<?> sMainActivityClass;
	private static Map<String, String> sUserInfoParams;
	private static String sChineseAppName = "";
	private static String sApkMD5;

	public static void initAppParams(String requestUrl, String productId, String productName,
			Class<?> mainActivityClass, Map<String, String> userInfoParams, String chineseAppName) {
		sRequestUrl = requestUrl == null ? "" : requestUrl;
		sProductId = productId == null ? "" : productId;
		sProductName = productName == null ? "" : productName;
		sMainActivityClass = mainActivityClass;
		sUserInfoParams = userInfoParams;
		sChineseAppName = chineseAppName == null ? "" : chineseAppName;
	}

	public static String getRequestUrl() {
		return sRequestUrl;
	}

	public static String getProductId() {
		return sProductId;
	}

	public static String getProductName() {
		return sProductName;
	}

	/** Activity opened from the update notification; the launcher activity when none was set. */
	public static Class getMainActivityClass() {
		if (sMainActivityClass == null) {
			Context context = ContextProvider.getApplicationContext();
			if (context != null) {
				try {
					android.content.Intent intent = context.getPackageManager()
							.getLaunchIntentForPackage(context.getPackageName());
					if (intent != null && intent.getComponent() != null) {
						sMainActivityClass = Class.forName(intent.getComponent().getClassName());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return sMainActivityClass;
	}

	/** Extra user parameters added to requests (never null). */
	public static Map<String, String> getUserInfoParams() {
		return sUserInfoParams == null ? new HashMap<String, String>() : sUserInfoParams;
	}

	public static String getChineseAppName() {
		return sChineseAppName;
	}

	/** Icon for the update notification: the application icon. */
	public static int getLoadIconResId() {
		Context context = ContextProvider.getApplicationContext();
		return context == null ? 0 : context.getApplicationInfo().icon;
	}

	/** True when a login session is stored. */
	public static boolean isLogin() {
		return !Utils.isStringEmpty(SharedPreferencesManager.getString("shared_preferences_set", "login_session_key", ""));
	}

	/** MD5 of the installed apk, computed once. */
	public static String getApkMD5() {
		if (sApkMD5 == null) {
			Context context = ContextProvider.getApplicationContext();
			if (context == null) {
				return "";
			}
			ApplicationInfo info = context.getApplicationInfo();
			sApkMD5 = Utils.MD5File(info.sourceDir);
		}
		return sApkMD5;
	}
}
