/*
 * Looks up an attachment and passes it to the view. A value starting with "ssykt" goes to the URL
 * endpoint and anything else to the homework-by-id endpoint. Both responses are handled the same
 * way: code 1 parses the JSON carried in the response's url field into a BeanResource. Any other
 * code shows the server message. Requests are bound to the presenter's lifecycle.
 */
package com.seltavex.compentservice.commonInterface.annex;

import com.google.gson.Gson;
import com.seltavex.compentservice.bean.BeanBase;
import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class GetAnnexPresenter extends
        BasePresenterImpl<GetAnnexContract.View> implements GetAnnexContract.Presenter {

    @Override
    public void getFileInfoByUrl(String url) {
        // The prefix alone picks the endpoint, and a null url would throw here.
        if(url.startsWith("ssykt")){
            RetrofitClient.getInstance()
                    .create(CommonInterface.class)
                    .getFileInfoByUrl(
                            url)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .subscribe(new BaseObserver<BeanBase>(getView(), baseInfo -> {
                // The view may be gone when the response arrives, and in that case the result is
                // dropped.
                if (getView() == null) {
                    return;
                }
                if(baseInfo.getCode()==1){
                    // The url field holds a JSON string, not a link, and Gson turns it into a
                    // BeanResource.
                    BeanResource bean = new Gson().fromJson(baseInfo.getUrl(), BeanResource.class);
                    getView().getFileInfoByUrlSuccess(bean);
                }else {
                    getView().showMessage(baseInfo.getMsg());
                }

            }));
        }else {
            // Any value without the prefix is sent as a homework file id.
            RetrofitClient.getInstance()
                    .create(CommonInterface.class)
                    .getFileHomeworkUrlById(url)
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                    .subscribe(new BaseObserver<BeanBase>(getView(), baseInfo -> {
                if (getView() == null) {
                    return;
                }
                if(baseInfo.getCode()==1){
                    BeanResource bean = new Gson().fromJson(baseInfo.getUrl(), BeanResource.class);
                    getView().getFileInfoByUrlSuccess(bean);
                }else {
                    getView().showMessage(baseInfo.getMsg());
                }

            }));
        }
    }
}
