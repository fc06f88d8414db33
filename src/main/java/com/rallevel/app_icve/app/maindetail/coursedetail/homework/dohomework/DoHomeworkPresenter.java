/*
 * Implements the question-based homework flow for the current user through three independent
 * requests. Each request uses the same shared pipeline of Retrofit service, lifecycle binding,
 * exception and scheduler transformers, and BaseObserver. Nothing here sequences the calls: a
 * per-question save and a whole-assignment save issued together run as separate requests. Code 1
 * triggers that method's own success callback, and any other code shows the server message.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.compentservice.bean.BeanBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 做作业：取作业、逐题保存答案、保存或提交整份作业。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class DoHomeworkPresenter extends BasePresenterImpl<DoHomeworkContract.IView> implements DoHomeworkContract.IPresenter {

    @Override
    public void getAssignmentPreview(String assignmentId) {
        if (getView() == null) {
            return;
        }
        // This is the same endpoint AnswerSheetPresenter and IcvePreviewHomeworkPresenter use, so
        // the same IcveStuHomework shape comes back.
        RetrofitClient.getInstance().create(IcveService.class).getAssignmentPreview(Constant.getUserId(), assignmentId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<IcveStuHomework>(getView(), base -> {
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
    public void saveHomeworkQuestionAnswer(String assignmentId, String questionId, String answer) {
        if (getView() == null) {
            return;
        }
        // Each call sends a single question's answer; saving three answers means three requests.
        RetrofitClient.getInstance().create(IcveService.class).saveHomeworkQuestionAnswer(Constant.getUserId(), assignmentId, questionId, answer)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // questionId and answer are the values captured by the lambda from this
                        // call's arguments, so the callback reports exactly what this request sent
                        // even if other saves are still in flight.
                        getView().saveHomeworkQuestionAnswerSuccess(questionId, answer, base.getMsg());
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void saveAssignmentInfo(String assignmentId, int state) {
        if (getView() == null) {
            return;
        }
        // The answer and docJson parameters of the shared service method are passed as null here;
        // only assignmentId and state are meaningful for this screen, and the attachment screen is
        // the one that fills them in.
        RetrofitClient.getInstance().create(IcveService.class).saveAssignmentInfo(Constant.getUserId(), assignmentId, state, null, null)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // The view gets only the message text.
                        getView().saveAssignmentInfoSuccess(base.getMsg());
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }
}
