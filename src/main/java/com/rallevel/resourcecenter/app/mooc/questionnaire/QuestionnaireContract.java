/*
 * Pairs a questionnaire view with a presenter for the three steps of answering: load the
 * questionnaire, save answers one question at a time, then submit the whole questionnaire. Each
 * step has its own success callback, and submission also has a failure callback.
 */
package com.rallevel.resourcecenter.app.mooc.questionnaire;

import com.rallevel.resourcecenter.app.mooc.questionnaire.bean.QuestionnairePreview;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * MOOC 问卷：取问卷、逐题保存答案、提交问卷
 */
public interface QuestionnaireContract {

    interface IView extends BaseView {
        void getQuestionnaireDetailSuccess(QuestionnairePreview questionReply);

        void sendAnswerSuccess(BeanBase data);

        void saveQuestionnaireSuccess(BeanBase data);

        /**
         * Called when submission returns a code other than 1, after the server message has been
         * shown.
         */
        void saveQuestionnaireFailed(BeanBase data);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getQuestionnaireDetail(String courseOpenId, String resId, String userId, int sourceType);

        void sendAnswer(String questionId, String questionnaireStuId, String answer, String customAnswer,
                        int saveType, String userId, int sourceType);

        void saveQuestionnaire(String courseOpenId, String questionnaireStuId, String userTime, String userId, int sourceType);
    }
}
