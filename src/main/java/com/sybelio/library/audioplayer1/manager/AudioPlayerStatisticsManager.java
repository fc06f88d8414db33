/*
 * Reports an audio-playback statistics event. It puts the server type, an optional error code,
 * optional extra text and a fixed level of 3 into a map, then hands that map to LogHandlerManager
 * together with stId and playId.
 */
package com.sybelio.library.audioplayer1.manager;

import com.sybelio.config.BaseAppInfoConfig;
import com.sybelio.logger.upload.LogHandlerManager;
import com.sybelio.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 音频播放事件日志统计
 */
public class AudioPlayerStatisticsManager {

    private static final String SERVER_TYPE = "server_type";
    private static final String ERROR_CODE = "err_code";
    private static final String ETC = "etc";

    private static final int ERR_LEVEL = 3;
    private static final String LEVEL = "_lv";

    public static void onEvent(String stId, String playId, int errorCode,String extra) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(SERVER_TYPE, BaseAppInfoConfig.getAppServerType());

        // An errorCode of 0 is left out. The two-argument overload passes -1, so its events still
        // carry err_code -1.
        if (errorCode != 0) {
            map.put(ERROR_CODE, errorCode);
        }

        if (!Utils.isStringEmpty(extra)) {
            map.put(ETC, extra);
        }

        map.put(LEVEL, ERR_LEVEL);

        LogHandlerManager.onEvent(stId, playId, map);
    }

    public static void onEvent(String stId, String playId) {
        onEvent(stId, playId, -1, null);
    }
}
