package com.brasavia.lib_connect.prot;

/**
 * Result of connecting to the class websocket: onSuccess once the link is open, onFail with the
 * close code and reason when it drops (code 0 means a deliberate close).
 */
public interface ClsConnectListener {
    void onSuccess();

    void onFail(int code, String reason);
}
