package com.seltavex.compentservice.commonInterface;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanVersion;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 各资源页共用的学习记录上报接口及文件信息、版本、防作弊认证查询，相对 RetrofitClient.BASE_URL。
 */
public interface CommonInterface {

    /** 上报单元学习进度 */
    @FormUrlEncoded
    @POST("newmobileapi/Student/newStuProcessCellLog")
    Observable<ResponseBody> newStuProcessCellLog(@Field("courseOpenId") String courseOpenId,
                                                  @Field("openClassId") String openClassId,
                                                  @Field("cellId") String cellId,
                                                  @Field("cellLogId") String cellLogId,
                                                  @Field("sourceType") int sourceType,
                                                  @Field("picNum") int stuCellPicCount,
                                                  @Field("studyNewlyTime") long stuCellViewTime,
                                                  @Field("studyNewlyTimeNew") long stuStudyNewlyTime,
                                                  @Field("studyNewlyPicNum") int stuStudyNewlyPicNum,
                                                  @Field("maxPicNum") int maxPicNum,
                                                  @Field("maxStudyCellTime") long maxStudyCellTime,
                                                  @Field("token") String token,
                                                  @Field("stuId") String stuId,
                                                  @Field("answerTime") String answerTime,
                                                  @Field("secretKey") String secretKey);

    /** 上传单元内活动数据（data 为 Base64 编码的 JSON） */
    @FormUrlEncoded
    @POST("newmobileapi/Student/updateDataByCell")
    Observable<ResponseBody> updateDataByCell(@Field("activityId") String activityId,
                                              @Field("data") String data,
                                              @Field("sourceType") int sourceType);

    /** MOOC 单元学习时长统计 */
    @FormUrlEncoded
    @POST("newmobileapi/Student/statStuProcessCellLogAndTimeLong")
    Observable<ResponseBody> statStuProcessCellLogAndTimeLong(@Field("sourceType") int sourceType,
                                                              @Field("cellId") String cellId,
                                                              @Field("courseOpenId") String courseOpenId,
                                                              @Field("currentTime") long currentTime,
                                                              @Field("totalLearnTime") long totalLearnTime,
                                                              @Field("stuId") String stuId);

    /** 累计学习时长 */
    @FormUrlEncoded
    @POST("newmobileapi/Student/computatlearningTimeLong")
    Observable<ResponseBody> computatlearningTimeLong(@Field("sourceType") int sourceType,
                                                      @Field("cellLogId") String cellLogId,
                                                      @Field("cellId") String cellId,
                                                      @Field("courseOpenId") String courseOpenId,
                                                      @Field("stuId") String stuId,
                                                      @Field("period") long period);

    /** 按文件地址查文件信息（url 字段为 BeanResource 的 JSON） */
    @GET("newmobileapi/common/getFileInfoByUrl")
    Observable<BeanBase> getFileInfoByUrl(@Query("url") String url);

    /** 按作业附件 id 查文件信息（url 字段为 BeanResource 的 JSON） */
    @GET("newmobileapi/common/getFileHomeworkUrlById")
    Observable<BeanBase> getFileHomeworkUrlById(@Query("id") String id);

    /** 检查新版本 */
    @GET("newmobileapi/common/getAppVersion")
    Observable<BeanVersion> getAppVersion(@Query("version") String version);

    /** 取功能开关 */
    @GET("newmobileapi/common/getValue")
    Observable<BeanBase> getValue();

    /** 考试是否需要人脸认证 */
    @GET("newmobileapi/Student/getExamIsAuthenticate")
    Observable<BeanBase> getExamIsAuthenticate(@Query("cellId") String cellId,
                                               @Query("courseOpenId") String courseId,
                                               @Query("stuId") String stuId);
}
