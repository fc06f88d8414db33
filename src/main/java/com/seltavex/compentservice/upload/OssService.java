/*
 * Retrofit endpoints that each emit one OssEntity holding temporary upload credentials. The three
 * calls differ only in path, and only the third adds a userId query parameter.
 */
package com.seltavex.compentservice.upload;

import com.drabelia.c30Online.screen.upload.oss.OssEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 取阿里云 OSS 的 STS 临时凭证（普通上传、考试上传、职教 icve 上传各一个），相对 RetrofitClient.BASE_URL。
 */
public interface OssService {

    @GET("newmobileapi/AssistTeacher/getSTSAssumeSignature")
    Observable<OssEntity> getSTSAssumeSignature();

    @GET("newmobileapi/AssistTeacher/getExamSTSAssumeSignature")
    Observable<OssEntity> getExamSTSAssumeSignature();

    @GET("newmobileapi/AssistTeacher/getIcveSTSAssumeSignature")
    Observable<OssEntity> getIcveSTSAssumeSignature(@Query("userId") String userId);
}
