/*
 * Wraps a socket.io client. The builder supplies the URL and timing options, the constructor
 * creates the socket, and connect attaches one callback to the connect, disconnect, "order" and
 * "message" events. Both message events reach the same onMessageArrived, with the first argument
 * as text. close detaches every listener, closes the socket and reports the loss itself. After
 * close the instance cannot connect again, because connect then throws.
 */
package com.seltavex.compentservice.screen.socket;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

public class EasySocketService {

    //订阅事件
    public static final String ORDER = "order";

    public static final String MSG = "message";

    private Socket mSocket;
    private IO.Options mOptions;
    private IEasySocketCallback mSocketCallback;
    private boolean mIsConnect;


    /**
     * @param builder SocketService.Builder
     */
    public EasySocketService(Builder builder) {
        try {
            mOptions = new IO.Options();
            //socket connect、disconnect、reconnect(in ms)
            mOptions.timeout = builder.timeOut;
            mOptions.reconnectionDelay = builder.reconnectionDelay;
            mOptions.reconnectionDelayMax = builder.reconnectDelayMax;

            // If the URL is malformed, the exception is only logged and mSocket stays null.
            // connect then throws, and publish and isConnected do nothing.
            mSocket = IO.socket(builder.socketUrl, mOptions);

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * 连接SOCKET
     */

    public void connect(IEasySocketCallback callback) {
        if (null == mSocket || null == callback) {
            throw new IllegalArgumentException("socket should init first");
        }
        mSocketCallback = callback;
        // Removing all listeners first keeps repeated connect calls from registering each handler
        // more than once.
        mSocket.off();
        mSocket.connect();

        //监听连接
        mSocket.on(Socket.EVENT_CONNECT, args -> mSocketCallback.onConnect());

        //监听断开连接
        mSocket.on(Socket.EVENT_DISCONNECT, args -> mSocketCallback.onConnectLost());

        //监听自定义消息
        mSocket.on(ORDER, args -> {
            String msg = args[0].toString();
            mSocketCallback.onMessageArrived(msg);
        });

        //监听消息
        mSocket.on(MSG, args -> {
            String msg = args[0].toString();
            mSocketCallback.onMessageArrived(msg);
        });

    }


    /**
     * publish
     */
    public void publish(String event, String msg) {
        if (null != mSocket) {
            mSocket.emit(event, msg);
        }

    }

    /**
     * 关闭连接
     */
    public void close() {
        if (null == mSocket) {
            return;
        }
        // Listeners are removed before closing, so the callback hears of the loss only once, from
        // the direct onConnectLost call below, and not from the disconnect event.
        mSocket.off();
        mSocket.close();
        // Once this is null, a later close returns at once and isConnected reports false.
        mSocket = null;
        if (null != mSocketCallback) {
            mSocketCallback.onConnectLost();
        }
    }


    /**
     * 获取连接状态
     */
    public boolean isConnected() {
        if (null == mSocket) {
            return false;
        }
        return mSocket.connected();
    }

    public void setConnect(boolean isConnect) {
        this.mIsConnect = isConnect;
    }

    public final static class Builder {
        private String socketUrl;
        /**
         * All defaults are 2000 ms. SocketService overrides the timeout with 5000.
         */
        private long timeOut = 2000L;
        private long reconnectionDelay = 2000L;
        private long reconnectDelayMax = 2000L;

        public Builder() {
        }

        public Builder setSocketUrl(String socketUrl) {
            this.socketUrl = socketUrl;
            return this;
        }

        public Builder setTimeOut(long timeOut) {
            this.timeOut = timeOut;
            return this;
        }

        public Builder setReconnectionDelay(long reconnectionDelay) {
            this.reconnectionDelay = reconnectionDelay;
            return this;
        }

        public Builder setReconnectDelayMax(long reconnectDelayMax) {
            this.reconnectDelayMax = reconnectDelayMax;
            return this;
        }

        public EasySocketService build() {
            return new EasySocketService(this);
        }
    }
}
