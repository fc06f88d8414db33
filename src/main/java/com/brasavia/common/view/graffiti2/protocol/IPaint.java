package com.brasavia.common.view.graffiti2.protocol;

/**
 * 画板（绘制层）：可撤销、可清空
 */
public interface IPaint {

    /**
     * 撤销最后一笔
     */
    void undo();

    /**
     * 清空画布
     */
    void clearCanvas();
}
