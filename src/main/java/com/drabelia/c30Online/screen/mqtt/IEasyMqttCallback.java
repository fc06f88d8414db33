package com.drabelia.c30Online.screen.mqtt;

import android.os.RemoteException;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 *  mqtt 接口回调
 */

public interface IEasyMqttCallback {

    /**
     * Declares RemoteException so implementations can forward straight to the AIDL callback.
     */
    void messageArrived(String topic, String message,int qos) throws RemoteException;

    /**
     * cause may be null; MqttService handles that.
     */
    void connectionLost(Throwable e) throws RemoteException;

    //发送到服务器的消息到达时回调该方法 (complete)
    void deliveryComplete(IMqttDeliveryToken s);

    /**
     * 连接成功
     *
     * @param iMqttToken 指示该消息
     */
    void connectSuccess(IMqttToken iMqttToken);

    /**
     * 连接失败
     *
     * @param iMqttToken 指示该消息
     * @param throwable  异常
     */
    void connectFailed(IMqttToken iMqttToken, Throwable throwable);
}
