/*
 * Declares accepting or withdrawing a correction post. The presenter sends the post id plus the
 * class and course ids, and the view hears back through acceptErrorSuccess.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbserror;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 纠错详情：采纳 / 取消采纳
 */
public interface CellBBSErrorContract {

    interface IView extends BaseView {
        void acceptErrorSuccess(BeanBase bean);
    }

    interface IPresenter extends BasePresenter<IView> {
        /** isAccept：1 采纳，0 取消 */
        void acceptError(String id, int isAccept, String openClassId, String courseOpenId);
    }
}
