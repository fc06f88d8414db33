// Stand-in for the TQL smart-pen SDK (com.tqltech.tqlpencomm), written from this project's callers.
// Plain stand-in: a Bluetooth LE scan through Android's BluetoothLeScanner that stops by itself
// after the given time and reports each advertisement (device, RSSI, raw scan record).
package com.tqltech.tqlpencomm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

public class BLEScanner {

    public interface OnBLEScanListener {
        void onScanResult(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanFailed(BLEException exception);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BluetoothLeScanner mScanner;
    private ScanCallback mCallback;
    private final Runnable mTimeout = this::stop;

    /** Starts a scan for timeoutMs; failures go to the listener. Returns whether it started. */
    boolean start(int timeoutMs, OnBLEScanListener listener) {
        stop();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            listener.onScanFailed(new BLEException("Bluetooth is not available"));
            return false;
        }
        if (!adapter.isEnabled()) {
            listener.onScanFailed(new BLEException("Bluetooth is off"));
            return false;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            listener.onScanFailed(new BLEException("Bluetooth LE scanning is not available"));
            return false;
        }
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                ScanRecord record = result.getScanRecord();
                listener.onScanResult(result.getDevice(), result.getRssi(), record == null ? new byte[0] : record.getBytes());
            }

            @Override
            public void onScanFailed(int errorCode) {
                listener.onScanFailed(new BLEException("scan failed, error " + errorCode));
            }
        };
        try {
            scanner.startScan(callback);
        } catch (SecurityException e) {
            listener.onScanFailed(new BLEException("no Bluetooth scan permission"));
            return false;
        }
        mScanner = scanner;
        mCallback = callback;
        mHandler.postDelayed(mTimeout, timeoutMs);
        return true;
    }

    void stop() {
        mHandler.removeCallbacks(mTimeout);
        if (mScanner != null && mCallback != null) {
            try {
                mScanner.stopScan(mCallback);
            } catch (RuntimeException ignored) {
            }
        }
        mScanner = null;
        mCallback = null;
    }
}
