/*
 * Pairs a presenter that fetches resource info by id, by MOOC url or by icve id with a view that
 * receives it through one of two success callbacks.
 */
package com.rallevel.resourcecenter;

import com.drabelia.c30Online.screen.bean.BeanResource;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 按地址/id 取资源信息，再交给对应的查看页。
 */
public interface ResContract {

    interface IView extends BaseView {
        void getUrlInfoSuccess(BeanResource bean);

        void getIcveUrlInfoSuccess(BeanResource bean);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getData(String id);

        void getMoocData(String url);

        void getIcveData(String id);
    }
}
