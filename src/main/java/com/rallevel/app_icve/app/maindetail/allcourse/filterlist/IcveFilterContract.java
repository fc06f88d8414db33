/*
 * Pairs the filter-option view with its presenter. The presenter loads one page of projects or
 * schools, matching a keyword, and returns them as BeanIcveFilterBase through
 * getProjectAndSchoolSucess.
 */
package com.rallevel.app_icve.app.maindetail.allcourse.filterlist;

import com.rallevel.app_icve.app.maindetail.allcourse.bean.BeanIcveFilterBase;
import com.seltavex.libraryframework.mvp.BasePresenter;
import com.seltavex.libraryframework.mvp.BaseView;

/**
 * 全部课程的筛选项（项目或院校 / 企业，分页）。
 */
public interface IcveFilterContract {

    interface View extends BaseView {
        void getProjectAndSchoolSucess(BeanIcveFilterBase base);
    }

    interface Presenter extends BasePresenter<View> {
        /** type 1 为项目，其他为院校 / 企业 */
        void getProjectAndSchool(int type, String keyword, int page);
    }
}
