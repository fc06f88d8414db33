/*
 * Pairs a presenter that loads the quiz result for one cellId with a view that receives it through
 * getCorrectSuccess, using the same BeanIcveExam type as the quiz screen.
 */
package com.rallevel.app_icve.app.maindetail.exam.preview;

import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 测验成绩预览：交卷时间、答对数与每题对错。
 */
public interface PreviewIcveContract {

    interface View extends BaseView {
        void getCorrectSuccess(BeanIcveExam data);
    }

    interface Presenter extends BasePresenter<View> {
        void getCorrect(String cellId);
    }
}
