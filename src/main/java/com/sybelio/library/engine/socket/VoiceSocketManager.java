package com.sybelio.library.engine.socket;

import com.sybelio.library.engine.log.TcpLogInfo;
import com.sybelio.library.engine.voicescore.VoiceScoreFileInfo;

/**
 * TCP scoring connection of YQRecordEngine. This build has no TCP scoring server address or wire
 * protocol, so connectServer reports a TCP error at once; YQRecordEngine then scores the recording
 * over HTTP (VoiceScoreManager), which is its own fallback for a failed TCP link.
 */
public enum VoiceSocketManager {
    INSTANCE;

    public static final int ERROR_TCP_UNAVAILABLE = 33012;

    private OnVoiceSocketLisenter mLisenter;
    private TcpLogInfo mTcpLogInfo;
    private String mAppKey;
    private String mUserId;
    private boolean mConnected;

    public void setVoiceSocketLisenter(OnVoiceSocketLisenter lisenter) {
        mLisenter = lisenter;
    }

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setTcpLogInfo(TcpLogInfo tcpLogInfo) {
        mTcpLogInfo = tcpLogInfo;
    }

    public void connectServer() {
        mConnected = false;
        if (mTcpLogInfo != null) {
            mTcpLogInfo.tcpAddress = "";
        }
        if (mLisenter != null) {
            mLisenter.onTcpError(ERROR_TCP_UNAVAILABLE, "tcp scoring not available, use http");
        }
    }

    public void requestVoiceStart(VoiceScoreFileInfo fileInfo, String text, String sessionId, String format) {
        if (!mConnected && mLisenter != null) {
            mLisenter.onTcpError(ERROR_TCP_UNAVAILABLE, "tcp scoring not connected");
        }
    }

    public void requestVoiceBuffer(byte[] buffer) {
        // Nothing is sent without a connection; the engine keeps the opus data for the HTTP request.
    }

    public void requestVoiceStop() {
        if (!mConnected && mLisenter != null) {
            mLisenter.onTcpError(ERROR_TCP_UNAVAILABLE, "tcp scoring not connected");
        }
    }

    public void requestVoiceCancel() {
        mConnected = false;
    }

    public void disconnectServer() {
        mConnected = false;
    }
}
