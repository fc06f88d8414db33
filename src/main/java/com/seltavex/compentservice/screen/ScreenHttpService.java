package com.seltavex.compentservice.screen;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 投屏相关接口，相对 RetrofitClient.BASE_URL。
 */
public interface ScreenHttpService {

    /** 记录投屏连接日志 */
    @GET("newmobileapi/throwinglogs/saveThrowingLogs")
    Observable<JsonObject> saveThrowingLogs(@Query("userId") String userId,
                                            @Query("type") int type,
                                            @Query("isSuccess") int isSuccess,
                                            @Query("message") String message);
}
