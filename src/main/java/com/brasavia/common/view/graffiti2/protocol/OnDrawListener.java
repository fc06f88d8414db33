package com.brasavia.common.view.graffiti2.protocol;

/**
 * 绘制回调
 */
public interface OnDrawListener {

    /**
     * @param type 1 按下，2 移动，3 抬起
     * @param x    画板坐标 x
     * @param y    画板坐标 y
     */
    void onDraw(int type, float x, float y);
}
