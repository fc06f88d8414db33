/*
 * Defines the model-view-presenter pair for taking an exam, which DoIcveExamPresenter implements.
 * saveQuestionAnswerSuccess receives back the question id, answer and type the presenter sent,
 * because the BeanBase result alone does not say which question was saved. Submitting is the only
 * call with both a success and a failure callback.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam;

import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 考试：取试卷、逐题保存答案、交卷（答题页与答题卡共用）。
 */
public interface IDoIcveExamContract {

    interface View extends BaseView {
        void getExamPreviewSuccess(IcveExamBean bean);

        void saveQuestionAnswerSuccess(String questionId, String stuAnswers, int type, BeanBase bean);

        void saveExamInfoSuccess(BeanBase bean);

        /** 交卷失败（code 不为 1）；code -7 时可留在考试里重试 */
        void saveExamInfoFailed(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getExamPreview(String examId);

        /** type 为题型 */
        void saveQuestionAnswer(String examId, String questionId, String stuAnswers, int type);

        void saveExamInfo(String examId);
    }
}
