/*
 * Models a grading comment that is text when type is 1 or voice when type is 2. isEmpty is true
 * unless the content for the current type is present, and destroy resets every field back to that
 * empty state.
 */
package com.brasavia.homework.homeworkreport.bean

import com.brasavia.common.config.WebPath
import com.drabelia.mkbase.utils.FileUtils

/**
 * 批语类型（1-文字 2-语音）
 * 学生批改习题批语
 */
class HomeWorkCommentBean {
    var type = 0
    var words = ""
    var voice = Voice()

    fun isEmpty(): Boolean {
        return !(isWord() || isVoice())
    }

    fun isWord(): Boolean {
        return type == 1 && words.isNotEmpty()
    }

    fun isVoice(): Boolean {
        return type == 2 && voice.realPath().isNotEmpty()
    }

    fun destroy() {
        type = 0
        words = ""
        voice.url = ""
        voice.path = ""
        voice.duration = 0
    }

    class Voice {
        var duration = 0
        var url = ""
        var path = ""
            get() {
                if (!FileUtils.isFileExists(field)) {
                    field = ""
                }
                return field
            }

        fun realPath(): String {
            return when {
                url.isNotEmpty() -> {//优先记录服务器的
                    WebPath.addAliYunUrlIfNeed(url)
                }
                path.isNotEmpty() -> {//本地路径
                    path
                }
                else -> ""
            }
        }
    }
}
