/*
 * Looks up how a resource should be shown and reports the result to ResActivity. Each method
 * builds ResHttpService through the shared Retrofit client, applies the schedulers, exception and
 * lifecycle transformers, and subscribes with BaseObserver. On code 1, the reply holds the
 * resource as JSON text in one string field. Gson turns that text into BeanResource, which goes to
 * the view. Any other code goes to showMessage.
 */
package com.rallevel.resourcecenter;

import com.google.gson.Gson;
import com.rallevel.resourcecenter.http.ResHttpService;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ResPresenter extends BasePresenterImpl<ResContract.IView> implements ResContract.IPresenter {
    @Override
    public void getData(String id) {
        // ResActivity passes only non-empty values here. Ids with the "ssykt" prefix use
        // getFileInfoByUrl, and all others use getFileHomeworkUrlById. Both answers are handled
        // the same way.
        if (id.startsWith("ssykt")) {
            RetrofitClient.getInstance().create(ResHttpService.class)
                    .getFileInfoByUrl(id)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .subscribe(new BaseObserver<>(getView(), base -> {
                        // The view may be detached by the time the reply arrives, and then the
                        // result is dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            // The "url" field carries the resource description as JSON, not a
                            // link, so it is parsed instead of opened.
                            BeanResource bean = new Gson().fromJson(base.getUrl(), BeanResource.class);
                            getView().getUrlInfoSuccess(bean);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }));
        } else {
            RetrofitClient.getInstance().create(ResHttpService.class)
                    .getFileHomeworkUrlById(id)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .subscribe(new BaseObserver<>(getView(), base -> {
                        if (getView() == null) {
                            return;
                        }
                        if (base.getCode() == 1) {
                            BeanResource bean = new Gson().fromJson(base.getUrl(), BeanResource.class);
                            getView().getUrlInfoSuccess(bean);
                        } else {
                            getView().showMessage(base.getMsg());
                        }
                    }));
        }
    }

    @Override
    public void getMoocData(String url) {
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getDocByUrl(url)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), res -> {
                    if (getView() == null) {
                        return;
                    }
                    // On code 1 the document JSON is in the docUrl field.
                    if (res.getCode() == 1) {
                        BeanResource bean;
                        try {
                            // Text that Gson cannot parse is reported as not viewable, so nothing
                            // is opened.
                            bean = new Gson().fromJson(res.getDocUrl(),
                                    BeanResource.class);
                        } catch (Exception e) {
                            getView().showMessage("不支持查看");
                            return;
                        }
                        getView().getUrlInfoSuccess(bean);
                    } else {
                        getView().showMessage(res.getMsg());
                    }
                }));
    }

    @Override
    public void getIcveData(String id) {
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getIcvePreviewUrl(Constant.getUserId(), id)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    if (getView() == null) {
                        return;
                    }
                    if (bean.getCode() == 1) {
                        BeanResource bean1;
                        try {
                            bean1 = new Gson().fromJson(bean.getPreviewUrl(),
                                    BeanResource.class);
                        } catch (Exception e) {
                            getView().showMessage("不支持查看");
                            return;
                        }
                        // Icve results use their own callback, so they open the Icve players
                        // rather than the general viewers.
                        getView().getIcveUrlInfoSuccess(bean1);
                    } else {
                        // Any code other than 1 shows the fixed not-viewable message, not the
                        // server's own message.
                        getView().showMessage("不支持查看");
                    }
                }));
    }
}
