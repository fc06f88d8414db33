// Stand-in for the TQL smart-pen SDK (com.tqltech.tqlpencomm), written from this project's callers.
// Plain stand-in pen. Finding is a real Bluetooth LE scan and connecting opens a real GATT link to
// the chosen device, reported through onConnected/onDisconnected/onConnectFailed. The pen's
// proprietary data protocol is not spoken: dots are handed in through feedDot. Dots fed while no
// pen is connected are kept as the pen's offline strokes, which the offline-data requests then
// count, transfer (at a Bluetooth LE pace) and delete. Every report goes to the registered
// TQLPenSignal on the main thread.
package com.tqltech.tqlpencomm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tqltech.tqlpencomm.bean.Dot;
import com.tqltech.tqlpencomm.bean.PenStatus;
import com.tqltech.tqlpencomm.listener.TQLPenSignal;

import java.util.ArrayList;
import java.util.List;

public class PenCommAgent {

    /** Bytes one stored dot takes in the pen's memory (used for the memory report). */
    public static final int BYTES_PER_DOT = 16;
    /** The pen clock counts seconds from 2010-01-01 UTC. */
    private static final long PEN_EPOCH_SECONDS = 1262275200L;
    private static final int TRANSFER_CHUNK = 20;
    /** Bluetooth LE carries the stored strokes at about 200 dots a second. */
    private static final long TRANSFER_MS_PER_DOT = 5;

    private static PenCommAgent sInstance;

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final BLEScanner mScanner = new BLEScanner();
    private TQLPenSignal mListener;

    private BluetoothGatt mGatt;
    private String mConnectedMac;

    private String mPenName;
    private String mBtFirmware;
    private String mMcuFirmware;
    private int mBattery = -1;
    private boolean mCharging;
    private int mAutoOffMinutes = 20;
    private boolean mBeep = true;
    private final List<Dot> mOfflineDots = new ArrayList<>();
    private int mTransferId;

    private PenCommAgent(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized PenCommAgent GetInstance(Context context) {
        if (sInstance == null) sInstance = new PenCommAgent(context);
        return sInstance;
    }

    public void setTQLPenSignalListener(TQLPenSignal listener) {
        mListener = listener;
    }

    private void report(Runnable r) {
        mMain.post(() -> {
            if (mListener != null) r.run();
        });
    }

    // ---- finding and connecting ----

    public boolean FindAllDevices(int timeoutMs, BLEScanner.OnBLEScanListener listener) {
        return mScanner.start(timeoutMs, listener);
    }

    public void stopFindAllDevices() {
        mScanner.stop();
    }

    /** Opens a GATT link to the pen; true means the attempt started, the outcome is reported. */
    public boolean connect(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return false;
        closeGatt();
        try {
            BluetoothDevice device = adapter.getRemoteDevice(mac);
            mGatt = device.connectGatt(mContext, false, new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    mMain.post(() -> onLinkState(gatt, mac, status, newState));
                }
            });
        } catch (SecurityException | IllegalArgumentException e) {
            mGatt = null;
        }
        return mGatt != null;
    }

    private void onLinkState(BluetoothGatt gatt, String mac, int status, int newState) {
        if (gatt != mGatt) return;
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            mConnectedMac = mac;
            if (mListener != null) {
                mListener.onConnected();
                mListener.onReceivePenMac(mac);
                mListener.onReceivePenAllStatus(status());
                if (mBattery >= 0) mListener.onReceivePenBattery(mBattery, mCharging);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            boolean wasConnected = mac.equals(mConnectedMac);
            mConnectedMac = null;
            closeGatt();
            if (mListener != null) {
                if (wasConnected) mListener.onDisconnected();
                else mListener.onConnectFailed();
            }
        }
    }

    private synchronized PenStatus status() {
        PenStatus s = new PenStatus();
        s.penName = mPenName;
        s.battery = Math.max(mBattery, 0);
        s.charging = mCharging;
        s.usedMemory = mOfflineDots.size() * BYTES_PER_DOT;
        s.autoOffTime = mAutoOffMinutes;
        s.beep = mBeep;
        return s;
    }

    private void closeGatt() {
        if (mGatt != null) {
            try {
                mGatt.close();
            } catch (SecurityException ignored) {
            }
            mGatt = null;
        }
    }

    /** Ends the link at once and reports it; the closed GATT reports nothing more. */
    public void disconnect() {
        if (mGatt == null) return;
        String mac = mConnectedMac;
        mConnectedMac = null;
        try {
            mGatt.disconnect();
        } catch (SecurityException ignored) {
        }
        closeGatt();
        if (mac != null) report(() -> mListener.onDisconnected());
    }

    public void disconnect(String mac) {
        if (mac != null && mac.equals(mConnectedMac)) disconnect();
    }

    public boolean isConnect(String mac) {
        return mac != null && mac.equals(mConnectedMac);
    }

    private boolean connected() {
        return mConnectedMac != null;
    }

    // ---- requests; each answer comes through the listener ----

    public boolean getPenBTFirmVersion() {
        if (!connected()) return false;
        String v = mBtFirmware;
        report(() -> mListener.onReceivePenBtFirmware(v));
        return true;
    }

    public boolean getPenMcuFirmVersion() {
        if (!connected()) return false;
        String v = mMcuFirmware;
        report(() -> mListener.onReceivePenMcuVersion(v));
        return true;
    }

    public synchronized boolean getPenUsedMemory() {
        if (!connected()) return false;
        int bytes = mOfflineDots.size() * BYTES_PER_DOT;
        report(() -> mListener.onReceivePenMemory(bytes));
        return true;
    }

    public synchronized boolean getPenOfflineDataList() {
        if (!connected()) return false;
        int count = mOfflineDots.size();
        report(() -> mListener.onOfflineDataList(count));
        return true;
    }

    public boolean getPenBeepMode() {
        if (!connected()) return false;
        boolean beep = mBeep;
        report(() -> mListener.onReceivePenBeepModel(beep));
        return true;
    }

    public boolean getPenAutoShutDownTime() {
        if (!connected()) return false;
        int minutes = mAutoOffMinutes;
        report(() -> mListener.onReceivePenAutoOffTime(minutes));
        return true;
    }

    public boolean setPenAutoShutDownTime(short minutes) {
        boolean ok = connected() && minutes >= 0;
        if (ok) mAutoOffMinutes = minutes;
        report(() -> mListener.onPenAutoShutdownSetUpResponse(ok));
        return ok;
    }

    /** Reports the pen clock: seconds since 2010-01-01 UTC. */
    public boolean getPenRtc() {
        if (!connected()) return false;
        long penTime = System.currentTimeMillis() / 1000 - PEN_EPOCH_SECONDS;
        report(() -> mListener.onReceivePenTime(penTime));
        return true;
    }

    /** start true sends the stored offline strokes in order with progress; false stops sending. */
    public synchronized boolean ReqOfflineDataTransfer(boolean start) {
        if (!connected()) return false;
        final int id = ++mTransferId;
        if (!start) {
            report(() -> mListener.onStopOfflineDownload(true));
            return true;
        }
        final List<Dot> dots = new ArrayList<>(mOfflineDots);
        report(() -> mListener.onStartOfflineDownload(!dots.isEmpty()));
        if (!dots.isEmpty()) sendChunk(id, dots, 0);
        return true;
    }

    private void sendChunk(int id, List<Dot> dots, int from) {
        int end = Math.min(dots.size(), from + TRANSFER_CHUNK);
        // each chunk arrives once the link has carried it
        Thread link = new Thread(() -> {
            try {
                Thread.sleep((end - from) * TRANSFER_MS_PER_DOT);
            } catch (InterruptedException e) {
                return;
            }
            mMain.post(() -> {
                if (id != mTransferId || mListener == null) return;
                if (!connected()) {
                    mListener.onFinishedOfflineDownload(false);
                    return;
                }
                for (int i = from; i < end; i++) mListener.onReceiveOfflineStrokes(dots.get(i));
                mListener.onReceiveOfflineProgress(end * 100 / dots.size());
                if (end < dots.size()) sendChunk(id, dots, end);
                else mListener.onFinishedOfflineDownload(true);
            });
        }, "pen-offline-transfer");
        link.setDaemon(true);
        link.start();
    }

    public synchronized boolean RemoveOfflineData() {
        if (!connected()) return false;
        mTransferId++;
        mOfflineDots.clear();
        report(() -> mListener.onPenDeleteOfflineDataResponse(true));
        return true;
    }

    // ---- input to the stand-in pen ----

    /** A written dot: delivered live while a pen is connected, otherwise stored as offline data. */
    public synchronized void feedDot(Dot dot) {
        if (dot == null) return;
        if (connected()) {
            report(() -> mListener.onReceiveDot(dot));
        } else {
            mOfflineDots.add(dot);
        }
    }
}
