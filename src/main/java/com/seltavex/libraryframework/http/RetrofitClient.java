/*
 * Lazily builds one Retrofit on the first getInstance call. It is backed by an OkHttp client with
 * 20-second connect, read and write timeouts and TokenAndLogInterceptor. It uses Gson for bodies
 * and the RxJava2 adapter, so service methods can return Observables. create builds service
 * proxies from that shared Retrofit.
 */
package com.seltavex.libraryframework.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 职教云接口的 Retrofit 客户端（单例），请求和响应经 TokenAndLogInterceptor 记录日志。
 */
public final class RetrofitClient {
    /** 职教云移动端接口地址（与 c30Online.screen.ScreenAPI 使用的同一主机）。 */
    public static final String BASE_URL = "https://zjyapp.icve.com.cn/";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitClient sInstance;
    private final Retrofit retrofit;

    private RetrofitClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new TokenAndLogInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitClient.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from building two clients.
                if (sInstance == null) {
                    sInstance = new RetrofitClient();
                }
            }
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
