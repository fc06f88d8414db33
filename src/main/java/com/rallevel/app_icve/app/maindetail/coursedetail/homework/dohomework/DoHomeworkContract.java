/*
 * Pairs a view with a presenter for question-based homework. The presenter loads the assignment,
 * saves one question's answer at a time, and saves or submits the whole assignment, reporting each
 * successful result to a separate view callback.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.dohomework;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 做作业：取作业、逐题保存答案、保存或提交整份作业。
 */
public interface DoHomeworkContract {

    interface IView extends BaseView {
        void getAssignmentPreviewSuccess(IcveStuHomework homework);

        /**
         * questionId and answer are echoed from the request, so the view can mark that question
         * without matching it against a server payload; message is the server's msg.
         */
        void saveHomeworkQuestionAnswerSuccess(String questionId, String answer, String message);

        /**
         * Receives only the server's message string, not the response bean.
         */
        void saveAssignmentInfoSuccess(String message);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getAssignmentPreview(String assignmentId);

        /**
         * One call saves exactly one question's answer.
         */
        void saveHomeworkQuestionAnswer(String assignmentId, String questionId, String answer);

        /** state 0 保存，1 提交 */
        void saveAssignmentInfo(String assignmentId, int state);
    }
}
