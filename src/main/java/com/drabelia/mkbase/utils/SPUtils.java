/*
 * Wraps private SharedPreferences files. getInstance hands out one cached wrapper per file name,
 * opening the file through the application from Utils the first time that name is requested. Every
 * put opens its own editor and applies asynchronously, so a read right after a put sees the new
 * value even while the disk write may still be pending. The getters that take only a key use fixed
 * defaults: "" for strings, -1 for int and long, and false for booleans.
 */
package com.drabelia.mkbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences 工具，每个文件名对应一个实例
 */
public final class SPUtils {

    private static final String DEFAULT_NAME = "spUtils";
    /**
     * Accessed only inside the synchronized getInstance and never cleared, so each wrapper lives
     * as long as the process.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized itself; it delegates to the synchronized overload.
     */
    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized SPUtils getInstance(String name) {
        // A null, empty or blank name maps to the default file; for example, "  " gives "spUtils".
        if (name == null || name.trim().isEmpty()) {
            name = DEFAULT_NAME;
        }
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    /**
     * Each put is a separate edit, so several puts in a row are not applied atomically as a group.
     */
    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        // The default is -1 rather than 0, so a stored 0 can be told apart from a missing key.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        return sp.getAll();
    }

    /**
     * The removal is also applied asynchronously.
     */
    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
