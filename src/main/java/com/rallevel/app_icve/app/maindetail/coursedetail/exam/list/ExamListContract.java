/*
 * Pairs a view that receives one page of a course's exams as a ListIcveBean with a presenter that
 * requests that page by course id, page number and page size.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.list;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 课程的考试列表（分页）。
 */
public interface ExamListContract {

    interface View extends BaseView {
        void getExamListSuccess(ListIcveBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * page and pageSize go to the service unchanged; this contract does not check their range.
         */
        void getExamList(String courseId, int page, int pageSize);
    }
}
