/*
 * Pairs a video view with a presenter that checks transcoding status and passes study progress on.
 * A status reply that reaches the presenter ends in one of the two view callbacks, chosen by the
 * status value.
 */
package com.rallevel.resourcecenter.app.zjy.video;

import com.rallevel.resourcecenter.bean.BeanVideoStatus;
import com.seltavex.compentservice.commonInterface.push.BeanPush;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 职教云视频：取转码状态（清晰度），上报学习进度
 */
public interface VideoContract {

    interface IView extends BaseView {
        void getVideoStatusSuccess(BeanVideoStatus bean);

        void getVideoStatusFailed(String msg);
    }

    interface IPresenter extends BasePresenter<IView> {
        /** status 为转码状态所在目录（以 / 结尾） */
        void getVideoStatus(String status);

        void statStuProcessCellLogAndTimeLong(BeanPush beanPush);

        void updateDataByCell(String cellId, String data);
    }
}
