/*
 * Reuses the office viewer contract unchanged, so this View adds no methods of its own.
 */
package com.rallevel.resourcecenter.app.icve.word;

import com.rallevel.resourcecenter.app.zjy.word.stuoffice.StuOfficeContract;

/**
 * 职教云文档查看，与 StuOfficeContract 相同：取转码状态（页数）
 */
public interface IcveBaseOfficeContract {

    interface View extends StuOfficeContract.View {
    }
}
