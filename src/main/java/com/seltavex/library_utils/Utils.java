/*
 * Exposes the Application object by delegating to the mkbase Utils class.
 */
package com.seltavex.library_utils;

import android.app.Application;

public final class Utils {
    private Utils() {
    }

    public static Application getApp() {
        return com.drabelia.mkbase.utils.Utils.getApp();
    }
}
