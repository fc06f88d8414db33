/*
 * Sets up RTP audio through a WebrtcMediaPrvd tied to a MediaRecordSession: StartCapture sends on
 * one channel, StartReceive receives on both, and Stop tears them down. The send channel is 0 when
 * the session's role is "teacher" and 1 otherwise. Every channel's destination is the same service
 * address and port. As the provider's transport sink, it prefixes each outgoing packet with a
 * 4-byte header and hands it back to the provider.
 */
package org.webrtc.device;

import android.content.Context;
import android.os.Handler;

import com.brasavia.rtsp.MediaRecordSession;
import com.drabelia.mkbase.utils.LogUtils;

import org.webrtc.voiceengine.WebRtcTrans;

public class RTPAudioDevice implements WebRtcTrans.IAudio_Trans_Sink {
    public static final String DEFAULT_WEBRTC_IP = "192.168.0.1";
    private WebrtcMediaPrvd mMediaPrvd = null;
    private String mUDPSvcIp = DEFAULT_WEBRTC_IP;

    private MediaRecordSession mRecordSession;

    public static final int CHANNEL_NUM = 2;
    private int mUDPPort;
    private int mUDPSvcPort;


    private boolean mIsAudioReceive = false;
    private boolean mIsAudioSend = false;
    private boolean mVaildNet = true;
    public static final int DEFAULT_PORT = 19300;

    /**
     * The service port starts equal to the local port, and this object is registered as the
     * provider's sink.
     */
    public RTPAudioDevice(Context context, Handler handler, MediaRecordSession rtsp, int port) {
        mRecordSession = rtsp;
        mUDPPort = port;
        mUDPSvcPort = mUDPPort;

        mMediaPrvd = new WebrtcMediaPrvd();
        mMediaPrvd.setContext(context, handler);
        mMediaPrvd.SetSink(mRecordSession, this);
    }

    public void setSendState(boolean sendState) {
        mMediaPrvd.setSendState(sendState);
    }

    /**
     * Sending starts and the session gets the provider's codec only if the send channel isn't
     * already streaming; destinations are reset on every call.
     */
    public int StartCapture() {
        int channel = GetSentChannel();
        if (!IsAudioCapture()) {
            mMediaPrvd.startSendAudio(channel);
            mMediaPrvd.setRtspSession(mRecordSession);
            mRecordSession.SetAudioCodec(mMediaPrvd.getAudioCodecId(), mMediaPrvd.getAudioCodec(), mMediaPrvd.getAudioChannel(), mMediaPrvd.getAvgSimpleRate());
            mIsAudioSend = true;
            LogUtils.iTag("WebrtcMediaPrvd", "StartCapture: ");
        }

        for (int i = 0; i < CHANNEL_NUM; i++) {
            mMediaPrvd.setRemoteDestination(i, this.mUDPSvcIp, mUDPSvcPort);
        }
        return 0;
    }

    public void StartReceive(boolean receive) {
        mMediaPrvd.setRtspSession(mRecordSession);

        for (int i = 0; i < CHANNEL_NUM; i++) {
            mMediaPrvd.setRemoteDestination(i, this.mUDPSvcIp, mUDPSvcPort);
            // Local ports step by CHANNEL_NUM: with 19300, channel 0 listens on 19300 and channel
            // 1 on 19302.
            mMediaPrvd.setLocalReceive(i, mUDPPort + 0 + i * CHANNEL_NUM);
            mMediaPrvd.startReceiveAudio(i, receive);
        }
        mIsAudioReceive = true;
    }

    /**
     * Receive teardown also stops sending on both channels. stopAudio and dropping the session run
     * only while mVaildNet is true, which is then cleared so a second Stop skips them.
     */
    public int Stop() {
        if (mIsAudioReceive) {
            for (int i = 0; i < CHANNEL_NUM; i++) {
                mMediaPrvd.stopSendAudio(i);
                mMediaPrvd.stopReceiveAudio(i);
            }
            mIsAudioReceive = false;
        }
        if (mIsAudioSend) {
            int channel = GetSentChannel();
            mMediaPrvd.stopSendAudio(channel);
            mIsAudioSend = false;
        }

        if (mVaildNet) {
            mMediaPrvd.stopAudio();
            mRecordSession = null;
            mVaildNet = false;
        }
        return 0;
    }

    private int GetSentChannel() {
        // A null session also selects channel 1.
        return ((null != mRecordSession) && mRecordSession.getRole().equals("teacher")) ? 0 : 1;
    }

    public void SetNetStatus(boolean isVaild) {
        this.mVaildNet = isVaild;
    }

    public boolean IsAudioCapture() {
        int channel = GetSentChannel();
        return mMediaPrvd.isSendAudioStream(channel);
    }

    @Override
    public void sendRawStream(String svrip, boolean isTCP, int channel, byte[] data, int datalen) {
        // 头部：'$' 标记、通道号、两字节数据长度
        byte[] head_data = {36, (byte) channel, (byte) ((datalen & 0xFF00) >> 8), (byte) (datalen & 0xFF)};
        // The length is two big-endian bytes, so 1000 gives 0x03, 0xE8, and only its low 16 bits
        // are kept.
        mMediaPrvd.sendRawStream(svrip, head_data, head_data.length, data, datalen);
    }
}
