/*
 * Wraps a Socket.IO client: the Builder collects a server URL and timing values, and the
 * constructor turns them into IO.Options and a socket. connect stores an IEasySocketCallback and
 * forwards connect, disconnect and the "order" and "message" events to it, while publish emits
 * events and close tears the socket down. The socket is created only once, in the constructor, so
 * after close or a malformed URL, connect throws and publish does nothing until a new instance is
 * built.
 */
package com.drabelia.c30Online.screen.socket

import android.util.Log
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException

class SocketIOManage(builder: Builder) {

    companion object{
        ///初始化一个日志的公共TAG 变量
        const val TAG = "SocketIOManage"

        const val ORDER = "order"
        const val MSG = "message"
    }

    private var mIsConnect = false
    private var mSocket: Socket? = null
    private var mSocketCallback: IEasySocketCallback? = null
    private var mOptions: IO.Options? = null

    /**
     * 创建socket链接
     * IO.Options 为 socket 连接的一些参数
     * 重连延迟的最大数
     * 重连延迟的基数
     * 连接的超时时间
     */
    init {
        try {
            mOptions = IO.Options()
            mOptions!!.reconnectionDelayMax = builder.reconnectDelayMax
            mOptions!!.reconnectionDelay = builder.reconnectionDelay
            mOptions!!.timeout = builder.timeOut
            // IO.socket throws URISyntaxException for a malformed URL; it is caught below, so
            // mSocket stays null and a later connect call throws.
            mSocket = IO.socket(builder.socketUrl, mOptions)

        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    fun connect(socketCallback: IEasySocketCallback?) {
        if (mSocket == null || socketCallback == null) {
            // Thrown when the URL failed to parse, after close, or when no callback is given.
            throw IllegalArgumentException("socket should init first".toString())
        }
        mSocketCallback = socketCallback

        ///先移除所有监听
        mSocket!!.off()
        ///再建立连接
        mSocket!!.connect()

        ///链接成功
        mSocket!!.on(Socket.EVENT_CONNECT) { args: Array<Any?>? ->
            Log.i(TAG, "connect:connect")
            mSocketCallback!!.onConnect()
        }
        ///链接断开
        mSocket!!.on(Socket.EVENT_DISCONNECT) { args: Array<Any?>? ->
            Log.i(TAG, "connect:disconnect")
            mSocketCallback!!.onConnectLost()
        }

        ///监听 order 事件
        mSocket!!.on(ORDER) { args: Array<Any?>? ->
            val data = args!![0].toString()
            Log.i(TAG, "order:$data")
            mSocketCallback!!.onMessageArrived(data)
        }

        ///监听 message 事件
        mSocket!!.on(MSG) { args: Array<Any?>? ->
            val data = args!![0].toString()
            Log.i(TAG, "message:$data")
            mSocketCallback!!.onMessageArrived(data)
        }
    }

    ///这是发送数据，第一个参数 是指后台与你约定好 发给你的是什么事件
    fun publish(event: String, data: String) {
        if (mSocket != null) {
            Log.i(TAG, "publish event:" + event + ",info:" + data)
            // Emits only while a socket exists; after close the call is silently skipped.
            mSocket?.emit(event, data)
        }
    }

    fun close() {
        if (null == mSocket){
            return
        }
        mSocket!!.off()
        mSocket!!.close()
        // Clearing the reference makes isConnected return false, turns publish into a no-op and
        // makes connect throw.
        mSocket = null
        if (null != mSocketCallback){
            // off above removed the disconnect listener, so the loss is reported here directly
            // instead of through EVENT_DISCONNECT.
            mSocketCallback!!.onConnectLost()
        }
    }

    ///获得当前连接状态
    fun isConnected(): Boolean {
        // Reports the client's live connection state, which is false once close has cleared the
        // socket.
        return mSocket != null && mSocket!!.connected()
    }

    fun setConnect(isConnect: Boolean) {
        mIsConnect = isConnect
    }

    class Builder {
        /**
         * socket 服务的地址
         * 重连延迟的最大数
         * 重连延迟的基数
         * 连接的超时时间
         */
        var socketUrl: String? = null
        /**
         * All three timing defaults are 2000 ms.
         */
        var reconnectDelayMax = (2 * 1000).toLong()
        var reconnectionDelay = (2 * 1000).toLong()
        var timeOut = (2 * 1000).toLong()

        fun setSocketUrl(socketUrl: String?): Builder {
            this.socketUrl = socketUrl
            return this
        }

        fun setTimeOut(timeOut: Long): Builder {
            this.timeOut = timeOut
            return this
        }

        fun setReconnectionDelay(reconnectionDelay: Long): Builder {
            this.reconnectionDelay = reconnectionDelay
            return this
        }

        fun setReconnectDelayMax(reconnectDelayMax: Long): Builder {
            this.reconnectDelayMax = reconnectDelayMax
            return this
        }

        fun build(): SocketIOManage {
            return SocketIOManage(this)
        }
    }
}
