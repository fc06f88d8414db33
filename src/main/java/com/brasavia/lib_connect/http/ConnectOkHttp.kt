package com.brasavia.lib_connect.http

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Blocking probes of the classroom devices (call them off the main thread). Short timeouts, since
 * the addresses tried are often unreachable.
 */
object ConnectOkHttp {

    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .writeTimeout(5, TimeUnit.SECONDS)
        .build()

    /**
     * GETs the url and returns the body; a non-2xx status throws IOException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun get(url: String): String {
        client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("HTTP ${response.code} for $url")
            }
            return response.body?.string() ?: ""
        }
    }

    /**
     * True when a GET of the url answers with a 2xx status.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun isSuccess(url: String): Boolean {
        client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            return response.isSuccessful
        }
    }

    /**
     * Opens a websocket to ws and closes it again; success tells whether it opened, data holds
     * the failure message.
     */
    @JvmStatic
    internal fun socket(ws: String): ResultItem {
        val item = ResultItem(false, ws)
        val latch = CountDownLatch(1)
        val socket = client.newWebSocket(Request.Builder().url(ws).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                item.success = true
                webSocket.close(1000, null)
                latch.countDown()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                item.data = t.message ?: t.toString()
                latch.countDown()
            }
        })
        if (!latch.await(6, TimeUnit.SECONDS)) {
            item.data = "timeout"
            socket.cancel()
        }
        return item
    }
}
