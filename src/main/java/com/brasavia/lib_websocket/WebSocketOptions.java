/*
 * Holds the limits and flags for one connection, with defaults. The two payload setters keep the
 * message limit at least as large as the frame limit, whichever is set last. Masking, TCP no-delay
 * and the connect timeout have only getters, so they keep their defaults.
 */
package com.brasavia.lib_websocket;

/**
 * Settings of one WebSocket connection.
 */
public class WebSocketOptions {
    /**
     * Both limits start at 4 * 1024 * 1024 = 4194304, so the message limit begins equal to the
     * frame limit.
     */
    private int mMaxFramePayloadSize = 4 * 1024 * 1024;
    private int mMaxMessagePayloadSize = 4 * 1024 * 1024;
    private boolean mReceiveTextMessagesRaw = false;
    private boolean mValidateIncomingUtf8 = true;
    private boolean mMaskClientFrames = true;
    private boolean mTcpNoDelay = true;
    private int mSocketConnectTimeout = 6000;
    /**
     * Seconds to wait before reconnecting after a lost connection; 0 or less never reconnects.
     */
    private int mReconnectInterval = 0;

    public int getMaxFramePayloadSize() {
        return mMaxFramePayloadSize;
    }

    public void setMaxFramePayloadSize(int size) {
        mMaxFramePayloadSize = size;
        // Raising the frame limit raises the message limit with it: setting 8388608 also sets the
        // message limit to 8388608. Lowering the frame limit leaves the message limit alone.
        if (mMaxMessagePayloadSize < size) {
            mMaxMessagePayloadSize = size;
        }
    }

    public int getMaxMessagePayloadSize() {
        return mMaxMessagePayloadSize;
    }

    public void setMaxMessagePayloadSize(int size) {
        // The frame limit is a floor here: with a frame limit of 4194304, asking for 1048576
        // stores 4194304.
        mMaxMessagePayloadSize = Math.max(size, mMaxFramePayloadSize);
    }

    public boolean getReceiveTextMessagesRaw() {
        return mReceiveTextMessagesRaw;
    }

    public void setReceiveTextMessagesRaw(boolean raw) {
        mReceiveTextMessagesRaw = raw;
    }

    public boolean getValidateIncomingUtf8() {
        return mValidateIncomingUtf8;
    }

    public void setValidateIncomingUtf8(boolean validate) {
        mValidateIncomingUtf8 = validate;
    }

    public boolean getMaskClientFrames() {
        return mMaskClientFrames;
    }

    public boolean getTcpNoDelay() {
        return mTcpNoDelay;
    }

    public int getSocketConnectTimeout() {
        return mSocketConnectTimeout;
    }

    public int getReconnectInterval() {
        return mReconnectInterval;
    }

    public void setReconnectInterval(int seconds) {
        mReconnectInterval = seconds;
    }
}
