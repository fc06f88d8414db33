/*
 * Declares the four submit actions of the discussion area, one for each kind of post. Each takes
 * the post as a JSON string and reports success through a matching view callback.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.addcellbbs;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 讨论区：新建评价 / 问答 / 笔记 / 纠错（data 为提交内容的 JSON）
 */
public interface AddCellBBSContract {

    interface IView extends BaseView {
        void addCellCommentSuccess(BeanBase beanBase);

        void addCellAskAnswerSuccess(BeanBase beanBase);

        void addCellNoteSuccess(BeanBase beanBase);

        void addCellErrorSuccess(BeanBase beanBase);
    }

    /**
     * The JSON is built by the caller; these methods only pass it on.
     */
    interface IPresenter extends BasePresenter<IView> {
        void addCellComment(String data);

        void addCellAskAnswer(String data);

        void addCellNote(String data);

        void addCellError(String data);
    }
}
