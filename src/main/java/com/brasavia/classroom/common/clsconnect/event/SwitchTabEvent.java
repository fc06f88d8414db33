/*
 * Carries the QuestionCmdBean that QuestionCommand posts on EventBus after it stores a saved
 * question.
 */
package com.brasavia.classroom.common.clsconnect.event;

import com.brasavia.classroom.common.clsconnect.bean.QuestionCmdBean;

/**
 * @className: SwitchTabEvent
 * @packageName: com.brasavia.classroom.common.clsconnect.event
 * @description: 切换底部tab页
 */
public class SwitchTabEvent {
    public SwitchTabEvent(QuestionCmdBean data) {
        this.data = data;
    }

    public QuestionCmdBean data;
}
