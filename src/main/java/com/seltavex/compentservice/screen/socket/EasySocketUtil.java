/*
 * Client-side counterpart of SocketService, driving the socket.io screen link through the
 * ISocketService binder. initService binds the service, and the ServiceConnection stores the
 * binder and registers the callback stub built in the constructor. Until that has happened, every
 * other call returns early or reports not connected. startService sends the URL to the service and
 * calls connect once a countdown reaches zero. On connect the stub logs in through ScreenManager,
 * messages go to ScreenManager.parseReceiver, and lost or failed connections post a
 * "socket_connect_state_change" event on EventBus.
 */
package com.seltavex.compentservice.screen.socket;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.drabelia.c30Online.screen.mqtt.IScreenOptions;
import com.seltavex.compentservice.screen.ScreenManager;
import com.drabelia.c30Online.screen.mqtt.MqttEntity;
import com.c30Online.compentservice.socket.ISocketCallback;
import com.c30Online.compentservice.socket.ISocketService;
import com.seltavex.library_utils.ToastUtil;
import com.seltavex.libraryframework.bus.event.MessageEvent;
import com.seltavex.libraryframework.utils.RxCountDown;

import org.greenrobot.eventbus.EventBus;

public class EasySocketUtil implements IScreenOptions {

    public final String TAG = "SocketService";
    /**
     * Built once in the constructor, so each bind registers the same stub.
     */
    private ISocketCallback sCallback;

    private ISocketService sBinder;

    public EasySocketUtil() {
        sCallback = new ISocketCallback.Stub() {
            @Override
            public void onConnect() throws RemoteException {
                Log.e(TAG, "onConnect: login+link");
                ScreenManager.loginSocket();
            }

            @Override
            public void onMessageArrived(String msg) throws RemoteException {
                Log.e(TAG, "onMessageArrived: " + msg);
                ScreenManager.parseReceiver(msg);
            }

            @Override
            public void onConnectionLost() throws RemoteException {
                Log.e(TAG, "onConnectionLost: ");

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
    }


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
        // While the socket is down, messages are dropped rather than queued. This check costs one
        // extra binder call.
        if (!isConnected()) {
            return;
        }
        try {
            sBinder.sendData(event, msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void close(boolean exit) {
        // ScreenManager.exit runs even when the service is unbound.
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
        SocketService.bindService(context.getApplicationContext(), mConnection);
    }


    @Override
    public void startService(Context context, String url, String ch) {
        // Only the URL reaches the service; ch is not passed on.
        SocketService.startService(context, url);
        ToastUtil.showShort("请稍后……");
        // connect fires when the countdown emits 0, which gives onStartCommand time to build the
        // socket. Called earlier, it would return without effect in the service.
        RxCountDown.countdown(2).subscribe(integer -> {
            if (integer == 0) {
                connect();
            }
        });
    }


    @Override
    public void startService(Context context, MqttEntity entity) {

    }

    @Override
    public void connect() {

        if (null == sBinder) {
            return;
        }
        try {
            // Asks the service to attach its callbacks and open the socket.
            sBinder.startConnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sBinder = ISocketService.Stub.asInterface(service);
            try {
                sBinder.registerListener(sCallback);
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
