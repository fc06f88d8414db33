/*
 * Receives message arrivals and server error responses from the IM library and hands them to
 * callbacks set by the app; without a callback an event is only logged.
 */
package com.brasavia.udp.event;

import android.util.Log;

import com.brasavia.udp.interfaces.IIMCallback;
import com.brasavia.udp.interfaces.IIMErrorCallback;

import net.ralvolio.mobileimsdk.android.event.ChatTransDataEvent;

/**
 * 消息收发接口实现类
 */
public class ChatTransDataEventImpl implements ChatTransDataEvent {
    private static final String TAG = "ChatTransDataEventImpl";

    // 消息回调
    private IIMCallback mIIMCallback;
    private IIMErrorCallback mIIMErrorCallback;

    @Override
    /**
     * 消息到达后的处理
     */
    public void onTransBuffer(String fingerPrint, String from_user_id, String dataContent, int typeu) {
        Log.e(TAG, "【DEBUG_UI】[typeu=" + typeu + "]收到来自用户" + from_user_id + "的消息:" + dataContent);
        if (mIIMCallback != null) {
            // Only the content is passed on; the fingerprint, sender and type are only logged.
            mIIMCallback.messageCallback(dataContent);
        }
    }

    @Override
    public void onErrorResponse(int alorAckErrorCode, String alorAckErrorMsg) {
        Log.e(TAG, "【DEBUG_UI】收到服务端错误消息，errorCode=" + alorAckErrorCode + ", errorMsg="
                + alorAckErrorMsg);
        // The error code is only logged; the callback receives just the message text.
        if (mIIMErrorCallback != null)
            mIIMErrorCallback.messageErrorCallback(alorAckErrorMsg);
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public ChatTransDataEventImpl setActivity(IIMCallback iimCallback) {
        this.mIIMCallback = iimCallback;
        return this;
    }

    public void setIIMErrorCallback(IIMErrorCallback iimErrorCallback) {
        this.mIIMErrorCallback = iimErrorCallback;
    }
}
