/*
 * Declares the discussion-detail screen: loading one discussion's replies by id, and deleting the
 * discussion or a reply. A deletion is reported to the view as the server's message string.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbsreply;

import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSReplyBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 讨论详情：回复列表、删除讨论或回复
 */
public interface CellBBSReplyContract {

    interface IView extends BaseView {
        void getCellBBSReplyListSuccess(BeanCellBBSReplyBase bean);

        void deleteCommentSuccess(String msg);
    }

    interface IPresenter extends BasePresenter<IView> {
        /**
         * id is the discussion whose replies are requested.
         */
        void getCellBBSReplyList(String id);

        /** deleteType：1 删除讨论，2 删除回复 */
        void deleteComment(String id, int type, int deleteType, String courseOpenId, String openClassId);
    }
}
