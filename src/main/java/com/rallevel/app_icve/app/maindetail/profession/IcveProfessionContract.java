/*
 * Pairs a presenter that loads the grouped list of all majors with a view that receives the
 * BeanProfessionBase reply. getProfession takes no arguments because the presenter adds the user
 * id itself.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import com.rallevel.app_icve.app.maindetail.profession.bean.BeanProfessionBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 全部专业（分组）。
 */
public interface IcveProfessionContract {

    interface IView extends BaseView {
        void getProfessionSuccess(BeanProfessionBase base);
    }

    interface IPresenter extends BasePresenter<IView> {
        void getProfession();
    }
}
