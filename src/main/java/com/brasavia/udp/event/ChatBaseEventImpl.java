package com.brasavia.udp.event;

import com.brasavia.udp.interfaces.IUdpStatusListener;

import java.util.Observer;

import net.ralvolio.mobileimsdk.android.event.ChatBaseEvent;

/**
 * 聊天基本事件对接实现类
 */
public class ChatBaseEventImpl implements ChatBaseEvent {

    private static final String TAG = "MyChatBaseEventImpl";

    private IUdpStatusListener mIUdpStatusListener;
    private Observer loginObserver = null;

    /**
     * The first login result goes to the observer with its error code. Later logins only call
     * onConnect, and only when the code is 0.
     */
    @Override
    public void onLoginMessage(int dwErrorCode) {
        // 首次登录结果交给登录观察者，之后的重新登录通知连接状态监听
        if (loginObserver != null) {
            loginObserver.update(null, dwErrorCode);
            // The observer is used once; clearing it sends later logins to the status listener.
            loginObserver = null;
        } else {
            if (dwErrorCode == 0 && mIUdpStatusListener != null) {
                mIUdpStatusListener.onConnect();
            }
        }
    }

    @Override
    public void onLinkCloseMessage(int dwErrorCode) {
        if (mIUdpStatusListener != null) {
            mIUdpStatusListener.onDisconnect();
        }
    }

    public void setLoginObserver(Observer loginObserver) {
        this.loginObserver = loginObserver;
    }

    public void setIUdpStatusListener(IUdpStatusListener listener) {
        this.mIUdpStatusListener = listener;
    }
}
