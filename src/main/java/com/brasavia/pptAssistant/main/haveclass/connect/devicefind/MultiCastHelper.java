/*
 * Keeps the latest set of devices discovered over multicast and publishes them, sorted, through
 * modelLiveData. startMultiCast acquires a Wi-Fi multicast lock and starts a MultiCastThread. That
 * thread turns each datagram into a model through convert and hands one-second batches to update.
 * update merges each batch into mModels, keyed by signature, drops entries not seen for more than
 * 5 s, and posts the rest. The quit flag is shared with the thread, whose loop runs only while the
 * flag is false. getModelByFirstDevice and getPushBroadModel read the same map.
 */
package com.brasavia.pptAssistant.main.haveclass.connect.devicefind;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brasavia.common.utils.PreferenceHelper;
import com.brasavia.pptAssistant.connect.NsConnectHelper;
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindModel;
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindWithIpListModel;
import com.brasavia.pptAssistant.main.haveclass.connect.model.PushBroadModel;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class MultiCastHelper {
    private static final String TAG = "MultiCastHelper";
    /**
     * Age limit in ms used by update: a model whose timeFind is more than 5000 ms before the batch
     * time is removed.
     */
    private static final int TIME_DISCONNECT = 5 * 1000;
    private static MultiCastHelper instance;
    /**
     * Keyed by DeviceFindModel.signature(), device plus ip, so one device seen on two addresses
     * gives two entries. Written by update on the receiver thread and read by getModels and
     * getPushBroadModel.
     */
    private final HashMap<String,DeviceFindModel> mModels = new HashMap<>();
    /**
     * True means stopped. It starts true so the first startMultiCast goes ahead, and
     * MultiCastThread checks it in its loop condition.
     */
    private final AtomicBoolean quit = new AtomicBoolean(true);
    private WifiManager.MulticastLock multicastLock;
    private Thread mCastThread;
    /**
     * update fills this with postValue, so observers get the filtered, sorted list on the main
     * thread.
     */
    public final MutableLiveData<List<DeviceFindModel>> modelLiveData = new MutableLiveData<>();

    public static MultiCastHelper getInstance() {
        if (instance == null) {
            synchronized (MultiCastHelper.class) {
                if (instance == null) {
                    instance = new MultiCastHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when the input, its ip list c, or that list's contents are missing, and the
     * caller then drops the packet. Only the first ip in c is used, and parseDatagramPacket may
     * already have narrowed that list to the sender's address. timestamp comes from the stored
     * last-connect time for the device, not from the packet. timeFind is set to now so update can
     * age the model out.
     */
    public static DeviceFindModel convert(DeviceFindWithIpListModel deviceFindWithIpListModel) {
        if (deviceFindWithIpListModel == null || deviceFindWithIpListModel.c == null || deviceFindWithIpListModel.c.isEmpty()) {
            return null;
        }
        DeviceFindModel model = new DeviceFindModel();
        model.classname = deviceFindWithIpListModel.a;
        model.device = deviceFindWithIpListModel.b;
        model.http = deviceFindWithIpListModel.f;
        model.ws = deviceFindWithIpListModel.g;
        model.udp = deviceFindWithIpListModel.h;
        model.ppt = deviceFindWithIpListModel.i;
        model.im = deviceFindWithIpListModel.key;
        model.version = deviceFindWithIpListModel.j;
        // bv is copied only when non-empty; otherwise the model keeps its own initial value.
        if (!deviceFindWithIpListModel.bv.isEmpty()) {
            model.bv = deviceFindWithIpListModel.bv;
        }
        model.ip = deviceFindWithIpListModel.c.get(0);
        model.steamId = deviceFindWithIpListModel.k;
        model.version_android = deviceFindWithIpListModel.m;
        // Remote fields, including classId, are set only when n is present, which switches
        // getRealUrl and getRealClassId to the remote form.
        if (!TextUtils.isEmpty(deviceFindWithIpListModel.n)) {
            model.remote = true;
            model.remote_url = deviceFindWithIpListModel.n;
            model.classId = deviceFindWithIpListModel.e;
        }
        // 用历史链接时间替代
        String lastConnectTime = PreferenceHelper.getLastConnectTime(model.device);
        if (lastConnectTime != null) {
            model.timestamp = lastConnectTime;
        }
        model.timeFind = System.currentTimeMillis();
        return model;
    }

    /**
     * Acts only while quit is true, so repeated calls do not start a second thread. The lock is
     * taken before quit is cleared and before the thread starts.
     */
    public void startMultiCast() {
        if (quit.get()) {
            acquireMulticast();
            quit.set(false);
            mCastThread = new MultiCastThread();
            mCastThread.start();
            LogUtils.iTag(TAG, "startMultiCast");
        }
    }

    /**
     * Also called from the thread's finally block, but only when the thread was not interrupted,
     * so a thread ending after an explicit stop cannot stop a newer start. interrupt does not end a
     * blocked receive, so the thread leaves at its next loop check, up to the 5 s socket timeout
     * later.
     */
    public void stopMultiCast() {
        if (!quit.get()) {
            releaseMulticast();
            quit.set(true);
            if (mCastThread != null && !mCastThread.isInterrupted()) {
                mCastThread.interrupt();
            }
            LogUtils.iTag(TAG, "stopMultiCast");
        }
    }

    public boolean isQuit() {
        return quit.get();
    }

    /**
     * Returns a new list, so callers can sort it without reordering mModels; the model objects
     * themselves are shared.
     */
    public List<DeviceFindModel> getModels() {
        return new ArrayList<>(mModels.values());
    }

    /**
     * Sorts a copy. The entry whose device equals firstDevice goes first, then entries with a
     * timestamp in descending string order, then entries without one by device. Example:
     * firstDevice "B" with A(ts "2"), B(no ts) and C(ts "9") gives B, C, A.
     */
    public List<DeviceFindModel> getModelByFirstDevice(String firstDevice) {
        List<DeviceFindModel> deviceFindModels = getModels();
        Collections.sort(deviceFindModels, (o1, o2) -> {
            // 第一次连接的设备在第一个
            if (TextUtils.equals(firstDevice, o1.device)) {
                return -1;
            }
            if (TextUtils.equals(firstDevice, o2.device)) {
                return 1;
            }
            if (o1.timestamp == null && o2.timestamp == null) {
                return o1.device.compareTo(o2.device);
            } else if (o1.timestamp == null) {
                return 1;
            } else if (o2.timestamp == null) {
                return -1;
            }
            return o2.timestamp.compareTo(o1.timestamp);
        });
        return deviceFindModels;
    }

    /**
     * Called by the receiver thread about once a second with the batch just collected. putAll runs
     * first, so a device in this batch replaces its older entry and counts as fresh. An empty
     * batch still ages the map, which is how devices that stop sending disappear. Example: an
     * entry found at t=1000 and checked at t=6500 is 5500 ms old, more than 5000, so it is
     * removed.
     */
    public void update(Map<String, DeviceFindModel> map) {
        mModels.putAll(map);
        long time = System.currentTimeMillis();
        List<DeviceFindModel> tmp = new ArrayList<>();
        List<String> delete = new ArrayList<>();
        for (Map.Entry<String, DeviceFindModel> entry : mModels.entrySet()) {
            if ((time - entry.getValue().timeFind) > TIME_DISCONNECT) {
                delete.add(entry.getKey());
            } else {
                tmp.add(entry.getValue());
            }
        }
        // Keys are removed in a separate loop because removing inside the entrySet loop would
        // throw ConcurrentModificationException.
        for (String key : delete) {
            mModels.remove(key);
        }
        // Same order as getModelByFirstDevice without the pinned device, except that entries
        // without a timestamp are ordered by signature.
        Collections.sort(tmp, (o1, o2) -> {
            if (o1.timestamp == null && o2.timestamp == null) {
                return o1.signature().compareTo(o2.signature());
            } else if (o1.timestamp == null) {
                return 1;
            } else if (o2.timestamp == null) {
                return -1;
            }
            return o2.timestamp.compareTo(o1.timestamp);
        });
        modelLiveData.postValue(tmp);
    }


    /**
     * Returns null when nothing is connected or the connected model has no stream id. Otherwise it
     * builds from the connected model, and the stream id of the current discovery entry with the
     * same signature overrides the connected one.
     */
    public PushBroadModel getPushBroadModel() {
        DeviceFindModel connectedModel = NsConnectHelper.INSTANCE.getDeviceModel();
        if (connectedModel == null) {
            return null;
        }
        PushBroadModel broadModel = null;
        if (!TextUtils.isEmpty(connectedModel.steamId)) {
            broadModel = new PushBroadModel();
            broadModel.setIp(connectedModel.ip);
            broadModel.setRtspport(connectedModel.rtspport);
            broadModel.setStreamid(connectedModel.steamId);
            DeviceFindModel recentModel = mModels.get(connectedModel.signature());
            if (recentModel != null) {
                broadModel.setStreamid(recentModel.steamId);
            }
        }
        return broadModel;
    }

    /**
     * Android filters multicast packets on Wi-Fi unless a MulticastLock is held. A new lock is
     * created on every start.
     */
    private void acquireMulticast() {
        WifiManager wifiManager = (WifiManager) Utils.getApp().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        multicastLock = wifiManager.createMulticastLock("multicast.test");
        multicastLock.acquire();
    }

    /**
     * isHeld guards against releasing a lock that is no longer held, which would throw.
     */
    private void releaseMulticast() {
        if (multicastLock.isHeld()) {
            multicastLock.release();
        }
    }

}
