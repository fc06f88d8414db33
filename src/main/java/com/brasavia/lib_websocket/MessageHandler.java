/*
 * An Android Handler that passes each message, on its Looper's thread, to every registered
 * IMessageHandler in registration order.
 */
package com.brasavia.lib_websocket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MessageHandler extends Handler {

    private List<IMessageHandler> mHandler = new LinkedList<>();

    public MessageHandler(Looper looper) {
        super(looper);
    }

    public void addHandler(IMessageHandler handler) {
        mHandler.add(handler);
    }

    public void removeHandler(IMessageHandler handler) {
        mHandler.remove(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        // Null registrations are dropped through the iterator itself, because removing through the
        // list mid-loop would throw ConcurrentModificationException.
        Iterator<IMessageHandler> iterator = mHandler.iterator();
        while (iterator.hasNext()) {
            IMessageHandler handler = iterator.next();
            if (handler != null) {
                handler.handleMessage(msg);
            } else {
                iterator.remove();
            }
        }
        super.handleMessage(msg);
    }
}
