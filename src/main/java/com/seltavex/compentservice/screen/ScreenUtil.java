/*
 * Singleton front for screen casting that owns one socket helper and one MQTT helper and forwards
 * each call to one of them. mConnectMqtt chooses the helper and is set by the last startService
 * overload called: the ip/code form selects the socket, the MqttEntity form selects MQTT.
 * initService prepares both helpers, while connect, isConnected, sendMessage and close go only to
 * the selected one. Call startService first; until then the socket path is used.
 */
package com.seltavex.compentservice.screen;

import android.content.Context;

import com.drabelia.c30Online.screen.mqtt.IScreenOptions;
import com.drabelia.c30Online.screen.mqtt.MqttEntity;
import com.seltavex.compentservice.screen.mqtt.EasyMqttUtil;
import com.seltavex.compentservice.screen.socket.EasySocketUtil;

public class ScreenUtil implements IScreenOptions {

    private static volatile ScreenUtil mSingleton;

    private boolean mConnectMqtt = false;
    private final EasySocketUtil mSocketUtil = new EasySocketUtil();
    private final EasyMqttUtil mMqttUtil = new EasyMqttUtil();

    private ScreenUtil() {
    }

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
        mMqttUtil.initService(context);
        mSocketUtil.initService(context);
    }

    @Override
    public void startService(Context context, String ip, String code) {
        mSocketUtil.startService(context, ip, code);
        // Switching to the socket leaves a session already started through MQTT open, since close
        // reaches only the helper selected at that time.
        mConnectMqtt = false;
    }

    @Override
    public void startService(Context context, MqttEntity entity) {
        mMqttUtil.startService(context, entity);
        // From here on, connect, send and close go to MQTT until the ip/code overload is called
        // again.
        mConnectMqtt = true;
    }

    @Override
    public void connect() {
        if (mConnectMqtt) {
            mMqttUtil.connect();
        } else {
            mSocketUtil.connect();
        }
    }

    @Override
    public boolean isConnected() {
        return mConnectMqtt ? mMqttUtil.isConnected() : mSocketUtil.isConnected();
    }

    @Override
    public void sendMessage(String event, String msg) {
        if (mConnectMqtt) {
            mMqttUtil.sendMessage(event, msg);
        } else {
            mSocketUtil.sendMessage(event, msg);
        }
    }

    @Override
    public void close(boolean exit) {
        if (mConnectMqtt) {
            mMqttUtil.close(exit);
        } else {
            mSocketUtil.close(exit);
        }
    }

    public boolean isMqtt() {
        return mConnectMqtt;
    }
}
