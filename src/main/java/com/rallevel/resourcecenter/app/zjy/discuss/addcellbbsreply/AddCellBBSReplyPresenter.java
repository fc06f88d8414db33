/*
 * Posts a comment or reply. addCellReply sends the JSON and the discussion type to ResHttpService.
 * On code 1 it calls the view's addCellReplySuccess; for any other code it shows the server
 * message.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsreply;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class AddCellBBSReplyPresenter extends BasePresenterImpl<AddCellBBSReplyContract.IView> implements AddCellBBSReplyContract.IPresenter {

    @Override
    public void addCellReply(String data, int type) {
        // type is forwarded unchanged, so the server files the reply under that discussion kind.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .addCellReply(data, type)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    // Responses that arrive after the view has detached are dropped here.
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        getView().addCellReplySuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }
}
