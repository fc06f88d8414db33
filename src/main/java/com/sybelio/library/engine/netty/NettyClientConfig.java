package com.sybelio.library.engine.netty;

/**
 * Reconnect and heartbeat settings of the TCP client.
 */
public class NettyClientConfig {

    private static final int DEFAULT_TRY_CONNECT_MAX_COUNT = 3;
    private static final int DEFAULT_TIME_OUT_TRY_CONNECT_FIRST = 2;
    private static final int DEFAULT_READER_IDLE_SECONDS = 30;

    private static int sTryConnectMaxCount = DEFAULT_TRY_CONNECT_MAX_COUNT;
    private static int sTimeOutTryConnentFirst = DEFAULT_TIME_OUT_TRY_CONNECT_FIRST;
    private static int sReaderIdleSeconds = DEFAULT_READER_IDLE_SECONDS;

    /** Back to the default settings (done when the client disconnects). */
    public static void reset() {
        sTryConnectMaxCount = DEFAULT_TRY_CONNECT_MAX_COUNT;
        sTimeOutTryConnentFirst = DEFAULT_TIME_OUT_TRY_CONNECT_FIRST;
        sReaderIdleSeconds = DEFAULT_READER_IDLE_SECONDS;
    }

    /** Reconnect attempts before the client gives up with a timeout. */
    public static int getTryConnectMaxCount() {
        return sTryConnectMaxCount;
    }

    /** Seconds to wait before a reconnect attempt. */
    public static int getTimeOutTryConnentFirst() {
        return sTimeOutTryConnentFirst;
    }

    /** Seconds without incoming data before a heartbeat (idle) event. */
    public static int getReaderIdleSeconds() {
        return sReaderIdleSeconds;
    }
}
