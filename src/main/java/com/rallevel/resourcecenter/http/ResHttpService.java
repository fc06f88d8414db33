package com.rallevel.resourcecenter.http;

import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.rallevel.resourcecenter.app.zjy.graphic.BeanGraphicBase;
import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanCourseData;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanUnStudyStuList;
import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.rallevel.resourcecenter.bean.BeanQuesionPrompt;
import com.rallevel.resourcecenter.bean.BeanQuestionAnswer;
import com.rallevel.resourcecenter.bean.BeanResUrl;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.app.zjy.exam_video.BeanViewInfo;
import com.seltavex.compentservice.bean.BeanBase;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 资源中心接口，相对 RetrofitClient.BASE_URL；getVideoStatus / getOfficeStatus 用于以
 * 转码状态目录为 baseUrl 的 Retrofit。
 */
public interface ResHttpService {

    /** 视频转码状态 */
    @GET("status")
    Observable<BeanVideoStatus> getVideoStatus();

    /** 文档转码状态（页数） */
    @GET("status")
    Observable<BeanOfficeStatus> getOfficeStatus();

    /** 上报观看时长（秒） */
    @FormUrlEncoded
    @POST("newmobileapi/Student/updataDur")
    Observable<BeanBase> updataDur(@Field("token") String token,
                                   @Field("resourceId") String resourceId,
                                   @Field("stuId") String stuId,
                                   @Field("dur") long dur);

    /** 按资源地址（ssykt 开头）取资源信息 */
    @FormUrlEncoded
    @POST("newmobileapi/Resource/getFileInfoByUrl")
    Observable<BeanResUrl> getFileInfoByUrl(@Field("url") String url);

    /** 按作业附件 id 取资源信息 */
    @FormUrlEncoded
    @POST("newmobileapi/Resource/getFileHomeworkUrlById")
    Observable<BeanResUrl> getFileHomeworkUrlById(@Field("id") String id);

    /** MOOC 文档：直接请求给出的地址 */
    @GET
    Observable<BeanResUrl> getDocByUrl(@Url String url);

    /** 职教云（icve）资源预览地址 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getPreviewUrl")
    Observable<BeanResUrl> getIcvePreviewUrl(@Field("userId") String userId, @Field("id") String id);

    /** 考试监考录像 */
    @FormUrlEncoded
    @POST("newmobileapi/Exam/getExamStuVideo")
    Observable<BeanViewInfo> getExamStuVideo(@Field("stuId") String stuId,
                                             @Field("openClassId") String openClassId,
                                             @Field("examId") String examId);

    /** 课件学习统计（已学/未学人数、已学学生） */
    @FormUrlEncoded
    @POST("newmobileapi/Teacher/getCourseData")
    Observable<BeanCourseData> getCourseData(@Field("openClassId") String openClassId,
                                             @Field("cellId") String cellId);

    /** 课件未学学生 */
    @FormUrlEncoded
    @POST("newmobileapi/Teacher/getUnStudyStuList")
    Observable<BeanUnStudyStuList> getUnStudyStuList(@Field("openClassId") String openClassId,
                                                     @Field("cellId") String cellId);

    /** 讨论区：新建评价（data 为提交内容的 JSON，下同） */
    @FormUrlEncoded
    @POST("newmobileapi/BBS/addCellComment")
    Observable<BeanBase> addCellComment(@Field("data") String data);

    /** 讨论区：新建问答 */
    @FormUrlEncoded
    @POST("newmobileapi/BBS/addCellAskAnswer")
    Observable<BeanBase> addCellAskAnswer(@Field("data") String data);

    /** 讨论区：新建笔记 */
    @FormUrlEncoded
    @POST("newmobileapi/BBS/addCellNote")
    Observable<BeanBase> addCellNote(@Field("data") String data);

    /** 讨论区：新建纠错 */
    @FormUrlEncoded
    @POST("newmobileapi/BBS/addCellError")
    Observable<BeanBase> addCellError(@Field("data") String data);

    /** 讨论区：评论/回复（type 为讨论类型） */
    @FormUrlEncoded
    @POST("newmobileapi/BBS/addCellReply")
    Observable<BeanBase> addCellReply(@Field("data") String data, @Field("type") int type);

    /** 讨论区列表（type：1 评价 2 问答 3 笔记 4 纠错） */
    @FormUrlEncoded
    @POST("newmobileapi/BBS/getCellBBSList")
    Observable<BeanCellBBSListBase> getCellBBSList(@Field("courseOpenId") String courseOpenId,
                                                   @Field("openClassId") String openClassId,
                                                   @Field("cellId") String cellId,
                                                   @Field("type") int type,
                                                   @Field("page") int page);

    /** 讨论的回复列表 */
    @FormUrlEncoded
    @POST("newmobileapi/BBS/getCellBBSReplyList")
    Observable<BeanCellBBSReplyBase> getCellBBSReplyList(@Field("id") String id);

    /** 删除讨论（deleteType 1）或回复（deleteType 2） */
    @FormUrlEncoded
    @POST("newmobileapi/BBS/deleteComment")
    Observable<BeanBase> deleteComment(@Field("id") String id,
                                       @Field("type") int type,
                                       @Field("deleteType") int deleteType,
                                       @Field("courseOpenId") String courseOpenId,
                                       @Field("openClassId") String openClassId);

    /** 纠错：采纳（1）/ 取消采纳（0） */
    @FormUrlEncoded
    @POST("newmobileapi/BBS/acceptError")
    Observable<BeanBase> acceptError(@Field("id") String id,
                                     @Field("isAccept") int isAccept,
                                     @Field("openClassId") String openClassId,
                                     @Field("courseOpenId") String courseOpenId);

    /** MOOC 问卷详情 */
    @FormUrlEncoded
    @POST("newmobileapi/Questionnaire/getQuestionnaireDetail")
    Observable<QuestionnairePreview> getQuestionnaireDetail(@Field("courseOpenId") String courseOpenId,
                                                            @Field("resId") String resId,
                                                            @Field("userId") String userId,
                                                            @Field("sourceType") int sourceType);

    /** MOOC 问卷：保存一题的答案 */
    @FormUrlEncoded
    @POST("newmobileapi/Questionnaire/saveAnswer")
    Observable<BeanBase> sendQuestionnaireAnswer(@Field("questionId") String questionId,
                                                 @Field("questionnaireStuId") String questionnaireStuId,
                                                 @Field("answer") String answer,
                                                 @Field("customAnswer") String customAnswer,
                                                 @Field("saveType") int saveType,
                                                 @Field("userId") String userId,
                                                 @Field("sourceType") int sourceType);

    /** MOOC 问卷：提交 */
    @FormUrlEncoded
    @POST("newmobileapi/Questionnaire/saveQuestionnaire")
    Observable<BeanBase> saveQuestionnaire(@Field("courseOpenId") String courseOpenId,
                                           @Field("questionnaireStuId") String questionnaireStuId,
                                           @Field("userTime") String userTime,
                                           @Field("userId") String userId,
                                           @Field("sourceType") int sourceType);

    /** MOOC 视频弹题：题目 */
    @FormUrlEncoded
    @POST("newmobileapi/Mooc/getVideoQuestion")
    Observable<BeanQuesionPrompt> getVideoQuestionInfo(@Field("questionId") String questionId);

    /** MOOC 视频弹题：作答（answer 为选项序号，逗号分隔） */
    @FormUrlEncoded
    @POST("newmobileapi/Mooc/videoQuestionAnswer")
    Observable<BeanQuestionAnswer> videoQuestionAnswer(@Field("answer") String answer,
                                                       @Field("questionId") String questionId,
                                                       @Field("cellId") String cellId);

    /** 图文单元内容和附件 */
    @FormUrlEncoded
    @POST("newmobileapi/Student/getImgTextUrl")
    Observable<BeanGraphicBase> getImgTextUrl(@Field("courseOpenId") String courseOpenId,
                                              @Field("cellId") String cellId);
}
