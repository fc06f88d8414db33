/*
 * Pairs a video player view with a presenter that loads the transcoding status, delivered through
 * getVideoStatusSuccess, and reports the watched duration for a resource.
 */
package com.rallevel.resourcecenter.app.icve.video;

import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 视频播放：取转码状态（清晰度），上报观看时长
 */
public interface VideoContract {

    interface View extends BaseView {
        void getVideoStatusSuccess(BeanVideoStatus beanVideoStatus);
    }

    interface Presenter extends BasePresenter<View> {
        /** status 为转码状态所在目录（以 / 结尾） */
        void getVideoStatus(String status);

        /**
         * No View callback answers this report.
         */
        void updateDur(String resourceId, int dur);
    }
}
