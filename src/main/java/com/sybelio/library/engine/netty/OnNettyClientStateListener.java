package com.sybelio.library.engine.netty;

import io.netty.handler.timeout.IdleStateEvent;

/**
 * Channel events of the TCP client: connected, disconnected, errors, idle heartbeats, received bytes.
 */
public interface OnNettyClientStateListener {
    void onActive();

    void onInActive();

    void onException(Throwable throwable);

    void onHeadBeat(IdleStateEvent event);

    void onResponseByte(byte[] buffers);
}
