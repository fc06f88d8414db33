/*
 * Pairs a view that receives a submitted exam as an IcveExamBean with a presenter that fetches it
 * by exam id and reports back through that view.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.previewexam;

import com.rallevel.app_icve.app.maindetail.coursedetail.exam.doexam.bean.IcveExamBean;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 查看已交试卷。
 */
public interface IIcvePreviewExamContract {

    interface View extends BaseView {
        void getExamPreviewSuccess(IcveExamBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The caller supplies only the exam id; IcvePreviewExamPresenter adds the current user id
         * from Constant.
         */
        void getExamPreview(String examId);
    }
}
