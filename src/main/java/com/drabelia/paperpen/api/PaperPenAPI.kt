/*
 * Wraps the server endpoints for dot-matrix pen and paper homework as Kotlin calls. Each method
 * starts an MkHttp request on a path from PaperPenWebPath, adds its fields, and converts it
 * through the private toMAwait extension. Some methods await and return the parsed value. Others
 * return the MAwait so the caller chooses when to await it. Default userId and the schoolId field
 * are read from UserUtils at call time, not when the object is created.
 */
package com.drabelia.paperpen.api

import com.brasavia.common.config.AppInfoHelper
import com.brasavia.common.user.UserUtils
import com.drabelia.mkbase.http.MAwait
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.trans
import com.drabelia.paperpen.model.CorrectStudent
import com.drabelia.paperpen.model.Paper
import com.drabelia.paperpen.model.PenCloudDevice
import rxhttp.toAwait
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.utils.javaTypeOf

/**
 * 点阵作业相关接口
 */
object PaperPenAPI {

    /**
     * 通过userId查询用户笔信息
     */
    suspend fun queryUserPenByUserId(userId: String = UserUtils.getUserId()): PenCloudDevice {
        // Awaits before returning, so the caller gets the PenCloudDevice itself rather than a
        // wrapper.
        return MkHttp.get(PaperPenWebPath.queryUserPenByUserId())
                .add("userId", userId)
                .toMAwait<PenCloudDevice>()
                .await()
    }

    /**
     * 点阵笔绑定用户
     */
    suspend fun insertAndUpdateUserPen(penId: String, userId: String = UserUtils.getUserId()): Any {
        // Binding is sent as a GET with both ids as query parameters. The result is typed Any, so
        // no particular body shape is expected.
        return MkHttp.get(PaperPenWebPath.insertAndUpdateUserPen())
                .add("penId", penId)
                .add("userId", userId)
                .toMAwait<Any>()
                .await()
    }

    /**
     * 删除用户笔
     */
    suspend fun deleteUserPen(penId: String): Any {
        // Only penId is sent, with no userId.
        return MkHttp.get(PaperPenWebPath.deleteUserPen())
                .add("penId", penId)
                .toMAwait<Any>()
                .await()
    }

    /**
     * 通过点阵码查询用户信息
     */
    suspend fun queryUserInfoByCodeKey(codeKey: String, teaId: String): MAwait<CorrectStudent> {
        // Although declared suspend, this returns the MAwait unawaited, so the request result is
        // only obtained when the caller awaits it.
        return MkHttp.get(PaperPenWebPath.queryStudentByKey())
                .add("codeKey", codeKey)
                .add("teaId", teaId)
                .toMAwait<CorrectStudent>()
    }

    /**
     * 通过点阵码列表查询用户信息关联信息
     */
    suspend fun getRelationIdList(codeKeyList: String): MAwait<List<CorrectStudent>> {
        // The whole code key list travels as one string parameter, so the caller must join the
        // keys itself.
        return MkHttp.get(PaperPenWebPath.getRelationIdList())
                .add("codeKeyList", codeKeyList)
                .toMAwait<List<CorrectStudent>>()
    }

    /**
     * 查询即时留痕信息
     */
    fun queryImgInfo(codeKey: String, teacherId: String?, studentId: String?, classId: String?): MAwait<Paper> {
        // Null ids are sent as empty strings rather than left out. userType is 1 when the app runs
        // as a teacher and 2 otherwise, so a student build sends userType=2.
        return MkHttp.get(PaperPenWebPath.queryImgInfo())
                .add("codeKey", codeKey)
                .add("teacherId", teacherId ?: "")
                .add("studentId", studentId ?: "")
                .add("classId", classId ?: "")
                .add("userType", if (AppInfoHelper.isTeacher()) 1 else 2)
                .toMAwait<Paper>()
    }

    /**
     * 通过笔id查询笔信息
     */
    fun queryUserPenByPenId(penId: String): MAwait<PenCloudDevice> {
        // Not a suspend function; it only builds the MAwait.
        return MkHttp.get(PaperPenWebPath.queryUserPenByPenId())
                .add("penId", penId)
                .toMAwait<PenCloudDevice>()
    }

    /**
     * 通过作业id查询书写信息list
     */
    suspend fun queryImgUrlList(workId: String): List<String> {
        // Awaits and returns the list of strings for the given work id.
        return MkHttp.get(PaperPenWebPath.queryImgUrlList())
                .add("workId", workId)
                .toMAwait<List<String>>()
                .await()
    }

    /**
     * 纸笔作业相关信息加入作业消息队列
     */
    suspend fun sendPenPaperWorkMessage(
            teaId: String? = null, // 老师id
            stuId: String? = null, // 学生id
            classIds: String? = null, // 班级id集合
            url: String? = null,
            imageList: String,
            tbId: String? = null,
            bookId: Int = 0,
            pageList: List<Int> = emptyList(),
            workJson: String? = null,
            hwDuration: Int? = null,//作业耗时
            uploadType: Int = 0,
            relationType: Int = 0
    ): Any {
        // postForm makes toMAwait take its formParam branch. The nullable arguments are passed
        // straight to add, and schoolId comes from UserUtils rather than from a parameter.
        return MkHttp.postForm(PaperPenWebPath.sendPenPaperWorkMessage())
                .add("schoolId", UserUtils.getSchoolId())
                .add("teaId", teaId)
                .add("stuId", stuId)
                .add("classId", classIds)
                .add("url", url)
                .add("imageList", imageList)
                .add("tbId", tbId)
                .add("bookId", bookId)
                .add("pageList", pageList)
                .add("workJson", workJson)
                .add("hwDuration", hwDuration)
                .add("uploadType", uploadType)
                .add("relationType", relationType)
                .toMAwait<Any>()
                .await()
    }

    /**
     * 依次尝试无请求体、表单、json参数，转换为MAwait
     */
    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> MkHttp.toMAwait(): MAwait<T> {
        // Tries noBodyParam, then formParam, then jsonParam. The first non-null one, set by
        // whichever builder started the request, is cast to CallFactory and given a parser built
        // from javaTypeOf<T>(). Because T is reified, types like List<String> keep their element
        // type. If none is set, an IllegalStateException is thrown.
        return noBodyParam?.let { (it as CallFactory).toAwait(BaseRxHttp.wrapResponseParser<T>(javaTypeOf<T>())).trans() }
                ?: formParam?.let { (it as CallFactory).toAwait(BaseRxHttp.wrapResponseParser<T>(javaTypeOf<T>())).trans() }
                ?: jsonParam?.let { (it as CallFactory).toAwait(BaseRxHttp.wrapResponseParser<T>(javaTypeOf<T>())).trans() }
                ?: throw IllegalStateException("\u8bf7\u5148\u4f7f\u7528get\u6216postForm")
    }
}
