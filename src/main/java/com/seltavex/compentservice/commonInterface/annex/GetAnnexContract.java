/*
 * MVP contract for file lookup: the presenter takes a file URL, and the view receives the result
 * already parsed as a BeanResource. Only the URL form appears in Presenter.
 */
package com.seltavex.compentservice.commonInterface.annex;

import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 附件：按地址或作业附件 id 取得文件信息。
 */
public interface GetAnnexContract {

    interface View extends BaseView {
        void getFileInfoByUrlSuccess(BeanResource bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getFileInfoByUrl(String url);
    }
}
