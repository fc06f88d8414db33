package com.brasavia.common.view.graffiti2.protocol;

/**
 * 画板上的翻页手势
 */
public interface OnPageNavListener {

    /**
     * 上一页
     */
    void onPre();

    /**
     * 下一页
     */
    void onNext();
}
