/*
 * Fetches the graded result of a cell's exam for the preview view. getCorrect returns at once if
 * no view is attached. Otherwise it calls IcveService.getCorrect with the current user id and the
 * cell id, through the shared RxUtils transformers. On a reply code of 1 it hands the whole bean
 * to getCorrectSuccess, and on any other code it shows the server message.
 */
package com.rallevel.app_icve.app.maindetail.exam.preview;

import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.http.rx.ObserverOnNext;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class PreviewIcvePresenter extends BasePresenterImpl<PreviewIcveContract.View> implements PreviewIcveContract.Presenter{
    @Override
    public void getCorrect(String cellId) {
        if (getView() == null) {
            return;
        }
        RetrofitClient.getInstance().create(IcveService.class).getCorrect(Constant.getUserId(), cellId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanIcveExam>(getView(), new ObserverOnNext<BeanIcveExam>() {
                    @Override
                    public void onNext(BeanIcveExam beanIcveExam) {
                        // The view may have gone between request and reply, so it is checked again
                        // before use.
                        if (getView() == null) {
                            return;
                        }
                        if (beanIcveExam.getCode() == 1) {
                            getView().getCorrectSuccess(beanIcveExam);
                        } else {
                            // Any code other than 1 only shows the message, and none of the result
                            // views are filled.
                            getView().showMessage(beanIcveExam.getMsg());
                        }
                    }
                }));
    }
}
