package com.drabelia.mkwebview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * System-WebView twin of {@link com.drabelia.mkwebview.x5webview.FixedX5BridgeWebView}: a JsBridge
 * WebView with password saving off and the built-in JavaScript interfaces removed.
 * Before Android M the WebView gets a configuration context (works around the WebView crash
 * with AppCompat/Resources overrides on Lollipop).
 */
public class FixedBridgeWebView extends BridgeWebView {

    private static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    public FixedBridgeWebView(Context context) {
        super(getFixedContext(context));
        initCommon();
    }

    public FixedBridgeWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        initCommon();
    }

    public FixedBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
        initCommon();
    }

    private void initCommon() {
        getSettings().setSavePassword(false);

        // Remove built-in JavaScript interfaces
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }
}
