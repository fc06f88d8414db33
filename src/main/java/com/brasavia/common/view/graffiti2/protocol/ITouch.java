package com.brasavia.common.view.graffiti2.protocol;

/**
 * 承载画板的触摸容器（缩放、翻页等），通过 getPaintView 取得其中的画板
 */
public interface ITouch {

    IPaint getPaintView();
}
