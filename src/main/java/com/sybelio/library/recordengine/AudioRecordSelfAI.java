/*
 * Variant of AudioRecordSelf that uses the mode "Self_AI", replaces the app key with an AI key and
 * defaults the voice engine to "yiqi". Because its mode is neither "Self" nor "Self_Mix",
 * startRecordEngine does not force HTTP-only upload.
 */
package com.sybelio.library.recordengine;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sybelio.library.engine.utils.Utils;

public class AudioRecordSelfAI extends AudioRecordSelf {
    public AudioRecordSelfAI(Activity context, IEngineCallBack callBack) {
        super(context, callBack);
    }

    public AudioRecordSelfAI(Activity context, Fragment fragment, IEngineCallBack callBack) {
        super(context, fragment, callBack);
    }

    public AudioRecordSelfAI(Activity context, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack) {
        super(context, callBack, extraCallBack);
    }

    public AudioRecordSelfAI(Activity context, Fragment fragment, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack) {
        super(context, fragment, callBack, extraCallBack);
    }

    @Override
    protected void init() {
        // super.init creates the engine first, so this key replaces the default one; a format
        // appkey can still replace it at start.
        super.init();
        mEngineMode = "Self_AI";
        mEngine.setParameter("voiceAppKey", "YOUR_AI_VOICE_APP_KEY");
    }

    @Override
    public void onClickRecordStart(OralRecordBean oralRecordBean) {
        // Fills in "yiqi" on the caller's own bean when no engine is named.
        if (Utils.isStringEmpty(oralRecordBean.voiceEngine)) {
            oralRecordBean.voiceEngine = "yiqi";
        }
        super.onClickRecordStart(oralRecordBean);
    }
}
