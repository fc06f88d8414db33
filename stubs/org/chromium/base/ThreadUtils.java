// Stand-in for Chromium's base ThreadUtils (org.chromium.base), shipped with Crosswalk, written
// from this project's callers. Plain stand-in: runs on the main thread, at once when already there.
package org.chromium.base;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }
}
