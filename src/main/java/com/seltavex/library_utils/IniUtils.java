/*
 * Key-value settings held in one static SharedPreferences. createFile picks the file by name; if
 * nothing has called it, the first access through sp() opens a file named after the package, using
 * Util.getContext(). Writes use apply, so memory updates at once and disk is written
 * asynchronously. putBean and getBean keep Java-serialized objects as Base64 text under a string
 * key.
 */
package com.seltavex.library_utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

/**
 * 配置存储：createFile 指定的 SharedPreferences 文件。
 */
public final class IniUtils {
    private static SharedPreferences sp;

    private IniUtils() {
    }

    public static void createFile(String name, Context context) {
        // Calling this again switches every later read and write to the new file; values in the
        // old file stay there.
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        if (sp == null) {
            Context context = Util.getContext();
            createFile(context.getPackageName(), context);
        }
        return sp;
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void clear(String key) {
        sp().edit().remove(key).apply();
    }

    public static Map<String, ?> getAllKey() {
        Map<String, ?> all = sp().getAll();
        // Callers always get a map, which is empty when getAll returns null.
        return all == null ? Collections.<String, Object>emptyMap() : all;
    }

    /** 可序列化对象以 Base64 文本保存。 */
    public static void putBean(String key, Object bean) {
        // Storing null removes the key, so getBean then returns null for it, as it does for a key
        // never set.
        if (bean == null) {
            clear(key);
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // A bean that is not Serializable throws ClassCastException here; it is caught below
            // and logged, and nothing is stored.
            oos.writeObject((Serializable) bean);
            oos.close();
            putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            KLog.e("IniUtils", "putBean " + key + ": " + e);
        }
    }

    public static Object getBean(String key) {
        String text = getString(key, null);
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            // Any decoding or deserialization failure, including a stored class that no longer
            // matches, is logged and yields null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            KLog.e("IniUtils", "getBean " + key + ": " + e);
            return null;
        }
    }
}
