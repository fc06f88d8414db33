// Stand-in for Crosswalk (org.xwalk.core), written from this project's callers.
// Plain stand-in: XWalkView runs on the system WebView, so initialising means checking that the
// device has a working WebView. The outcome is reported on the main thread.
package org.xwalk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;

public class XWalkInitializer {

    public interface XWalkInitListener {
        void onXWalkInitStarted();

        void onXWalkInitCancelled();

        void onXWalkInitFailed();

        void onXWalkInitCompleted();
    }

    private final XWalkInitListener mListener;
    private final Context mContext;

    public XWalkInitializer(XWalkInitListener listener, Context context) {
        mListener = listener;
        mContext = context;
    }

    /** Starts initialising; returns false when it cannot start (no listener). */
    public boolean initAsync() {
        if (mListener == null) return false;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            mListener.onXWalkInitStarted();
            boolean ok;
            try {
                // Throws when the WebView provider is missing or disabled.
                CookieManager.getInstance();
                ok = mContext != null;
            } catch (RuntimeException e) {
                ok = false;
            }
            if (ok) mListener.onXWalkInitCompleted();
            else mListener.onXWalkInitFailed();
        });
        return true;
    }
}
