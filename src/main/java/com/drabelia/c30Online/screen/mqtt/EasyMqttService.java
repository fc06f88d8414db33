package com.drabelia.c30Online.screen.mqtt;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

/**
 * One MQTT connection to the casting screen, made with the Paho client. Built with
 * {@link Builder}; {@link #connect} reports the connection and incoming messages to an
 * {@link IEasyMqttCallback}. The connected flag is kept by the owner (MqttService sets it from
 * the screen's "connected"/"exited" messages).
 */
public class EasyMqttService {
    private static final String TAG = "EasyMqttService";

    private final MqttConnectOptions mOptions;
    private volatile MqttAsyncClient mClient;
    private volatile IEasyMqttCallback mCallback;
    private volatile boolean mConnected;
    /** The last message published, which a disconnect lets go out first. */
    private IMqttDeliveryToken mLastSent;

    private EasyMqttService(Builder builder) {
        mOptions = new MqttConnectOptions();
        mOptions.setAutomaticReconnect(builder.autoReconnect);
        mOptions.setCleanSession(builder.cleanSession);
        mOptions.setKeepAliveInterval(builder.keepAliveInterval);
        mOptions.setConnectionTimeout(builder.timeOut);
        if (builder.userName != null) {
            mOptions.setUserName(builder.userName);
        }
        if (builder.passWord != null) {
            mOptions.setPassword(builder.passWord.toCharArray());
        }
        try {
            mClient = new MqttAsyncClient(builder.serverUrl, builder.clientId, new MemoryPersistence());
        } catch (MqttException e) {
            Log.e(TAG, "create client: " + e);
        }
    }

    /** Connects; the result and later messages go to callback. */
    public void connect(IEasyMqttCallback callback) {
        mCallback = callback;
        if (mClient == null) {
            callback.connectFailed(null, new IllegalStateException("mqtt client not created"));
            return;
        }
        mClient.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                try {
                    IEasyMqttCallback cb = mCallback;
                    if (cb != null) cb.connectionLost(cause);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                try {
                    IEasyMqttCallback cb = mCallback;
                    if (cb != null) {
                        cb.messageArrived(topic, new String(message.getPayload(), StandardCharsets.UTF_8), message.getQos());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                IEasyMqttCallback cb = mCallback;
                if (cb != null) cb.deliveryComplete(token);
            }
        });
        try {
            mClient.connect(mOptions, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    if (mCallback != null) mCallback.connectSuccess(asyncActionToken);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    if (mCallback != null) mCallback.connectFailed(asyncActionToken, exception);
                }
            });
        } catch (MqttException e) {
            callback.connectFailed(null, e);
        }
    }

    public void subscribe(String[] topics, int[] qos) {
        if (mClient == null || !mClient.isConnected()) return;
        try {
            mClient.subscribe(topics, qos);
        } catch (MqttException e) {
            Log.e(TAG, "subscribe: " + e);
        }
    }

    public void publish(String msg, String topic, int qos, boolean retained) {
        if (mClient == null || !mClient.isConnected()) return;
        try {
            mLastSent = mClient.publish(topic, msg.getBytes(StandardCharsets.UTF_8), qos, retained);
        } catch (MqttException e) {
            Log.e(TAG, "publish: " + e);
        }
    }

    public void disconnect() {
        mConnected = false;
        mCallback = null;
        MqttAsyncClient client;
        synchronized (this) {
            // only the first caller disconnects: the screen's "exited" closes the link on Paho's
            // callback thread, and a second disconnect of the same client at that time can wait for
            // ever on a token that Paho never completes
            client = mClient;
            mClient = null;
        }
        if (client == null) return;
        try {
            if (client.isConnected()) {
                // a message just published (the exit order) is written before the disconnect: Paho
                // keys every QoS 0 token alike, so its quiesce may clear one still queued; and the
                // disconnect is asynchronous, so close only after it
                try {
                    if (mLastSent != null) mLastSent.waitForCompletion(5000);
                } catch (MqttException e) {
                    Log.e(TAG, "last message: " + e);
                }
                client.disconnect().waitForCompletion();
            }
            client.close();
        } catch (MqttException e) {
            Log.e(TAG, "disconnect: " + e);
            try {
                client.disconnectForcibly();
            } catch (MqttException ignored) {
            }
            try {
                client.close();
            } catch (MqttException e2) {
                Log.e(TAG, "close: " + e2);
            }
        }
    }

    /** True while the screen end has confirmed the link (set by the owner). */
    public boolean isConnected() {
        return mConnected && mClient != null && mClient.isConnected();
    }

    public void setConnected(boolean connected) {
        mConnected = connected;
    }

    public static class Builder {
        private String serverUrl;
        private String clientId;
        private String userName;
        private String passWord;
        private int keepAliveInterval = 20;
        private final int timeOut = 10;
        private boolean autoReconnect = true;
        private boolean cleanSession = true;

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder clientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder passWord(String passWord) {
            this.passWord = passWord;
            return this;
        }

        public Builder keepAliveInterval(int keepAliveInterval) {
            this.keepAliveInterval = keepAliveInterval;
            return this;
        }

        public Builder autoReconnect(boolean autoReconnect) {
            this.autoReconnect = autoReconnect;
            return this;
        }

        public Builder cleanSession(boolean cleanSession) {
            this.cleanSession = cleanSession;
            return this;
        }

        public EasyMqttService bulid(Context context) {
            return new EasyMqttService(this);
        }
    }
}
