// Stand-in for the Unisound oral evaluation SDK (com.unisound.edu.oraleval.sdk.sep15), written from this project's callers.
// Plain stand-in: there is no Unisound service here. start() records the microphone (16 kHz mono)
// and reports PCM, Opus packets (via cn.yunzhisheng's OpusEncoder) and volume; stop() saves the
// recording as WAV in the cache and reports a result computed from it: voiced time compared with
// the time the text needs to be read (English words or Chinese characters), scaled by the score
// adjustment, 0-100. It does not judge pronunciation. Hosts and timeouts are kept as settings.
package com.unisound.edu.oraleval.sdk.sep15;

import android.content.Context;

import com.unisound.edu.oraleval.sdk.sep15.utils.OralEvalEnum;

public class OralEvalSDKFactory {

    public static class StartConfig {
        final String text;
        OralEvalEnum mode = OralEvalEnum.OnlineUS;
        String serviceType = "E";
        float scoreAdjust = 1f;
        String onlineIp;
        String hostIp;
        int connectTimeout;

        public StartConfig(String text) {
            this.text = text;
        }

        public void setOralEvalMode(OralEvalEnum mode) {
            this.mode = mode;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setScoreAdjuest(float scoreAdjust) {
            this.scoreAdjust = scoreAdjust;
        }

        public void setOnline_ip(String onlineIp) {
            this.onlineIp = onlineIp;
        }

        public void setHost_ip(String hostIp) {
            this.hostIp = hostIp;
        }

        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }
    }

    /** Starts an evaluation of cfg's text. Throws IllegalArgumentException for an empty text. */
    public static IOralEvalSDK start(Context context, StartConfig cfg, IOralEvalSDK.ICallback callback) {
        if (cfg == null || cfg.text == null || cfg.text.trim().isEmpty()) {
            throw new IllegalArgumentException("text to evaluate is empty");
        }
        OralEvalSession session = new OralEvalSession(context.getApplicationContext(), cfg, callback);
        session.begin();
        return session;
    }
}
