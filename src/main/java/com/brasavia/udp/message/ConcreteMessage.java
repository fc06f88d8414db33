package com.brasavia.udp.message;

public class ConcreteMessage {
    /**
     * userid : 1
     * studysection : 202203
     * level : 2
     * module : 2
     * action : client search begin
     */

    public String userid;
    public int studysection;
    public int level;
    public int module;
    public String action;

    /**
     * Package-private, so code outside this package must build it through
     * MessageFactory.createSearchMessage.
     */
    ConcreteMessage() {}
}
