/*
 * Holds one student resource as a multi-type list row of item type 1, and decides where its file
 * is loaded from.
 */
package com.brasavia.homework.history.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasavia.common.config.DirManager
import com.brasavia.common.config.WebPath
import com.brasavia.common.view.graffiti2.PageModel
import com.drabelia.mkbase.utils.FileUtils

class HomeWorkStudentResourceEntity : MultiItemEntity {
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
     * Created only on first access, then reused for this entity.
     */
    val pageModel by lazy {
        PageModel()
    }

    /**
     * Two resType codes count as image and two others as audio; any other code is neither.
     */
    fun isImage(): Boolean {
        return resType == 2 || resType == 8
    }

    fun isAudio(): Boolean {
        return resType == 3 || resType == 9
    }


    fun localPath(): String {
        return DirManager.getCorrectFilePath(resId)
    }

    /**
     * Uses the local file at the path built from resId when it exists; only otherwise does it fall
     * back to url, passed through WebPath.addAliYunUrlIfNeed.
     */
    fun realPath(): String {
        return if (FileUtils.isFileExists(localPath())) {
            localPath()
        } else {
            WebPath.addAliYunUrlIfNeed(url)
        }
    }

    //子条目类型
    override fun getItemType(): Int {
        return 1
    }
}
