package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbsreply;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 讨论区：发表评论/回复
 */
public interface AddCellBBSReplyContract {

    interface IView extends BaseView {
        void addCellReplySuccess(BeanBase beanBase);
    }

    interface IPresenter extends BasePresenter<IView> {
        /** data 为 BeanAddCellBBSReplyItem 的 JSON，type 为讨论类型（1 评价 2 问答 3 笔记 4 纠错） */
        void addCellReply(String data, int type);
    }
}
