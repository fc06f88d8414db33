// Stand-in for LitePal (org.litepal), written from this project's callers.
package org.litepal;

import android.content.Context;

/** The project only initializes LitePal; the application context is kept for database access. */
public class LitePal {

    private static Context sContext;

    private LitePal() {
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return sContext;
    }
}
