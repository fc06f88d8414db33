/*
 * Pairs a view and presenter for one courseware cell's study detail, with both requests keyed by
 * class id and cell id. The view inherits getCourseDataSuccess from the statistics view and adds
 * the callback for the unstudied list.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.statisticsDetail;

import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanCourseData;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.BeanUnStudyStuList;
import com.rallevel.resourcecenter.app.zjy.discuss.statistics.StudyStatisticsContract;

/**
 * 课件学习统计明细：已学（随课件统计返回）和未学学生列表
 */
public interface StudyStatisticsDetailContract {

    interface View extends StudyStatisticsContract.View {
        void getUnStudyStuListSuccess(BeanUnStudyStuList beanUnStudyStuList);
    }

    interface Presenter extends com.seltavex.libraryframework.mvp.BasePresenter<View> {
        void getCourseData(String openClassId, String cellId);

        void getUnStudyStuList(String openClassId, String cellId);
    }
}
