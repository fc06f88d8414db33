/*
 * Service that owns one MQTT client, built from the MqttEntity delivered with each start request
 * and driven through the IScreenService binder. A start request disconnects any earlier client and
 * builds a new one with auto reconnect, clean session and a keep-alive of 15; the binder's connect
 * then calls mqttConnect, which does nothing until such a client exists. Client events update the
 * client's connected flag, post EventBus and status updates, pass messages to ScreenManager and
 * are forwarded to the single registered IMqttCallback, whose presence gates most of that work.
 */
package com.drabelia.c30Online.screen.mqtt;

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

import com.c30Online.compentservice.service.IMqttCallback;
import com.c30Online.compentservice.service.IScreenService;
import com.drabelia.c30Online.R;
import com.drabelia.c30Online.main.update.VersionUpdateHelper;
import com.drabelia.c30Online.screen.ScreenManager;
import com.drabelia.c30Online.screen.bean.MessageEvent;
import com.drabelia.c30Online.screen.bean.MqttStatusEvent;
import com.drabelia.mkbase.utils.LogUtils;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.greenrobot.eventbus.EventBus;

public class MqttService extends Service {
    public static final String TAG = "MqttService";
    /**
     * Replaced on every start request and null until the first one, which every binder method
     * guards against.
     */
    private EasyMqttService mMqttService;

    private MqttEntity mMqttEntity;


    /**
     * Only one listener is kept; registering replaces the previous one, and most event handling
     * below is skipped while it is null.
     */
    private IMqttCallback mMqttCallback;

    private Binder mBinder = new IScreenService.Stub() {


        @Override
        public void close() throws RemoteException {

            if (mMqttService != null) mMqttService.disconnect();
            // Removes the foreground notification; the service and the client object stay in
            // place.
            MqttService.this.stopForeground(true);

        }

        @Override
        public boolean isConnected() throws RemoteException {
            return mMqttService != null && mMqttService.isConnected();
        }

        @Override
        public void sendMsg(String msg) throws RemoteException {
            Log.e(TAG, "sendMsg: " + msg);
            if (mMqttService == null) return;
            // Publishes with QoS 0 and no retain flag to the same topic the client subscribes to
            // after connecting.
            mMqttService.publish(msg, mMqttEntity.getServerTopic(), 0, false);
        }

        @Override
        public void connect() throws RemoteException {
            Log.e(TAG, "mqtt---connect: ");
            mqttConnect();
        }

        @Override
        public void registerListener(IMqttCallback cb) throws RemoteException {
            mMqttCallback = cb;
        }

        @Override
        public void unregisterListener() throws RemoteException {
            mMqttCallback = null;
        }
    };


    public static void bindService(Context context, ServiceConnection client) {
        LogUtils.eTag(TAG, "bindService");
        Intent service = new Intent(context, MqttService.class);
        // BIND_AUTO_CREATE creates the service if needed, so the binder can be reached before any
        // start request.
        context.bindService(service, client, Context.BIND_AUTO_CREATE);
    }


    public static void startService(Context context, MqttEntity entity) {
        Intent start = new Intent(context, MqttService.class);
        // Keyed by the entity's canonical class name, the same key onStartCommand reads.
        start.putExtra(MqttEntity.class.getCanonicalName(), entity);
        context.startService(start);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.eTag(TAG, "onBind");
        return mBinder;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_NOT_STICKY the system does not restart the service with a null intent, so the
        // intent here comes from a start request.
        mMqttEntity = intent.getParcelableExtra(MqttEntity.class.getCanonicalName());
        LogUtils.eTag(TAG, "onStartCommand");
        //初始化 Service
        if (mMqttService != null) mMqttService.disconnect();
        mMqttService = new EasyMqttService.Builder()
                .autoReconnect(true)
                .cleanSession(true)
                .clientId(mMqttEntity.getClientId())
                .serverUrl(mMqttEntity.getServerUrl())
                .keepAliveInterval(15)
                .userName(mMqttEntity.getUserName())
                .passWord(mMqttEntity.getPassword())
                .bulid(getApplicationContext());

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Disconnects the client so the connection does not outlive the service.
        if (mMqttService != null) mMqttService.disconnect();
        super.onDestroy();
    }


    private void setNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            // API 26 and above need a notification channel id; older versions use the builder
            // without one.
            startForeground(110, new Notification.Builder(getApplicationContext(), "screen_id")
                    .setContentTitle("C30云课堂")
                    .setContentText("半投屏中...")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .build());
        } else {
            startForeground(110, new Notification.Builder(getApplicationContext())
                    .setContentTitle("C30云课堂")
                    .setContentText("半投屏中...")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .build());
        }
    }

    private void connectChange() {
        MessageEvent messageEvent = new MessageEvent();
        // This key is posted on EventBus whenever the connection state may have changed.
        messageEvent.setKey("socket_connect_state_change");
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * mqtt connect 连接屏幕端
     */
    private void mqttConnect() {
        if (mMqttService == null) return;
        mMqttService.connect(new IEasyMqttCallback() {
            @Override
            public void messageArrived(String topic, String message, int qos) {
                Log.e(TAG, "messageArrived: " + message);

                // With no listener registered, incoming messages are logged only, with no flag
                // update, parsing or forwarding.
                if (mMqttCallback != null) {
                    try {
                        if (!TextUtils.isEmpty(message)) {
                            // The connected check comes first, so a message containing both words
                            // marks the client connected.
                            if (message.contains("connected")) {
                                mMqttService.setConnected(true);
                                connectChange();
                            } else if (message.contains("exited")) {
                                mMqttService.setConnected(false);
                            }
                        }
                        // Empty messages skip the flag update but still reach ScreenManager and
                        // the listener.
                        ScreenManager.parseReceiver(message);
                        mMqttCallback.onMessageArrived(topic, message, qos);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void connectionLost(Throwable cause) {
                Log.e(TAG, "connectionLost: " + (cause != null ? cause.toString() : ""));
                try {
                    // The flag and notification are reset even without a listener; only the
                    // broadcast and forwarding need one.
                    mMqttService.setConnected(false);
                    stopForeground(true);
                    if (mMqttCallback != null) {
                        connectChange();
                        mMqttCallback.onConnectionLost();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken s) {
                try {
                    // getMessage can throw MqttException, which is caught here; the QoS is logged
                    // only when a message is attached.
                    Log.e(TAG, "deliveryComplete: " + (s.getMessage() != null ? s.getMessage().getQos() : ""));
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectSuccess(IMqttToken iMqttToken) {
                Log.e(TAG, "connectSuccess: ");
                // Subscribes to the entity's topic at QoS 0 on every successful connect, with or
                // without a listener.
                mMqttService.subscribe(new String[]{mMqttEntity.getServerTopic()}, new int[]{0});
                try {
                    if (mMqttCallback != null) {
                        ScreenManager.startLink();
                        // The same status string goes to VersionUpdateHelper's status holder and
                        // to EventBus subscribers.
                        VersionUpdateHelper.INSTANCE.getMqttStatus().postValue("connected");
                        EventBus.getDefault().post(new MqttStatusEvent("connected"));
                        mMqttCallback.onMqttConnect();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void connectFailed(IMqttToken iMqttToken, Throwable throwable) {

                Log.e(TAG, "connectFailed: " + iMqttToken.toString() + "," + throwable.toString());
                try {
                    mMqttService.setConnected(false);
                    stopForeground(true);
                    if (mMqttCallback != null) {
                        connectChange();
                        // This is the status string on failure, posted to the same two channels as
                        // the success case.
                        VersionUpdateHelper.INSTANCE.getMqttStatus().postValue("connectErro");
                        EventBus.getDefault().post(new MqttStatusEvent("connectErro"));
                        mMqttCallback.onConnectFailed();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });


    }

}
