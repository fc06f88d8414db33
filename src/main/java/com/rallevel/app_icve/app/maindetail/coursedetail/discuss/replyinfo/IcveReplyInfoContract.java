/*
 * Defines the model-view-presenter pair for the reply detail page, which IcveReplyInfoPresenter
 * implements. Each of the three requests calls back the matching View method only when the server
 * returns code 1. Any other code goes through the message display that BaseView provides.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.replyinfo;

import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveReplyBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 回复详情：回复与其评论、发表评论、删除评论。
 */
public interface IcveReplyInfoContract {

    interface View extends BaseView {
        void replyInfoSuccess(BeanIcveReplyBase base);

        void saveReplySuccess(BeanBase base);

        void deleteReplySuccess(BeanBase base);
    }

    interface Presenter extends BasePresenter<View> {
        void replyInfo(String replyId);

        void saveReply(String content, String topicId, int type, String replyId);

        void deleteReply(String replyId);
    }
}
