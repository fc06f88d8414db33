/*
 * Keeps one OkHttp WebSocket per process and a 5-second heartbeat around it. connect opens a
 * socket whose listener logs each event and updates isConnected. onOpen starts a Handler task that
 * sends "HEARTBEAT" and then reschedules itself. close, cancel, onClosed and onFailure each remove
 * the pending heartbeat. The shared state is the current socket, the flag and the Handler.
 */
package com.drabelia.c30Online.webSocket

import android.os.Handler

import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.LogUtils

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

class WebSocketManager private constructor() {

    /**
     * Replaced on each connect. onFailure compares against it to ignore sockets that are no longer
     * current.
     */
    private var webSocket: WebSocket? = null

    /**
     * Written only by the listener callbacks, which run on OkHttp threads.
     */
    private var isConnected = false

    private val client = OkHttpClient.Builder()
        .writeTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .build()

    fun connect(url: String) {
        // Drops any earlier socket before the field is overwritten, so only the newest one remains
        // referenced here.
        webSocket?.cancel()
        val request = Request.Builder()
            .url(url)
            .build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                isConnected = true
                LogUtils.eTag("onOpen", response.toJson())
                startKeepAlive()
                super.onOpen(webSocket, response)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                LogUtils.eTag("onMessage", text)
                super.onMessage(webSocket, text)
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                LogUtils.eTag("onMessage bytes", bytes.size)
                super.onMessage(webSocket, bytes)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                isConnected = false
                LogUtils.eTag("onClosing", code, reason)
                super.onClosing(webSocket, code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                isConnected = false
                LogUtils.eTag("onClosed", code, reason)
                mHandler.removeCallbacks(mKeepAliveTask)
                super.onClosed(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // Ignores failures from a replaced socket. For example, connect(a) then connect(b)
                // cancels a; a's failure arrives with a socket that differs from the field, so the
                // state of b is left alone.
                if (webSocket !== this@WebSocketManager.webSocket) return
                isConnected = false
                LogUtils.eTag("onClosed", t.toJson(), response?.toJson())
                mHandler.removeCallbacks(mKeepAliveTask)
                super.onFailure(webSocket, t, response)
            }
        })
    }

    fun isConnect(): Boolean {
        return isConnected
    }

    fun sendMessage(message: String) {
        // Does nothing before the first connect. The Boolean from send is discarded, so a failed
        // enqueue goes unreported.
        webSocket?.send(message)
    }

    /**
     * Sends a close frame with the given code. cancel below drops the connection at once instead.
     */
    fun close(code: Int, reason: String) {
        mHandler.removeCallbacks(mKeepAliveTask)
        webSocket?.close(code, reason)
    }

    fun cancel() {
        mHandler.removeCallbacks(mKeepAliveTask)
        webSocket?.cancel()
    }

    fun startKeepAlive() {
        // Posts a single run after HEART_BEAT_RATE; the task itself keeps the cycle going.
        mHandler.postDelayed(mKeepAliveTask, HEART_BEAT_RATE)
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that first touches instance; on
     * Android it throws if that thread has none.
     */
    private var mHandler: Handler = Handler()

    /**
     * 5 * 1000 = 5000 ms between heartbeats.
     */
    private val HEART_BEAT_RATE: Long = 5 * 1000

    //每隔5秒进行一次对长连接的心跳检测
    private val mKeepAliveTask: Runnable = object : Runnable {
        override fun run() {
            // 首先发送一个心跳检测信息
            sendMessage("HEARTBEAT")
            // 每隔一定的时间,对长连接进行一次心跳检测
            mHandler.removeCallbacks(this)
            startKeepAlive()
        }
    }
    /**
     * Posts mKeepAliveTask after one HEART_BEAT_RATE, the same as startKeepAlive.
     */
    var task: Runnable = Runnable {
        mHandler.postDelayed(mKeepAliveTask, HEART_BEAT_RATE)
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses build only one manager.
         */
        val instance: WebSocketManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WebSocketManager()
        }
    }
}
