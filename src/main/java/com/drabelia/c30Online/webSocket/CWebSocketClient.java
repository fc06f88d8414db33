package com.drabelia.c30Online.webSocket;

import android.os.Handler;

import com.seltavex.library_utils.LogUtils;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * websoccket 包装类
 */
public class CWebSocketClient {

    private String webUrl="";//服务器链接ip地址
    private String TAG = CWebSocketClient.class.getSimpleName();
    WebSocketClient mWebSocketClient = null;
    private Boolean isConnected = false; //链接状态
    private Handler mHandler;//心跳处理
    private static final long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    private static CWebSocketClient instance;
    public static CWebSocketClient getInstance() {
        if (instance == null) {
            synchronized (CWebSocketClient.class) {
                if (instance == null) {
                    instance = new CWebSocketClient();
                }
            }
        }
        return instance;
    }
    public CWebSocketClient() {
        // new Handler() binds to the calling thread's Looper, so the first instance must be
        // created on a thread that has one, and the heartbeat runs on that thread.
        mHandler = new Handler();
    }


    /**
     * 设置地址
     */
    public void setUrl(String url){
        com.drabelia.mkbase.utils.LogUtils.eTag(TAG, "setUrl", url);
        webUrl = url;
    }
    /**
     * Stops the heartbeat but keeps the client reference. A local close normally ends in onClose
     * with code 1000, which runs closeConnect and drops the reference.
     */
    public void close() {
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
        mHandler.removeCallbacks(mRunnable);
    }
    /**
     * 链接服务器
     */
    public void connect() {
        LogUtils.eTag(TAG, "connect");
        // The next lines replace the field with a new client, so late callbacks from the old
        // client fail the identity check in onClose and onError and are ignored.
        this.close();
        URI uri = URI.create("ws://" + webUrl);
        mWebSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {//建立成功
                isConnected = true;

                // The first heartbeat runs 5 s after opening and then every HEART_BEAT_RATE. This
                // callback runs on the library's thread, but postDelayed queues the runnable on
                // the Handler's looper.
                LogUtils.eTag(TAG, "onOpen", handshake.getHttpStatusMessage());
                //开启心跳处理
                mHandler.postDelayed(mRunnable, 5 * 1000);

            }

            @Override
            public void onMessage(String message) {//接收消息
                LogUtils.eTag(TAG, "onMessage", message);

            }

            /**
             *  onClose:1006>错误 1000>正常退出、异常：结束的，是通过底层判断的结束，为1006
             */
            @Override
            public void onClose(int code, String reason, boolean remote) {//链接断开
                // Callbacks from a client that has since been replaced or torn down are ignored.
                if (this != mWebSocketClient) {
                    return;
                }
                isConnected = false;
                LogUtils.eTag(TAG,  "onClose", reason, code);
                // 1000 means a normal closure. Any other code, such as 1006 for a dropped link,
                // reconnects this same client object instead of building a new one.
                if (code != 1000) {
                    reconnectWs();//结束重连
                } else {
                    closeConnect();//销毁

                }
            }

            @Override
            public void onError(Exception ex) {//链接异常
                // An error never retries. Because closeConnect nulls the field, the onClose that
                // follows this error fails the guard and is ignored.
                if (this != mWebSocketClient) {
                    return;
                }
                isConnected = false;
                LogUtils.eTag(TAG,  "onClose", ex.getMessage());
                closeConnect();//销毁
            }
        };
        //设置超时
        mWebSocketClient.setConnectionLostTimeout(100000);
        // connectBlocking waits for the handshake, so it runs on its own thread, and connect()
        // returns before the link is open.
        new Thread() {
            @Override
            public void run() {
                try {
                    //链接
                    mWebSocketClient.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * 发送消息
     */
    public void sendMsg(String msg) {
        LogUtils.eTag(TAG, "sendMsg");
        // Messages sent while the socket is not open, heartbeats included, are dropped without
        // notice.
        if (null != mWebSocketClient && mWebSocketClient.isOpen()) {
            mWebSocketClient.send(msg);
        }
    }

    /**
     * 销毁长链接
     */
    private void closeConnect() {
        LogUtils.eTag(TAG, "closeConnect");
        try {
            if (null != mWebSocketClient) {
                mWebSocketClient.close();
            }
            if (mHandler != null) {
                // Passing null removes every pending runnable on this Handler, which ends the
                // heartbeat loop.
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Nulling the field in finally makes later callbacks from this client fail the
            // identity check. sendMsg and the heartbeat then see no client.
            mWebSocketClient = null;
        }
    }

    /**
     * 查看链接状态
     */
    public Boolean isConnect() {
        LogUtils.eTag(TAG, "isConnect", isConnected);
       // Only the onOpen, onClose and onError callbacks set this value, and they run on the
       // library's threads.
       return isConnected;
    }

    /**
     * 心跳处理
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {

            // With no client, the loop keeps rescheduling itself every 10 s but takes no other
            // action.
            if (mWebSocketClient != null) {
                if (mWebSocketClient.isClosed()) {
                    LogUtils.eTag(TAG, "心跳包检测websocket连接状态1", mWebSocketClient.isOpen() + "/" + webUrl);
                    reconnectWs();

                } else {
                    LogUtils.eTag(TAG, "心跳包检测websocket连接状态2", mWebSocketClient.isOpen() + "/" + webUrl);
                    sendMsg("Heartbeat");//发送心跳
                }
            } else {
                LogUtils.eTag(TAG, "心跳包检测websocket连接状态重新连接", "");
                mWebSocketClient = null;

            }
            // This line runs after both branches, so the heartbeat stays scheduled even after
            // reconnectWs was started from the closed branch.
            mHandler.postDelayed(this, HEART_BEAT_RATE);// 开启下一次心跳检测

        }
    };

    /**
     * 开启重连
     */
    private void reconnectWs() {

        LogUtils.eTag(TAG, "reconnectWs");
        // Stops the heartbeat, and the reconnected client's next onOpen schedules it again.
        mHandler.removeCallbacks(mRunnable);
        // The client is captured here so the background reconnect uses this object even if the
        // field changes. reconnectBlocking reuses the same object, so its callbacks still pass the
        // identity check.
        final WebSocketClient client = mWebSocketClient;
        if (client == null) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    LogUtils.eTag(TAG,  "开启重连...");
                    client.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
