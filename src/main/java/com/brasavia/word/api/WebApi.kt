/*
 * Wraps the word-study backend endpoints as suspend functions on one singleton object. Each
 * function builds an MkHttp request for a path taken from WordWebPath, adds its query or form
 * parameters, names the model type to parse into, and suspends on await until the result arrives.
 * Most calls read the current student's id, school id or phase from UserInfoHelper at call time,
 * so a user session must be loaded before they run. No state is kept between calls, and no call
 * catches errors, so a failed request surfaces from await to the caller.
 */
package com.brasavia.word.api

import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.model.BookInfoModel
import com.brasavia.word.model.BookLessonModel
import com.brasavia.word.model.BookStatisticModel
import com.brasavia.word.model.CollectStateModel
import com.brasavia.word.model.PublishModel
import com.brasavia.word.model.ReportInfoModel
import com.brasavia.word.model.StuHwInfoResponse
import com.brasavia.word.model.UnitWordModel
import com.brasavia.word.model.WordHomeWork
import com.drabelia.mkbase.ext.await
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.PageList

object WebApi {

    /**
     * Takes phase from the caller, while getBookList reads it from UserInfoHelper; the all
     * parameter is fixed at 1.
     */
    suspend fun getPublishList(phase: String): PublishModel {
        return MkHttp.get(WordWebPath.publishList)
            .add("phase", phase)
            .add("all", 1)
            .asResponse<PublishModel>()
            .await()
    }

    /**
     * The default values are still passed to add, so a call with no arguments sends empty
     * clazzLevel and publisherId values and subjectId "03".
     */
    suspend fun getBookList(
        clazzLevel: String = "",
        subjectId: String = "03",
        publisherId: String = ""
    ): BookInfoModel {
        return MkHttp.get(WordWebPath.bookList)
            .add("phase", UserInfoHelper.getPhase())
            .add("clazzLevel", clazzLevel)
            .add("subjectId", subjectId)
            .add("publisherId", publisherId)
            .add("all", 1)
            .asResponse<BookInfoModel>()
            .await()
    }

    /**
     * The statistics are scoped to the logged-in student, so only the book id comes from the
     * caller.
     */
    suspend fun getStuBookStatistic(bookId: String): List<BookStatisticModel> {
        return MkHttp.get(WordWebPath.getStuBookStatistic())
            .add("studentId", UserInfoHelper.getUserId())
            .add("bookId", bookId)
            .asResponse<List<BookStatisticModel>>()
            .await()
    }

    /**
     * The whole lesson model is serialized to JSON and sent as the single catchList parameter of a
     * GET request.
     */
    suspend fun insertCommonCatch(
        saveBean: BookLessonModel
    ): Any {
        // The user id goes under the key uId here, not studentId as in the other calls, and
        // appType is fixed.
        return MkHttp.get(WordWebPath.insertCommonCatch()).add("uId", UserInfoHelper.getUserId())
            .add("appType", "602")
            .add("catchList", saveBean.toJson())
            .asResponse<Any>()
            .await()
    }


    /**
     * The response is parsed as a plain String rather than a model.
     */
    suspend fun stuLessonStatisticCount(
        bookId: String,
        unitId: String,
        lessonId: String
    ): String {
        return MkHttp.get(WordWebPath.stuLessonStatisticCount())
            .add("studentId", UserInfoHelper.getUserId())
            .add("bookId", bookId)
            .add("unitId", unitId)
            .add("lessonId", lessonId)
            .asResponse<String>()
            .await()
    }

    suspend fun reportWrongQuestion(
        word: String,
        wordId: String,
        questionId: String,
        wrongType: String
    ): Any {
        // Sends the user's profile fields from UserInfoHelper along with the word and question
        // identifiers and the wrongType given by the caller.
        return MkHttp.get(WordWebPath.reportWrongQuestion())
            .add("userId", UserInfoHelper.getUserId())
            .add("realName", UserInfoHelper.getRealname())
            .add("userName", UserInfoHelper.getUserName())
            .add("schoolName", UserInfoHelper.getSchoolName())
            .add("userType", UserInfoHelper.getUserType())
            .add("word", word)
            .add("wordId", wordId)
            .add("questionId", questionId)
            .add("wrongType", wrongType)
            .asResponse<Any>()
            .await()
    }

    /**
     * Takes a single wordId, while cancelCollectWord and setWordMasterState send a wordIds string.
     */
    suspend fun collectWord(wordId: String): Any {
        return MkHttp.get(WordWebPath.collectWord())
            .add("studentId", UserInfoHelper.getUserId())
            .add("wordId", wordId)
            .asResponse<Any>()
            .await()
    }

    suspend fun cancelCollectWord(wordIds: String): Any {
        return MkHttp.get(WordWebPath.cancelCollectWord())
            .add("studentId", UserInfoHelper.getUserId())
            .add("wordIds", wordIds)
            .asResponse<Any>()
            .await()
    }

    suspend fun setWordMasterState(wordIds: String): Any {
        return MkHttp.get(WordWebPath.setWordMasterState())
            .add("studentId", UserInfoHelper.getUserId())
            .add("wordIds", wordIds)
            .asResponse<Any>()
            .await()
    }

    /**
     * wordIds 传逗号分割的id
     */
    suspend fun getWordCollectState(wordIds: String): List<CollectStateModel> {
        // Returns one list of collect states for the whole batch of ids sent.
        return MkHttp.get(WordWebPath.getWordCollectState())
            .add("studentId", UserInfoHelper.getUserId())
            .add("wordIds", wordIds)
            .asResponse<List<CollectStateModel>>()
            .await()
    }

    /**
     * 获取单词作业列表
     */
    suspend fun getStuWordExam(keyWord: String = "", page: Int = 0, limit: Int = 10): List<WordHomeWork> {
            // Only the rows of the PageList are returned, so any paging totals it carries are
            // dropped here; page defaults to 0 and limit to 10.
            return MkHttp.get(WordWebPath.getStuWordExam())
                .add("schoolId", UserInfoHelper.getSchoolId())
                .add("userId", UserInfoHelper.getUserId())
                .add("keyWord", keyWord)
                .add("page", page)
                .add("limit", limit)
                .asResponse<PageList<WordHomeWork>>().await().rows
    }

    /**
     * 获取学生作业题集
     */
    suspend fun stuDoWordWork(shwId: String = "", wordVersion: Int = 1): List<UnitWordModel> {
            // Parses through asResponseList with an explicit class instead of the reified
            // asResponse used elsewhere; wordVersion defaults to 1.
            return MkHttp.get(WordWebPath.stuDoWordWork())
                .add("schoolId", UserInfoHelper.getSchoolId())
                .add("shwId", shwId)
                .add("wordVersion", wordVersion)
                .asResponseList(UnitWordModel::class.java)
                .await()
    }

    /**
     * 提交作业信息
     */
    suspend fun stuSubmitWordWork(
        shwId: String = "",
        answerJson: String = "",
        hwDuration: Int = 0,
        submitType: Int = 0
    ): Any {
            // Unlike the other calls, this one posts a form body; appVersion is always sent empty,
            // and hwDuration and submitType default to 0.
            return MkHttp.postForm(WordWebPath.stuSubmitWordWork())
                .add("schoolId", UserInfoHelper.getSchoolId())
                .add("shwId", shwId)
                .add("answerJson", answerJson)
                .add("appVersion", "")
                .add("hwDuration", hwDuration)
                .add("submitType", submitType)
                .asResponse<Any>()
                .await()
    }

    /**
     * 获取作业报告
     */
    suspend fun getStuWordWorkReport(shwId: String = ""): ReportInfoModel {
            // The report is looked up by school id and shwId only, with no user id attached.
            return MkHttp.get(WordWebPath.getStuWordWorkReport())
                .add("schoolId", UserInfoHelper.getSchoolId())
                .add("shwId", shwId)
                .asResponse<ReportInfoModel>().await()
    }

    /**
     * 获取学生作业信息
     */
    suspend fun getStuHwInfo(shwId: String = ""): StuHwInfoResponse {
            // Uses asClass instead of asResponse, so the body is parsed with StuHwInfoResponse as
            // the target type; only shwId is sent.
            return MkHttp.get(WordWebPath.getStuHwInfo())
                .add("shwId", shwId)
                .asClass(StuHwInfoResponse::class.java).await()
    }
}
