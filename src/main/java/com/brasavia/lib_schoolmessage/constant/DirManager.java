/*
 * Builds audio directory paths inside app-private storage: recordings go under the files
 * directory, and played and cached audio go under the cache directory.
 */
package com.brasavia.lib_schoolmessage.constant;

import com.drabelia.mkbase.utils.Utils;

public class DirManager {
    /**
     * 语音
     * 录音缓存路径--内部存储
     */
    public static String getAudioRecordPath() {
        // These methods only build strings and never create the directory.
        return Utils.getApp().getFilesDir().getAbsolutePath() + "/record_audios";
    }

    /**
     * 语音播放路径--内部缓存
     */
    public static String getAudioPlayPath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/play_audios";
    }

    /**
     * 语音缓存路径--内部存储
     */
    public static String getAudioCachePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath() + "/cache_audios";
    }


}
