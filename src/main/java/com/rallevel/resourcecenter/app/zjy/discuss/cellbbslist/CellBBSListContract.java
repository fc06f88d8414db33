/*
 * Declares the discussion-list screen. It has a paged list request filtered by course, class, cell
 * and discussion type, and a delete request for a discussion or a reply, each answered by its own
 * view callback.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbslist;

import com.rallevel.resourcecenter.app.zjy.discuss.bean.BeanCellBBSListBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 讨论区列表（type：1 评价 2 问答 3 笔记 4 纠错）
 */
public interface CellBBSListContract {

    interface IView extends BaseView {
        void getCellBBSListSuccess(BeanCellBBSListBase bean);

        void deleteCommentSuccess(BeanBase bean);
    }

    interface IPresenter extends BasePresenter<IView> {
        /**
         * type takes the same values 1 to 4 listed above.
         */
        void getCellBBSList(String courseOpenId, String openClassId, String cellId, int type, int page);

        /** deleteType：1 删除讨论，2 删除回复 */
        void deleteComment(String id, int type, int deleteType, String courseOpenId, String openClassId);
    }
}
