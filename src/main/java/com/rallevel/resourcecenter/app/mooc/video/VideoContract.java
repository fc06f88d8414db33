/*
 * Defines the presenter and view pair for the MOOC video screen. The presenter takes requests for
 * transcoding status, study-time reports and pop-up questions and answers. The view gets each
 * successful result through its own callback. Study-time reports have no view callback, so their
 * outcome never reaches the view.
 */
package com.rallevel.resourcecenter.app.mooc.video;

import com.rallevel.resourcecenter.bean.BeanQuesionPrompt;
import com.rallevel.resourcecenter.bean.BeanQuestionAnswer;
import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * MOOC 视频：转码状态、学习时长上报、视频弹题
 */
public interface VideoContract {

    interface View extends BaseView {
        /**
         * Called only when the server reports status 2, meaning the video has finished
         * transcoding.
         */
        void getVideoStatusSuccess(BeanVideoStatus bean);

        void getQuestionInfoSuccess(BeanQuesionPrompt bean);

        void videoQuestionAnswerSuccess(BeanQuestionAnswer bean);
    }

    interface Presenter extends BasePresenter<View> {
        /** status 为转码状态所在目录（以 / 结尾） */
        void getVideoStatus(String status);

        /** 学完后上报本次学习时长 */
        void computatLearningTimeLong(String courseOpenId, String cellId, long period, String cellLogId);

        /** 未学完时上报当前位置和总时长（秒） */
        void updateMoocStudyTime(String courseOpenId, String cellId, long currentTime, long totalLearnTime);

        void getQuestionInfo(String questionId);

        /** answer 为所选选项序号，以逗号分隔 */
        void videoQuestionAnswer(String answer, String questionId, String cellId);
    }
}
