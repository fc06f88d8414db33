/*
 * Fetches a video's processing status from a caller-supplied server and reports either success or
 * a message to the view. It also sends the current user's play duration for a resource.
 * getVideoStatus builds a one-off Retrofit client whose base URL is its argument, while updateDur
 * uses the shared RetrofitClient instance. Both request chains are bound to the presenter's
 * lifecycle, have exceptions transformed and schedulers switched, and are then subscribed through
 * a BaseObserver wrapping the view.
 */
package com.rallevel.resourcecenter.app.icve.video;

import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoPresenter extends BasePresenterImpl<VideoContract.View> implements VideoContract.Presenter {
    public VideoPresenter() {
    }

    @Override
    public void getVideoStatus(String status) {
        // Returns before any client is built when no view is attached, so no request is sent.
        if (mView == null) {
            return;
        }
        // The status argument becomes the base URL, so it must be a full http(s) URL, and Retrofit
        // rejects a base URL whose path does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(status)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Observable<BeanVideoStatus> observable = retrofit.create(ResHttpService.class)
                .getVideoStatus();
        observable.compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanVideoStatus>(getView(), new ObserverOnNext<BeanVideoStatus>() {
                    @Override
                    public void onNext(BeanVideoStatus t) {
                        if (getView() == null) {
                            return;
                        }
                        // Only status 2 counts as success, and any other value shows the server's
                        // msg instead.
                        if (t.getStatus() == 2) {
                            getView().getVideoStatusSuccess(t);
                        } else {
                            getView().showMessage(t.getMsg());
                        }
                    }
                }));
    }

    @Override
    public void updateDur(String resourceId, int dur) {
        // The response is not used beyond the view null check, and token and user id come from
        // Constant at call time.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .updataDur(Constant.getToken(), resourceId, Constant.getUserId(), dur)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), new ObserverOnNext<BeanBase>() {
                    @Override
                    public void onNext(BeanBase beanBase) {
                        if (getView() == null) {
                            return;
                        }
                    }
                }));
    }
}
