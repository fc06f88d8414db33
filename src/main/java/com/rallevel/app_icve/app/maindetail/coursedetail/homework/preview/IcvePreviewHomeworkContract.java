/*
 * Pairs a view that receives a submitted assignment as an IcveStuHomework with a presenter that
 * fetches it by assignment id.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.preview;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.IcveStuHomework;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 查看已交作业。
 */
public interface IcvePreviewHomeworkContract {

    interface View extends BaseView {
        void getAssignmentPreviewSuccess(IcveStuHomework data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Only the assignment id is passed; the user id is added by the presenter.
         */
        void getAssignmentPreview(String assignmentId);
    }
}
