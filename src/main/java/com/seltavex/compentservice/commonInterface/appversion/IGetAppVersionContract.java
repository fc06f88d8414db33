/*
 * MVP contract for two requests. getAppVersion ends in either getAppVersionSuccess, which carries
 * the nested AppVersion rather than the whole response, or getAppVersionFail with a message.
 * getValue hands the raw BeanBase to getValueSuccess.
 */
package com.seltavex.compentservice.commonInterface.appversion;

import com.seltavex.compentservice.bean.BeanBase;
import com.seltavex.compentservice.bean.BeanVersion;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 版本检查与功能开关。
 */
public interface IGetAppVersionContract {

    interface View extends BaseView {
        void getAppVersionSuccess(BeanVersion.DataBean.AppVersion appVersion);

        void getAppVersionFail(String msg);

        void getValueSuccess(BeanBase bean);
    }

    interface Presenter extends BasePresenter<View> {
        void getAppVersion();

        void getValue();
    }
}
