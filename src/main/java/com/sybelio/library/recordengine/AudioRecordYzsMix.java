/*
 * Adds an upload fallback to the single-engine session. While the SDK runs, its Opus chunks are
 * buffered in memory. When the SDK reports an error that still leaves audio, the buffer is sent
 * through AudioRecordManager.requestOpusToSelfServer. The upload answers through the
 * OnUploadResultLisenter methods, which fill httpLogInfo or its try-HTTP result, hand the outcome
 * to the inherited stop or error callbacks, and then release the buffer.
 */
package com.sybelio.library.recordengine;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;
import com.sybelio.library.engine.OnUploadResultLisenter;
import com.sybelio.library.engine.log.HttpLogInfo;
import com.sybelio.library.engine.log.LogErrorResult;
import com.sybelio.library.engine.utils.Utils;
import com.sybelio.library.engine.voicescore.VoiceScoreManager;
import com.sybelio.library.recordengine.constant.AudioRecordStatus;

import java.io.ByteArrayOutputStream;

import org.json.JSONObject;

public class AudioRecordYzsMix extends AudioRecordYzs implements OnUploadResultLisenter {
    /**
     * Opus bytes of the current session. It is null before the first start and after releaseOpus.
     */
    private ByteArrayOutputStream mYZSOpusOutStream;

    public AudioRecordYzsMix(Activity context, IEngineCallBack bridge) {
        super(context, bridge);

        mEngineMode = "Unisound_Mix";
    }


    public AudioRecordYzsMix(Activity context, Fragment fragment, IEngineCallBack bridge) {
        super(context, fragment, bridge);

        mEngineMode = "Unisound_Mix";
    }


    /**
     * The buffer is created after super.startRecordEngine returns, even when that start failed
     * early. Chunks delivered before this assignment are skipped by the null check in onOpusData.
     */
    @Override
    public void startRecordEngine() {
        super.startRecordEngine();
        mYZSOpusOutStream = new ByteArrayOutputStream();

    }

    /**
     * An OutOfMemoryError while growing the buffer is printed and swallowed, and the earlier
     * chunks are kept.
     */
    @Override
    public void onOpusData(IOralEvalSDK iOralEvalSDK, byte[] bytes, int ret, int size) {
        try {
            if (mYZSOpusOutStream != null) {
                mYZSOpusOutStream.write(bytes, ret, size);
            }
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }

    /**
     * Three outcomes are checked in order: a listed code fails at once, otherwise buffered audio
     * is uploaded, otherwise the empty buffer fails with 30402. For example, errno -1002 fails
     * directly and also sets sRecordType to "Self_Mix", while -1001 fails directly without that
     * switch.
     */
    @Override
    public void onError(IOralEvalSDK iOralEvalSDK, SDKError sdkError, IOralEvalSDK.OfflineSDKError offlineSDKError) {
        if (isNoOpusError(sdkError.errno)) {//无数据再发的错误码
            if (sdkError.errno != -1001){ //-1001(无网络)以外的错误切换为Self_Mix
                AudioRecordManager.sRecordType = "Self_Mix";
            }
            onCallBackRecordError("", AudioRecordStatus.RecordError, sdkError.errno);

        } else if (mYZSOpusOutStream != null && mYZSOpusOutStream.size() > 0) {
            mStaticEndTime = System.currentTimeMillis();
            long tcpSpendTime =  mStaticEndTime - mStaticStartTime;
            tcpLogInfo.tcpAddress = ".hivoice.cn";
            tcpLogInfo.tcpIsSuccess = false;
            tcpLogInfo.tcpSpendTime = tcpSpendTime;
            tcpLogInfo.tcpErrorResult = new LogErrorResult(sdkError.errno, "yzs打分打分失败");
            tcpLogInfo.tcpRequestParam = new JSONObject();
            // The upload timer starts here. The upload callbacks write a spend time only when this
            // value is positive.
            mStaticHttpStartTime = System.currentTimeMillis();

            // this is the listener, so the outcome arrives in onUploadSuccess or onUploadError.
            // httpLogInfo is passed along with the audio and the session settings.
            AudioRecordManager.requestOpusToSelfServer(mContext, mYZSOpusOutStream.toByteArray(), mVoiceText, mMode, mVocieCoefficient, mVoiceType, mExpandMap, this,httpLogInfo);
        } else {
            String msg = "生成的opus文件为空!";
            onCallBackRecordError(msg, AudioRecordStatus.RecordError,30402);
        }
    }

    /**
     * isUseHttp decides which record receives the outcome: httpLogInfo itself when it is false, or
     * its tryHttpResult when it is true, skipped if that is null. The stop callback and its log
     * run before releaseOpus drops the buffer and calls VoiceScoreManager.resetHttps.
     */
    @Override
    public void onUploadSuccess(String url, String result) {
        if (!VoiceScoreManager.isUseHttp()) {
            if (mStaticHttpStartTime > 0) {
                httpLogInfo.httpSpendTime = System.currentTimeMillis() - mStaticHttpStartTime;
            }
            httpLogInfo.httpIsSuccess = true;
        } else {
            if (null != httpLogInfo.tryHttpResult) {
                if (mStaticHttpStartTime > 0) {
                    httpLogInfo.tryHttpResult.httpSpendTime = System.currentTimeMillis() - mStaticHttpStartTime;
                }
                httpLogInfo.tryHttpResult.httpIsSuccess = true;
            }
        }

        onCallBackRecordStop("", url, result, AudioRecordStatus.RecordStop);
        releaseOpus();
    }

    /**
     * Works like onUploadSuccess, but stores the server's code and text as the error result and
     * reports them as the record error.
     */
    @Override
    public void onUploadError(int errorCode, String errorContent) {

        if (!VoiceScoreManager.isUseHttp()) {
            if (mStaticHttpStartTime > 0) {
                httpLogInfo.httpSpendTime = System.currentTimeMillis() - mStaticHttpStartTime;
            }
            httpLogInfo.httpErrorResult = new LogErrorResult(errorCode, errorContent);
            httpLogInfo.httpIsSuccess = false;

        } else {
            if (null != httpLogInfo.tryHttpResult) {
                if (mStaticHttpStartTime > 0) {
                    httpLogInfo.tryHttpResult.httpSpendTime = System.currentTimeMillis() - mStaticHttpStartTime;
                }
                httpLogInfo.tryHttpResult.httpErrorResult = new LogErrorResult(errorCode, errorContent);
                httpLogInfo.tryHttpResult.httpIsSuccess = false;
            }
        }

        onCallBackRecordError(errorContent, AudioRecordStatus.RecordError, errorCode);
        releaseOpus();
    }

    /**
     * A linear scan of a fixed list. true means the error is reported without trying an upload.
     */
    public boolean isNoOpusError(int errorCode) {

        int[] errorNoOpusNo = new int[]{
                57351,
                57352,
                -6000,
                65527,
                65524,
                65533,
                8195,
                8198,
                -1002,
                -1101,
                -1102,
                -1001,
                -1103,
                -1104,
                -1105,
                -1106,
        };

        for (int item : errorNoOpusNo) {
            if (errorCode == item) {
                return true;
            }
        }

        return false;
    }

    /**
     * Closing a ByteArrayOutputStream has no effect. The finally block is what clears the buffer
     * and resets the HTTPS state, and it runs only when a buffer was present.
     */
    private void releaseOpus() {
        if (mYZSOpusOutStream != null) {
            try {
                mYZSOpusOutStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mYZSOpusOutStream = null;
                VoiceScoreManager.resetHttps();
            }
        }
    }
}
