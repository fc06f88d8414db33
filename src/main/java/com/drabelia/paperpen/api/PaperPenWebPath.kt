/*
 * Builds the server endpoint URLs for the pen-and-paper features by adding fixed paths to
 * WebPath.url. Each is a function, so WebPath.url is read again on every call.
 */
package com.drabelia.paperpen.api

import com.brasavia.common.config.WebPath

object PaperPenWebPath {

    fun queryImgInfo() = "${WebPath.url}/penpaper/work/queryImgInfo"

    fun queryUserPenByPenId() = "${WebPath.url}/penpaper/userpen/queryUserPenByPenId"

    fun insertAndUpdateUserPen() = "${WebPath.url}/penpaper/userpen/insertAndUpdateUserPen"

    fun deleteUserPen() = "${WebPath.url}/penpaper/userpen/deleteUserPen"

    fun queryUserPenByUserId() = "${WebPath.url}/penpaper/userpen/queryUserPenByUserId"

    //查询学生信息
    fun queryStudentByKey() = "${WebPath.url}/penpaper/work/queryUserInfoByCodeKey"

    fun getRelationIdList() = "${WebPath.url}/penpaper/work/getRelationIdList"

    //查询书写图片
    fun queryImgUrlList() = "${WebPath.url}/penpaper/work/queryImgUrlList"

    /**
     * Unlike the others, this endpoint sits under the homework path rather than penpaper.
     */
    fun sendPenPaperWorkMessage() = "${WebPath.url}/homework/teaPersonalWork/sendPenPaperWorkMessage"

}
