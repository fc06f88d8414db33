package com.brasavia.classroom.common.clsconnect.bean;

/**
 * Teacher broadcast (screenbroad) stream: the RTSP address ip:port/streamid, and for the
 * "multicast" type the multicast address udpip:udpport. type is "tcp" or "multicast".
 */
public class PlayerModel {
    public String open;
    public String type;
    public String ip;
    public String port;
    public String streamid;
    public String udpip;
    public String udpport;
}
