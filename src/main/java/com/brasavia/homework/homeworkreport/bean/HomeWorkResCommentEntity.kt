/*
 * Wraps one attached image or audio resource for the comment screen, with a display rotation and a
 * comment decoded lazily from JSON.
 */
package com.brasavia.homework.homeworkreport.bean

import com.drabelia.mkbase.utils.GsonUtil

class HomeWorkResCommentEntity constructor(
    var resType: Int,//2、8图片，3、9音频
    var title: String,
    var url: String,
    var comment: String = "",
    var duration: Int = 0
) {

    var commentBean: HomeWorkCommentBean? = null
        get() {
            field = field ?: GsonUtil.json2Bean(
                comment,
                HomeWorkCommentBean::class.java
            ) ?: HomeWorkCommentBean()
            return field
        }

    var rotation = 0F

    fun isImage() = resType == 2 || resType == 8

    fun isAudio() = resType == 3 || resType == 9
}
