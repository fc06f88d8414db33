/*
 * Variant of AudioRecordSelf that uses the mode "Self_Mix" and forces HTTP-only upload. Its error
 * path only notifies the callback, without the record-id tagging and failure log that the parent
 * adds.
 */
package com.sybelio.library.recordengine;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sybelio.library.engine.utils.Utils;
import com.sybelio.library.recordengine.constant.AudioRecordStatus;
import com.sybelio.library.recordengine.constant.Constant;

public class AudioRecordSelfMix extends AudioRecordSelf {
    public AudioRecordSelfMix(Activity context, IEngineCallBack callBack) {
        super(context, callBack);
    }

    public AudioRecordSelfMix(Activity context, Fragment fragment, IEngineCallBack callBack) {
        super(context, fragment, callBack);
    }

    public AudioRecordSelfMix(Activity context, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack) {
        super(context, callBack, extraCallBack);
    }

    public AudioRecordSelfMix(Activity context, Fragment fragment, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack) {
        super(context, fragment, callBack, extraCallBack);
    }

    @Override
    protected void init() {
        super.init();
        mEngineMode = "Self_Mix";
        // Set once at init, and startRecordEngine sets it again on every start for this mode.
        mEngine.setParameter("voiceOnlyHttp", "true");
    }

    @Override
    public void onError(int errorCode) {
        String errorMessage = "";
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
    }
}
