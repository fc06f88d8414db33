/*
 * Reads a document's transcoding status from the document's own directory, using a Retrofit built
 * on each call with that directory as its base. A finished status (2) goes to the view, and any
 * other status shows the reply's msg. There is no failure callback here, so an unfinished document
 * only produces a message.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice;

import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class StuOfficePresenter extends BasePresenterImpl<StuOfficeContract.View> implements StuOfficeContract.Presenter {

    @Override
    public void getOfficeStatus(String status) {
        // With no view, no request is built.
        if (mView == null) {
            return;
        }
        // 转码状态在各文档自己的目录下，所以以该目录为 baseUrl 单独建 Retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(status)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The builder above throws if status lacks the trailing /. The relative status path then
        // resolves inside that directory, so a base of /d/x/ gives /d/x/status.
        retrofit.create(ResHttpService.class)
                .getOfficeStatus()
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanOfficeStatus>(getView(), new ObserverOnNext<BeanOfficeStatus>() {
                    @Override
                    public void onNext(BeanOfficeStatus t) {
                        // The view may detach while the request is running.
                        if (getView() == null) {
                            return;
                        }
                        // status 为 2 表示转码完成
                        if (t.getStatus() == 2) {
                            getView().getOfficeStatusSuccess(t);
                        } else {
                            getView().showMessage(t.getMsg());
                        }
                    }
                }));
    }
}
