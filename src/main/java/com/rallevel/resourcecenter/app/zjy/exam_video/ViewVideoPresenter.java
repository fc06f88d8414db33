/*
 * Requests the student's exam video record through the Retrofit service and ties the request to
 * the view's lifecycle. It also applies the shared thread and exception transformers before
 * delivering the result. A response with code 1 goes to getExamStuVideoSuccess. Any other code
 * shows the server's message.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class ViewVideoPresenter extends BasePresenterImpl<ViewVideoContract.View> implements ViewVideoContract.Presenter{
    @Override
    public void getExamStuVideo(String stuId, String openClassId,String examId) {
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getExamStuVideo(stuId,openClassId,examId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), info -> {
                    // The view may have detached before the response arrives, so the result is
                    // dropped then.
                    if(getView() == null) return;
                    // Only code 1 counts as success. For example, a response with code 0 shows its
                    // msg and builds no player.
                    if(info.getCode() == 1) {
                        getView().getExamStuVideoSuccess(info);
                    }else{
                        getView().showMessage(info.getMsg());
                    }
                }));

    }
}
