/*
 * Declares the view and presenter pair for a course quiz. The presenter fetches the questions,
 * submits the answers and loads the error analysis for one cellId, and each request's result comes
 * back through the matching View callback.
 */
package com.rallevel.app_icve.app.maindetail.exam.doing;

import com.rallevel.app_icve.app.maindetail.exam.BeanIcveExam;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 课程测验：取题、交卷、查看错题解析。
 */
public interface IcveTestContract {

    interface View extends BaseView {
        void getTestSuccess(BeanIcveExam examBase);

        void submitTestSuccess();

        void getErrorAalysisSuccess(BeanIcveExam examBase);
    }

    interface IIcveExamPresenter extends BasePresenter<View> {
        void getTest(String cellId);

        /** answers 为作答列表的 JSON */
        void submitTest(String cellId, String answers);

        void getErrorAalysis(String cellId);
    }
}
