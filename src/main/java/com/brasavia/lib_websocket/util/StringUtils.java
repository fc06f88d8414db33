package com.brasavia.lib_websocket.util;

import android.text.TextUtils;

/**
 * Lenient number parsing for protocol fields.
 */
public class StringUtils {

    /**
     * Parses a decimal int; null, empty or non-numeric text gives 0.
     */
    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parses a decimal long; null, empty or non-numeric text gives deft.
     */
    public static long parseLong(String value, long deft) {
        if (value == null) {
            return deft;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return deft;
        }
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }
}
