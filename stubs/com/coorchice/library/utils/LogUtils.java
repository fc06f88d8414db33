// Stand-in for SuperTextView 3.x's log switch (com.coorchice.library.utils.LogUtils), written from
// this project's callers.
package com.coorchice.library.utils;

public class LogUtils {
    /** Whether SuperTextView writes its debug log. */
    public static boolean DEBUG = true;
}
