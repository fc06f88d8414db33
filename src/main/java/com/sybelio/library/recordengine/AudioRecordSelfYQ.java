/*
 * Variant of AudioRecordSelf that uses the mode "Self_YQ" and defaults the voice engine to "yiqi".
 * The mode is set after the parent constructor has run init, so while init runs it is still
 * "Self".
 */
package com.sybelio.library.recordengine;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.sybelio.library.engine.utils.Utils;

public class AudioRecordSelfYQ extends AudioRecordSelf {
    public AudioRecordSelfYQ(Activity context, IEngineCallBack callBack) {
        super(context, callBack);
        // Overwrites the "Self" set by init; at start the mode is "Self_YQ", so voiceOnlyHttp is
        // not sent.
        mEngineMode = "Self_YQ";
    }

    public AudioRecordSelfYQ(Activity context, Fragment fragment, IEngineCallBack callBack) {
        super(context, fragment, callBack);
        mEngineMode = "Self_YQ";
    }

    public AudioRecordSelfYQ(Activity context, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack) {
        super(context, callBack, extraCallBack);
        mEngineMode = "Self_YQ";
    }

    public AudioRecordSelfYQ(Activity context, Fragment fragment, IEngineCallBack callBack, IEngineExtraCallBack extraCallBack) {
        super(context, fragment, callBack, extraCallBack);
        mEngineMode = "Self_YQ";
    }

    @Override
    public void onClickRecordStart(OralRecordBean oralRecordBean) {
        // Fills in "yiqi" on the caller's bean when voiceEngine is empty, then starts as the
        // parent does.
        if (Utils.isStringEmpty(oralRecordBean.voiceEngine)) {
            oralRecordBean.voiceEngine = "yiqi";
        }
        super.onClickRecordStart(oralRecordBean);
    }
}
