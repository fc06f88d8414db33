/*
 * Listens on a multicast group for JSON announcements, turns each into a ClassRoomModel stamped
 * with its saved last-connect time, and hands MultiCastHelper a fresh batch about once a second.
 * initAndRun opens the socket and starts the thread, retrying every two seconds if opening fails.
 * run loops until MultiCastHelper reports quit or the thread is interrupted, and close releases
 * the socket however the loop ends.
 */
package com.brasavia.lib_connect.multicast

import android.text.TextUtils
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class MultiCastThread : Thread() {
    //接受数据socket
    private var receiveMultiCast: MulticastSocket? = null
    //数据解析包
    private val mDatagramPacket = DatagramPacket(ByteArray(RECEIVE_LENGTH), RECEIVE_LENGTH)
    private var disposable: Disposable? = null

    fun initAndRun() {
        val initResult = initSocket()
        if (initResult) {
            start()
        } else {
            // The first retry fires two seconds in, and the timer disposes itself once the socket
            // opens or the helper has quit.
            disposable = Observable.interval(2, 2, TimeUnit.SECONDS).subscribe {
                if (MultiCastHelper.isQuit()) {
                    disposable?.dispose()
                    return@subscribe
                }

                if (initSocket()) {
                    start()
                    disposable?.dispose()
                }
            }
        }
    }

    fun stopAtOnce() {
        disposable?.dispose()
        // Interrupt does not unblock a pending receive, so run sees it only after receive returns
        // or times out, at most MONITOR_INTEVAL later.
        if (!isInterrupted) interrupt()
    }

    private fun initSocket(): Boolean {
        return try {
            receiveMultiCast = MulticastSocket(PORT).apply {
                // Stored before joinGroup so that, if joining throws, close in the catch block can
                // still release the already bound socket.
                receiveMultiCast = this
                // Bounds each blocking receive, so the loop re-checks the quit and interrupt flags
                // at least every five seconds even when no packets arrive.
                soTimeout = MONITOR_INTEVAL
                joinGroup(InetAddress.getByName(HOST_ID))
            }
            LogUtils.iTag(TAG, "初始化多播成功")
            true
        } catch (e: Exception) {
            LogUtils.e(TAG, "初始化多播失败 exception: $e")
            close()
            false
        }
    }

    override fun run() {
        //上次更新时间
        var lastTime = System.currentTimeMillis()
        //心跳间隔1s，clear超过1s就会清空数组，去掉数组缺失的数据
        val hashMap: MutableMap<String, ClassRoomModel> = HashMap()
        try {
            while (!MultiCastHelper.isQuit() && !isInterrupted) {
                //当前时间
                val currentTime = System.currentTimeMillis()//系统的毫秒数
                // The window is checked only between receives, so a receive that blocks can
                // stretch one batch past a second, up to about six seconds.
                if (currentTime - lastTime < 1000) {
                    val packet = parseDatagramPacket()
                    if (!TextUtils.isEmpty(packet)) {
                        LogUtils.vTag(TAG, "parseDatagramPacket $packet")
                        // Unparseable payloads are skipped, and a repeated signature within the
                        // same window replaces the earlier model.
                        val model = GsonUtil.json2Bean(packet, ClassRoomModel::class.java) ?: continue
                        val lastConnect = PreferenceHelper.getLastConnectTime(model.signature()) ?: ""
                        model.timestamp = lastConnect
                        hashMap[model.signature()] = model
                    }
                } else {
                    lastTime = currentTime
                    // Sent even when nothing arrived, so listeners get an empty map after a silent
                    // second.
                    MultiCastHelper.update(hashMap)
                    hashMap.clear()
                }
            }
        } catch (e: Exception) {
            LogUtils.iTag(TAG, "multiCastTask " + e.message)
        } finally {
            // The socket is closed however the loop ends. The helper is told to stop only when the
            // loop ended on its own (e.g. an exception): an interrupted thread was already stopped by
            // stopMultiCast, and a later start may own the helper now.
            close()
            if (!isInterrupted) MultiCastHelper.stopMultiCast()
        }
    }

    /**
     * 接收一个数据包并按GBK解码，内容不包含发送方地址或接收出错时返回null
     *
     * @return 解码后的字符串
     */
    private fun parseDatagramPacket(): String? {
        var data: String? = null
        try {
            receiveMultiCast!!.receive(mDatagramPacket)

            val bytes = mDatagramPacket.data
            val length = mDatagramPacket.length
            val charset = Charset.forName("GBK")
            val value = String(bytes, 0, length, charset)
            val hostAddress = mDatagramPacket.address.hostAddress
            if (value.contains(hostAddress)) {
                data = value
            } else {
                LogUtils.dTag(TAG, "解析报文出错,错误的address: $value address : $hostAddress")
            }
        } catch (e: Exception) {
            LogUtils.dTag(TAG, "解析报文出错 parseDatagramPacket: ${e.message}")
        }
        return data
    }

    fun close() {
        // A second call finds the field null and does nothing.
        receiveMultiCast?.run {
            disconnect()
            close()
            receiveMultiCast = null
        }
    }

    companion object {
        private const val PORT = 6166 //绑定设备端口
        private const val TAG = "MultiCastThread"
        private const val RECEIVE_LENGTH = 1024
        //IP地址
        private const val HOST_ID = "233.0.0.1"
        private const val MONITOR_INTEVAL = 5 * 1000//接收线程监听数据包间隔时间，单位：ms

    }
}
