/*
 * Sends the accept or cancel request for a correction post through ResHttpService and routes the
 * BeanBase result to the view. It calls acceptErrorSuccess on code 1 and shows the server's msg
 * otherwise.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbserror;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class CellBBSErrorPresenter extends BasePresenterImpl<CellBBSErrorContract.IView> implements CellBBSErrorContract.IPresenter {

    @Override
    public void acceptError(String id, int isAccept, String openClassId, String courseOpenId) {
        // isAccept is forwarded as given, so the same call both accepts with 1 and withdraws with
        // 0.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .acceptError(id, isAccept, openClassId, courseOpenId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    // Drops the response when the view has gone.
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        getView().acceptErrorSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
