/*
 * Pairs a view and presenter for a picture-and-text cell: the presenter takes a course-open id and
 * a cell id, and the view receives the BeanGraphicBase.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 图文单元内容
 */
public interface GraphicContract {

    interface View extends BaseView {
        void getImgTextUrlSuccess(BeanGraphicBase graphicBase);
    }

    interface Presenter extends BasePresenter<View> {
        void getImgTextUrl(String courseOpenId, String cellId);
    }
}
