package com.sybelio.library.engine.netty;

/**
 * A connect or reconnect that timed out or found the network unreachable.
 */
public class NettyTimeOutException extends Exception {

    public NettyTimeOutException(String message) {
        super(message);
    }

    public NettyTimeOutException(Throwable cause) {
        super(cause);
    }
}
