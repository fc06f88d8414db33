/*
 * Hosts the socket.io client in an Android service behind the ISocketService binder.
 * onStartCommand takes the URL from the start intent and replaces any previous EasySocketService.
 * startConnect then connects with a callback that forwards events to the one registered
 * ISocketCallback. Messages containing "connected" or "exited" also set the connect flag and start
 * or stop the foreground notification, and a lost connection always stops it. The listener hears
 * of a new connection 400 ms after it happens, on a separate thread.
 */
package com.seltavex.compentservice.screen.socket;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.seltavex.compentservice.R;
import com.c30Online.compentservice.socket.ISocketCallback;
import com.c30Online.compentservice.socket.ISocketService;

public class SocketService extends Service {

    public static final String TAG = "SocketService";
    /**
     * The only listener, and registerListener replaces any earlier one.
     */
    private ISocketCallback mSocketCallback;
    private EasySocketService mSocketService;
    /**
     * The address the current socket was built with.
     */
    private String mUrl;


    private Binder mBinder = new ISocketService.Stub() {
        @Override
        public void sendData(String event, String msg) throws RemoteException {
            // Passes the event name and payload straight to socket.io emit.
            mSocketService.publish(event, msg);
        }

        @Override
        public boolean isConnected() throws RemoteException {
            if (null == mSocketService) {
                return false;
            }
            return mSocketService.isConnected();
        }

        @Override
        public String getSocketIp() throws RemoteException {
            return mUrl;
        }

        @Override
        public void startConnect() throws RemoteException {
            socketConnect();
        }

        @Override
        public void close() throws RemoteException {
            if (null != mSocketService) {
                mSocketService.close();
            }
            // Leaves the foreground state even when no socket exists.
            stopForeground(true);
        }

        @Override
        public void registerListener(ISocketCallback callback) throws RemoteException {
            mSocketCallback = callback;
        }

        @Override
        public void unregisterListener() throws RemoteException {
            mSocketCallback = null;
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Taken from the start intent when given; getSocketIp returns this value.
        String url = null == intent ? null : intent.getStringExtra("ykt_url");
        mUrl = TextUtils.isEmpty(url) ? "http://socket.teaching.example" : url;
        // If the old socket had been connected with a callback, closing it fires onConnectLost.
        // That tells the listener about the loss and stops the foreground state.
        if (null != mSocketService) {
            mSocketService.close();
        }
        // The timeout is 5000 ms, and the reconnection delay and its maximum are both 2000 ms.
        mSocketService = new EasySocketService.Builder()
                .setReconnectDelayMax(2000)
                .setTimeOut(5000)
                .setReconnectionDelay(2000)
                .setSocketUrl(mUrl)
                .build();
        Log.e(TAG, "onStartCommand: ");
        // The default return restarts the service after a kill. A restart with a null intent
        // still builds the socket, using the fixed address.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (null != mSocketService) {
            mSocketService.close();
        }
        super.onDestroy();
    }


    /**
     * Uses the same channel and notification id 110 as MqttService, with different text.
     */
    private void setNotification() {

        Notification xText = null;
        if (Build.VERSION.SDK_INT >= 26) {
            xText = new Notification.Builder(getApplicationContext(), "screen_id")
                    .setContentTitle("移动授课助手")
                    .setContentText("同屏中...")
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(System.currentTimeMillis())
                    .build();
        } else {
            xText = new Notification.Builder(getApplicationContext())
                    .setContentTitle("移动授课助手")
                    .setContentText("同屏中...")
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }
        startForeground(110, xText);
    }

    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, SocketService.class);
        context.bindService(intent, connection, BIND_AUTO_CREATE);
    }

    public static void startService(Context context, String url) {
        Intent intent = new Intent(context, SocketService.class);
        intent.putExtra("ykt_url", url);
        context.startService(intent);
    }

    /**
     * Does nothing until onStartCommand has built the socket.
     */
    private void socketConnect() {
        if (null == mSocketService) {
            return;
        }
        mSocketService.connect(new IEasySocketCallback() {

            @Override
            public void onConnect() {
                // The sleep runs on its own thread, so the socket.io event thread is not held for
                // 400 ms.
                new Thread(() -> {
                    try {
                        Thread.sleep(400);
                        if (null != mSocketCallback) {
                            mSocketCallback.onConnect();
                            Log.e(TAG, "onConnect: ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onConnectLost() {
                Log.e(TAG, "onConnectLost: ");
                // The connect flag and foreground state are cleared even with no listener.
                try {
                    mSocketService.setConnect(false);
                    if (null != mSocketCallback) {
                        mSocketCallback.onConnectionLost();
                    }
                    stopForeground(true);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessageArrived(String msg) {
                // Reading the field once means a concurrent unregisterListener cannot null it
                // between the check and the call.
                ISocketCallback callback = mSocketCallback;
                if (null != callback) {
                    try {
                        if (!TextUtils.isEmpty(msg)) {
                            // Status words in the text drive the foreground state and the flag,
                            // but only while a listener is registered. The message is forwarded
                            // either way, empty ones included.
                            if (msg.contains("connected")) {
                                //开启通知
                                setNotification();
                                mSocketService.setConnect(true);
                            } else if (msg.contains("exited")) {
                                stopForeground(true);
                                mSocketService.setConnect(false);
                            }
                        }
                        callback.onMessageArrived(msg);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
