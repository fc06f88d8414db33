/*
 * Reports network byte counts for one app uid and for the whole device, using Android TrafficStats
 * and, for the per-uid figures, the kernel's /proc/uid_stat files. getTrafficInfo adds the per-uid
 * received and sent counts. getRxNetSpeed and getTxNetSpeed keep the previous device-wide totals
 * in static fields, so each call returns the kilobytes moved since the prior call. stop disposes
 * the held RxJava subscription if it is still active.
 */
package com.brasavia.common.utils;

import android.net.TrafficStats;
import android.util.Log;

import io.reactivex.disposables.Disposable;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;

public class TrafficInfoUtils {

    private static final String LOG_TAG = "NetSpeed";
    /**
     * Same value TrafficStats returns when a counter is not available, so its results can be
     * compared against it directly.
     */
    private static final int UNSUPPORTED = -1;
    /**
     * The uid whose traffic getRcvTraffic and getSndTraffic read; it is package-visible and stays
     * 0 until assigned.
     */
    static int uid;
    private static TrafficInfoUtils instance;
    /**
     * Last device-wide receive total seen by getRxNetSpeed; 0 means no sample has been taken yet.
     */
    private static long preRxBytes = 0;
    private static long preTxBytes = 0;
    //速度刷新频率
    private final int UPDATE_FREQUENCY = 1;
    private Disposable mDisposable;

    private TrafficInfoUtils() {
    }

    /**
     * The second null check inside the class lock keeps two threads that race on the first call
     * from building two instances.
     */
    public static TrafficInfoUtils getInstance() {
        if (instance == null) {
            synchronized (TrafficInfoUtils.class) {
                if (instance == null) {
                    instance = new TrafficInfoUtils();

                }
            }
        }
        return instance;
    }

    /**
     * 获取当前 uid 的收发总流量
     *
     * @return -1 表示不支持
     */
    public long getTrafficInfo() {
        long rcvCount = getRcvTraffic();
        long sndCount = getSndTraffic();
        // For example, 3000 received and 1200 sent give 4200; if either side is -1, adding them
        // would give a false total, so -1 is returned.
        return rcvCount == UNSUPPORTED || sndCount == UNSUPPORTED ?
                UNSUPPORTED : rcvCount + sndCount;
    }

    /**
     * Get the received bytes from the kernel.
     *
     * @return the received bytes or -1 if not supported
     */
    public long getRcvTraffic() {
        // The TrafficStats value serves as a support check and as the fallback; the /proc file
        // value replaces it when the file can be read.
        long rcvCount = TrafficStats.getUidRxBytes(uid);
        if (rcvCount == UNSUPPORTED) {
            return UNSUPPORTED;
        }
        Log.i("test",rcvCount+"--1");
        final String fileName = "/proc/uid_stat/" + uid + "/tcp_rcv";
        RandomAccessFile rafile = null;
        try {
            rafile = new RandomAccessFile(fileName, "r");
            String rcvStr = rafile.readLine();
            rcvCount = Long.parseLong(rcvStr);
        } catch (FileNotFoundException e) {
            Log.e(LOG_TAG, "FileNotFoundException: " + e.getMessage());
            // A missing file means the kernel does not expose per-uid counters, so the method
            // reports unsupported instead of keeping the TrafficStats value.
            rcvCount = UNSUPPORTED;
        } catch (IOException e) {
            // 读取失败时保留 TrafficStats 的值
            Log.e(LOG_TAG, "IOException: " + e.getMessage());
            e.printStackTrace();
        } finally {
            // rafile is still null when opening the file failed, so only a file that was actually
            // opened gets closed.
            if (rafile != null) {
                try {
                    rafile.close();
                } catch (IOException e) {
                    Log.w(LOG_TAG, "Close RandomAccessFile exception: " + e.getMessage());
                }
            }
        }
        Log.i("test",rcvCount+"--2");
        return rcvCount;
    }

    /**
     * Get the sended bytes from the kernel.
     *
     * @return the sended bytes or -1 if not supported
     */
    public long getSndTraffic() {
        long sndCount = TrafficStats.getUidTxBytes(uid);
        if (sndCount == UNSUPPORTED) {
            return UNSUPPORTED;
        }
        // Follows the same steps as getRcvTraffic, but reads the tcp_snd counter.
        final String fileName = "/proc/uid_stat/" + uid + "/tcp_snd";
        RandomAccessFile rafile = null;
        try {
            rafile = new RandomAccessFile(fileName, "r");
            String sndStr = rafile.readLine();
            sndCount = Long.parseLong(sndStr);
        } catch (FileNotFoundException e) {
            Log.e(LOG_TAG, "FileNotFoundException: " + e.getMessage());
            sndCount = UNSUPPORTED;
        } catch (IOException e) {
            // 读取失败时保留 TrafficStats 的值
            Log.e(LOG_TAG, "IOException: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (rafile != null) {
                try {
                    rafile.close();
                } catch (IOException e) {
                    Log.w(LOG_TAG, "Close RandomAccessFile exception: " + e.getMessage());
                }
            }
        }
        return sndCount;
    }

    /**
     * 获取从开机开始到目前的总接收
     */
    public static long getNetworkRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    /**
     * 获取从开机开始到目前的总发射
     */
    public static long getNetworkTxBytes() {
        return TrafficStats.getTotalTxBytes();
    }

    /**
     * 获得自上次调用以来的接收量：KB
     */
    public static double getRxNetSpeed() {
        long nowRxBytes = getNetworkRxBytes();
        // On the first call the baseline is set to the current total, so the difference, and the
        // result, is 0.
        if (preRxBytes == 0) {
            preRxBytes = nowRxBytes;
        }
        long speed = nowRxBytes - preRxBytes;
        preRxBytes = nowRxBytes;
        // For example, 2560 bytes since the last call gives 2.5, returned as 2.50; 1000 bytes
        // gives 0.9765625, which rounds half-up to 0.98.
        BigDecimal bigDecimal = new BigDecimal(speed / (1024.0));
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 获得自上次调用以来的发送量：KB
     */
    public static double getTxNetSpeed() {
        long nowTxBytes = getNetworkTxBytes();
        // This works the same way as the receive side: the first call sets the baseline and
        // returns 0.
        if (preTxBytes == 0) {
            preTxBytes = nowTxBytes;
        }
        long speed = nowTxBytes - preTxBytes;
        preTxBytes = nowTxBytes;
        BigDecimal bigDecimal = new BigDecimal(speed / (1024.0));
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public void start() {
        //先关闭正在执行的任务
        stop();
    }

    /**
     * 停止计算网速的任务
     */
    public void stop() {
        // Skips a subscription that is already disposed, and does nothing when no subscription has
        // been held.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
