/*
 * Hosts the MQTT client in an Android service and exposes it through the IScreenService binder.
 * onStartCommand reads the MqttEntity from the start intent and replaces any previous client. The
 * binder's connect then opens the connection with a callback that subscribes to the entity's
 * server topic on success. Incoming messages and connection changes go to the one registered
 * IMqttCallback. Messages containing "connected" or "exited" also toggle the connected flag and
 * the foreground notification. Publishing and subscribing both use the server topic at QoS 0.
 */
package com.seltavex.compentservice.screen.mqtt;

import com.drabelia.c30Online.screen.mqtt.EasyMqttService;
import com.drabelia.c30Online.screen.mqtt.IEasyMqttCallback;
import com.drabelia.c30Online.screen.mqtt.MqttEntity;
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
import com.c30Online.compentservice.service.IMqttCallback;
import com.c30Online.compentservice.service.IScreenService;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * Owns the MQTT client for the screen link. Binding only hands out the binder, and the client is
 * built in onStartCommand. Until startService runs, sending and closing do nothing and the state
 * reads as not connected.
 */
public class MqttService extends Service {

    public static final String TAG = "EasyMqttService";
    /**
     * Connection settings from the last start intent. sendMsg and connectSuccess read the server
     * topic from it.
     */
    private MqttEntity mMqttEntity;
    private EasyMqttService mMqttService;
    /**
     * The only listener, and registerListener replaces any earlier one. While it is null, incoming
     * messages are neither forwarded nor checked for state changes.
     */
    private IMqttCallback mMqttCallback;

    public static void bindService(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, MqttService.class);
        context.bindService(intent, connection, BIND_AUTO_CREATE);
    }

    public static void startService(Context context, MqttEntity entity) {
        Intent intent = new Intent(context, MqttService.class);
        // The canonical class name is the extra key, and onStartCommand reads the entity back with
        // the same key.
        intent.putExtra(MqttEntity.class.getCanonicalName(), entity);
        context.startService(intent);
    }

    private Binder mBinder = new IScreenService.Stub() {
        /**
         * 发送数据
         *
         * @param msg 消息
         * */
        @Override
        public void sendMsg(String msg) throws RemoteException {
            Log.e(TAG, "sendMsg: " + msg);
            if (mMqttService == null) return;
            // Published at QoS 0 without the retained flag, to the same topic this service
            // subscribes to.
            mMqttService.publish(msg, mMqttEntity.getServerTopic(), 0, false);
        }

        /**
         * 建立连接
         * */
        @Override
        public void connect() throws RemoteException {
            Log.e(TAG, "mqtt---connect: ");
            mqttConnect();
        }

        /**
         * 注册监听
         */
        @Override
        public void registerListener(IMqttCallback callback) throws RemoteException {
            mMqttCallback = callback;
        }

        /**
         * 解除注册
         * */
        @Override
        public void unregisterListener() throws RemoteException {
            mMqttCallback = null;
        }

        /**
         * 关闭连接
         * **/
        @Override
        public void close() throws RemoteException {
            if (mMqttService != null) mMqttService.disconnect();
            // Leaves the foreground state whether or not a client existed.
            stopForeground(true);
        }

        @Override
        public boolean isConnected() throws RemoteException {
            return mMqttService != null && mMqttService.isConnected();
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        mMqttEntity = intent.getParcelableExtra(MqttEntity.class.getCanonicalName());

        // The previous client is disconnected before it is replaced, so a second start does not
        // leave two clients open.
        if (mMqttService != null) mMqttService.disconnect();
        // Auto-reconnect, a clean session and a keep-alive interval of 15 are fixed here. The
        // client id, server URL and credentials come from the entity.
        mMqttService = new EasyMqttService.Builder()
                .autoReconnect(true)
                .cleanSession(true)
                .clientId(mMqttEntity.getClientId())
                .serverUrl(mMqttEntity.getServerUrl())
                .keepAliveInterval(15)
                .userName(mMqttEntity.getUserName())
                .passWord(mMqttEntity.getPassword())
                .bulid(getApplicationContext());


        // START_NOT_STICKY means that if the system kills the service it is not recreated. A new
        // startService with an entity is then needed to rebuild the client.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mMqttService != null) mMqttService.disconnect();
        super.onDestroy();
    }


    /**
     * Shows the ongoing screen notification and moves the service to the foreground. From API 26
     * the builder takes the channel id "screen_id"; SocketService uses the same channel and the
     * same notification id 110.
     */
    private void setNotification() {

        Notification xText = null;
        if (Build.VERSION.SDK_INT >= 26) {
            xText = new Notification.Builder(getApplicationContext(), "screen_id")
                    .setContentTitle("移动授课助手")
                    .setContentText("半投屏中...")
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(System.currentTimeMillis())
                    .build();
        } else {
            xText = new Notification.Builder(getApplicationContext())
                    .setContentTitle("移动授课助手")
                    .setContentText("半投屏中...")
                    .setSmallIcon(R.drawable.logo)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }
        startForeground(110, xText);
    }

    /**
     * Returns without effect until onStartCommand has built the client.
     */
    private void mqttConnect() {
        if (null == mMqttService) {
            return;
        }
        mMqttService.connect(new IEasyMqttCallback() {


            @Override
            public void messageArrived(String topic, String msg, int qos) {

                Log.e(TAG, "messageArrived: " + msg);
                if (null != mMqttCallback) {
                    try {
                        if (!TextUtils.isEmpty(msg)) {
                            // Peer status travels in the message text. "connected" starts the
                            // foreground notification and sets the flag, and "exited" clears both.
                            // Any other text, including empty text, changes nothing, and the
                            // message is still forwarded to the listener.
                            if (msg.contains("connected")) {
                                //开启通知
                                setNotification();
                                mMqttService.setConnected(true);
                            } else if (msg.contains("exited")) {
                                mMqttService.setConnected(false);
                                stopForeground(true);
                            }
                        }
                        mMqttCallback.onMessageArrived(topic, msg, qos);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                // Unlike messageArrived, this clears the flag and foreground state even when no
                // listener is registered.
                Log.e(TAG, "connectionLost: " + (cause != null ? cause.toString() : ""));
                try {
                    mMqttService.setConnected(false);
                    stopForeground(true);
                    if (null != mMqttCallback) {
                        mMqttCallback.onConnectionLost();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

                try {
                    // getMessage can throw MqttException, and a null message logs an empty QoS.
                    Log.e(TAG, "deliveryComplete: " + (token.getMessage() != null ? token.getMessage().getQos() : ""));
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectSuccess(IMqttToken asyncActionToken) {
                Log.e(TAG, "connectSuccess: ");
                // Subscribes to the server topic at QoS 0 after every successful connect, because
                // a clean session keeps no subscriptions from earlier sessions on the broker.
                String[] mTopicList = new String[]{mMqttEntity.getServerTopic()};
                int[] mQosList = new int[]{0};
                mMqttService.subscribe(mTopicList, mQosList);
                try {
                    if (null != mMqttCallback) {
                        mMqttCallback.onMqttConnect();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectFailed(IMqttToken asyncActionToken, Throwable exception) {
                Log.e(TAG, "connectFailed: " + asyncActionToken.toString() + "," + exception.toString());
                try {
                    // A failed connect clears the connected flag and foreground state before
                    // telling the listener, the same way connectionLost does.
                    mMqttService.setConnected(false);
                    stopForeground(true);
                    if (null != mMqttCallback) {
                        mMqttCallback.onConnectFailed();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
