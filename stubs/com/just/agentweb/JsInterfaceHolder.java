// Stand-in for AgentWeb 4.x (com.just.agentweb), written from this project's callers.
// Plain stand-in: adds Java objects to the page's JavaScript. With SecurityType.STRICT_CHECK only
// objects with at least one @JavascriptInterface method are added.
package com.just.agentweb;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class JsInterfaceHolder {

    private final WebView mWebView;
    private final AgentWeb.SecurityType mSecurityType;

    JsInterfaceHolder(WebView webView, AgentWeb.SecurityType securityType) {
        mWebView = webView;
        mSecurityType = securityType;
    }

    public JsInterfaceHolder addJavaObject(String name, Object object) {
        if (mSecurityType == AgentWeb.SecurityType.STRICT_CHECK && !hasJsMethod(object)) {
            Log.w("AgentWeb", "not added, no @JavascriptInterface method: " + name);
            return this;
        }
        mWebView.addJavascriptInterface(object, name);
        return this;
    }

    private static boolean hasJsMethod(Object object) {
        if (object == null) return false;
        for (Method m : object.getClass().getMethods()) {
            if (m.isAnnotationPresent(JavascriptInterface.class)) return true;
        }
        return false;
    }
}
