/*
 * Writes error and info messages to Android's Log. Each message goes through String.valueOf, so
 * null prints as "null" and other objects print their toString.
 */
package com.seltavex.library_utils;

import android.util.Log;

/**
 * 简单日志工具：不带 tag 时用默认 tag。
 */
public final class KLog {
    private static final String DEFAULT_TAG = "KLog";

    private KLog() {
    }

    public static void e(Object msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
