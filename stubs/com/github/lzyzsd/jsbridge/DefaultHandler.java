// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this project's callers.
package com.github.lzyzsd.jsbridge;

import android.util.Log;

/**
 * Handles page messages sent without a handler name when no other default handler was set:
 * the message is logged and answered with an empty reply, so the page's callback still runs.
 */
public class DefaultHandler implements BridgeHandler {

    private static final String TAG = "DefaultHandler";

    @Override
    public void handler(String data, CallBackFunction function) {
        Log.d(TAG, "unhandled bridge message: " + data);
        if (function != null) {
            function.onCallBack("");
        }
    }
}
