/*
 * Runs one speech-evaluation session through the oral-evaluation SDK and turns its callbacks into
 * the base engine's record callbacks plus statistics logs. startRecordEngine checks the network,
 * builds a StartConfig from the inherited voice text, type, coefficient and mode, and starts the
 * SDK with this object as its ICallback. The SDK then reports through onStart, onVolume and
 * onAudioData, and ends with onStop or onError. Those two fill tcpLogInfo and call the overridden
 * onCallBackRecordStop or onCallBackRecordError, which write a success or failure log before
 * passing on to the superclass. The timing fields and the two log objects belong to the current
 * session and are reset at each start.
 */
package com.sybelio.library.recordengine;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.OralEvalSDKFactory;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.unisound.edu.oraleval.sdk.sep15.utils.OralEvalEnum;
import com.sybelio.library.engine.log.HttpLogInfo;
import com.sybelio.library.engine.log.LogErrorResult;
import com.sybelio.library.engine.log.TcpLogInfo;
import com.sybelio.library.recordengine.constant.AudioRecordStatus;
import com.sybelio.library.recordengine.constant.RecordEngineStaticsManager;
import com.sybelio.network.NetConnManHelper;
import com.sybelio.network.NetConnSwitchManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.utils.Utils;

import org.json.JSONObject;

public class AudioRecordYzs extends AbstractAudioRecordEngine implements IOralEvalSDK.ICallback{
    /**
     * Handle of the running SDK session. It is null before a start, after stopRecordEngine or
     * releaseEngine, and when the start threw before returning.
     */
    private IOralEvalSDK mYZSOESdk;

    protected TcpLogInfo tcpLogInfo = new TcpLogInfo();
    protected HttpLogInfo httpLogInfo = new HttpLogInfo();

    /**
     * Reference time for the spend times in the logs. It stays 0 until stopRecordEngine sets it,
     * and the durations computed in this class fall back to 0 while it is 0.
     */
    protected long mStaticStartTime = 0;//开始时间
    protected long mStaticEndTime = 0; //结束时间
    /**
     * Set by the mixed subclass when it begins an upload, and read back there to time that upload.
     */
    protected long mStaticHttpStartTime = 0;//http开始时间

    private static final boolean USE_OFFLINE_SDK_IF_FAIL_TO_SERVER = false;

    public AudioRecordYzs(Activity context, Fragment fragment, IEngineCallBack bridge) {
        super(context, fragment, bridge);
        mEngineMode = "Unisound";
    }

    public AudioRecordYzs(Activity context, IEngineCallBack bridge) {
        super(context, bridge);
        mEngineMode = "Unisound";
    }


    /**
     * Each PCM chunk is appended to the inherited output stream when one is open, and is also
     * forwarded to the callback. ret is used as the offset into bytes and size as the length. An
     * OutOfMemoryError from either step is swallowed and sent as a statistics event, so later
     * chunks are still tried.
     */
    @Override
    public void onAudioData(IOralEvalSDK iOralEvalSDK, byte[] bytes, int ret, int size) {
        try {
            if (mYZSOutputStream != null) {
                mYZSOutputStream.write(bytes, ret, size);
            }
            if (mCallBack != null) {
                mCallBack.pcmCallBack(bytes, ret, size);
            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            RecordEngineStaticsManager.onEvent("recording_component", "op_record_memory_error");
        }

    }

    /**
     * AudioRecordYzsMix overrides this to buffer the chunks for its upload fallback.
     */
    @Override
    public void onOpusData(IOralEvalSDK iOralEvalSDK, byte[] bytes, int ret, int size) {
        /*非混合模式, OpusData为空*/
    }

    @Override
    public void onStart(IOralEvalSDK iOralEvalSDK, int ret) {
        onCallBackRecordStart("");
    }

    @Override
    public void onVolume(IOralEvalSDK iOralEvalSDK, int volume) {
        onCallBackAudioVolum(volume);
    }


    /**
     * tcpRequestParam must be a fresh object before the error callback. onCallBackRecordError logs
     * through logTcpError, and its addRecordId writes the session fields into that object.
     */
    @Override
    public void onError(IOralEvalSDK iOralEvalSDK, SDKError sdkError,IOralEvalSDK.OfflineSDKError offlineSDKError) {

        mStaticEndTime = System.currentTimeMillis();
        long tcpSpendTime = 0;
        if (mStaticStartTime > 0) {
            tcpSpendTime = mStaticEndTime - mStaticStartTime;
        }

        tcpLogInfo.tcpAddress = ".hivoice.cn";
        tcpLogInfo.tcpErrorResult = new LogErrorResult(sdkError.errno, "录音打分失败!");
        tcpLogInfo.tcpIsSuccess = false;
        tcpLogInfo.tcpSpendTime = tcpSpendTime;
        tcpLogInfo.tcpRequestParam = new JSONObject();
        // The SDK error number becomes the engine error code, so it is both logged by logTcpError
        // and passed on to the superclass.
        onCallBackRecordError("录音打分失败!", AudioRecordStatus.RecordError,sdkError.errno);
    }

    @Override
    public void onCancel() {
        onCallBackRecordCancel();
    }

    @Override
    public void onStop(IOralEvalSDK iOralEvalSDK, String result, boolean offline, String url, IOralEvalSDK.EndReason endReason) {
        mStaticEndTime = System.currentTimeMillis();
        long tcpSpendTime = 0;
        if (mStaticStartTime > 0) {
            tcpSpendTime = mStaticEndTime - mStaticStartTime;
        }

        tcpLogInfo.tcpAddress = ".hivoice.cn";
        tcpLogInfo.tcpIsSuccess = true;
        tcpLogInfo.tcpSpendTime = tcpSpendTime;
        tcpLogInfo.tcpRequestParam = new JSONObject();
        // url fills the audio_id slot and result fills the opusWavString slot. The URL from the
        // SDK is therefore what logHttpSuccess records as audio_id.
        onCallBackRecordStop("", url, result, AudioRecordStatus.RecordStop);
    }

    @Override
    public void onAsyncResult(IOralEvalSDK iOralEvalSDK, String result) {
    }

    public void onStartOralEval() {
    }

    /**
     * Zeroes the timing fields and resets both log objects before any early return. Even the
     * no-network failure below is therefore logged against this session's state.
     */
    @Override
    public void startRecordEngine() {
        try {
            //重置计时和日志
            mStaticStartTime = 0;//开始时间
            mStaticEndTime = 0; //结束时间
            mStaticHttpStartTime = 0;//http开始时间
            tcpLogInfo.reset();
            httpLogInfo.reset();

            // Without a network the SDK is never started. The error goes through the overridden
            // onCallBackRecordError, so a failure log with code -101 is written.
            if (!NetworkUtils.isNetworkAvailable()) {
                onCallBackRecordError("", AudioRecordStatus.RecordError,-101);
                return;
            }

            OralEvalSDKFactory.StartConfig cfg = new OralEvalSDKFactory.StartConfig(mVoiceText);

            // When AudioRecordManager selects this engine, the online host is pinned. If the proxy
            // switch is on, the SDK is also pointed at the local proxy as host + ":" + port.
            if (AudioRecordManager.isUseYzs()) {
                boolean useProxy = NetConnSwitchManager.getInstance().isUseProxy();
                if (useProxy) {
                    String proxyLocalHost = NetConnManHelper.proxyLocalHost();
                    int proxyLocalPort = NetConnManHelper.proxyLocalPort();
                    cfg.setHost_ip(proxyLocalHost + ":" + proxyLocalPort);
                }
                cfg.setOnline_ip("eval-host.example");
            }

                // Any voice type that Utils.isStringEquals does not match to "chinese" selects the
                // US English online mode.
                if (Utils.isStringEquals(mVoiceType, "chinese")){//中文
                    cfg.setOralEvalMode(OralEvalEnum.OnlineCH);
                } else {//英文
                    cfg.setOralEvalMode(OralEvalEnum.OnlineUS);
                }

            boolean useVad = vadEnable;

            cfg.setScoreAdjuest(mVocieCoefficient);
            cfg.setConnectTimeout(1500);
            cfg.setServiceType(mMode);

            // The SDK reports this session through this object's ICallback methods. If start
            // throws, mYZSOESdk keeps its previous value.
            mYZSOESdk = OralEvalSDKFactory.start(mContext,  cfg, this);
        } catch (IllegalArgumentException execption) {
            onCallBackRecordError("", AudioRecordStatus.RecordError,-3004);
        } catch (Exception e) {
            onCallBackRecordError("", AudioRecordStatus.RecordError,-201);
            RecordEngineStaticsManager.onEvent("recording_component", "op_record_error", e.toString());
        }
    }

    /**
     * Clearing the handle makes a second call do nothing. The start time is taken here, so logged
     * spend times run from the stop request to the final SDK callback.
     */
    @Override
    public void stopRecordEngine() {
        if (null != mYZSOESdk) {
            mYZSOESdk.stop();
            mYZSOESdk = null;
            mStaticStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public void releaseEngine() {
        // This cancels any running SDK session and drops the reference.
        if (null != mYZSOESdk) {
            mYZSOESdk.cancel();
            mYZSOESdk = null;
        }
    }

    /**
     * Unlike releaseEngine, this keeps the handle, so a later stopRecordEngine or releaseEngine
     * still reaches the same session.
     */
    @Override
    public void onClickRecordCancel() {
        if (null != mYZSOESdk) {
            mYZSOESdk.cancel();
        }
    }

    /**
     * Writes the failure log before the superclass handles the error. The log therefore sees the
     * timing and tcpLogInfo as they were when the error arrived.
     */
    @Override
    public void onCallBackRecordError(String errorNo, AudioRecordStatus error, int engineError) {
        logTcpError(engineError);
        super.onCallBackRecordError(errorNo, error,engineError);
    }

    /**
     * Both the SDK stop path and the mixed upload path reach the superclass through here, so each
     * successful result is logged once with its audio_id.
     */
    @Override
    public void onCallBackRecordStop(String opusFileName, String audio_id, String opusWavString, AudioRecordStatus status) {
        //开始调用统计日志
        logHttpSuccess(audio_id);
        super.onCallBackRecordStop(opusFileName, audio_id, opusWavString, status);
    }

    /**
     * The error code is logged as text in the third field. totalTime falls back to 0 when no start
     * time was set, and the text length falls back to 0 when mVoiceText is null. The try-HTTP JSON
     * is attached only when httpLogInfo holds a result.
     */
    private void logTcpError(int error) {
        //开始调用统计日志
        mStaticEndTime = System.currentTimeMillis();
        long totalTime = 0;
        if (mStaticStartTime > 0) {
            totalTime = mStaticEndTime - mStaticStartTime;
        }
        addRecordId();

        JSONObject trySelfHttpParam = null;
        if (null != httpLogInfo.tryHttpResult) {
            trySelfHttpParam = httpLogInfo.tryHttpResult.buildJSON();
        }
        RecordEngineStaticsManager.recordLog("evaluating_failure",
                mVoiceEngine,
                mVoiceType,
                "" + error,
                totalTime,
                tcpLogInfo.buildJSON(),
                httpLogInfo.buildJSON(),
                mVoiceText == null ? 0 : mVoiceText.length(),
                recordRecordTime(),
                trySelfHttpParam);
    }

    /**
     * Uses the same log layout as logTcpError, but under the success event and with audio_id in
     * place of the error code.
     */
    private void logHttpSuccess(String audio_id) {
        mStaticEndTime = System.currentTimeMillis();
        long totalTime = 0;
        if (mStaticStartTime > 0) {
            totalTime = mStaticEndTime - mStaticStartTime;
        }
        addRecordId();

        JSONObject trySelfHttpParam = null;
        if (null != httpLogInfo.tryHttpResult) {
            trySelfHttpParam = httpLogInfo.tryHttpResult.buildJSON();
        }
        RecordEngineStaticsManager.recordLog("evaluating_success",
                mVoiceEngine,
                mVoiceType,
                audio_id,
                totalTime,
                tcpLogInfo.buildJSON(),
                httpLogInfo.buildJSON(),
                mVoiceText == null ? 0 : mVoiceText.length(),
                recordRecordTime(),
                trySelfHttpParam);
    }

    /**
     * Adds the session details to tcpLogInfo.tcpRequestParam in place, so the JSON built right
     * after includes them. Nothing is added when that object is null. The category is written only
     * when it is non-empty, and a JSON failure is printed and skipped so logging still goes ahead.
     */
    private void addRecordId() {
        try {
            JSONObject param = tcpLogInfo.tcpRequestParam;
            if (param != null) {
                param.put("audio_id", mRecordId);
                param.put("voice_text", mVoiceText);
                param.put("vocie_coefficient", mVocieCoefficient);
                param.put("voice_mode", mMode);
                if (!Utils.isStringEmpty(mVoiceCategoryType)) {
                    param.put("category_type", mVoiceCategoryType);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
