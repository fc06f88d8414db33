/*
 * Pairs an online flag with a count; both are public and set by the constructor.
 */
package com.brasavia.pptAssistant.connect.msg;

public class SessionChangeMsg {
    public boolean online;
    public int count;

    public SessionChangeMsg(boolean online, int count) {
        this.online = online;
        this.count = count;
    }
}
