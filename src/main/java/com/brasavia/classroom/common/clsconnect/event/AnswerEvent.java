/*
 * Carries an answer-screen state code and topic id, optionally with the question bean, and passes
 * itself to the LiveData from LiveDataHelper as soon as it is constructed.
 */
package com.brasavia.classroom.common.clsconnect.event;

import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;

/**
 * @className: AnswerEvent
 * @packageName: com.brasavia.classroom.common.clsconnect.event
 * @description: 答题页面相关
 */
public class AnswerEvent {
    /**
     * Distinct codes stored in mState; QuestionCommand posts SETWORK.
     */
    public static final int CLOSE = 0x1314;
    public static final int ENDSUBMIT = 0x1313;
    public static final int SETWORK = 0x1315;
    public int mState;
    public QuestionCmdBean mCmdBean;
    public String topicid;

    public AnswerEvent(int state, String topicid) {
        mState = state;
        this.topicid = topicid;
        LiveDataHelper.INSTANCE.getAnswerEventLiveData().postValue(this);
    }

    public QuestionCmdBean getCmdBean() {
        return mCmdBean;
    }

    public void setCmdBean(QuestionCmdBean cmdBean) {
        mCmdBean = cmdBean;
    }
}
