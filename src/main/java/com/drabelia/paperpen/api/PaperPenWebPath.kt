package com.drabelia.paperpen.api

import com.brasavia.common.config.WebPath

/**
 * Each URL is rebuilt on every call, so a change to WebPath.getUrl() applies to the next request.
 * This one sits under homework, not penpaper.
 */
object PaperPenWebPath {

    fun queryImgInfo() = "${WebPath.getUrl()}/penpaper/work/queryImgInfo"

    fun queryUserPenByPenId() = "${WebPath.getUrl()}/penpaper/userpen/queryUserPenByPenId"

    fun insertAndUpdateUserPen() = "${WebPath.getUrl()}/penpaper/userpen/insertAndUpdateUserPen"

    fun deleteUserPen() = "${WebPath.getUrl()}/penpaper/userpen/deleteUserPen"

    fun queryUserPenByUserId() = "${WebPath.getUrl()}/penpaper/userpen/queryUserPenByUserId"

    //查询学生信息
    fun queryStudentByKey() = "${WebPath.getUrl()}/penpaper/work/queryUserInfoByCodeKey"

    fun getRelationIdList() = "${WebPath.getUrl()}/penpaper/work/getRelationIdList"

    //查询书写图片
    fun queryImgUrlList() = "${WebPath.getUrl()}/penpaper/work/queryImgUrlList"

    fun sendPenPaperWorkMessage() = "${WebPath.getUrl()}/homework/teaPersonalWork/sendPenPaperWorkMessage"

}
