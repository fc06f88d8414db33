// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from this project's callers.
package com.github.lzyzsd.jsbridge;

/** Native handler for a message the page sent; answer through {@code function}. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
