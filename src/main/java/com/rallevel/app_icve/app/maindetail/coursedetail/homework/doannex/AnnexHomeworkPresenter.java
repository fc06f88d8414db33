/*
 * Drives the attachment-assignment screen for the current user, covering both loading and
 * submitting. getAssignmentPreview reads through getAnnexAssignmentPreview, while
 * saveAssignmentInfo uses the same saveAssignmentInfo service call as DoHomeworkPresenter but
 * fills in the answer text and attachment JSON. Both methods share the lifecycle-bound,
 * transformer-wrapped request pipeline. On code 1 the result goes to the view; any other code is
 * shown as a message.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import com.seltavex.compentservice.bean.BeanBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 附件作业：取作业（做题与查看共用）、提交文字答案与附件。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class AnnexHomeworkPresenter extends BasePresenterImpl<IAnnexHomeworkContract.View> implements IAnnexHomeworkContract.Presenter {

    @Override
    public void getAssignmentPreview(String assignmentId) {
        if (getView() == null) {
            return;
        }
        // This uses the attachment-specific preview endpoint, not the getAssignmentPreview
        // endpoint that the question-based homework screens use.
        RetrofitClient.getInstance().create(IcveService.class).getAnnexAssignmentPreview(Constant.getUserId(), assignmentId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<AnnexHomework>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        getView().getAssignmentPreviewSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void saveAssignmentInfo(String assignmentId, int state, String answer, String docJson) {
        if (getView() == null) {
            return;
        }
        // state, answer and docJson are forwarded unchanged; for example, calling it with state 1,
        // "my answer" and "[]" submits text with an empty attachment list.
        RetrofitClient.getInstance().create(IcveService.class).saveAssignmentInfo(Constant.getUserId(), assignmentId, state, answer, docJson)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // The view receives the whole BeanBase rather than only its message,
                        // unlike DoHomeworkPresenter's version.
                        getView().saveAssignmentInfoSuccess(base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
