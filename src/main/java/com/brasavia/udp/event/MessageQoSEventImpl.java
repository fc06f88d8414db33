/*
 * Forwards the IM library's delivery events, lost messages and receipt acknowledgements, to one
 * optional listener. Events with a null argument are dropped, and without a listener, events are
 * only logged.
 */
package com.brasavia.udp.event;

import android.util.Log;

import java.util.ArrayList;

import net.ralvolio.mobileimsdk.android.event.MessageQoSEvent;
import net.ralvolio.mobileimsdk.server.protocal.Protocal;

public class MessageQoSEventImpl implements MessageQoSEvent {
    private static final String TAG = "MessageQoSEventImpl";
    private IMessageReceiveListener mIMessageReceiveListener;

    public void setIMessageReceiveListener(IMessageReceiveListener listener) {
        mIMessageReceiveListener = listener;
    }

    @Override
    public void messagesLost(ArrayList<Protocal> lostMessages) {

        // A null list is ignored, while an empty list is still forwarded.
        if (lostMessages != null) {
            Log.d(TAG, "messagesLost: " + lostMessages);
            if (mIMessageReceiveListener != null) {
                mIMessageReceiveListener.onMessagesLost(lostMessages);
            }
        }
    }

    @Override
    public void messagesBeReceived(String messageFingerPrint) {

        if (messageFingerPrint != null) {
            Log.d(TAG, "messagesBeReceived: " + messageFingerPrint);
            if (mIMessageReceiveListener != null) {
                mIMessageReceiveListener.onMessagesBeReceived(messageFingerPrint);
            }
        }
    }

    /**
     * Each method is called directly from the matching library callback above, with the same
     * argument.
     */
    public interface IMessageReceiveListener {
        void onMessagesLost(ArrayList<Protocal> lostMessages);

        void onMessagesBeReceived(String messageFingerPrint);
    }
}
