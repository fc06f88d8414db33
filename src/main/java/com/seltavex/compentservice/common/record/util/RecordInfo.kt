/*
 * Holds the settings of one lesson recording. The defaults give a title stamped with the current
 * time and a directory keyed by the current milliseconds, and path joins them with a ".record"
 * suffix.
 */
package com.seltavex.compentservice.common.record.util

import com.brasavia.common.config.DirManager
import com.drabelia.mkbase.utils.TimeUtils

/**
 * The path default is built from whatever title and dir end up holding, with no separator added
 * between them. Passing only path leaves title and dir unrelated to it.
 */
data class RecordInfo(
        //录课的标题
        var title: String = "微课" + TimeUtils.getNowString("yyMMddHHmmss"),
        //录课的目录
        var dir: String = DirManager.getClassRecordPath(System.currentTimeMillis().toString()),
        //录课文件路径 = dir + title + .record
        var path: String = dir + title + ".record",
        //录课的长度
        var time: Long = 0,
        //悬浮窗的位置 x坐标
        var x: Int = 0,
        //悬浮窗的位置 y坐标
        var y:Int = 0

) {
    companion object {
        const val FLOAT_MODE_STANDARD = "FLOAT_MODE_STANDARD"
        const val FLOAT_MODE_START = "FLOAT_MODE_START"
    }


}
