/*
 * Stores per-id data in two key-value stores. WordAnswerModel objects go in the private
 * SharedPreferences file named by D0C30WORD_TEMP, converted to JSON through GsonUtil and keyed by
 * section id. A float and a boolean go in the SPUtils store named audio, under the id plus the
 * suffix speex or soundEffects. Every method is static and opens its store on each call, so no
 * state is held in this class.
 */
package com.brasavia.word.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.brasavia.word.model.WordAnswerModel;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.SPUtils;
import com.drabelia.mkbase.utils.Utils;

public class PreferenceWordHelper {
    private static String D0C30WORD_TEMP = "D0C30WORD_TEMP";


    /**
     * A null model is ignored. The JSON is written under getSectionId(), so getWordAnswerModelById
     * and deleteWordAnswerById must be given that same section id to reach it.
     */
    public static void saveWordAnswerModel(WordAnswerModel wordAnswerModel) {
        if (wordAnswerModel == null) {
            return;
        }
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(D0C30WORD_TEMP, Context.MODE_PRIVATE);
        String json = GsonUtil.jsonCreate(wordAnswerModel);
        LogUtils.iTag("c30word", "wordId= " + wordAnswerModel.getSectionId() + "  str= " + json);
        // apply() writes to disk in the background, but later reads through SharedPreferences
        // already see the new value.
        sharedPreferences.edit().putString(wordAnswerModel.getSectionId(), json).apply();
    }

    public static WordAnswerModel getWordAnswerModelById(String wordId) {

        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(D0C30WORD_TEMP, Context.MODE_PRIVATE);
        String str = sharedPreferences.getString(wordId, null);
        LogUtils.iTag("c30word", "wordId= " + wordId + "  str= " + str);
        // A missing key returns null directly instead of being passed to the JSON parser.
        if (str == null) {
            return null;
        }

        return GsonUtil.json2Bean(str, WordAnswerModel.class);

    }

    public static void deleteWordAnswerById(String wordId) {

        if (wordId == null) {
            return;
        }
        // ChiVoxManager is called before the stored JSON is removed, for any non-null wordId, even
        // one with no saved record.
        ChiVoxManager.INSTANCE.deleteRecord();//删除语音评测文件
        Utils.getApp().getSharedPreferences(D0C30WORD_TEMP, Context.MODE_PRIVATE).edit().remove(wordId).apply();
    }

    public static void setWorkAudioSpeex(String id, Float speed) {
        // The key is the id plus a fixed suffix, e.g. id 12 becomes 12speex, and a null id becomes
        // nullspeex. speed must be non-null, because unboxing a null Float throws
        // NullPointerException.
        String siyanId = id + "speex";
        SPUtils.getInstance("audio").put(siyanId, speed.floatValue());
    }

    public static Float getWorkAudioSpeex(String id) {
        String siyanId = id + "speex";
        // Returns 1.0f when no value has been saved for this id.
        return SPUtils.getInstance("audio").getFloat(siyanId, 1.0f);
    }

    public static void deleteWorkAudioSpeex(String id) {
        String siyanId = id + "speex";
        SPUtils.getInstance("audio").remove(siyanId);
    }

    public static void setWorkSoundEffects(String id, Boolean flag) {
        String soundId = id + "soundEffects";
        SPUtils.getInstance("audio").put(soundId, flag.booleanValue());
    }

    public static Boolean getWorkSoundEffects(String id) {
        String soundId = id + "soundEffects";
        // Defaults to true when nothing was stored. The setter's flag must be non-null, for the
        // same unboxing reason as the speed.
        return SPUtils.getInstance("audio").getBoolean(soundId, true);
    }

    public static void deleteWorkSoundEffects(String id) {
        String soundId = id + "soundEffects";
        SPUtils.getInstance("audio").remove(soundId);
    }
}
