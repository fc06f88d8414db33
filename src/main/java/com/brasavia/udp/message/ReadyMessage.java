package com.brasavia.udp.message;

/**
 * Built by MessageFactory.createReadyMessage with action set to CLIENT_START_PK.
 */
public class ReadyMessage {
    /**
     * userid : 1
     * pkid :
     * module : 2
     * level : 2
     * action : client begin pk ready
     */

    public String userid;
    public String pkid;
    public int module;
    public int level;
    public String action;
}
