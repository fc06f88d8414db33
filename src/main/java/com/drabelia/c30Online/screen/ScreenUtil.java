/*
 * Single entry point for talking to the big screen over one of two transports, a socket-based
 * ScreenIOUtil or an MQTT-based EasyMqttUtil. Whichever startService overload ran last sets
 * mConnectMqtt, and connect, isConnected, sendMessage and close each dispatch to that transport
 * alone. It also keeps the MQTT connection info in memory and in SPUtils as JSON, so the info can
 * be recovered after a restart.
 */
package com.drabelia.c30Online.screen;

import android.content.Context;
import android.util.Log;

import com.drabelia.c30Online.screen.mqtt.EasyMqttUtil;
import com.drabelia.c30Online.screen.mqtt.IScreenOptions;
import com.drabelia.c30Online.screen.mqtt.MqttEntity;
import com.drabelia.c30Online.screen.mqtt.MqttModel;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.SPUtils;

public class ScreenUtil implements IScreenOptions {


    private static final String TAG = "ScreenUtil";

    private static ScreenUtil mSingleton = null;
    /**
     * False until the MQTT startService runs, so calls made before either transport is started go
     * to the socket transport.
     */
    private boolean mConnectMqtt = false;

    private ScreenIOUtil mSocketUtil;
    private EasyMqttUtil mMqttUtil;

    private ScreenUtil() {
        mSocketUtil = new ScreenIOUtil();
        mMqttUtil = new EasyMqttUtil();
    }


    /**
     * Checks for null twice, the second time under the class lock, so two threads that both see
     * null on the first check still construct only one instance.
     */
    public static ScreenUtil getInstance() {
        if (mSingleton == null) {
            synchronized (ScreenUtil.class) {
                if (mSingleton == null) {
                    mSingleton = new ScreenUtil();
                }
            }
        }
        return mSingleton;
    }


    @Override
    public void initService(Context context) {
        // Both transports are initialised, whichever one is started later.
        mMqttUtil.initService(context);
        mSocketUtil.initService(context);
    }

    @Override
    public void startService(Context context, String ip, String code) {
        mSocketUtil.startService(context, ip, code);
        mConnectMqtt = false;
    }

    @Override
    public void startService(Context context, MqttEntity entity) {
        mMqttUtil.startService(context, entity);
        mConnectMqtt = true;
    }

    public void setInfo(MqttModel.MqttInfo info) {
        // Persists first, then caches, so getInfo returns this object directly without reading
        // storage again.
        SPUtils.getInstance().put("mqttInfo", GsonUtil.jsonCreate(info));
        this.info = info;
    }

    private MqttModel.MqttInfo info;

    public MqttModel.MqttInfo getInfo() {

        // Restores the info from storage on first use; if nothing was saved it returns null and
        // leaves the cache empty, so the next call checks storage again.
        if (info == null) {
            String json = SPUtils.getInstance().getString("mqttInfo", "");
            if (json.isEmpty()) {
                return null;
            }
            info = GsonUtil.json2Bean(json, MqttModel.MqttInfo.class);
        }
        return info;
    }

    @Override
    public void connect() {
        if (!mConnectMqtt) {
            mSocketUtil.connect();
        } else {
            mMqttUtil.connect();
        }
    }

    @Override
    public boolean isConnected() {
        if (!mConnectMqtt) {
            return mSocketUtil.isConnected();
        } else {
            return mMqttUtil.isConnected();
        }
    }

    @Override
    public void sendMessage(String msg, String name) {
        Log.i("sendMessage: ", name);
        if (!mConnectMqtt) {
            mSocketUtil.sendMessage(msg, name);
        } else {
            mMqttUtil.sendMessage(null, name);
        }
    }

    @Override
    public void close(boolean exit) {
        Log.e(TAG, "sendExitMessage:" + exit);
        if (!mConnectMqtt) {
            mSocketUtil.close(exit);
        } else {
            mMqttUtil.close(exit);
        }
    }


    public boolean isMqtt() {
        return mConnectMqtt;
    }

    private static class ScreenUtilInstance {
        private static final ScreenUtil SCREEN_UTIL = new ScreenUtil();
    }

}
