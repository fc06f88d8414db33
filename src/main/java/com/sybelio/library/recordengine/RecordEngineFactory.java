/*
 * Maps an engine name string to a concrete AudioRecordEngine and starts the engine library. The
 * four create overloads share one matching order. They differ in whether a Fragment is passed on
 * and whether an IEngineExtraCallBack is given to the engines that accept one. Each call first
 * sends the requested name as a statistics event, and any name matched by none of the six branches
 * gets an AudioRecordYzs.
 */
package com.sybelio.library.recordengine;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sybelio.library.engine.YQRecordEngineFactory;
import com.sybelio.library.recordengine.constant.RecordEngineStaticsManager;
import com.sybelio.utils.Utils;

public class RecordEngineFactory {

    public static Context sContext;

    /**
     * 创建打分引擎对象
     */
    public static AudioRecordEngine create(Activity context, String voiceEngine, IEngineCallBack bridge) {
        // The event is sent before matching, so the raw requested name is logged even when it
        // falls through to the default.
        RecordEngineStaticsManager.onEvent("record", "record_score_type", voiceEngine);
        // Names are compared with Utils.isStringEquals in a fixed order. For example, "Self_Mix"
        // yields AudioRecordSelfMix and "Unisound_Mix" yields AudioRecordYzsMix.
        if (Utils.isStringEquals("Unisound", voiceEngine)) {//unisound
            return new AudioRecordYzs(context, bridge);
        } else if (Utils.isStringEquals("Self", voiceEngine)) {
            return new AudioRecordSelf(context, bridge);
        } else if (Utils.isStringEquals("Self_Mix", voiceEngine)) {
            return new AudioRecordSelfMix(context, bridge);
        } else if (Utils.isStringEquals("Unisound_Mix", voiceEngine)){
            return new AudioRecordYzsMix(context, bridge);
        } else if (Utils.isStringEquals("Self_AI", voiceEngine)) {
            return new AudioRecordSelfAI(context, bridge);
        } else if (Utils.isStringEquals("Self_YQ", voiceEngine)) {
            return new AudioRecordSelfYQ(context, bridge);
        }
        //default
        return new AudioRecordYzs(context, bridge);
    }

    /**
     * 创建打分引擎对象
     */
    public static AudioRecordEngine create(Activity context, Fragment fragment, String voiceEngine, IEngineCallBack bridge) {
            // Same matching as above, with the Fragment handed to every engine constructor.
            RecordEngineStaticsManager.onEvent("record", "record_score_type", voiceEngine);
        if (Utils.isStringEquals("Unisound", voiceEngine)) {//unisound
            return new AudioRecordYzs(context, fragment, bridge);
        } else if (Utils.isStringEquals("Self", voiceEngine)) {
            return new AudioRecordSelf(context, fragment, bridge);
        } else if (Utils.isStringEquals("Self_Mix", voiceEngine)) {
            return new AudioRecordSelfMix(context, fragment, bridge);
        } else if (Utils.isStringEquals("Unisound_Mix", voiceEngine)){
            return new AudioRecordYzsMix(context, fragment, bridge);
        } else if (Utils.isStringEquals("Self_AI", voiceEngine)) {
            return new AudioRecordSelfAI(context, fragment, bridge);
        } else if (Utils.isStringEquals("Self_YQ", voiceEngine)) {
            return new AudioRecordSelfYQ(context, fragment, bridge);
        }
        //default
        return new AudioRecordYzs(context, fragment, bridge);
    }

    /**
     * 创建打分引擎对象
     */
    public static AudioRecordEngine create(Activity context, String voiceEngine, IEngineCallBack bridge, IEngineExtraCallBack extraCallBack) {
            RecordEngineStaticsManager.onEvent("record", "record_score_type", voiceEngine);
        // Both AudioRecordYzs variants are built without extraCallBack. It therefore reaches only
        // the Self, Self_Mix, Self_AI and Self_YQ engines, and the default branch drops it as
        // well.
        if (Utils.isStringEquals("Unisound", voiceEngine)) {//unisound
            return new AudioRecordYzs(context, bridge);
        } else if (Utils.isStringEquals("Self", voiceEngine)) {
            return new AudioRecordSelf(context, bridge, extraCallBack);
        } else if (Utils.isStringEquals("Self_Mix", voiceEngine)) {
            return new AudioRecordSelfMix(context, bridge, extraCallBack);
        } else if (Utils.isStringEquals("Unisound_Mix", voiceEngine)){
            return new AudioRecordYzsMix(context, bridge);
        } else if (Utils.isStringEquals("Self_AI", voiceEngine)) {
            return new AudioRecordSelfAI(context, bridge, extraCallBack);
        } else if (Utils.isStringEquals("Self_YQ", voiceEngine)) {
            return new AudioRecordSelfYQ(context, bridge, extraCallBack);
        }
        //default
        return new AudioRecordYzs(context, bridge);
    }

    /**
     * 创建打分引擎对象
     */
    public static AudioRecordEngine create(Activity context, Fragment fragment, String voiceEngine, IEngineCallBack bridge, IEngineExtraCallBack extraCallBack) {
            // Combines the Fragment and extra-callback forms. Again, only the Self-based engines
            // receive extraCallBack.
            RecordEngineStaticsManager.onEvent("record", "record_score_type", voiceEngine);
        if (Utils.isStringEquals("Unisound", voiceEngine)) {//unisound
            return new AudioRecordYzs(context, fragment, bridge);
        } else if (Utils.isStringEquals("Self", voiceEngine)) {
            return new AudioRecordSelf(context, fragment, bridge, extraCallBack);
        } else if (Utils.isStringEquals("Self_Mix", voiceEngine)) {
            return new AudioRecordSelfMix(context, fragment, bridge, extraCallBack);
        } else if (Utils.isStringEquals("Unisound_Mix", voiceEngine)){
            return new AudioRecordYzsMix(context, fragment, bridge);
        } else if (Utils.isStringEquals("Self_AI", voiceEngine)) {
            return new AudioRecordSelfAI(context, fragment, bridge, extraCallBack);
        } else if (Utils.isStringEquals("Self_YQ", voiceEngine)) {
            return new AudioRecordSelfYQ(context, fragment, bridge, extraCallBack);
        }
        //default
        return new AudioRecordYzs(context, fragment, bridge);
    }

    /**
     * 初始化
     */

    public static void init(Context context){
        // Only delegates to YQRecordEngineFactory.init. sContext is not set here.
        YQRecordEngineFactory.init(context);
    }

}
