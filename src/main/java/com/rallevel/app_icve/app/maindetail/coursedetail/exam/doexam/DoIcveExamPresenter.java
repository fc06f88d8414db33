/*
 * Runs an exam's three server calls and reports each outcome to IDoIcveExamContract.View: loading
 * the paper, saving one answer at a time, and submitting the whole exam. Each call checks for an
 * attached view and requests IcveService with the current user id. It composes the lifecycle,
 * exception and scheduler transformers in that order and checks the code in a BaseObserver. The
 * presenter keeps no copy of the exam id, so the view supplies it to every call. Only the submit
 * call has a separate failure callback; the other two just show the server message.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam;

import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.rallevel.app_icve.http.IcveService;
import com.seltavex.compentservice.constant.Constant;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

/**
 * 考试：取试卷、逐题保存答案、交卷（答题页与答题卡共用）。 接口返回 code 为 1 时交给视图，否则提示服务端消息。
 */
public class DoIcveExamPresenter extends BasePresenterImpl<IDoIcveExamContract.View> implements IDoIcveExamContract.Presenter {

    @Override
    public void getExamPreview(String examId) {
        // Checked before the request, so no request is sent and BaseObserver never receives a null
        // view.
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
                    if (base.getCode() == 1) {
                        getView().getExamPreviewSuccess(base);
                    } else {
                        // A failed load shows only the message and, unlike the discussion pages,
                        // does not set an error page state.
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void saveQuestionAnswer(String examId, String questionId, String stuAnswers, int type) {
        if (getView() == null) {
            return;
        }
        // The callback below captures questionId, stuAnswers and type so that it can hand them
        // back with the result.
        RetrofitClient.getInstance().create(IcveService.class).saveQuestionAnswer(Constant.getUserId(), examId, questionId, stuAnswers, type)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // The response is a bare BeanBase with no question id. When two answers
                        // are saved one after another, each callback returns its own question's
                        // values, so the view can mark the right question even if the responses
                        // arrive in a different order.
                        getView().saveQuestionAnswerSuccess(questionId, stuAnswers, type, base);
                    } else {
                        getView().showMessage(base.getMsg());
                    }
                }));
    }

    @Override
    public void saveExamInfo(String examId) {
        if (getView() == null) {
            return;
        }
        // Only the user id and examId are sent; no answers travel with this call.
        RetrofitClient.getInstance().create(IcveService.class).saveExamInfo(Constant.getUserId(), examId)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new BaseObserver<BeanBase>(getView(), base -> {
                    // The view may have gone while the request was running.
                    if (getView() == null) {
                        return;
                    }
                    if (base.getCode() == 1) {
                        // The failure branch below passes the whole bean, so the view can inspect
                        // its code rather than receive only a message.
                        getView().saveExamInfoSuccess(base);
                    } else {
                        // saveExamInfoFailed shows the message itself.
                        getView().saveExamInfoFailed(base);
                    }
                }));
    }
}
