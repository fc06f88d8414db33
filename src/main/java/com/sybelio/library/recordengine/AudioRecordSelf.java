/*
 * Runs one recording through an IAudioRecordEngine made by YQRecordEngineFactory and turns that
 * engine's listener callbacks into the base class's onCallBack* notifications. startRecordEngine
 * copies the current recording fields into string parameters on the engine and then calls
 * startListening. The engine then reports volume, PCM buffers, begin and end, and finally
 * onResults or onError. onRecordEnd stamps mVoiceScoreStartTime, and both final callbacks use it
 * to measure scoring time for the success or failure log. Subclasses change only init, the mode
 * string and the error handling.
 */
package com.sybelio.library.recordengine;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sybelio.library.engine.IAudioRecordEngine;
import com.sybelio.library.engine.IRecordResultListener;
import com.sybelio.library.engine.YQRecordEngine;
import com.sybelio.library.engine.YQRecordEngineFactory;
import com.sybelio.library.engine.utils.Utils;
import com.sybelio.library.recordengine.constant.AudioRecordStatus;
import com.sybelio.library.recordengine.constant.Constant;
import com.sybelio.library.recordengine.constant.RecordEngineStaticsManager;
import com.sybelio.network.NetworkUtils;
import com.sybelio.utils.GsonUtils;

import org.json.JSONObject;

public class AudioRecordSelf extends AbstractAudioRecordEngine implements IRecordResultListener {
    /**
     * Created in init and shared with subclasses; every start, stop, cancel and log call goes
     * through it.
     */
    protected IAudioRecordEngine mEngine = null;

    //-------------------------------------------
    /*------------------------初始化---------------*/
    //-------------------------------------------

    public AudioRecordSelf(Activity context, Fragment fragment, IEngineCallBack callBack) {
        super(context, fragment, callBack);
        // Every constructor calls init here, so a subclass's overridden init runs at this point.
        init();
    }

    public AudioRecordSelf(Activity context, Fragment fragment, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack) {
        super(context, fragment, callBack, extraCallBack);
        init();
    }

    public AudioRecordSelf(Activity context, IEngineCallBack callBack) {
        super(context, callBack);
        init();
    }

    public AudioRecordSelf(Activity context, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack) {
        super(context, callBack, extraCallBack);
        init();
    }

    /**
     * Sets the default mode and app key; startRecordEngine may replace the key from
     * mVoiceRecordFormat.appkey.
     */
    protected void init() {
        mEngineMode = "Self";
        mEngine = YQRecordEngineFactory.createEngine(mContext);

        mEngine.setParameter("voiceAppKey", "YOUR_VOICE_APP_KEY");
    }

    @Override
    protected void startRecordEngine() {

        // Without a network, error -101 is reported and the engine is never started.
        if (!NetworkUtils.isNetworkAvailable()) {
            onCallBackRecordError("", AudioRecordStatus.RecordError, -101);
            return;
        }

        // Parameters are sent as strings on every start, so each recording uses the field values
        // current at that moment.
        mEngine.setParameter("voiceCoefficient", "" + mVocieCoefficient);
        mEngine.setParameter("voiceMode", mMode);
        mEngine.setParameter("voiceType", mVoiceType);
        mEngine.setParameter("voiceEngine", mVoiceEngine);
        mEngine.setParameter("voiceCategoryTpye", mVoiceCategoryType);
        mEngine.setParameter("voiceRecordUserId", mRecordUserId);

        // The switch is sent on every start, so a recording without VAD turns off one left on by an
        // earlier start; the times are passed only when it is enabled.
        mEngine.setVadEnable(vadEnable);
        if (vadEnable) {
            mEngine.setVadBeforeMs(vadBeforeMs);
            mEngine.setVadAfterMs(vadAfterMs);
        }

        // If Gson throws, the remaining parameters in this block are skipped, but the recording
        // still starts below.
        try {
            if (mExpandMap != null) {
                String expandStr = GsonUtils.getGsson().toJson(mExpandMap);
                mEngine.setParameter("voiceExpand", expandStr);
            }
            mEngine.setParameter("voiceOutPcm", "" + mReocordOutsidecPcm);
            if (mVoiceRecordFormat != null) {
                if (!Utils.isStringEmpty(mVoiceRecordFormat.appkey)) {
                    mEngine.setParameter("voiceAppKey", mVoiceRecordFormat.appkey);
                }
                // Only channels == 2 maps to "12"; any other count, including 1, sends "16".
                mEngine.setParameter("voiceChannel", mVoiceRecordFormat.channels == 2 ? "12" : "16");
                mEngine.setParameter("voiceSample", "" + mVoiceRecordFormat.sampleRate);
            }

            // "Self" and "Self_Mix" force HTTP-only upload; "Self_AI" and "Self_YQ" leave the
            // parameter as the engine has it.
            if (mEngineMode == "Self" || mEngineMode == "Self_Mix") {
                // 只使用HTTP上传。
                mEngine.setParameter("voiceOnlyHttp", "true");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mEngine.startListening(mVoiceText, this);
    }

    @Override
    public void releaseEngine() {
        // Destroys the engine created in init; the same instance is not recreated afterwards.
        mEngine.destroy();
    }

    @Override
    public void stopRecordEngine() {
        // A recording that lasts a positive time under 500 ms is cancelled and reported as error
        // -104, e.g. 300 ms; a zero or negative span is stopped normally.
        long time = mEndTime - mStartTime;
        if (time > 0 && time < 500L) {
            mEngine.cancel();
            onError(-104);
        } else
            mEngine.stopListening();
    }

    @Override
    public void onClickRecordCancel() {
        mEngine.cancel();
    }

    @Override
    public void onVolumeChanged(int value) {
        // 音频大小变化
        onCallBackAudioVolum(value);
    }

    @Override
    public void onBufferData(byte[] bytes) {
        try {
            // With outside PCM on and a YQRecordEngine, the buffer is fed back into the engine and
            // is neither written to the stream nor passed to the callback.
            if (mReocordOutsidecPcm && mEngine instanceof YQRecordEngine) {
                ((YQRecordEngine) mEngine).onPcmData(bytes, 0, bytes.length);
            } else {
                if (mYZSOutputStream != null) {
                    mYZSOutputStream.write(bytes, 0, bytes.length);
                }
                if (mCallBack != null) {
                    mCallBack.pcmCallBack(bytes, 0, bytes.length);
                }
            }
        } catch (java.lang.OutOfMemoryError e) {
            // An out-of-memory error only drops this chunk; recording continues.
            e.printStackTrace();
        }
    }

    @Override
    public void onRecordBegin() {
        onCallBackRecordStart("");
    }

    @Override
    public void onRecordEnd() {
        // Marks the start of scoring; onResults and onError measure useTime from here.
        mVoiceScoreStartTime = System.currentTimeMillis();
        onCallBackRecordEnd();
    }

    @Override
    public void onCancel() {
        onCallBackRecordCancel();
    }

    @Override
    public void onError(int errorCode) {
        String errorMessage = "";
        // sErrorCodeMap can translate the engine's code to another code; the message is then
        // looked up by the final code and stays empty if none is found.
        Integer otherErrorCode = Constant.sErrorCodeMap.get(errorCode);
        if (otherErrorCode != null) {
            errorCode = otherErrorCode;
            String inAppErrorMessage = Constant.sErrorMap.get(otherErrorCode);
            if (!Utils.isStringEmpty(inAppErrorMessage)) {
                errorMessage = inAppErrorMessage;
            }
        } else {
            String inAppErrorMessage = Constant.sErrorMap.get(errorCode);
            if (!Utils.isStringEmpty(inAppErrorMessage)) {
                errorMessage = inAppErrorMessage;
            }
        }

        onCallBackRecordError(errorMessage, AudioRecordStatus.RecordError, errorCode);
        long useTime = System.currentTimeMillis() - mVoiceScoreStartTime;

        // Adds the record id to the request logs before they are serialized below.
        addRecordId();

        JSONObject tryRequestParam = null;
        // The retry result is optional and is logged only when present.
        if (mEngine.getHttpLogInfo().tryHttpResult != null) {
            tryRequestParam = mEngine.getHttpLogInfo().tryHttpResult.buildJSON();
        }

        // The failure log carries the final error code, the scoring time, the length of the spoken
        // text and the recording time.
        RecordEngineStaticsManager.recordLog("evaluating_failure", mVoiceEngine, mVoiceType, "" + errorCode, useTime,
                mEngine.getTcpLogInfo().buildJSON(), mEngine.getHttpLogInfo().buildJSON(),
                mVoiceText == null ? 0 : mVoiceText.length(), recordRecordTime(), tryRequestParam);
    }

    @Override
    public void onResults(String msg) {
        JSONObject response = null;
        try {
            // If msg is not valid JSON, the recording ends with error 33012 (the code the upload
            // uses for a score it cannot parse) instead of the stop callback and success log.
            response = new JSONObject(msg); // json解析
            // optString gives "" when voiceURI is absent, so the stop callback gets an empty id.
            String vioceId = response.optString("voiceURI");
            onCallBackRecordStop("", vioceId, msg, AudioRecordStatus.RecordStop);
            long useTime = System.currentTimeMillis() - mVoiceScoreStartTime;

            addRecordId();

            JSONObject tryRequestParam = null;
            if (mEngine.getHttpLogInfo().tryHttpResult != null) {
                tryRequestParam = mEngine.getHttpLogInfo().tryHttpResult.buildJSON();
            }
            RecordEngineStaticsManager.recordLog("evaluating_success", mVoiceEngine, mVoiceType, vioceId, useTime,
                    mEngine.getTcpLogInfo().buildJSON(), mEngine.getHttpLogInfo().buildJSON(),
                    mVoiceText == null ? 0 : mVoiceText.length(), recordRecordTime(), tryRequestParam);
        } catch (Exception e) {
            e.printStackTrace();
            // If parsing succeeded but a later step throws, the exception is only printed and no
            // error callback follows.
            if (response == null) {
                onError(33012);
            }
        }
    }

    /**
     * Writes mRecordId as audio_id into whichever request-parameter objects exist, replacing any
     * earlier value.
     */
    private void addRecordId() {
        try {
            JSONObject tcpRequestParam = mEngine.getTcpLogInfo().tcpRequestParam;
            if (tcpRequestParam != null)
                tcpRequestParam.put("audio_id", mRecordId);
            JSONObject httpRequestParam = mEngine.getHttpLogInfo().httpRequestParam;
            if (httpRequestParam != null)
                httpRequestParam.put("audio_id", mRecordId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
