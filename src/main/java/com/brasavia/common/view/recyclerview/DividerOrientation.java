package com.brasavia.common.view.recyclerview;

/**
 * DefaultDecoration 的分割方向
 */
public enum DividerOrientation {
    /**
     * 横向分割线，用于上下排列的列表
     */
    HORIZONTAL,
    /**
     * 竖向分割线，用于左右排列的列表
     */
    VERTICAL,
    /**
     * 网格，行列之间都有分割
     */
    GRID
}
