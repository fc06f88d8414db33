package net.ralvolio.mobileimsdk.android.event;

import net.ralvolio.mobileimsdk.server.protocal.Protocal;

import java.util.ArrayList;

/**
 * Delivery (QoS) results of messages sent with acknowledgement.
 */
public interface MessageQoSEvent {
    /**
     * Messages whose acknowledgement never came after all retries.
     */
    void messagesLost(ArrayList<Protocal> lostMessages);

    /**
     * The peer acknowledged the message with this finger print.
     */
    void messagesBeReceived(String messageFingerPrint);
}
