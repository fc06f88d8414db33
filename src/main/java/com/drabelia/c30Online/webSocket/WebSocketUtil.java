/*
 * Singleton facade that passes connect, send, status and close calls to WebSocketManager's shared
 * instance, using a fixed wss address. It works apart from CWebSocketClient. startService shows a
 * toast asking the user to wait, then connects once the countdown emits 0.
 */
package com.drabelia.c30Online.webSocket;

import android.content.Context;

import com.drabelia.c30Online.screen.ScreenManager;
import com.drabelia.c30Online.screen.mqtt.MqttEntity;
import com.drabelia.c30Online.screen.util.RxCountDown;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.ToastUtil;

/**
 * 工具类
 */
public class WebSocketUtil {
    private String TAG = "WebSocketUtil";

    /**
     * 单例
     */
    private static WebSocketUtil instance;
    public static WebSocketUtil getInstance() {
        if (instance == null) {
            synchronized (WebSocketUtil.class) {
                if (instance == null) {
                    instance = new WebSocketUtil();
                }
            }
        }
        return instance;
    }

    public void initService(Context context) {
        LogUtils.eTag("WebSocketUtil", "bindService");
    }
    /**
     * 提示稍候，倒计时结束后开始连接
     */
    public void startService(Context context, MqttEntity mqttEntity) {
        LogUtils.eTag(TAG, "startService");
        ToastUtil.showToast("请稍后……");
        // connect() runs only when the countdown emits the value 0.
        RxCountDown.countdown(2).subscribe(integer -> {
            if (integer == 0) {
                connect();

            }
        });

    }

    /**
     * 开始连接
     */
    public void connect(){
        LogUtils.eTag(TAG, "connect");
        WebSocketManager.Companion.getInstance().connect("wss://ws.example/faceteach/consult/000000000000000000000001,000000000000000000000002");

    }
    /**
     * 判断是否连接
     */
    public boolean isConnected() {
        LogUtils.eTag(TAG, "isConnected");
        return WebSocketManager.Companion.getInstance().isConnect();
    }
    /**
     * 发送消息
     *
     * @param message
     */
    public void sendMessage(String topic ,String message) {
        LogUtils.eTag(TAG, "sendMessage", message);
        // Only the message reaches WebSocketManager; no topic is passed with it.
        WebSocketManager.Companion.getInstance().sendMessage(message);

    }
    /**
     * 关闭连接
     */
    public void close(boolean isExit) {
        LogUtils.eTag(TAG, "close");
        // When isExit is true, ScreenManager.exit() runs before the connection is cancelled.
        if (isExit) {
            ScreenManager.exit();
        }
        WebSocketManager.Companion.getInstance().cancel();


    }

}
