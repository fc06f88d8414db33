package com.drabelia.c30Online.screen.socket

/**
 * Events of one socket.io connection, reported by SocketIOManage.connect to SocketIOService.
 */
interface IEasySocketCallback {
    /** The socket connected. */
    fun onConnect()

    /** The socket disconnected. */
    fun onConnectLost()

    /** A payload arrived on the "order" or "message" event. */
    fun onMessageArrived(msg: String)
}
