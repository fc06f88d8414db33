/*
 * Pairs a presenter that searches courses page by page with a view that receives each page. The
 * keyword is one of the filter arguments sent along with the page number.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 按关键字搜索课程（分页）。
 */
public interface IcveSearchCourseContract {

    interface View extends BaseView {
        void getAllCourseSuccess(BeanIcveAllCourseBase base);
    }

    interface Presenter extends BasePresenter<View> {
        void getAllCourse(int isProfession, int courseType, String keyword, String projectId, String schoolId, int page);
    }
}
