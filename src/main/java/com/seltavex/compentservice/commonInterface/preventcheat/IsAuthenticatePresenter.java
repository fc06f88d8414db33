/*
 * Asks the server whether the exam for a given cell, course and student needs authentication, and
 * forwards the answer to the bound view. The request runs under a ProgressObserver tied to the
 * presenter's lifecycle and view. A code of 1 passes the whole response to the view; any other
 * code only shows the server's message.
 */
package com.seltavex.compentservice.commonInterface.preventcheat;

import com.seltavex.compentservice.commonInterface.CommonInterface;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.ProgressObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 检查是否需要认证
 */
public class IsAuthenticatePresenter extends BasePresenterImpl<IsAuthenticateContract.View>
        implements IsAuthenticateContract.Presenter{

    @Override
    public void getExamIsAuthenticate(String cellId, String courseId, String stuId) {
        RetrofitClient.getInstance().create(CommonInterface.class)
                .getExamIsAuthenticate(cellId,courseId,stuId)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ProgressObserver<>(getLifeCycle(), getView(), authenticate -> {
                    // The view may already be gone when the response arrives, so nothing is
                    // delivered in that case.
                    if (getView() == null) return;
                    if (authenticate.getCode() == 1) {
                        getView().getExamIsAuthenticateSuccess(authenticate);
                    } else {
                        getView().showMessage(authenticate.getMsg());
                    }
                }));
    }
}
