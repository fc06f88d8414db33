/*
 * Callback contract for answer images: one method gets the adapter, the answer list and the tapped
 * position, and the other reports a deletion.
 */
package com.brasavia.homework.dohomework.helper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean;

import java.util.List;

public interface CorrectItemClick {
    /**
     * 图片点击
     *
     * @param adapter
     * @param data
     * @param position
     */
    void onItemImageClick(BaseQuickAdapter adapter, List<HomeWorkAnswerResBean> data, int position);

    /**
     * 图片删除
     */
    void onItemImageDelete();
}
