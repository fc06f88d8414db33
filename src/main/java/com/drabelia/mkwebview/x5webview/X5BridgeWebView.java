/*
 * A JavaScript bridge on an X5 WebView. Native messages are turned into JSON and pushed into the
 * page by loading a javascript: URL that calls WebViewJavascriptBridge._handleMessageFromNative;
 * the page's queued messages are pulled with _fetchQueue. While startupMessage is non-null, sends
 * are buffered in it rather than dispatched. Callbacks wait in responseCallbacks under generated
 * ids or function names and are removed once answered. Incoming requests go to a handler
 * registered by name, or else to the default handler, together with a reply callback that queues a
 * response message.
 */
package com.drabelia.mkwebview.x5webview;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeUtil;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.github.lzyzsd.jsbridge.Message;
import com.github.lzyzsd.jsbridge.WebViewJavascriptBridge;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class X5BridgeWebView extends WebView implements WebViewJavascriptBridge {

    private final String TAG = "X5BridgeWebView";

    public static final String toLoadJs = "WebViewJavascriptBridge.js";
    /**
     * Keys are the JAVA_CB_ ids from doSend and the function names from loadUrl(String,
     * CallBackFunction).
     */
    Map<String, CallBackFunction> responseCallbacks = new HashMap();
    Map<String, BridgeHandler> messageHandlers = new HashMap();
    BridgeHandler defaultHandler = new DefaultHandler();
    /**
     * While this is non-null, queueMessage appends to it instead of dispatching.
     */
    private List<Message> startupMessage = new ArrayList();
    /**
     * Incremented on each send that has a callback, so the ids stay distinct within this view.
     */
    private long uniqueId = 0;

    public X5BridgeWebView(Context context, boolean privateBrowsing) {
        super(context, privateBrowsing);
        init();
    }

    public X5BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        init();
    }

    public X5BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr, Map<String, Object> jsInterfaces, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, jsInterfaces, privateBrowsing);
        init();
    }

    public X5BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public X5BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public X5BridgeWebView(Context context) {
        super(context);
        init();
    }

    public List<Message> getStartupMessage() {
        return startupMessage;
    }

    public void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }


    private void init() {
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setDrawingCacheEnabled(true);
        this.getSettings().setJavaScriptEnabled(true);
        // Remote debugging is turned on through the platform WebView's static switch, and only in
        // debuggable builds.
        if ((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            android.webkit.WebView.setWebContentsDebuggingEnabled(true); //调试
        }

        this.setWebViewClient(this.generateBridgeWebViewClient());
    }

    protected X5BridgeWebViewClient generateBridgeWebViewClient() {
        return new X5BridgeWebViewClient(this);
    }

    /**
     * The function name in the URL selects a stored callback, which runs at most once because it
     * is removed after use; unknown names are ignored.
     */
    void handlerReturnData(String url) {
        String functionName = X5BridgeUtil.getFunctionFromReturnUrl(url);
        CallBackFunction f = this.responseCallbacks.get(functionName);
        String data = X5BridgeUtil.getDataFromReturnUrl(url);
        if (f != null) {
            f.onCallBack(data);
            this.responseCallbacks.remove(functionName);
        }

    }

    public void send(String data) {
        this.send(data, (CallBackFunction) null);
    }

    public void send(String data, CallBackFunction responseCallback) {
        this.doSend((String) null, data, responseCallback);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        Message m = new Message();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }

        if (responseCallback != null) {
            // For example, the third send with a callback at a thread time of 1500 ms gets the id
            // JAVA_CB_3_1500.
            String callbackStr = String.format("JAVA_CB_%s", (++this.uniqueId) + "_" + SystemClock.currentThreadTimeMillis());
            this.responseCallbacks.put(callbackStr, responseCallback);
            m.setCallbackId(callbackStr);
        }

        // Messages from send() carry no handler name.
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }

        this.queueMessage(m);
    }

    private void queueMessage(Message m) {
        if (this.startupMessage != null) {
            this.startupMessage.add(m);
        } else {
            this.dispatchMessage(m);
        }

    }

    void dispatchMessage(Message m) {
        String messageJson = m.toJson();
        // The first pass turns a backslash not followed by u, t, r or n into three backslashes, so
        // a JSON escape such as \" reaches the page's single-quoted string literal intact. The
        // second pass puts a backslash before each double quote that is preceded by a character
        // other than a backslash.
        messageJson = messageJson.replaceAll("(\\\\)([^utrn])", "\\\\\\\\$1$2");
        messageJson = messageJson.replaceAll("(?<=[^\\\\])(\")", "\\\\\"");
        String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", messageJson);
        // Off the main thread the command is not loaded, and the message is not kept anywhere.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            this.loadUrl(javascriptCommand);
        }

    }

    void flushMessageQueue() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            String js = "javascript:WebViewJavascriptBridge._fetchQueue();";
            // The callback is stored in responseCallbacks under the function name parsed from this
            // URL, which is where handlerReturnData looks up return data.
            this.loadUrl(js, new CallBackFunction() {
                public void onCallBack(String data) {
                    List<Message> list = null;

                    try {
                        list = Message.toArrayList(data);
                        // An empty list or unparseable data ends processing for this fetch.
                        if (list.size() == 0) {
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    for (int i = 0; i < list.size(); ++i) {
                        Message m = list.get(i);
                        String responseId = m.getResponseId();
                        String s;
                        // A responseId marks the page's answer to an earlier native send; a
                        // message without one is a request from the page.
                        if (!TextUtils.isEmpty(responseId)) {
                            CallBackFunction function = X5BridgeWebView.this.responseCallbacks.get(responseId);
                            s = m.getResponseData();
                            if (function != null) {
                                function.onCallBack(s);
                                X5BridgeWebView.this.responseCallbacks.remove(responseId);
                            }
                        } else {
                            final String callbackId = m.getCallbackId();
                            CallBackFunction responseFunction;
                            // With a callbackId, the handler's reply is queued back to the page as
                            // a response message; without one, the reply is discarded.
                            if (!TextUtils.isEmpty(callbackId)) {
                                responseFunction = new CallBackFunction() {
                                    public void onCallBack(String data) {
                                        Message responseMsg = new Message();
                                        responseMsg.setResponseId(callbackId);
                                        responseMsg.setResponseData(data);
                                        X5BridgeWebView.this.queueMessage(responseMsg);
                                    }
                                };
                            } else {
                                responseFunction = new CallBackFunction() {
                                    public void onCallBack(String data) {
                                    }
                                };
                            }

                            // Names with no registered handler are ignored. Messages without a
                            // name go to defaultHandler, which is skipped if it has been set to
                            // null.
                            if (!TextUtils.isEmpty(m.getHandlerName())) {
                                s = m.getHandlerName();
                                //运行在主线程的handler处理器
                                BridgeHandler handler = X5BridgeWebView.this.messageHandlers.get(s);
                                if (handler != null) {
                                    handler.handler(m.getData(), responseFunction);
                                }
                            } else {
                                if (defaultHandler != null) {
                                    defaultHandler.handler(m.getData(), responseFunction);
                                }
                            }
                        }
                    }

                }
            });
        }
    }

    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        this.loadUrl(jsUrl);
        // The callback is stored after loadUrl returns. A second call with the same function name
        // replaces the earlier callback.
        this.responseCallbacks.put(BridgeUtil.parseFunctionName(jsUrl), returnCallback);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // Null handlers are ignored, so a name cannot be unregistered through this method.
        if (handler != null) {
            this.messageHandlers.put(handlerName, handler);
        }

    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        this.doSend(handlerName, data, callBack);
    }
}
