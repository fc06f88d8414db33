/*
 * Pairs the my-courses view with its presenter. The presenter loads one page filtered by type and
 * courseType, and the result returns through getMyCouseSuccess.
 */
package com.rallevel.app_icve.app.maindetail.course;

import com.rallevel.app_icve.app.maindetail.course.bean.BeanIcveMyCourseBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 我的课程列表（分页，按学习状态与课程类别筛选）。
 */
public interface IcveMyCourseContract {

    interface view extends BaseView {
        void getMyCouseSuccess(BeanIcveMyCourseBase base);
    }

    interface presenter extends BasePresenter<view> {
        void getMyCouse(int type, int courseType, int page);
    }
}
