package com.brasavia.udp;

import android.content.Context;

import com.brasavia.udp.event.ChatBaseEventImpl;
import com.brasavia.udp.event.ChatTransDataEventImpl;
import com.brasavia.udp.event.MessageQoSEventImpl;

import net.ralvolio.mobileimsdk.android.core.ClientCoreSDK;

/**
 * 管理UDP即时通讯客户端：设置服务器地址、注册事件监听、释放连接
 */
public class UdpClientManager {
    /** 服务器地址，需在 {@link #initMobileIMSDK()} 之前设置 */
    public static String serverIp;
    /** 服务器端口，需在 {@link #initMobileIMSDK()} 之前设置 */
    public static int serverPort;

    private static volatile UdpClientManager instance;

    private final ChatBaseEventImpl baseEventListener = new ChatBaseEventImpl();
    private final ChatTransDataEventImpl transDataListener = new ChatTransDataEventImpl();
    private final MessageQoSEventImpl messageQoSListener = new MessageQoSEventImpl();

    private UdpClientManager() {
    }

    public static UdpClientManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UdpClientManager.class) {
                if (instance == null) {
                    instance = new UdpClientManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化IM核心：服务器地址和事件监听交给 ClientCoreSDK，并启动其工作线程
     */
    public void initMobileIMSDK() {
        ClientCoreSDK sdk = ClientCoreSDK.getInstance();
        sdk.setServerIP(serverIp);
        sdk.setServerPort(serverPort);
        sdk.setChatBaseEvent(baseEventListener);
        sdk.setChatTransDataEvent(transDataListener);
        sdk.setMessageQoSEvent(messageQoSListener);
        sdk.init();
    }

    public ChatBaseEventImpl getBaseEventListener() {
        return baseEventListener;
    }

    public MessageQoSEventImpl getMessageQoSListener() {
        return messageQoSListener;
    }

    /**
     * 退出登录并关闭连接
     */
    public void release() {
        ClientCoreSDK.getInstance().release();
    }
}
