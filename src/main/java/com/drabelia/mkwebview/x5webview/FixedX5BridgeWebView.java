/*
 * Wraps every X5BridgeWebView constructor with two adjustments. Below Android M, the view is built
 * with a context derived from the given one using an empty Configuration. After construction,
 * password saving is turned off and three named JavaScript interfaces are removed. The context is
 * swapped in a static helper because it has to be ready before the super call.
 */
package com.drabelia.mkwebview.x5webview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

import java.util.Map;

public class FixedX5BridgeWebView extends X5BridgeWebView {

    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // An empty Configuration carries no overrides.
            return context.createConfigurationContext(new Configuration());
        }

        return context;
    }

    public FixedX5BridgeWebView(Context context, boolean privateBrowsing) {
        super(getFixedContext(context), privateBrowsing);
        initCommon();
    }

    public FixedX5BridgeWebView(Context context) {
        super(getFixedContext(context));
        initCommon();
    }


    public FixedX5BridgeWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        initCommon();
    }

    public FixedX5BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        initCommon();
    }


    public FixedX5BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
        initCommon();
    }

    public FixedX5BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr, Map<String, Object> jsInterfaces, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, jsInterfaces, privateBrowsing);
        initCommon();
    }

    private void initCommon() {
        // This runs after the superclass init(), so the bridge setup done there is already in
        // place.
        getSettings().setSavePassword(false);

        // Remove built-in JavaScript interfaces
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}
