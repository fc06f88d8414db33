/*
 * Reads a video's transcoding status from the video's own directory and forwards progress reports
 * to PushPresenter's static methods. getVideoStatus builds a separate Retrofit on each call, with
 * the given directory as its base, and requests the relative status path. It calls the success
 * callback only when the returned status is 2 and the failure callback otherwise.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.compentservice.commonInterface.push.PushPresenter;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPresenter extends BasePresenterImpl<VideoContract.IView> implements VideoContract.IPresenter {

    @Override
    public void getVideoStatus(String status) {
        // Without a view there is nothing to report to, so no request is built.
        if (mView == null) {
            return;
        }
        // 转码状态在各视频自己的目录下，所以以该目录为 baseUrl 单独建 Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(status)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The builder above throws if status does not end in /. The relative status path resolves
        // inside that directory, so a base of /v/abc/ requests /v/abc/status.
        retrofit.create(ResHttpService.class)
                .getVideoStatus()
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanVideoStatus>(getView(), t -> {
                    if (getView() == null) return;
                    // status 为 2 表示转码完成
                    if (t.getStatus() == 2) {
                        getView().getVideoStatusSuccess(t);
                    } else {
                        // Any other value, including 0 when the field is absent from the reply,
                        // reports the reply's msg as a failure.
                        getView().getVideoStatusFailed(t.getMsg());
                    }
                }));
    }

    @Override
    public void statStuProcessCellLogAndTimeLong(BeanPush beanPush) {
        PushPresenter.newStuProcessCellLog(beanPush);
    }

    @Override
    public void updateDataByCell(String cellId, String data) {
        PushPresenter.updateDataByCell(cellId, data);
    }
}
