/*
 * Wraps the teacher-subject endpoints as one-call requests, each building its query from WebPath
 * and sending the current user's id, except getSubjectInfoRx, which sends ids instead. Subject
 * list and selected subject each come in two forms on the same path: suspend functions that await
 * the parsed model, and Rx functions that return an Observable. Saving the selection is offered
 * only as a suspend call.
 */
package com.brasavia.pptAssistant.multisubject

import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.multisubject.model.MultiSubjectListModel
import com.brasavia.pptAssistant.multisubject.model.MultiSubjectModel
import com.brasavia.pptAssistant.multisubject.model.SubjectInfoModel
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp

import io.reactivex.Observable

object MultiSubjectAPI {

    /**
     * 获取老师拥有的学科列表
     */
    suspend fun requestSubjectList(): MultiSubjectListModel = MkHttp.get(WebPath.getTeacherSubjectList())
        .add("userId", UserHelper.getUserId())
        .await<MultiSubjectListModel>()

    fun getTeacherSubjectList(): Observable<MultiSubjectListModel> = MkHttp.get(WebPath.getTeacherSubjectList())
        .add("userId", UserHelper.getUserId())
        .asResponse(MultiSubjectListModel::class.java)

    /**
     * 获取选中的学科信息
     */
    suspend fun getSelectSubject(): MultiSubjectModel = MkHttp.get(WebPath.getSelectedSubject())
        .add("userId", UserHelper.getUserId())
        .await<MultiSubjectModel>()

    fun getSelectSubjectRx(): Observable<MultiSubjectModel> = MkHttp.get(WebPath.getSelectedSubject())
        .add("userId", UserHelper.getUserId())
        .asResponse(MultiSubjectModel::class.java)

    /**
     * The model goes out as JSON in the subjectData form field; a null model gives a null value
     * for that field.
     */
    suspend fun saveSelectSubject(model: MultiSubjectModel?): MultiSubjectModel = MkHttp.postForm(WebPath.saveSelectedSubject())
        .add("userId", UserHelper.getUserId())
        .add("subjectData", model?.toJson())
        .await<MultiSubjectModel>()

    /**
     * The id string is sent unchanged as "ids", so the caller must format any list of ids; the
     * response is parsed as a list.
     */
    fun getSubjectInfoRx(id:String): Observable<List<SubjectInfoModel>> = MkHttp.get(WebPath.getSubjectSortByIds())
        .add("ids",id)
        .asResponseList(SubjectInfoModel::class.java)
}
