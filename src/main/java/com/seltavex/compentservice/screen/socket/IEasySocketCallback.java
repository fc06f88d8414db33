/*
 * Callbacks for a socket's connect, connection loss and each arriving text message.
 */
package com.seltavex.compentservice.screen.socket;

/**
 * 投屏 socket 连接状态与消息回调。
 */
public interface IEasySocketCallback {
    void onConnect();

    void onConnectLost();

    void onMessageArrived(String msg);
}
