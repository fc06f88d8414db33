/*
 * Pairs a presenter that pages through the courses of one major with a view that receives each
 * page. The filters and the page number are passed straight through getAllCourse.
 */
package com.rallevel.app_icve.app.maindetail.professiondetail;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveAllCourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 一个专业下的课程（分页）。
 */
public interface IcveProfessionDetailContract {

    interface IView extends BaseView {
        void getAllCourseSuccess(BeanIcveAllCourseBase base);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getAllCourse(int isProfession, int courseType, String keyword, String projectId, String schoolId, int page);
    }
}
