/*
 * Drives a socket connection owned by SocketIOService through its AIDL binder. initService binds
 * the service, and onServiceConnected stores the binder and registers the callback. startService
 * then starts the socket service with a URL and calls connect once RxCountDown.countdown(2) emits
 * 0. connect, isConnected, sendMessage and close return quietly while no binder is held. Incoming
 * messages go to ScreenManager.parseReceiver, and connection loss or failure is announced as an
 * EventBus MessageEvent.
 */
package com.drabelia.c30Online.screen

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import com.c30Online.compentservice.socket.ISocketCallback
import com.c30Online.compentservice.socket.ISocketService
import com.drabelia.c30Online.screen.bean.MessageEvent
import com.drabelia.c30Online.screen.mqtt.IScreenOptions
import com.drabelia.c30Online.screen.mqtt.MqttEntity
import com.drabelia.c30Online.screen.socket.SocketIOService
import com.drabelia.c30Online.screen.util.RxCountDown
import com.drabelia.mkbase.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

class ScreenIOUtil : IScreenOptions {
    private val TAG = "ScreenIOUtil"
    /**
     * Null until onServiceConnected and null again after onServiceDisconnected; every remote call
     * checks it first.
     */
    private var sBinder: ISocketService? = null

    override fun startService(context: Context, entity: MqttEntity) {
    }

    override fun initService(context: Context) {
        Log.i(TAG, "initService")
        // 绑定服务
        SocketIOService.bindService(context.applicationContext, mConnection)
    }

    /**
     * If the bind has not completed when the countdown reaches 0, connect returns without
     * connecting, so initService must run first.
     */
    override fun startService(context: Context, url: String, socketId: String) {
        Log.i(TAG, "startService:$url")
        SocketIOService.startService(context, url)
        ToastUtil.showToast("请稍后……")
        //开启定时任务
        val countdown = RxCountDown.countdown(2)
        countdown.subscribe {
            if (it == 0) {
                connect()
            }
        }


    }




    override fun connect() {
        Log.i(TAG, "connect")
        if (sBinder == null) {
            return
        }
        try {
            sBinder!!.startConnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun isConnected(): Boolean {
        if (sBinder == null) {
            return false
        }

        try {
            // A RemoteException from the binder is reported as not connected.
            return sBinder!!.isConnected
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        return false
    }

    override fun sendMessage(event: String, msg: String) {
        Log.i(TAG, "sendMessage: $msg")
        if (sBinder == null) {
            return
        }

        // A message sent while disconnected is dropped, not queued.
        if(!isConnected()){
            return
        }

        try {
            sBinder!!.sendData(event, msg)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

    }

    /**
     * Only asks the service to close the socket; sBinder is kept, so the service stays bound.
     */
    override fun close(sendExitMessage: Boolean) {
        Log.e(TAG, "close")
        if (sBinder == null) {
            return
        }
        try {
            sBinder!!.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private val sCallback = object : ISocketCallback.Stub() {
        override fun onConnect() {
            Log.e(TAG, "onConnect")
        }

        override fun onMessageArrived(message: String) {
            Log.e(TAG, "onMessageArrived: $message")

            ScreenManager.parseReceiver(message)

        }

        // Loss and failure post the same socket_connect_state_change key, so listeners must call
        // isConnected to learn the current state.
        override fun onConnectionLost() {
            Log.e(TAG, "onConnectionLost")
            val event = MessageEvent()
            event.key = "socket_connect_state_change"
            EventBus.getDefault().post(event)
        }

        override fun onConnectFailed() {
            Log.e(TAG, "onConnectFailed")
            val event = MessageEvent()
            event.key = "socket_connect_state_change"
            EventBus.getDefault().post(event)

        }
    }

    private var mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.i(TAG, "onServiceConnected")
            // The callback is registered only here, so no server message reaches parseReceiver
            // before the bind completes.
            sBinder = ISocketService.Stub.asInterface(service)
            //注册监听
            try {
                sBinder!!.registerListener(sCallback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.i(TAG, "onServiceDisconnected")
            sBinder = null
        }
    }

    /**
     * All callers share one lazily created instance through the holder object, and with it one
     * binder and one connection.
     */
    companion object {
        val instance: ScreenIOUtil
            get() = ScreenUtilInstance.SCREEN_UTIL
    }

    private object ScreenUtilInstance {
        val SCREEN_UTIL = ScreenIOUtil()
    }

}
