/*
 * Declares the study-statistics screen: the presenter requests data by class and cell id, and the
 * view receives a BeanCourseData on success.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statistics;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 课件学习统计
 */
public interface StudyStatisticsContract {

    interface View extends BaseView {
        void getCourseDataSuccess(BeanCourseData beanCourseData);
    }

    interface Presenter extends BasePresenter<View> {
        void getCourseData(String openClassId, String cellId);
    }
}
