/*
 * Holds process-wide static settings that choose which recording engine gets built, loads those
 * settings from the server, uploads an opus recording for scoring, and creates engines through
 * RecordEngineFactory. getRecordModeRequest writes sRecordType, mRecordTypeSettings, sCloseLog and
 * a shared preference that isUseYzs reads later. Each createAudioRecordEngine overload overwrites
 * sRecordType with either the caller's type or mRecordTypeSettings before it calls the factory.
 * The server response therefore has to arrive before an engine is created with an empty type for
 * "mix" to take effect.
 */
package com.sybelio.library.recordengine;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sybelio.library.engine.OnUploadResultLisenter;
import com.sybelio.library.engine.log.HttpLogInfo;
import com.sybelio.library.engine.voicescore.VoiceScoreFileInfo;
import com.sybelio.library.engine.voicescore.YQAudioRecordHttpManager;
import com.sybelio.library.recordengine.constant.RecordEngineStaticsManager;
import com.sybelio.library.recordengine.request.GetRecordApiParameter;
import com.sybelio.library.recordengine.request.GetRecordModeRequest;
import com.sybelio.library.recordengine.request.GetRecordResponseData;
import com.sybelio.network.api.NetworkError;
import com.sybelio.network.api.NetworkResponse;
import com.sybelio.network.api.ResponseListener;
import com.sybelio.utils.GsonUtils;
import com.sybelio.utils.SharedPreferencesManager;
import com.sybelio.utils.Utils;

import java.util.Map;

/**
 * 录音
 */
public class AudioRecordManager {
    /**
     * 引擎模式
     */
    public static String sRecordType = "Self_YQ";
    /**
     * Default engine type used when createAudioRecordEngine gets an empty type; it becomes
     * "Unisound_Mix" only when the server reports "mix", and nothing shown sets it back.
     */
    public static String mRecordTypeSettings = "Self_YQ";
    /**
     * Copied from the server response in getRecordModeRequest; it stays false until that response
     * arrives.
     */
    public static boolean sCloseLog = false;

    /**
     * Same upload with no HttpLogInfo; it passes null for it.
     */
    public static void requestOpusToSelfServer(Context context, byte[] data, String text, String model, float voiceCoefficient, String voice_type, Map expand, OnUploadResultLisenter listener) {
        requestOpusToSelfServer(context, data, text, model, voiceCoefficient, voice_type, expand, listener, null);
    }

    /**
     * 上传OPUS音频到自建服务器
     *
     * @param data               opus文件内容
     * @param text               跟读题文本内容
     * @param model              评测模型
     */
    public static void requestOpusToSelfServer(Context context, byte[] data, String text,
                                               String model,
                                               float mVocieCoefficient,
                                               String voice_type,
                                               Map expand,
                                               OnUploadResultLisenter listener, HttpLogInfo httpLogInfo) {

        // The listener is called directly here, so it must not be null; no upload is attempted.
        if (data == null) {
            listener.onUploadError(30402, "上传文件不存在。");
            return;
        }
        // 初始化参数
        VoiceScoreFileInfo fileInfo = new VoiceScoreFileInfo();
        fileInfo.setType("AUDIO");
        // Size is the byte count of the opus data, not of the decoded audio.
        fileInfo.setSize(data.length);
        fileInfo.setText(text);
        fileInfo.setModel(model);
        // The coefficient is sent as its decimal string, e.g. 1.5f becomes "1.5".
        fileInfo.setVoiceCoefficient("" + mVocieCoefficient);

        // An empty voice type is not set, so VoiceScoreFileInfo keeps its own default.
        if (!Utils.isStringEmpty(voice_type)) {
            fileInfo.setVoice_type(voice_type);
        }
        try {
            if (expand != null) {
                // The map is serialized to JSON with Gson; if that throws, the upload still goes
                // ahead without the expand field.
                String expandStr = GsonUtils.getGsson().toJson(expand);
                fileInfo.setExpand(expandStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 上传数据
        YQAudioRecordHttpManager.requestOpusToSelfServer(context, fileInfo,
                data, text, listener, httpLogInfo);
    }

    /**
     * Asynchronous: the settings change only when onApiCompleted runs, and nothing is returned to
     * the caller.
     */
    public static void getRecordModeRequest() {
        ResponseListener requestResponseListener = new ResponseListener() {
            @Override
            public void onApiCompleted(NetworkResponse response) {

                GetRecordResponseData responseData = (GetRecordResponseData) response.getApiResponseData();
                if (null != responseData && responseData instanceof GetRecordResponseData) {
                    String recordMode = responseData.getRecordMode();
                    // Only "mix" changes the engine types; any other mode leaves the current
                    // values in place.
                    if (Utils.isStringEquals(recordMode, "mix")) {
                        sRecordType = "Unisound_Mix";
                        mRecordTypeSettings = "Unisound_Mix";
                    }

                    sCloseLog = responseData.isCloseLog();

                    // An empty yzsService keeps whatever switch value was stored before.
                    if (!Utils.isStringEmpty(responseData.getYzsService())) {
                        SharedPreferencesManager.putString("share_audio_setting",
                                "share_audio_yzs_proxy_switch", responseData.getYzsService());
                    }

                    // Logs a success statistic that carries the reported mode.
                    RecordEngineStaticsManager.onEventInfo("record", "serverscore_type", "success", recordMode);
                }

            }

            @Override
            public void onApiError(NetworkError error) {
                // On failure only a statistic with the error code is logged, and every setting
                // keeps its current value.
                RecordEngineStaticsManager.onEventInfo("record", "serverscore_type", "failure", error.getErrorCode() + "");
            }
        };
        GetRecordModeRequest getRecordModeRequest = new GetRecordModeRequest(requestResponseListener);
        getRecordModeRequest.request(new GetRecordApiParameter());
    }

    /**
     * Any stored value other than "close" counts as on; a missing key defaults to "close" and
     * gives false.
     */
    public static boolean isUseYzs() {
        String yzsState = SharedPreferencesManager.getString("share_audio_setting",
                "share_audio_yzs_proxy_switch", "close");
        if (Utils.isStringEquals(yzsState, "close")) {
            return false;
        }
        return true;
    }

    /**
     * A non-empty type wins and is remembered in sRecordType; otherwise the server-derived setting
     * is used, e.g. an empty type after a "mix" response builds "Unisound_Mix".
     */
    public static AudioRecordEngine createAudioRecordEngine(Activity context, IEngineCallBack callBack, String type) {
        if (!Utils.isStringEmpty(type)) {
            sRecordType = type;
        } else {
            sRecordType = mRecordTypeSettings;
        }
        return RecordEngineFactory.create(context, sRecordType, callBack);
    }

    /**
     * Same type choice as above, passing an extra callback to the factory.
     */
    public static AudioRecordEngine createAudioRecordEngine(Activity context, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack, String type) {
        if (!Utils.isStringEmpty(type)) {
            sRecordType = type;
        } else {
            sRecordType = mRecordTypeSettings;
        }

        return RecordEngineFactory.create(context, sRecordType, callBack, extraCallBack);
    }

    /**
     * Same type choice, for engines hosted by a Fragment with an extra callback.
     */
    public static AudioRecordEngine createAudioRecordEngine(Activity context, Fragment fragment, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack, String type) {
        if (!Utils.isStringEmpty(type)) {
            sRecordType = type;
        } else {
            sRecordType = mRecordTypeSettings;
        }
        return RecordEngineFactory.create(context, fragment, sRecordType, callBack, extraCallBack);
    }

    /**
     * Same type choice, for engines hosted by a Fragment without an extra callback.
     */
    public static AudioRecordEngine createAudioRecordEngine(Activity context, Fragment fragment, IEngineCallBack callBack, String type) {
        if (!Utils.isStringEmpty(type)) {
            sRecordType = type;
        } else {
            sRecordType = mRecordTypeSettings;
        }
        return RecordEngineFactory.create(context, fragment, sRecordType, callBack);
    }
}
