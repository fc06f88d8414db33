/*
 * Pairs a document view with a presenter that reads the document's transcoding status. The view's
 * own callback gets only a finished status; other replies go to showMessage from BaseView.
 */
package com.rallevel.resourcecenter.app.zjy.word.stuoffice;

import com.rallevel.resourcecenter.bean.BeanOfficeStatus;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 文档查看：取转码状态（页数）
 */
public interface StuOfficeContract {

    interface View extends BaseView {
        void getOfficeStatusSuccess(BeanOfficeStatus beanOfficeStatus);
    }

    interface Presenter extends BasePresenter<View> {
        /** status 为转码状态所在目录（以 / 结尾） */
        void getOfficeStatus(String status);
    }
}
