/*
 * Client-side wrapper that drives MqttService through its IScreenService binder. initService binds
 * with the application context; once the service connects, the binder proxy is stored and a
 * callback is registered with the service. startService hands the connection settings to the
 * service, records the client id, and calls connect when a countdown of 2 emits 0. Each binder
 * call first checks the stored proxy, so before binding completes or after the service
 * disconnects, calls do nothing or return false.
 */
package com.drabelia.c30Online.screen.mqtt;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.c30Online.compentservice.service.IMqttCallback;
import com.c30Online.compentservice.service.IScreenService;
import com.drabelia.c30Online.screen.Constant;
import com.drabelia.c30Online.screen.ScreenManager;
import com.drabelia.c30Online.screen.util.RxCountDown;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.ToastUtil;

public class EasyMqttUtil implements IScreenOptions {


    private IScreenService sBinder;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            sBinder = IScreenService.Stub.asInterface(iBinder);
            try {
                // Registers the callback below so the service forwards message and connection
                // events to this side.
                sBinder.registerListener(mMqttCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

            // Cleared so later calls fall through their null checks instead of using a dead proxy.
            sBinder = null;
        }
    };

    @Override
    public boolean isConnected() {
        if (sBinder == null) {
            return false;
        }
        try {
            // A RemoteException is logged and reported as not connected.
            return sBinder.isConnected();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }


    private IMqttCallback mMqttCallback = new IMqttCallback.Stub() {
        @Override
        public void onMessageArrived(String topic, String msg, int qos) throws RemoteException {

        }

        @Override
        public void onConnectFailed() throws RemoteException {

        }

        @Override
        public void onConnectionLost() throws RemoteException {


        }

        @Override
        public void onMqttConnect() throws RemoteException {

        }
    };


    @Override
    public void sendMessage(String topic, String msg) {
        if (sBinder == null) {
            return;
        }
        try {
            // Only the message crosses the binder; the service publishes it to the topic from its
            // MqttEntity.
            sBinder.sendMsg(msg);
            Log.e("sendMessage", msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close(boolean appExit) {
        if (appExit) {
            // Runs before the binder check, so the app-exit path happens even when the service was
            // never bound.
            ScreenManager.exit();
        }
        if (sBinder == null) {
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
        // The application context keeps the binding independent of the calling activity's
        // lifetime.
        Context ctx = context.getApplicationContext();
        LogUtils.eTag("EasyMqttUtil", "bindService");
        MqttService.bindService(ctx, mConnection);
    }


    @Override
    public void startService(Context context, String host, String clientId) {

    }

    @Override
    public void startService(Context context, MqttEntity entity) {
        MqttService.startService(context.getApplicationContext(), entity);
        Constant.setClientId(entity.getClientId());
        ToastUtil.showToast("请稍后……");
        // The delay lets the service run onStartCommand and build its client first; connecting
        // earlier would reach mqttConnect while no client exists, and it would return without
        // connecting.
        RxCountDown.countdown(2)
                .subscribe(integer -> {
                    if (integer == 0) {
                        connect();
                    }
                });
    }

    @Override
    public void connect() {
        if (sBinder == null) return;
        try {
            LogUtils.eTag("EasyMqttUtil", "connect");
            sBinder.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
