// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this project's callers.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView with a two-way message bridge to its page.
 * Native side: {@link #registerHandler} answers page calls, {@link #callHandler} calls a handler
 * the page registered, {@link #send} goes to the page's default handler. Messages sent before
 * the first page finished loading are held and sent right after the bridge script is injected.
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    private static final String TAG = "BridgeWebView";

    final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    BridgeHandler defaultHandler = new DefaultHandler();
    private List<Message> startupMessage = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(generateBridgeWebViewClient());
    }

    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    List<Message> getStartupMessage() {
        return startupMessage;
    }

    void setStartupMessage(List<Message> startupMessage) {
        this.startupMessage = startupMessage;
    }

    /** Handler for page messages that name no handler (page side: WebViewJavascriptBridge.send). */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        doSend(handlerName, data, callBack);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    /** Loads a {@code javascript:} URL whose function answers through yy://return/<function>/. */
    public void loadUrl(String jsUrl, CallBackFunction returnCallback) {
        responseCallbacks.put(BridgeUtil.parseFunctionName(jsUrl), returnCallback);
        loadUrl(jsUrl);
    }

    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        Message m = new Message();
        if (!TextUtils.isEmpty(data)) {
            m.setData(data);
        }
        if (responseCallback != null) {
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + SystemClock.uptimeMillis();
            responseCallbacks.put(callbackId, responseCallback);
            m.setCallbackId(callbackId);
        }
        if (!TextUtils.isEmpty(handlerName)) {
            m.setHandlerName(handlerName);
        }
        queueMessage(m);
    }

    private void queueMessage(Message m) {
        if (startupMessage != null) {
            startupMessage.add(m);
        } else {
            dispatchMessage(m);
        }
    }

    /**
     * When called off the main thread, this stub posts the message to the main thread. JsBridge's
     * own dispatchMessage sends the message only when it is already running on the main thread,
     * and otherwise drops it.
     */
    void dispatchMessage(final Message m) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    dispatchMessage(m);
                }
            });
            return;
        }
        String script = String.format(BridgeUtil.JS_HANDLE_MESSAGE_FROM_JAVA, JSONObject.quote(m.toJson()));
        evaluateJavascript(script, null);
    }

    /** Answer of a yy://return/ URL: hands the data to the callback stored for that function. */
    void handlerReturnData(String url) {
        String functionName = BridgeUtil.getFunctionFromReturnUrl(url);
        CallBackFunction f = responseCallbacks.remove(functionName);
        if (f != null) {
            f.onCallBack(BridgeUtil.getDataFromReturnUrl(url));
        }
    }

    /** Asks the page for its queued messages and handles each reply or request in it. */
    void flushMessageQueue() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        loadUrl(BridgeUtil.JS_FETCH_QUEUE_FROM_JAVA, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                List<Message> list;
                try {
                    list = Message.toArrayList(data);
                } catch (IllegalArgumentException e) {
                    Log.w(TAG, "bad message queue from page", e);
                    return;
                }
                for (Message m : list) {
                    handlePageMessage(m);
                }
            }
        });
    }

    private void handlePageMessage(Message m) {
        String responseId = m.getResponseId();
        if (!TextUtils.isEmpty(responseId)) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(m.getResponseData());
            }
            return;
        }
        final String callbackId = m.getCallbackId();
        CallBackFunction responseFunction;
        if (!TextUtils.isEmpty(callbackId)) {
            responseFunction = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    Message response = new Message();
                    response.setResponseId(callbackId);
                    response.setResponseData(data);
                    queueMessage(response);
                }
            };
        } else {
            responseFunction = new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    // The page asked for no answer.
                }
            };
        }
        BridgeHandler handler = TextUtils.isEmpty(m.getHandlerName())
                ? defaultHandler : messageHandlers.get(m.getHandlerName());
        if (handler != null) {
            handler.handler(m.getData(), responseFunction);
        } else {
            Log.w(TAG, "no handler registered for " + m.getHandlerName());
        }
    }
}
