/*
 * Pairs a view that receives one page of a course's homework as a ListIcveBean with a presenter
 * that requests it by course id, page and page size.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.list;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.ListIcveBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 课程的作业列表（分页）。
 */
public interface HomeworkListContract {

    interface View extends BaseView {
        void getAssignmentListSuccess(ListIcveBean data);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * page and pageSize are forwarded without any range check.
         */
        void getAssignmentList(String courseId, int page, int pageSize);
    }
}
