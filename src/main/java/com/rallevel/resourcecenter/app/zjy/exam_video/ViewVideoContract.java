/*
 * Pairs a view and presenter for one student's exam recording: the presenter takes student, class
 * and exam ids, and the view receives the BeanViewInfo reply.
 */
package com.rallevel.resourcecenter.app.zjy.exam_video;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 查看学生考试录像
 */
public interface ViewVideoContract {

    interface View extends BaseView {
        void getExamStuVideoSuccess(BeanViewInfo beanViewInfo);
    }

    interface Presenter extends BasePresenter<View> {
        void getExamStuVideo(String stuId, String openClassId, String examId);
    }
}
