/*
 * Gives static access to SharedPreferences files addressed by name, each opened in private mode.
 * The context comes from createInstance or, failing that, from ContextProvider. While neither
 * holds a context, reads return the given default, hasKey returns false and writes are dropped
 * without error. Writes use apply, so they reach memory at once and are saved to disk in the
 * background.
 */
package com.sybelio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to named SharedPreferences files; createInstance must be called once with a context.
 */
public class SharedPreferencesManager {

	private static Context sContext;

	public static void createInstance(Context context) {
		if (context != null) {
			// Keeps the application context when there is one, so this static field holds no
			// Activity.
			sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}
	}

	private static SharedPreferences prefs(String name) {
		// The context is looked up on every call, so a later createInstance or
		// ContextProvider.init takes effect immediately.
		Context context = sContext != null ? sContext : ContextProvider.getApplicationContext();
		if (context == null) {
			return null;
		}
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public static String getString(String name, String key, String defValue) {
		SharedPreferences sp = prefs(name);
		return sp == null ? defValue : sp.getString(key, defValue);
	}

	public static void putString(String name, String key, String value) {
		SharedPreferences sp = prefs(name);
		if (sp != null) {
			sp.edit().putString(key, value).apply();
		}
	}

	public static int getInt(String name, String key, int defValue) {
		SharedPreferences sp = prefs(name);
		return sp == null ? defValue : sp.getInt(key, defValue);
	}

	public static void putInt(String name, String key, int value) {
		SharedPreferences sp = prefs(name);
		if (sp != null) {
			sp.edit().putInt(key, value).apply();
		}
	}

	public static boolean getBoolean(String name, String key, boolean defValue) {
		SharedPreferences sp = prefs(name);
		return sp == null ? defValue : sp.getBoolean(key, defValue);
	}

	public static void putBoolean(String name, String key, boolean value) {
		SharedPreferences sp = prefs(name);
		if (sp != null) {
			sp.edit().putBoolean(key, value).apply();
		}
	}

	public static boolean hasKey(String name, String key) {
		SharedPreferences sp = prefs(name);
		return sp != null && sp.contains(key);
	}
}
