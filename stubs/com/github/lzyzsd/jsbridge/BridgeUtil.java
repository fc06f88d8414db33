// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this project's callers.
package com.github.lzyzsd.jsbridge;

import android.net.Uri;

/**
 * The URL protocol between the page and the native side, and the page-side script.
 * The page signals queued messages by loading {@code yy://__QUEUE_MESSAGE__/}; the native side
 * then runs {@code WebViewJavascriptBridge._fetchQueue()}, and the page answers by loading
 * {@code yy://return/_fetchQueue/<url-encoded JSON array>}.
 */
public class BridgeUtil {

    static final String YY_OVERRIDE_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = "yy://return/";
    static final String JS_FETCH_QUEUE_FROM_JAVA = "javascript:WebViewJavascriptBridge._fetchQueue();";
    /**
     * Unlike JsBridge's constant of the same name, this one has no javascript: prefix and no
     * quotes around %s, so the filled-in value goes into the script exactly as given.
     */
    static final String JS_HANDLE_MESSAGE_FROM_JAVA = "WebViewJavascriptBridge._handleMessageFromNative(%s);";

    private static final String JAVASCRIPT_STR = "javascript:";

    /** Page-side bridge, injected when a page has finished loading. */
    static final String BRIDGE_JS = ""
            + "(function() {\n"
            + "  if (window.WebViewJavascriptBridge) { return; }\n"
            + "  var sendQueue = [];\n"
            + "  var handlers = {};\n"
            + "  var callbacks = {};\n"
            + "  var uniqueId = 1;\n"
            + "  var defaultHandler = null;\n"
            + "  var startupQueue = [];\n"
            + "  var frame = document.createElement('iframe');\n"
            + "  frame.style.display = 'none';\n"
            + "  document.documentElement.appendChild(frame);\n"
            + "  function enqueue(message, responseCallback) {\n"
            + "    if (responseCallback) {\n"
            + "      var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();\n"
            + "      callbacks[callbackId] = responseCallback;\n"
            + "      message.callbackId = callbackId;\n"
            + "    }\n"
            + "    sendQueue.push(message);\n"
            + "    frame.src = 'yy://__QUEUE_MESSAGE__/';\n"
            + "  }\n"
            + "  function fetchQueue() {\n"
            + "    var json = JSON.stringify(sendQueue);\n"
            + "    sendQueue = [];\n"
            + "    frame.src = 'yy://return/_fetchQueue/' + encodeURIComponent(json);\n"
            + "  }\n"
            + "  function dispatch(message) {\n"
            + "    setTimeout(function() {\n"
            + "      if (message.responseId) {\n"
            + "        var callback = callbacks[message.responseId];\n"
            + "        if (callback) {\n"
            + "          delete callbacks[message.responseId];\n"
            + "          callback(message.responseData);\n"
            + "        }\n"
            + "        return;\n"
            + "      }\n"
            + "      var reply = function(responseData) {};\n"
            + "      if (message.callbackId) {\n"
            + "        var callbackResponseId = message.callbackId;\n"
            + "        reply = function(responseData) {\n"
            + "          enqueue({ responseId: callbackResponseId, responseData: responseData });\n"
            + "        };\n"
            + "      }\n"
            + "      var handler = message.handlerName ? handlers[message.handlerName] : defaultHandler;\n"
            + "      if (!handler) {\n"
            + "        console.log('WebViewJavascriptBridge: no handler for message', message);\n"
            + "        return;\n"
            + "      }\n"
            + "      try {\n"
            + "        handler(message.data, reply);\n"
            + "      } catch (e) {\n"
            + "        console.log('WebViewJavascriptBridge: handler threw', e);\n"
            + "      }\n"
            + "    });\n"
            + "  }\n"
            + "  function handleMessageFromNative(json) {\n"
            + "    var message = typeof json === 'string' ? JSON.parse(json) : json;\n"
            + "    var named = message.handlerName && handlers[message.handlerName];\n"
            + "    if (startupQueue && !message.responseId && !named) {\n"
            + "      startupQueue.push(message);\n"
            + "    } else {\n"
            + "      dispatch(message);\n"
            + "    }\n"
            + "  }\n"
            + "  window.WebViewJavascriptBridge = {\n"
            + "    init: function(messageHandler) {\n"
            + "      defaultHandler = messageHandler;\n"
            + "      var queued = startupQueue || [];\n"
            + "      startupQueue = null;\n"
            + "      for (var i = 0; i < queued.length; i++) { dispatch(queued[i]); }\n"
            + "    },\n"
            + "    send: function(data, responseCallback) { enqueue({ data: data }, responseCallback); },\n"
            + "    registerHandler: function(handlerName, handler) { handlers[handlerName] = handler; },\n"
            + "    callHandler: function(handlerName, data, responseCallback) {\n"
            + "      enqueue({ handlerName: handlerName, data: data }, responseCallback);\n"
            + "    },\n"
            + "    _fetchQueue: fetchQueue,\n"
            + "    _handleMessageFromNative: handleMessageFromNative\n"
            + "  };\n"
            + "  var readyEvent = document.createEvent('Events');\n"
            + "  readyEvent.initEvent('WebViewJavascriptBridgeReady');\n"
            + "  readyEvent.bridge = window.WebViewJavascriptBridge;\n"
            + "  document.dispatchEvent(readyEvent);\n"
            + "})();\n";

    private BridgeUtil() {
    }

    /**
     * The function a {@code javascript:} URL calls, e.g.
     * {@code javascript:WebViewJavascriptBridge._fetchQueue();} gives {@code _fetchQueue}.
     */
    public static String parseFunctionName(String jsUrl) {
        // A null URL gives "" here, and the name after the last dot is taken for any object path;
        // JsBridge removes only the fixed javascript:WebViewJavascriptBridge. prefix and the
        // call's parentheses.
        String s = jsUrl == null ? "" : jsUrl.trim();
        if (s.startsWith(JAVASCRIPT_STR)) {
            s = s.substring(JAVASCRIPT_STR.length());
        }
        int paren = s.indexOf('(');
        if (paren >= 0) {
            s = s.substring(0, paren);
        }
        int dot = s.lastIndexOf('.');
        if (dot >= 0) {
            s = s.substring(dot + 1);
        }
        return s.trim();
    }

    /** {@code yy://return/_fetchQueue/[...]} gives {@code _fetchQueue}. */
    static String getFunctionFromReturnUrl(String url) {
        String rest = url.substring(YY_RETURN_DATA.length());
        int slash = rest.indexOf('/');
        return slash >= 0 ? rest.substring(0, slash) : rest;
    }

    /** {@code yy://return/_fetchQueue/<encoded>} gives the decoded data, or "" when there is none. */
    static String getDataFromReturnUrl(String url) {
        String rest = url.substring(YY_RETURN_DATA.length());
        int slash = rest.indexOf('/');
        return slash >= 0 ? Uri.decode(rest.substring(slash + 1)) : "";
    }
}
