/*
 * Loads all majors for the current user and hands the reply to the bound view. The request is
 * bound to the presenter's lifecycle and goes through the exception transformer, then the
 * scheduler transformer, before BaseObserver passes the parsed body to the lambda.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 全部专业（分组）。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class IcveProfessionPresenter extends BasePresenterImpl<IcveProfessionContract.IView> implements IcveProfessionContract.IPresenter {

    @Override
    public void getProfession() {
        // Both BaseObserver and the result callbacks need the view, so no request is sent without
        // one.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).getProfession(Constant.getUserId())
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanProfessionBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    // Only code 1 counts as success. Any other code shows the server's message and
                    // leaves the page state unchanged.
                    if (base.getCode() == 1) {
                        getView().getProfessionSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
