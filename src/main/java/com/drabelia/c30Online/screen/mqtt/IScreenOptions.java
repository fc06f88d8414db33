package com.drabelia.c30Online.screen.mqtt;

import android.content.Context;

/**
 * Order used by EasyMqttUtil: initService binds, startService starts the service and then
 * connects, and close disconnects.
 */
public interface IScreenOptions {


    void startService(Context ctx,String host,String clientId);

    /**
     * 启动mqtt
     * @param ctx
     * @param entity
     */
    void startService(Context ctx, MqttEntity entity);

    /**
     * 初始化mqtt链接
     * @param ctx
     */
    void initService(Context ctx);

    /**
     * mqtt链接服务器
     */
    void connect();

    /**
     * 服务是否链接
     * @return
     */
    boolean isConnected();

    /**
     * mqtt断开
     * @param appExit  是否退出应用
     */
    void close(boolean appExit);

    /**
     *  发送消息
     * @param topic
     * @param msg
     */
    void sendMessage(String topic,String msg);


}
