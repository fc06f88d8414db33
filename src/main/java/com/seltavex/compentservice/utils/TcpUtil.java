/*
 * Lazily created singleton. Its connect call starts a background thread that connects with a
 * 5-second timeout, reads one UTF-8 line, trims it and stores it through Constant.setTcpCode,
 * leaving the old code on any failure.
 */
package com.seltavex.compentservice.utils;

import android.util.Log;

import com.seltavex.compentservice.constant.Constant;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * TCP 连接 Constant 的 tcpIpAddress:tcpPort，读取服务端下发的一行 code 存入 Constant.tcpCode。
 * 在后台线程进行，失败时保留原来的 code。
 */
public class TcpUtil {

    private static final String TAG = "TcpUtil";
    private static final int TIMEOUT_MS = 5000;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile TcpUtil sInstance;

    private TcpUtil() {
    }

    public static TcpUtil getInstance() {
        if (sInstance == null) {
            synchronized (TcpUtil.class) {
                if (sInstance == null) {
                    sInstance = new TcpUtil();
                }
            }
        }
        return sInstance;
    }

    public void TcpUtilConnect() {
        // Each call starts its own thread, so overlapping calls race and whichever reads its line
        // last sets the code.
        new Thread(() -> {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(Constant.getTcpIpAddress(), Constant.getTcpPort()), TIMEOUT_MS);
                // Bounds readLine to 5 seconds of silence. A timeout throws and is logged like any
                // other failure.
                socket.setSoTimeout(TIMEOUT_MS);
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String code = reader.readLine();
                // null means the server closed the stream before sending a line.
                if (code != null) {
                    Constant.setTcpCode(code.trim());
                }
            } catch (Exception e) {
                Log.e(TAG, "TcpUtilConnect: " + e);
            }
        }, TAG).start();
    }
}
