/*
 * Sends the three questionnaire requests through ResHttpService and routes each reply to the view.
 * Each call is bound to the presenter's lifecycle and goes through the scheduler transformer
 * before the exception transformer. BaseObserver then hands the body to a lambda that drops it if
 * the view has gone. Only code 1 counts as success.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import com.rallevel.resourcecenter.http.ResHttpService;
import com.seltavex.libraryframework.http.RetrofitClient;
import com.seltavex.libraryframework.http.rx.BaseObserver;
import com.seltavex.libraryframework.mvp.BasePresenterImpl;
import com.seltavex.libraryframework.utils.RxUtils;

public class QuestionnairePresenter extends BasePresenterImpl<QuestionnaireContract.IView> implements QuestionnaireContract.IPresenter {

    @Override
    public void getQuestionnaireDetail(String courseOpenId, String resId, String userId, int sourceType) {
        // Here the user id comes from the caller, not from Constant.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .getQuestionnaireDetail(courseOpenId, resId, userId, sourceType)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    // The view can detach while the request runs; in that case the reply is
                    // dropped.
                    if (getView() == null) return;
                    // On success the whole QuestionnairePreview goes to the view. On failure only
                    // the server's message is shown.
                    if (bean.getCode() == 1) {
                        getView().getQuestionnaireDetailSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void sendAnswer(String questionId, String questionnaireStuId, String answer, String customAnswer,
                           int saveType, String userId, int sourceType) {
        // Every argument reaches sendQuestionnaireAnswer in the same order, so the caller must
        // supply userId and sourceType with each saved answer.
        RetrofitClient.getInstance().create(ResHttpService.class)
                .sendQuestionnaireAnswer(questionId, questionnaireStuId, answer, customAnswer, saveType, userId, sourceType)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        getView().sendAnswerSuccess(bean);
                    } else {
                        // A failed answer save only shows the message. Unlike submission, the view
                        // gets no separate failure call.
                        getView().showMessage(bean.getMsg());
                    }
                }));
    }

    @Override
    public void saveQuestionnaire(String courseOpenId, String questionnaireStuId, String userTime, String userId, int sourceType) {
        RetrofitClient.getInstance().create(ResHttpService.class)
                .saveQuestionnaire(courseOpenId, questionnaireStuId, userTime, userId, sourceType)
                .compose(RxUtils.bindToLifecycle(getLifeCycle()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BaseObserver<>(getView(), bean -> {
                    if (getView() == null) return;
                    if (bean.getCode() == 1) {
                        getView().saveQuestionnaireSuccess(bean);
                    } else {
                        getView().showMessage(bean.getMsg());
                        // A failed submission is reported twice: first the server's message, then
                        // saveQuestionnaireFailed with the same reply, so the view can react
                        // beyond the message.
                        getView().saveQuestionnaireFailed(bean);
                    }
                }));
    }
}
