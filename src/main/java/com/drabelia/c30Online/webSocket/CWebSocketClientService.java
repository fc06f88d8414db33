/*
 * Android service that holds the process-wide CWebSocketClient. onCreate fetches the singleton and
 * sets its address, and onDestroy closes it. Static helpers let callers start, bind, stop and use
 * the connection without a service reference. They act on the static client field, which stays
 * null until the service has been created. onStartCommand keeps the MqttEntity passed in by
 * startService.
 */
package com.drabelia.c30Online.webSocket;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import com.drabelia.c30Online.screen.ScreenManager;
import com.drabelia.c30Online.screen.mqtt.MqttEntity;
import com.drabelia.c30Online.screen.mqtt.MqttService;
import com.drabelia.mkbase.utils.LogUtils;

/**
 * WebSocketClient 服务管理类
 */

public class CWebSocketClientService extends Service {
    private static String TAG = CWebSocketClientService.class.getSimpleName();
    private MqttEntity mMqttEntity;
    /**
     * The field is static so the static helpers can reach it, and it holds the same object that
     * CWebSocketClient.getInstance() returns.
     */
    private static CWebSocketClient client;

    private WebSocketClientBinder mBinder = new WebSocketClientBinder();
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
    public class WebSocketClientBinder extends Binder {
        public CWebSocketClientService getService() {
            return  CWebSocketClientService.this;
        }
    }
    @Override
    public void onCreate() {
        LogUtils.eTag(TAG, "onCreate");
        // Service lifecycle callbacks run on the main thread, so a singleton first created here
        // binds its Handler to the main looper.
        client = CWebSocketClient.getInstance();
        /**
         *  这里设置websoccket地址
         */
        client.setUrl("ws.example/faceteach/consult/000000000000000000000001,000000000000000000000002");
        super.onCreate();
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.eTag(TAG, "onStartCommand");
        if (intent != null) {
            // The extra is read with the class's canonical name, the same key that startService
            // writes. The intent can be null when the system restarts the service.
            mMqttEntity = intent.getParcelableExtra(MqttEntity.class.getCanonicalName());
        }
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onDestroy() {
        // Stops the heartbeat and closes the socket. The static field keeps the singleton, so
        // isConnected still reports its last known state.
        client.close();
        super.onDestroy();
    }

    public static void bindService(Context context, ServiceConnection conn) {
        LogUtils.eTag(TAG, "bindService");
        Intent intent = new Intent(context, CWebSocketClientService.class);
        // BIND_AUTO_CREATE creates the service if needed, which runs onCreate and sets the
        // address.
        context.bindService(intent, conn, BIND_AUTO_CREATE);
    }
    public static void startService(Context context, MqttEntity mqttEntity) {
        LogUtils.eTag(TAG, "startService");
        Intent service = new Intent(context, CWebSocketClientService.class);
        service.putExtra(MqttEntity.class.getCanonicalName(), mqttEntity);
        context.startService(service);
    }

    /**
     * 关闭服务
     *
     * @param context
     */
    public static void stopService(Context context,String TAG) {
        Intent intent2 = new Intent(context, CWebSocketClientService.class);
        context.stopService(intent2);
    }


    /**
     * 判断是否连接
     */
    public static boolean isConnected() {
        // Returns false before onCreate has run, because client is then null.
        return client != null && client.isConnect();
    }

    /**
     * 发送消息
     */
    public static void sendMessage(String msg) {
        // A message sent while not connected is dropped, with no queueing and no error.
        if(!isConnected()){
            return;
        }
        client.sendMsg(msg);

    }

    /**
     * 关闭连接
     */
    public static void close(boolean isDelay) {
        // When isDelay is true, ScreenManager.exit() runs before the client is closed.
        if(isDelay){
            ScreenManager.exit();
        }
        if (null != client) {
            client.close();
        }
    }

    /**
     * 开始连接
     */
    public static void connect() {
        // Does nothing before onCreate, which sets the address that connect() needs.
        if (client != null) {
            client.connect();
        }
    }




}
