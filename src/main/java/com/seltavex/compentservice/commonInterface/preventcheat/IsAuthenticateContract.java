/*
 * MVP contract: the presenter takes cell, course and student ids, and the view gets the raw
 * BeanBase, leaving it to read whether authentication is required.
 */
package com.seltavex.compentservice.commonInterface.preventcheat;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 考试前检查是否需要认证。
 */
public interface IsAuthenticateContract {

    interface View extends BaseView {
        void getExamIsAuthenticateSuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getExamIsAuthenticate(String cellId, String courseId, String stuId);
    }
}
