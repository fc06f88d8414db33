/*
 * Pairs a course-detail view with a presenter that loads course information by course id and type,
 * and enrolls the current user in the course. Each successful result has its own view callback.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.introduction;

import com.rallevel.app_icve.app.maindetail.coursedetail.bean.BeanIcveCourseDetailBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 课程详情与简介：取课程信息（含模块）、参加学习。
 */
public interface IcveCourseIntroductionContract {

    interface View extends BaseView {
        /**
         * Receives the full BeanIcveCourseDetailBase response.
         */
        void getcourseChapterSuccess(BeanIcveCourseDetailBase base);

        /**
         * Receives the raw BeanBase from the join call.
         */
        void joinStudySuccess(BeanBase base);
    }

    interface Presenter extends BasePresenter<View> {
        /** courseType 为课程类别 */
        void courseChapter(String courseId, int courseType);

        /**
         * Only the course id is passed; the user id is added by the presenter.
         */
        void joinStudy(String courseId);
    }
}
