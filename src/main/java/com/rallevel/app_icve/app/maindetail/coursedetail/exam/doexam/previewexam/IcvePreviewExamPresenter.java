/*
 * Fetches one submitted exam for the current user and hands it to the view. The request comes from
 * the shared Retrofit client and is bound to the presenter lifecycle. It passes through the
 * RxUtils exception and scheduler transformers, and a BaseObserver then routes a code of 1 to
 * getExamPreviewSuccess and any other code to showMessage.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam;

import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 查看已交试卷。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class IcvePreviewExamPresenter extends BasePresenterImpl<IIcvePreviewExamContract.View> implements IIcvePreviewExamContract.Presenter {

    @Override
    public void getExamPreview(String examId) {
        // With no attached view there is nothing to report to, so no request is sent at all.
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).getExamPreview(Constant.getUserId(), examId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<IcveExamBean>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    // Only code 1 counts as success; for example, code 0 or -1 shows the server
                    // message and leaves the view's current content untouched.
                    if (base.getCode() == 1) {
                        getView().getExamPreviewSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
