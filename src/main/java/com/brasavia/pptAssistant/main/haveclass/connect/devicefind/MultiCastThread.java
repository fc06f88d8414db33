/*
 * Joins a multicast group on a port (PORT by default) and reads discovery datagrams as UTF-8 JSON.
 * Each datagram becomes a DeviceFindModel through MultiCastHelper.convert. The run loop collects
 * the models in a map keyed by signature and flushes it to MultiCastHelper.update about once a
 * second. The loop checks the helper's quit flag and its own interrupt status, so
 * MultiCastHelper.stopMultiCast ends it.
 */
package com.brasavia.pptAssistant.main.haveclass.connect.devicefind;

import android.text.TextUtils;
import android.util.Log;

import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindModel;
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindWithIpListModel;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives discovery datagrams and hands each one-second batch of parsed devices to
 * MultiCastHelper. The finally block always closes the socket, and resets the helper when the loop
 * ends on its own (e.g. by exception) rather than by stopMultiCast's interrupt.
 */
public class MultiCastThread extends Thread {
    private static final int PORT = 5156;
    private static final int RECEIVE_LENGTH = 1024;
    /**
     * Socket read timeout in ms. An idle receive returns after 5000 ms, which caps how long the
     * loop goes without checking quit or flushing.
     */
    private static final int MONITOR_INTEVAL = 5000;
    private static final String TAG = "MultiCastThread";
    private static final String HOST_ID = "233.0.0.1";
    private MulticastSocket receiveMulticast;
    private DatagramPacket mDatagramPacket;
    /**
     * Port the socket binds; the no-argument constructor uses PORT.
     */
    private int port;

    public MultiCastThread() {
        this.port = PORT;
    }

    public MultiCastThread(int port) {
        this.port = port;
    }

    @Override
    public void run() {
        // If setup fails, receiveMulticast stays null, so the loop never runs and the finally
        // block still resets the helper.
        initMultiCast();
        Map<String, DeviceFindModel> map = new HashMap<>();
        // Start time of the current batch window.
        long f = System.currentTimeMillis();
        try {
            //循环接收消息
            while (receiveMulticast != null && !MultiCastHelper.getInstance().isQuit() && !isInterrupted()) {
                long update_f = System.currentTimeMillis();
                // Receives only in the first second of a window, but a receive can block up to 5 s
                // past that. Example: a window starts at 0 and a receive at 900 ms times out at
                // 5900, so the next check sees 5900 ≥ 1000 and flushes.
                if (update_f - f < 1000) {
                    String receive = parseDatagramPacket();
                    if (!TextUtils.isEmpty(receive)) {
                        LogUtils.vTag(TAG, "parseDatagramPacket " + receive);
                        DeviceFindModel deviceFindModel = MultiCastHelper.convert(GsonUtil.json2Bean(receive, DeviceFindWithIpListModel.class));
                        if (deviceFindModel != null) {
                            // Within one window, a later packet with the same signature replaces
                            // an earlier one.
                            map.put(deviceFindModel.signature(), deviceFindModel);
                        }
                    }
                } else {
                    MultiCastHelper.getInstance().update(map);
                    // Clearing after update does not touch mModels, because update copied the
                    // entries with putAll.
                    map.clear();
                    // The next window starts at this check's time, not at f + 1000.
                    f = update_f;
                }
            }
        } catch (Exception e) {
            LogUtils.iTag(TAG, "multiCastTask " + e.getMessage());
        } finally {
            close();
            // When the loop ended on its own, sets quit back to true and releases the lock, so
            // startMultiCast can start a fresh thread. An interrupted thread was already stopped by
            // stopMultiCast, and a later start may own the helper now.
            if (!isInterrupted()) {
                MultiCastHelper.getInstance().stopMultiCast();
            }
        }
    }

    /**
     * Builds the packet buffer and socket once. On any failure it closes and leaves
     * receiveMulticast null. A non-multicast address is only logged.
     */
    private void initMultiCast() {
        byte[] datas = new byte[RECEIVE_LENGTH];
        try {
            if (receiveMulticast == null) {
                mDatagramPacket = new DatagramPacket(datas, datas.length);
                InetAddress receiveAddress = InetAddress.getByName(HOST_ID);
                if (!receiveAddress.isMulticastAddress()) {
                    LogUtils.dTag(TAG, "please use multicast address port=" + port);
                }
                receiveMulticast = new MulticastSocket(port);
                receiveMulticast.setSoTimeout(MONITOR_INTEVAL);
                receiveMulticast.joinGroup(receiveAddress);
                LogUtils.iTag(TAG, "init multicast socket success port=" + port);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, "init multicast socket exception:  port=" + port + " e=" + e);
            close();
        }
    }

    //解析接收消息
    private String parseDatagramPacket() {
        // Returns null on timeout or any receive error, and the loop treats that as no packet. All
        // packets share one 1024-byte buffer, so a longer datagram keeps only its first 1024
        // bytes.
        try {
            receiveMulticast.receive(mDatagramPacket);
            String content = new String(mDatagramPacket.getData(), 0, mDatagramPacket.getLength(), StandardCharsets.UTF_8);
            String address = mDatagramPacket.getAddress().getHostAddress();

            //消息中包含数据包来源ip时,用该ip替换第一个ip列表
            if (content.contains(address)) {
                content = content.replaceFirst("\\[([^]]*)]", "[\"" + address + "\"]");
            }
            return content;
        } catch (Exception e) {
            LogUtils.vTag(TAG, "parseDatagramPacket: e=" + e.getMessage());
        }
        return null;
    }

    /**
     * Nulls the socket and packet, so a second call finds nothing to close and only logs.
     */
    public void close() {
        try {
            if (receiveMulticast != null) {
                receiveMulticast.disconnect();
                receiveMulticast.close();
                receiveMulticast = null;
                mDatagramPacket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "close port=" + port);
    }
}
