/*
 * Wraps homework endpoints as Observables. Each method builds a GET request on WebPath.url with
 * query parameters, parses the reply into a model class, composes the loading and scheduler
 * transformers, and emits one result. Two methods query the same autonomous-learning endpoint and
 * differ only in the class the reply is parsed into. The two homework-info methods receive a
 * StuHwInfoModel and copy its snake_case fields into a new HomeWorkListBean, so callers get the
 * same bean type from either endpoint. Methods that send the student id read it from
 * UserInfoHelper when the method is called.
 */
package com.brasavia.homework.api.homework

import com.brasavia.common.config.WebPath
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.homework.api.AutoHwInfo
import com.brasavia.homework.api.StuHwInfoModel
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.RxTransformer
import io.reactivex.Observable

/**
 * Description:作业相关接口api
 */
class HomeWorkAPI {
    /**
     * Members are called as HomeWorkAPI.method() without an instance, and no state is kept between
     * calls.
     */
    companion object {
        /**
         * 查询自主学习任务单
         * @param shwId 作业id
         */
        fun getStuAutonomyWorkInfo(shwId: String): Observable<HomeWorkListBean> {
            // The reply is parsed as HomeWorkListBean. getAutonomyWorkInfo requests this same path
            // but parses into AutoHwInfo, so changing the path here leaves that method untouched.
            return MkHttp.get(WebPath.url + "/learningmachine/learnautonomy/getStuAutonomyWorkInfo")
                .add("shwId", shwId)
                .asResponse(HomeWorkListBean::class.java)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .flatMap {
                    // Re-emits the parsed value unchanged, so this flatMap adds no transformation.
                    Observable.just(it)
                }
        }
        /**
         * 查询自主学习作业单
         * @param shwId 作业id
         */
        fun getAutonomyWorkInfo(shwId: String): Observable<AutoHwInfo> {
            // Uses the same URL and shwId parameter as getStuAutonomyWorkInfo, and only the target
            // class differs, so an endpoint change has to be made in both places.
            return MkHttp.get(WebPath.url + "/learningmachine/learnautonomy/getStuAutonomyWorkInfo")
                .add("shwId", shwId)
                .asResponse(AutoHwInfo::class.java)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .flatMap {
                    Observable.just(it)
                }
        }
        /**
         * 获取作业信息
         * @param shwId 作业id
         */
        fun getStuHwInfo(shwId: String): Observable<HomeWorkListBean> {
            // The reply is parsed into StuHwInfoModel rather than the returned type, and the
            // flatMap below converts it.
            return MkHttp.get(WebPath.url + "/homework/stuhomework/getStuHwInfo")
                .add("shwId", shwId)
                .asResponse(StuHwInfoModel::class.java)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .flatMap {
                    // Builds a new bean for each emission and copies it field by field. Any field
                    // not listed keeps HomeWorkListBean's default, so a new StuHwInfoModel field
                    // needs a line here and a line in getStuSingleWorkInfo.
                    HomeWorkListBean().apply {
                        // The this qualifier is required because the shwId parameter shadows the
                        // bean property inside apply. Without it, the assignment would target the
                        // read-only parameter and fail to compile.
                        this.shwId = it.id
                        workTitle = it.work_title
                        teaId = it.teaid
                        bankId = it.bankid
                        bankName = it.bank_name
                        hwType = it.hw_type
                        hwTypeCode = it.hw_type_code
                        objOrSub = it.obj_or_sub
                        totalScore = it.total_score
                        firstType = it.first_type
                        sendTime = it.hw_send_time
                        sendTimeStamp = it.sendTimeStamp
                        anwserTime = it.anwser_time
                        anwserTimeStamp = it.anwserTimeStamp
                        endTime = it.end_time
                        endTimeStamp = it.endTimeStamp
                        isAutoSubmit = it.is_auto_submit
                        isRepulse = it.isRepulse
                        correctType = it.correct_type
                        correctState = it.correct_state
                        totalLevel = it.total_level
                        isSubmit = it.issubmit
                        classId = it.classid
                        isPublishAnswer = it.isPublishAnswer
                        isRevise = it.isRevise
                        reviseState = it.revise_state
                        // No qualifier is needed here because this method has no workId parameter,
                        // unlike the matching line in getStuSingleWorkInfo.
                        workId = it.workid
                        cardId = it.cardid
                    }.let { item ->
                        Observable.just(item)
                    }
                }
        }


        /**
         * 获取单个四步作业内容
         */
        fun getStuSingleWorkInfo(workId: String): Observable<HomeWorkListBean> {
            // Sends the current user's id as stuId together with workId, then maps the reply with
            // the same field copy as getStuHwInfo.
            return MkHttp.get(WebPath.url + "/homework/stuhomework/getStuSingleWorkInfo")
                .add("stuId", UserInfoHelper.getUserId())
                .add("workId", workId)
                .asResponse(StuHwInfoModel::class.java)
                .compose(RxTransformer.showLoading())
                .compose(RxTransformer.switchSchedulers())
                .flatMap {
                    HomeWorkListBean().apply {
                        this.shwId = it.id
                        workTitle = it.work_title
                        teaId = it.teaid
                        bankId = it.bankid
                        bankName = it.bank_name
                        hwType = it.hw_type
                        hwTypeCode = it.hw_type_code
                        objOrSub = it.obj_or_sub
                        totalScore = it.total_score
                        firstType = it.first_type
                        sendTime = it.hw_send_time
                        sendTimeStamp = it.sendTimeStamp
                        anwserTime = it.anwser_time
                        anwserTimeStamp = it.anwserTimeStamp
                        endTime = it.end_time
                        endTimeStamp = it.endTimeStamp
                        isAutoSubmit = it.is_auto_submit
                        isRepulse = it.isRepulse
                        correctType = it.correct_type
                        correctState = it.correct_state
                        totalLevel = it.total_level
                        isSubmit = it.issubmit
                        classId = it.classid
                        isPublishAnswer = it.isPublishAnswer
                        isRevise = it.isRevise
                        reviseState = it.revise_state
                        // The this qualifier is required here because the workId parameter shadows
                        // the bean property inside apply.
                        this.workId = it.workid
                        cardId = it.cardid
                    }.let { item ->
                        Observable.just(item)
                    }
                }
        }




        /**
         * 创建自主学习任务单
         */
        fun createAutonomyWork(nodeId: String, firstLabel: Int, secondLabel: Int, resourceId: String): Observable<String> {
            // Sends the user id as stuId along with the node, resource and both labels. The labels
            // are sent as decimal strings, so firstLabel 2 goes out as "2".
            return MkHttp.get(WebPath.url + "/learningmachine/learnautonomy/createAutonomyWork")
                .add("stuId", UserInfoHelper.getUserId())
                .add("nodeId", nodeId)
                .add("resourceId", resourceId)
                .add("firstLabel", firstLabel.toString())
                .add("secondLabel", secondLabel.toString())
                .asResponseTry(String::class.java)
                .compose(RxTransformer.showLoading())
                .flatMap {
                    // Parsed with asResponseTry into a plain String, which this flatMap re-emits
                    // unchanged.
                    Observable.just(it)
                }
        }
    }
}
