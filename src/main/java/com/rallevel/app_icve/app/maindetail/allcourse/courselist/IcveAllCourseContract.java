/*
 * Pairs the all-courses list view with its presenter. The presenter takes the filters and a page
 * number, and a successful BeanIcveAllCourseBase comes back through getAllCourseSuccess.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.courselist;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 全部课程（按项目、院校筛选，分页）。
 */
public interface IcveAllCourseContract {

    interface IView extends BaseView {
        void getAllCourseSuccess(BeanIcveAllCourseBase base);
    }

    interface IPresenter extends BasePresenter<IView> {
        /** isProfession 1 为专业下的课程 */
        void getAllCourse(int isProfession, int courseType, String keyword, String projectId, String schoolId, int page);
    }
}
