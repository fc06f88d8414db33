// Stand-in for EasyAndroid (com.haoge.easyandroid), written from this project's callers.
package com.haoge.easyandroid;

import android.app.Application;
import android.content.Context;

/** The project only calls init; the application is kept for the library's tools. */
public final class EasyAndroid {

    private static Application sApplication;

    private EasyAndroid() {
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        sApplication = context instanceof Application
                ? (Application) context : (Application) context.getApplicationContext();
    }

    static Application getApplication() {
        if (sApplication == null) {
            throw new IllegalStateException("EasyAndroid.init(application) has not been called");
        }
        return sApplication;
    }
}
