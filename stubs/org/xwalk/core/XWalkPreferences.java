// Stand-in for Crosswalk (org.xwalk.core), written from this project's callers.
// Plain stand-in: global switches for every XWalkView, applied to the existing views at once and
// to new ones when created. REMOTE_DEBUGGING switches WebView debugging; ANIMATABLE_XWALK_VIEW has
// no meaning for a system WebView and is only kept.
package org.xwalk.core;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class XWalkPreferences {

    public static final String REMOTE_DEBUGGING = "remote-debugging";
    public static final String ANIMATABLE_XWALK_VIEW = "animatable-xwalk-view";
    public static final String ENABLE_JAVASCRIPT = "enable-javascript";
    public static final String ALLOW_UNIVERSAL_ACCESS_FROM_FILE = "allow-universal-access-from-file";
    public static final String SUPPORT_MULTIPLE_WINDOWS = "support-multiple-windows";

    private static final Map<String, Boolean> VALUES = new HashMap<>();

    static {
        VALUES.put(REMOTE_DEBUGGING, false);
        VALUES.put(ANIMATABLE_XWALK_VIEW, false);
        VALUES.put(ENABLE_JAVASCRIPT, true);
        VALUES.put(ALLOW_UNIVERSAL_ACCESS_FROM_FILE, false);
        VALUES.put(SUPPORT_MULTIPLE_WINDOWS, false);
    }

    public static synchronized void setValue(String key, boolean enabled) {
        VALUES.put(key, enabled);
        if (REMOTE_DEBUGGING.equals(key)) {
            WebView.setWebContentsDebuggingEnabled(enabled);
        }
        XWalkView.applyPreferences();
    }

    static synchronized boolean getValue(String key) {
        Boolean v = VALUES.get(key);
        return v != null && v;
    }
}
