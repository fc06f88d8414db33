package com.brasavia.lib_websocket;

import com.brasavia.lib_websocket.param.Param;

/**
 * Callbacks of a WebSocket connection, called on the main thread.
 */
public interface WebSocketConnectionHandler {
    void onOpen();

    /**
     * @param code   close code (1000 normal; CLOSE_* values below for client-side causes)
     * @param reason text reason, may be null
     */
    void onClose(int code, String reason);

    void onTextMessage(String payload);

    void onRawTextMessage(byte[] payload);

    void onBinaryMessage(byte[] payload);

    /**
     * A binary message that decoded as a Param.
     */
    void onBinaryMessage(Param param);

    int CLOSE_NORMAL = 1;
    int CLOSE_CANNOT_CONNECT = 2;
    int CLOSE_CONNECTION_LOST = 3;
    int CLOSE_PROTOCOL_ERROR = 4;
    int CLOSE_INTERNAL_ERROR = 5;
    int CLOSE_SERVER_ERROR = 6;
    int CLOSE_RECONNECT = 7;
}
