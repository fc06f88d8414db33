/*
 * Pairs a view that receives an assignment's per-question answer state as an IcveStuHomework with
 * a presenter that fetches it by assignment id.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 作业答题卡：取作业各题的作答情况。
 */
public interface AnswerSheetContract {

    interface View extends BaseView {
        void getAssignmentPreviewSuccess(IcveStuHomework bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Only the assignment id is passed; the presenter adds the user id.
         */
        void getAssignmentPreview(String assignmentId);
    }
}
