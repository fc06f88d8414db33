/*
 * Defines the model-view-presenter pair for a discussion topic page, which IcveTopicInfoPresenter
 * implements. Each request is answered with the matching View callback when the code is 1. Praise
 * and deletePraise answer with BeanIcvePraiseBase, which carries only a code and a message. The
 * View learns of a changed praise state only from a call succeeding.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.discuss.topicinfo;

import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcvePraiseBase;
import com.rallevel.app_icve.app.maindetail.coursedetail.discuss.bean.BeanIcveTopicInfoBase;
import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 讨论话题：话题与回复（分页）、回复、删除回复、点赞与取消。
 */
public interface IcveTopicInfoContract {

    interface View extends BaseView {
        void topicInfoSuccess(BeanIcveTopicInfoBase base);

        void praiseSuccess(BeanIcvePraiseBase base);

        void deletePraiseSuccess(BeanIcvePraiseBase base);

        void saveReplySuccess(BeanBase base);

        void deleteReplySuccess(BeanBase base);
    }

    interface Presenter extends BasePresenter<View> {
        /** page 从 0 开始 */
        void topicInfo(String cellId, int page);

        /** replyId 为空时回复话题 */
        void saveReply(String content, String topicId, int type, String replyId);

        void deleteReply(String replyId);

        void praise(String topicId);

        void deletePraise(String topicId);
    }
}
