// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this project's callers.
package com.github.lzyzsd.jsbridge;

/** Receives one reply (a string, usually JSON) from the page or from a native handler. */
public interface CallBackFunction {
    void onCallBack(String data);
}
