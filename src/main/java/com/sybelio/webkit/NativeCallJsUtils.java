/*
 * Builds a JavaScript call string from a NativeCallJsFunctionName and its arguments, guards it so
 * it runs only when every object on its dotted path is defined, and sends it to a web view.
 * Delivery to a WebView tries evaluateJavascript, then PrivateApiBridgeMode, then a javascript:
 * URL through loadUrl, each step only if the one before threw. Any other object is driven by
 * method name through ReflectionUtils. A separate entry point injects a CustomEvent polyfill the
 * same way.
 */
package com.sybelio.webkit;

import android.os.Build;
import android.webkit.WebView;

import com.sybelio.logger.YrLogger;
import com.sybelio.utils.ReflectionUtils;
import com.sybelio.utils.Utils;

/**
 * 原生调用js方法统一工具
 */

public final class NativeCallJsUtils {

    private static YrLogger sLogger = new YrLogger("NativeCallJsUtils");

    /**
     * Convenience overload that sends the call without a callback id.
     */
    public static void invokeJsFunction(Object webViewObject, NativeCallJsFunctionName functionName, Object[] params) {
        invokeJsFunction(webViewObject, functionName, params, null);
    }

    /**
     * A null target returns silently before any string is built. callbackId is passed through to
     * composeFunctionName.
     */
    public static void invokeJsFunction(Object webViewObject, NativeCallJsFunctionName functionName, Object[] params, String callbackId) {
        if (webViewObject == null) {
            return;
        }
        String invokeFunction = composeFunctionName(functionName, params, callbackId);
        sLogger.i("invokeFunction = " + invokeFunction);
        if (webViewObject instanceof WebView) {
            // Below KITKAT evaluateJavascript is not available, so the else branch starts directly
            // with PrivateApiBridgeMode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    ((WebView) webViewObject).evaluateJavascript(invokeFunction, null);
                } catch (Exception e) {
                    try {
                        new PrivateApiBridgeMode().onNativeToJsMessageAvailable((WebView) webViewObject, invokeFunction);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        ((WebView) webViewObject).loadUrl(generateJsFunction(invokeFunction));
                    }
                }
            } else {
                try {
                    new PrivateApiBridgeMode().onNativeToJsMessageAvailable((WebView) webViewObject, invokeFunction);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((WebView) webViewObject).loadUrl(generateJsFunction(invokeFunction));
                }
            }
        } else {
            // Any non-WebView object is called by method name, so it only needs public
            // evaluateJavascript or loadUrl methods with matching arguments; if both calls fail,
            // the error is only printed.
            try {
                ReflectionUtils.revokeMethod(webViewObject, "evaluateJavascript", invokeFunction, null);
            } catch (Exception ex) {
                try {
                    ReflectionUtils.revokeMethod(webViewObject, "loadUrl", generateJsFunction(invokeFunction));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * String parameters are passed through Utils.quote and all others are concatenated with their
     * toString form. For example, jsVarName "a.b", function "c" and params {"x", 3} give if
     * (typeof a!="undefined" && typeof a.b!="undefined" && typeof
     * a.b.c!="undefined"){a.b.c(<quoted x>,3)}.
     */
    private static String composeFunctionName(NativeCallJsFunctionName functionName, Object[] params, String callbackId) {

        String arguments = "";
        // Null or empty params leave arguments empty, producing a zero-argument call like f().
        if (!Utils.isArrayEmpty(params)) {
            if (params[0] instanceof String) {
                arguments = arguments + Utils.quote(params[0].toString());
            } else {
                arguments = arguments + params[0];
            }
            for (int i = 1; i < params.length; i++) {
                if (params[i] instanceof String) {
                    arguments = arguments + "," + Utils.quote(params[i].toString());
                } else {
                    arguments = arguments + "," + params[i];
                }
            }
        }


        StringBuffer invokeFunction = new StringBuffer("");
        String invoke;
        String part;
        // With no jsVarName the call is a bare global function, so the guard checks only that
        // single name.
        if (Utils.isStringEmpty(functionName.getJsVarName())) {
            invoke = functionName.getFunctionName();
            part = functionName.getFunctionName() + "(" + arguments + ")";
        } else {
            invoke = functionName.getJsVarName() + "." + functionName.getFunctionName();
            part = functionName.getJsVarName() + "." + functionName.getFunctionName() + "(" + arguments + ")";
        }
        // 逐级检查对象链是否已定义，如 typeof a!="undefined" && typeof a.b!="undefined"
        StringBuffer sb = new StringBuffer("");
        if (!Utils.isStringEmpty(invoke)) {
            // Splitting on dots produces one typeof check per prefix, joined with &&, so
            // evaluation stops at the first undefined link instead of throwing a ReferenceError or
            // TypeError.
            String[] all = invoke.split("\\.");
            for (int i = 0; i < all.length; i++) {
                StringBuffer value = new StringBuffer("");
                for (int j = 0; j <= i; j++) {
                    value.append(all[j]);
                    if (j < i) {
                        value.append(".");
                    }
                }
                sb.append("typeof ");
                sb.append(value);
                sb.append("!=\"undefined\"");
                if (i < all.length - 1) {
                    sb.append(" && ");
                }
            }
        }
        invokeFunction.append("if (");
        invokeFunction.append(sb);
        invokeFunction.append("){");
        invokeFunction.append(part);
        invokeFunction.append("}");
        sLogger.d(invokeFunction.toString());
        return invokeFunction.toString();
    }

    private NativeCallJsUtils() {
    }

    /**
     * Wraps the guarded statement in an immediately invoked function after a javascript: scheme,
     * e.g. javascript:(function(){if(...){f()}})(), so loadUrl can run an if statement as a
     * function body.
     */
    private static String generateJsFunction(String functionBody) {
        StringBuffer function = new StringBuffer("javascript:");
        function.append("(function(){");
        function.append(functionBody);
        function.append("})()");
        return function.toString();
    }

    /**
     * Installs a CustomEvent polyfill: the script tries new window.CustomEvent, and if that
     * throws, it defines a replacement built with document.createEvent and initCustomEvent and
     * assigns it to window.CustomEvent.
     */
    public static void injectionTriggerFunction(WebView webView) {
        String injectionTriggerFunction = "" +
                "!function(){" +
                "try{" +
                "new window.CustomEvent(\"T\")" +
                "}catch(a){" +
                "var b=function(a,b){b=b||{bubbles:!1,cancelable:!1,detail:void 0};var c=document.createEvent(\"CustomEvent\");return c.initCustomEvent(a,b.bubbles,b.cancelable,b.detail),c};" +
                "b.prototype=window.Event.prototype,window.CustomEvent=b}}();";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.evaluateJavascript(injectionTriggerFunction, null);
            } else {
                new PrivateApiBridgeMode().onNativeToJsMessageAvailable(webView, injectionTriggerFunction);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback for either delivery path throwing; the polyfill is a self-contained
            // expression, so it only needs the javascript: prefix and no function wrapper.
            webView.loadUrl("javascript:" + injectionTriggerFunction);
        }
    }
}
