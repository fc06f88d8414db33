/*
 * Wraps a homework resource as a sectioned-list entry: the first constructor builds a titled
 * header, the second a content item carrying the resource.
 */
package com.brasavia.homework.homeworkreport.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.brasavia.homework.dohomework.model.HomeWorkResourceListBean;

public class WorkSectionItem extends SectionEntity<HomeWorkResourceListBean> {

    public WorkSectionItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public WorkSectionItem(HomeWorkResourceListBean homeWorkResourceListBean) {
        super(homeWorkResourceListBean);
    }
}
