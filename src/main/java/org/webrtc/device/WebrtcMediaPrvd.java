package org.webrtc.device;

import android.content.Context;
import android.os.Handler;

import com.brasavia.rtsp.MediaRecordSession;
import com.brasavia.rtsp.MediaRecorder;
import com.drabelia.mkbase.utils.LogUtils;

import org.webrtc.voiceengine.WebRtcTrans;

/**
 * Audio provider of an RTSP cast: drives the WebRTC voice engine (WebRtcTrans) for capture,
 * sending and receiving on the RTP channels, and hands every outgoing RTP packet to the native
 * recorder of the bound MediaRecordSession over its TCP connection.
 */
public class WebrtcMediaPrvd {
    private static final String TAG = "WebrtcMediaPrvd";
    /** RTP payload type of the iSAC codec the engine sends with. */
    public static final int AUDIO_PLTYPE = 103;
    public static final int AUDIO_SAMPLE_RATE = 16000;
    public static final int AUDIO_CHANNEL = 1;

    private final WebRtcTrans mTrans = new WebRtcTrans(AUDIO_PLTYPE);
    private Context mContext;
    private Handler mHandler;
    private MediaRecordSession mSession;
    private boolean mSendState;
    private boolean mStarted;

    public void setContext(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /**
     * Outgoing packets go to the sink (RTPAudioDevice), which frames them for sendRawStream.
     */
    public void SetSink(MediaRecordSession session, WebRtcTrans.IAudio_Trans_Sink sink) {
        mSession = session;
        mTrans.SetSink(sink);
    }

    public void setRtspSession(MediaRecordSession session) {
        mSession = session;
    }

    /**
     * While false, packets from the engine are dropped instead of being sent.
     */
    public void setSendState(boolean sendState) {
        mSendState = sendState;
    }

    private boolean ensureStarted() {
        if (!mStarted) {
            String uid = mSession == null ? "" : mSession.getUid();
            String uname = mSession == null ? "" : mSession.getUName();
            mStarted = mTrans.startAudio(mContext, uname, uid, WebRtcTrans.getTcpUpdFlag()) == 0;
            if (mStarted && mHandler != null) {
                mTrans.sendHeartBeat(mHandler, true, false);
            }
        }
        return mStarted;
    }

    public int startSendAudio(int channel) {
        if (!ensureStarted()) {
            LogUtils.eTag(TAG, "startSendAudio: audio engine not started");
            return -1;
        }
        return mTrans.StartSendAudio(channel);
    }

    public void stopSendAudio(int channel) {
        mTrans.stopSendAudio(channel);
    }

    public boolean isSendAudioStream(int channel) {
        return mTrans.isSendChannel(channel);
    }

    /**
     * Receives on the channel; with receive true the received audio is also played out.
     */
    public int startReceiveAudio(int channel, boolean receive) {
        if (!ensureStarted()) {
            return -1;
        }
        int ret = mTrans.StartReceiveAudio(channel);
        if (receive) {
            mTrans.StartPlayout(channel);
        }
        return ret;
    }

    public void stopReceiveAudio(int channel) {
        mTrans.stopReceiveAudio(channel);
    }

    public void setRemoteDestination(int channel, String ip, int port) {
        mTrans.setRemoteDestination(channel, ip, port);
    }

    public void setLocalReceive(int channel, int port) {
        mTrans.SetLocalReceiver(channel, port);
    }

    public void stopAudio() {
        mTrans.stopAudio();
        mStarted = false;
    }

    public int getAudioCodecId() {
        return AUDIO_PLTYPE;
    }

    /** SSRC of the sent stream: the session's native recorder handle. */
    public long getAudioCodec() {
        return mSession == null ? 0 : mSession.getId();
    }

    public int getAudioChannel() {
        return AUDIO_CHANNEL;
    }

    public int getAvgSimpleRate() {
        return AUDIO_SAMPLE_RATE;
    }

    /**
     * Sends one framed RTP packet (interleaved header + payload) over the session's connection.
     */
    public int sendRawStream(String svrip, byte[] head, int headLen, byte[] data, int dataLen) {
        if (!mSendState || mSession == null || mSession.getId() == 0) {
            return -1;
        }
        return MediaRecorder.nativeSendTcpRTP(mSession.getId(), head, headLen, data, dataLen);
    }
}
