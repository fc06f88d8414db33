package com.brasavia.lib_websocket;

import android.os.Message;

/**
 * Receives the messages MessageHandler dispatches.
 */
public interface IMessageHandler {
    void handleMessage(Message msg);
}
