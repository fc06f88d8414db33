/*
 * Holds the settings for one recording: its title, output directory and mp4 path, a time, x/y
 * coordinates, class and lesson, plus string keys for float modes.
 */
package com.brasavia.screenrecorder.util

import com.brasavia.common.config.DirManager
import com.brasavia.common.data.entities.HomeWorkLesson
import com.drabelia.mkbase.utils.TimeUtils

/**
 * Defaults are computed for each instance, and path is built from dir, so passing only dir "/a"
 * gives "/a/<current millis>.mp4".
 */
data class RecordInfo(var title: String = "微课" + TimeUtils.getNowString("yyMMddHHmmss"),
                      var dir: String = DirManager.BASE_CLASS_RECORD_DIR,
                      var path: String = dir + "/" + System.currentTimeMillis() + ".mp4",
                      var time: Long = 0,
                      var x: Int = 0,
                      var y: Int = 0,
                      var cls: String = "",
                      var lesson: HomeWorkLesson? = null) {
    companion object {
        const val FLOAT_MODE_START = "FLOAT_MODE_START"
        const val FLOAT_MODE_WB_DISMISS = "FLOAT_MODE_WB_DISMISS"
        const val FLOAT_MODE_WB_SHOW = "FLOAT_MODE_WB_SHOW"
        const val FLOAT_MODE_STANDARD = "FLOAT_MODE_STANDARD"
    }
}
