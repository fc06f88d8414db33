package com.brasavia.udp.message;

/**
 * Built by MessageFactory.createSearchEndMessage with action set to CLIENT_END_SEARCH_PK_USER.
 */
public class SearchEndMessage {

    /**
     * action : client search end
     * userid : 1
     * level : 2
     * module : 1
     * studysection : 202203
     */

    public String action;
    public String userid;
    public int level;
    public int module;
    public int studysection;
}
