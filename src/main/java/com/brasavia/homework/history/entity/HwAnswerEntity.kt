/*
 * Holds one answer resource as a multi-type list row of item type 1, with the same fields as the
 * student resource entity but no type checks.
 */
package com.brasavia.homework.history.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasavia.common.config.DirManager

class HwAnswerEntity : MultiItemEntity {
    var correctTimeStamp: Long = 0//矫正时间戳

    var reviseNumber: Int = 0//矫正编号

    var resType: Int = 0//资源类型

    var resId: String = "" //资源Id

    var url: String = ""//资源路径

    var title: String = ""//名称

    var rotation = 0f
    var quesTitle: String = ""
    var titlePos: Int = 0
    var duration: Int = 0

    /**
     * The path comes from resId alone; url is not consulted.
     */
    fun localPath(): String {
        return DirManager.getCorrectFilePath(resId)
    }

    //子条目类型
    override fun getItemType(): Int {
        return 1
    }
}
