package com.sybelio.library.engine.netty;

/**
 * TCP client operations: connect, disconnect, send bytes, and the current reconnect attempt count.
 */
public interface INettyClientInterface {
    void connect(String host, int port);

    void disconect();

    void sendRequest(byte[] buffers);

    int getTryCount();
}
