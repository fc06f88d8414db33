/*
 * Null-tolerant string checks.
 */
package com.seltavex.libraryframework.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** null、空串或只有空白时为 true。 */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /**
     * Two nulls count as equal; a null and a non-null do not.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
