package com.rallevel.resourcecenter.app.icve.word;

import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficePresenter;

/**
 * 职教云文档查看的 Presenter，取转码状态的方式与 StuOfficePresenter 相同
 */
public class IcveBaseOfficePresenter extends StuOfficePresenter {
}
