package com.rallevel.app_icve.http;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;
import com.rallevel.app_icve.app.maindetail.course.bean.BeanIcveMyCourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.BeanDirectoryBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.directory.bean.IcveRecourseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcvePraiseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveReplyBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex.AnnexHomework;
import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.seltavex.compentservice.bean.BeanBase;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 智慧职教（icve）课程接口，相对 RetrofitClient.BASE_URL。
 */
public interface IcveService {

    /** 我的课程：type 为学习状态（1 已学完，2 未学完），courseType 为课程类别，page 从 1 开始 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getMyCourseList")
    Observable<BeanIcveMyCourseBase> getMyCourse(@Field("userId") String userId,
                                                 @Field("type") int type,
                                                 @Field("courseType") int courseType,
                                                 @Field("page") int page);

    /** 取测验题目 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getTest")
    Observable<BeanIcveExam> getTest(@Field("userId") String userId, @Field("cellId") String cellId);

    /** 交卷：answers 为作答列表的 JSON */
    @FormUrlEncoded
    @POST("newmobileapi/icve/submitTest")
    Observable<BeanBase> submitTest(@Field("userId") String userId,
                                    @Field("cellId") String cellId,
                                    @Field("answers") String answers);

    /** 错题解析 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/errorAnalysis")
    Observable<BeanIcveExam> errorAalysis(@Field("userId") String userId, @Field("cellId") String cellId);

    /** 测验成绩 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getCorrect")
    Observable<BeanIcveExam> getCorrect(@Field("userId") String userId, @Field("cellId") String cellId);

    /** 课程详情（课程信息、是否已参加、模块列表）；courseType 为课程类别 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getCourseInfo")
    Observable<BeanIcveCourseDetailBase> getCourseChapter(@Field("userId") String userId,
                                                          @Field("courseOpenId") String courseOpenId,
                                                          @Field("courseType") int courseType);

    /** 参加课程学习 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/joinStudy")
    Observable<BeanBase> joinStudy(@Field("userId") String userId, @Field("courseOpenId") String courseOpenId);

    /** 一个模块下的章节树 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getTopicList")
    Observable<BeanDirectoryBase> getCourseChapterDetail(@Field("userId") String userId,
                                                         @Field("courseOpenId") String courseOpenId,
                                                         @Field("moduleId") String moduleId);

    /** 资源单元的播放 / 预览地址；type 为 "1" 时取视频，空串取文件 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getCellInfo")
    Observable<IcveRecourseBase> getRecourse(@Field("userId") String userId,
                                             @Field("cellId") String cellId,
                                             @Field("courseOpenId") String courseOpenId,
                                             @Field("type") String type);

    /** 讨论话题详情与回复，page 从 0 开始 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getTopicInfo")
    Observable<BeanIcveTopicInfoBase> topicInfo(@Field("userId") String userId,
                                                @Field("cellId") String cellId,
                                                @Field("page") int page);

    /** 一条回复的详情与评论 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getReplyInfo")
    Observable<BeanIcveReplyBase> replyInfo(@Field("userId") String userId, @Field("replyId") String replyId);

    /** 发表回复：replyId 为空时回复话题，否则评论这条回复 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/saveReply")
    Observable<BeanBase> saveReply(@Field("userId") String userId,
                                   @Field("content") String content,
                                   @Field("topicId") String topicId,
                                   @Field("type") int type,
                                   @Field("replyId") String replyId);

    /** 删除回复或评论 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/deleteReply")
    Observable<BeanBase> deleteReply(@Field("userId") String userId, @Field("replyId") String replyId);

    /** 给话题点赞 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/praise")
    Observable<BeanIcvePraiseBase> praise(@Field("userId") String userId, @Field("topicId") String topicId);

    /** 取消点赞 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/deletePraise")
    Observable<BeanIcvePraiseBase> deletePraise(@Field("userId") String userId, @Field("topicId") String topicId);

    /** 课程的作业列表，page 从 1 开始 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getAssignmentList")
    Observable<ListIcveBean> getAssignmentList(@Field("userId") String userId,
                                               @Field("courseOpenId") String courseOpenId,
                                               @Field("page") int page,
                                               @Field("pageSize") int pageSize);

    /** 课程的考试列表，page 从 1 开始 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getExamList")
    Observable<ListIcveBean> getExamList(@Field("userId") String userId,
                                         @Field("courseOpenId") String courseOpenId,
                                         @Field("page") int page,
                                         @Field("pageSize") int pageSize);

    /** 学生作答的作业（题目与作答情况） */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getAssignmentPreview")
    Observable<IcveStuHomework> getAssignmentPreview(@Field("userId") String userId,
                                                     @Field("assignmentId") String assignmentId);

    /** 附件作业的题目、老师附件与学生已交内容 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getAnnexAssignmentPreview")
    Observable<AnnexHomework> getAnnexAssignmentPreview(@Field("userId") String userId,
                                                        @Field("assignmentId") String assignmentId);

    /** 保存一道作业题的答案 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/saveHomeworkQuestionAnswer")
    Observable<BeanBase> saveHomeworkQuestionAnswer(@Field("userId") String userId,
                                                    @Field("assignmentId") String assignmentId,
                                                    @Field("questionId") String questionId,
                                                    @Field("answer") String answer);

    /**
     * 保存（state 0）或提交（state 1）作业。附件作业另带 answer（文字答案）和 docJson
     * （AnnexEntity 列表的 JSON）；为 null 的字段不发送。
     */
    @FormUrlEncoded
    @POST("newmobileapi/icve/saveAssignmentInfo")
    Observable<BeanBase> saveAssignmentInfo(@Field("userId") String userId,
                                            @Field("assignmentId") String assignmentId,
                                            @Field("state") int state,
                                            @Field("answer") String answer,
                                            @Field("docJson") String docJson);

    /** 考试题目与作答情况 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getExamPreview")
    Observable<IcveExamBean> getExamPreview(@Field("userId") String userId, @Field("examId") String examId);

    /** 保存一道考试题的答案 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/saveQuestionAnswer")
    Observable<BeanBase> saveQuestionAnswer(@Field("userId") String userId,
                                            @Field("examId") String examId,
                                            @Field("questionId") String questionId,
                                            @Field("stuAnswer") String stuAnswer,
                                            @Field("questionType") int questionType);

    /** 交卷 */
    @FormUrlEncoded
    @POST("newmobileapi/icve/saveExamInfo")
    Observable<BeanBase> saveExamInfo(@Field("userId") String userId, @Field("examId") String examId);

    /** 全部课程的筛选项：type 1 为项目，其他为院校 / 企业；keyword 可为 null */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getProjectAndSchool")
    Observable<BeanIcveFilterBase> getProjectAndSchool(@Field("userId") String userId,
                                                       @Field("type") int type,
                                                       @Field("keyword") String keyword,
                                                       @Field("page") int page);

    /**
     * 全部课程（分页）：isProfession 1 为专业下的课程；keyword、projectId、schoolId 为空时不筛选。
     */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getAllCourse")
    Observable<BeanIcveAllCourseBase> getAllCourse(@Field("userId") String userId,
                                                   @Field("isProfession") int isProfession,
                                                   @Field("courseType") int courseType,
                                                   @Field("keyword") String keyword,
                                                   @Field("projectId") String projectId,
                                                   @Field("schoolId") String schoolId,
                                                   @Field("page") int page);

    /** 全部专业（按国家级、省级、校级、企业、学会分组） */
    @FormUrlEncoded
    @POST("newmobileapi/icve/getProfession")
    Observable<BeanProfessionBase> getProfession(@Field("userId") String userId);
}
