/*
 * Pairs a view that receives the attachment assignment and the save result with a presenter that
 * loads one assignment and saves its answer text plus attachment JSON.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.doannex;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 附件作业：取作业（做题与查看共用）、提交文字答案与附件。
 */
public interface IAnnexHomeworkContract {

    interface View extends BaseView {
        /**
         * Receives the full AnnexHomework bean, including both document lists.
         */
        void getAssignmentPreviewSuccess(AnnexHomework viewInfo);

        /**
         * Called only when the save response has code 1.
         */
        void saveAssignmentInfoSuccess(BeanBase baseBeanInfo);
    }

    interface Presenter extends BasePresenter<View> {
        void getAssignmentPreview(String assignmentId);

        /** state 1 为提交；docJson 为 AnnexEntity 列表的 JSON */
        void saveAssignmentInfo(String assignmentId, int state, String answer, String docJson);
    }
}
