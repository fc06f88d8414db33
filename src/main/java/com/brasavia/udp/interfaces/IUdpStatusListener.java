/*
 * Listener with two no-argument hooks, one for connect and one for disconnect.
 */
package com.brasavia.udp.interfaces;

public interface IUdpStatusListener {
    void onConnect();
    void onDisconnect();
}
