/*
 * Parses the return URLs of the page bridge and holds the script injected after each page load.
 * The script sets up window.WebViewJavascriptBridge once per page and queues outgoing messages.
 * Messages that have a callback are tagged with an id built from a counter and the current time.
 * Native messages that arrive before the page calls init wait in a startup queue, unless they
 * answer a callback or name a registered handler. Every delivered message is dispatched
 * asynchronously, and a handler that throws is logged.
 */
package com.drabelia.mkwebview.x5webview;

import android.net.Uri;

/**
 * The URL protocol between the page and {@link X5BridgeWebView}, and the page-side bridge script.
 * The page signals queued messages by loading {@code yy://__QUEUE_MESSAGE__/}; the native side then runs
 * {@code WebViewJavascriptBridge._fetchQueue()} and the page answers with
 * {@code yy://return/_fetchQueue/<url-encoded JSON array>}.
 */
public class X5BridgeUtil {

    /**
     * A return URL also starts with this prefix, so the client checks YY_RETURN_DATA first.
     */
    static final String YY_OVERRIDE_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = "yy://return/";

    /** Page-side bridge, injected when a page has finished loading. */
    static final String BRIDGE_JS = ""
            + "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var sendQueue = [], handlers = {}, callbacks = {}, uniqueId = 1, defaultHandler = null, startupQueue = [];"
            + "var frame = document.createElement('iframe'); frame.style.display = 'none';"
            + "document.documentElement.appendChild(frame);"
            + "function enqueue(message, cb) {"
            + "  if (cb) { var id = 'cb_' + (uniqueId++) + '_' + new Date().getTime(); callbacks[id] = cb; message.callbackId = id; }"
            + "  sendQueue.push(message); frame.src = 'yy://__QUEUE_MESSAGE__/';"
            + "}"
            + "function fetchQueue() { var json = JSON.stringify(sendQueue); sendQueue = [];"
            + "  frame.src = 'yy://return/_fetchQueue/' + encodeURIComponent(json); }"
            + "function dispatch(message) { setTimeout(function() {"
            + "  if (message.responseId) { var c = callbacks[message.responseId];"
            + "    if (c) { delete callbacks[message.responseId]; c(message.responseData); } return; }"
            + "  var reply = function(d) {};"
            + "  if (message.callbackId) { var rid = message.callbackId;"
            + "    reply = function(d) { enqueue({ responseId: rid, responseData: d }); }; }"
            + "  var h = message.handlerName ? handlers[message.handlerName] : defaultHandler;"
            + "  if (h) { try { h(message.data, reply); } catch (e) { console.log('WebViewJavascriptBridge: handler threw', e); } }"
            + "}); }"
            + "function handleMessageFromNative(json) {"
            + "  var message = typeof json === 'string' ? JSON.parse(json) : json;"
            + "  var named = message.handlerName && handlers[message.handlerName];"
            + "  if (startupQueue && !message.responseId && !named) { startupQueue.push(message); } else { dispatch(message); }"
            + "}"
            + "window.WebViewJavascriptBridge = {"
            + "  init: function(mh) { defaultHandler = mh; var q = startupQueue || []; startupQueue = null;"
            + "    for (var i = 0; i < q.length; i++) { dispatch(q[i]); } },"
            + "  send: function(data, cb) { enqueue({ data: data }, cb); },"
            + "  registerHandler: function(name, h) { handlers[name] = h; },"
            + "  callHandler: function(name, data, cb) { enqueue({ handlerName: name, data: data }, cb); },"
            + "  _fetchQueue: fetchQueue, _handleMessageFromNative: handleMessageFromNative"
            + "};"
            + "var ev = document.createEvent('Events'); ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge = window.WebViewJavascriptBridge; document.dispatchEvent(ev);"
            + "})();";

    private X5BridgeUtil() {
    }

    /** {@code yy://return/_fetchQueue/[...]} gives {@code _fetchQueue}. */
    public static String getFunctionFromReturnUrl(String url) {
        // The URL must start with YY_RETURN_DATA. Otherwise the cut lands on the wrong characters,
        // or throws when the URL is shorter.
        String rest = url.substring(YY_RETURN_DATA.length());
        int slash = rest.indexOf('/');
        return slash >= 0 ? rest.substring(0, slash) : rest;
    }

    /** {@code yy://return/_fetchQueue/<encoded>} gives the decoded data, or "" when there is none. */
    public static String getDataFromReturnUrl(String url) {
        String rest = url.substring(YY_RETURN_DATA.length());
        int slash = rest.indexOf('/');
        // Uri.decode reverses the page's encodeURIComponent, so %5B%5D becomes []. A URL with no
        // slash after the name yields the empty string.
        return slash >= 0 ? Uri.decode(rest.substring(slash + 1)) : "";
    }
}
