/*
 * Runs a Socket.IO connection inside an Android Service and exposes it to clients through the
 * ISocketService binder. startService passes a URL in the "ykt_url" extra, and onStartCommand
 * swaps in a fresh SocketIOManage for that URL, or for the default address when the extra is
 * empty. A bound client then calls registerListener and startConnect, after which socket events
 * are relayed to its single ISocketCallback. onStartCommand must run before the binder methods are
 * used: before that, startConnect returns silently, while sendData and getSocketIp throw
 * NullPointerException.
 */
package com.drabelia.c30Online.screen.socket

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.c30Online.compentservice.socket.ISocketCallback
import com.c30Online.compentservice.socket.ISocketService

class SocketIOService : Service() {
    private var mSocketService: SocketIOManage? = null
    private var mUrl: String? = null

    private var mSocketCallback: ISocketCallback? = null

    ///默认的 socket 服务地址
    private val SOCKET_IP = "http://socket.example"

    companion object{
        const val TAG = "SocketIOService"

        fun bindService(context: Context, connection: ServiceConnection?){
            Intent(context, SocketIOService::class.java).apply {
                // A null connection throws NullPointerException here.
                context.bindService(this, connection!!, BIND_AUTO_CREATE)
            }
        }

        fun startService(context: Context, url: String?){
            Intent(context, SocketIOService::class.java).apply {
                putExtra("ykt_url", url)
                context.startService(this)
            }

        }
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    override fun onDestroy() {
        mSocketService?.close()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extrasUrl = intent?.getStringExtra("ykt_url")
        // TextUtils.isEmpty is true for both a null and an empty extra, so either case falls back
        // to SOCKET_IP.
        mUrl = if (TextUtils.isEmpty(extrasUrl)){
            SOCKET_IP
        }else{
            extrasUrl
        }

        // Closing the previous manager first keeps an earlier socket from staying open. Its close
        // also reports a lost connection to the current listener.
        mSocketService?.close()
        // The reconnect delay and its maximum are both 2000 ms, and the connection timeout is 5000
        // ms.
        mSocketService = SocketIOManage.Builder()
            .setReconnectDelayMax(2 * 1000.toLong())
            .setTimeOut(5 * 1000.toLong())
            .setReconnectionDelay(2 * 1000.toLong())
            .setSocketUrl(mUrl)
            .build()

        Log.i(TAG, "onStartCommand: $mUrl")

        return super.onStartCommand(intent, flags, startId)
    }

    //开启socket
    private fun socketConnect() {
        if (mSocketService == null){
            return
        }
        mSocketService!!.connect(object : IEasySocketCallback{
            override fun onConnect() {
                // The listener hears of the connection about 400 ms later, on a separate thread.
                // mSocketCallback is read only after the wait, so a listener unregistered during
                // it gets nothing.
                Thread{
                    try {
                        Thread.sleep(400)
                        if (null != mSocketCallback) {
                            mSocketCallback!!.onConnect()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
            }

            override fun onConnectLost() {
                if (null != mSocketCallback) {
                    try {
                        // Records the disconnected state in the manager before telling the
                        // listener.
                        mSocketService!!.setConnect(false)
                        mSocketCallback!!.onConnectionLost()

                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onMessageArrived(msg: String) {
                // Copying the listener into a local makes the null check and the call use the same
                // object, even if unregisterListener runs in between.
                val callback = mSocketCallback
                if (null != callback) {
                    try {
                        callback.onMessageArrived(msg)

                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * onBind returns this one instance to every client, so they all share the same manager and the
     * single listener slot.
     */
    private val mBinder: Binder = object: ISocketService.Stub(){
        ///开启连接
        override fun startConnect() {
            Log.i(TAG, "startConnect")
            socketConnect()
        }

        ///关闭连接
        override fun close() {
            // Only closes the socket and keeps the manager. A later startConnect then reaches
            // connect with no socket and throws IllegalArgumentException until onStartCommand
            // builds a new manager.
            mSocketService?.close()
        }

        override fun getSocketIp(): String {
            // Throws NullPointerException if onStartCommand has not yet set the URL.
            return mUrl!!
        }


        ///发送数据
        @Throws(RemoteException::class)
        override fun sendData(event: String, msg: String) {
            mSocketService!!.publish(event, msg)
        }

        ///注册回调
        @Throws(RemoteException::class)
        override fun registerListener(mISocketCallback: ISocketCallback) {
            // Replaces any earlier listener; only the most recently registered one receives
            // events.
            mSocketCallback = mISocketCallback
        }

        ///解注册回调
        @Throws(RemoteException::class)
        override fun unregisterListener() {
            mSocketCallback = null
        }

        ///是否连接
        @Throws(RemoteException::class)
        override fun isConnected(): Boolean {
            return if (mSocketService == null) {
                false
            } else mSocketService!!.isConnected()
        }
    }


    private fun setNotification() {
    }
}
