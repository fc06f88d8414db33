/*
 * Drives the MQTT screen link from the client side by binding to MqttService and calling it
 * through its binder. initService must run first. Its ServiceConnection stores the binder and
 * registers the callback stub, and until then every call returns early or reports not connected.
 * startService hands the connection settings to the service and calls connect once a countdown
 * reaches zero, which gives onStartCommand time to build the client. Events from the service come
 * back through the callback stub, which routes link setup and messages to ScreenManager and
 * reports lost or failed connections as an EventBus event.
 */
package com.seltavex.compentservice.screen.mqtt;

import com.drabelia.c30Online.screen.mqtt.MqttEntity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.seltavex.compentservice.constant.Constant;
import com.drabelia.c30Online.screen.mqtt.IScreenOptions;
import com.seltavex.compentservice.screen.ScreenManager;
import com.c30Online.compentservice.service.IMqttCallback;
import com.c30Online.compentservice.service.IScreenService;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.RxCountDown;

import org.greenrobot.eventbus.EventBus;

public class EasyMqttUtil implements IScreenOptions {

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. While it is null the link is
     * unbound, and each method checks it before calling through.
     */
    private IScreenService sBinder;

    @Override
    public boolean isConnected() {
        if (null == sBinder) {
            return false;
        }
        try {
            return sBinder.isConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // A failed remote call counts as not connected.
        return false;
    }

    @Override
    public void sendMessage(String event, String msg) {
        if (null == sBinder) {
            return;
        }
        try {
            // Only msg is passed on. The event name is dropped because the service publishes every
            // message to the entity's server topic.
            sBinder.sendMsg(msg);
            Log.e("sendMessage", msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close(boolean exit) {
        // ScreenManager.exit runs before the binder check, so it happens even when the service was
        // never bound.
        if (exit) {
            ScreenManager.exit();
        }
        if (null == sBinder) {
            return;
        }
        try {
            sBinder.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initService(Context context) {
        //绑定服务
        MqttService.bindService(context.getApplicationContext(), mConnection);
    }

    @Override
    public void startService(Context context, String url, String ch) {

    }

    @Override
    public void startService(Context context, MqttEntity entity) {
        // Starting the service delivers the entity to onStartCommand, which builds the MQTT
        // client; binding alone leaves the client unbuilt.
        MqttService.startService(context.getApplicationContext(), entity);
        Constant.setClientId(entity.getClientId());

        ToastUtil.showShort("请稍后……");

        RxCountDown.countdown(2).subscribe(integer -> {
            // connect is called once, when the countdown emits 0. If the service had not yet built
            // its client, the call would return without effect.
            if (integer == 0) {
                connect();
            }
        });
    }

    @Override
    public void connect() {
        if (null == sBinder) {
            return;
        }
        try {
            sBinder.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called by the service when MQTT events happen. Lost and failed connections post the same
     * key, so subscribers cannot tell them apart.
     */
    private IMqttCallback mMqttCallback = new IMqttCallback.Stub() {
        @Override
        public void onMqttConnect() throws RemoteException {
            ScreenManager.startLink();
        }

        @Override
        public void onMessageArrived(String topic, String msg, int qos) throws RemoteException {
            ScreenManager.parseReceiver(msg);
        }

        @Override
        public void onConnectionLost() throws RemoteException {
            MessageEvent event = new MessageEvent();
            event.setKey("socket_connect_state_change");
            EventBus.getDefault().post(event);
        }

        @Override
        public void onConnectFailed() throws RemoteException {
            MessageEvent event = new MessageEvent();
            event.setKey("socket_connect_state_change");
            EventBus.getDefault().post(event);
        }
    };

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sBinder = IScreenService.Stub.asInterface(service);
            try {
                // Registering here puts the callback in place before any connect can go through,
                // since connect returns early while sBinder is null.
                sBinder.registerListener(mMqttCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sBinder = null;
        }
    };

}
