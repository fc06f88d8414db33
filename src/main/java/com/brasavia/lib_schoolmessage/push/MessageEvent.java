/*
 * Holds one sender string, set in the constructor and only read afterwards.
 */
package com.brasavia.lib_schoolmessage.push;

public class MessageEvent {
    private String sender;

    public MessageEvent(String sender) {
        this.sender = sender;

    }

    public String getSender() {
        return sender;
    }
}
