/*
 * Retrofit declaration of one form-encoded POST that sends a user id, a file URL and an integer
 * source type, and emits the parsed BeanBase as an RxJava Observable.
 */
package com.seltavex.compentservice.common.record;

import com.seltavex.compentservice.bean.BeanBase;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 微课录制结果上报，相对 RetrofitClient.BASE_URL。
 */
public interface RecordHttpService {

    @FormUrlEncoded
    @POST("newmobileapi/AssistTeacher/saveTeaMicroLessonData")
    Observable<BeanBase> saveTeaMicroLessonData(@Field("userId") String userId,
                                                @Field("url") String url,
                                                @Field("sourceType") int sourceType);
}
