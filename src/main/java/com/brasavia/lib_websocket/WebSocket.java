package com.brasavia.lib_websocket;

import com.brasavia.lib_websocket.param.Param;

/**
 * A client WebSocket connection.
 */
public interface WebSocket {
    void connect(String wsUri, WebSocketConnectionHandler handler, WebSocketOptions options) throws WebSocketException;

    void disconnect();

    boolean isConnected();

    /**
     * Drops the messages still waiting to be written.
     */
    void clearMessage();

    void sendTextMessage(String payload);

    void sendRawTextMessage(byte[] payload);

    void sendBinaryMessage(byte[] payload);

    void sendBinaryMessage(WebSocketMessage.MessageBuffer buffer);

    /**
     * Encodes the Param with ParamCoder and sends it as one binary message.
     */
    void sendPduMessage(Param param);
}
