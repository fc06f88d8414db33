/*
 * Wraps one Gson instance, reused by every call, to map JSON text onto a class; failures are
 * logged.
 */
package com.seltavex.library_utils;

import com.google.gson.Gson;

public final class JSONUtils {
    private static final Gson GSON = new Gson();

    private JSONUtils() {
    }

    /** 解析失败返回 null。 */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            KLog.e("JSONUtils", e.toString());
            return null;
        }
    }
}
