/*
 * Lets callers read a pen toolbar's current color, pen mode, tip size and mark flag.
 */
package com.brasavia.common.view.pentool

interface PenToolBar {
    /**
     * 获取当前颜色
     */
    fun getCurrentColorMode(): String

    /**
     * 获取当前笔模型
     */
    fun getCurrentPenMode(): String

    /**
     * 获取当前选中的笔尖大小
     */
    fun getCurrentSizeMode(): Int

    /**
     * 是否是标记
     */
    fun isMark(): Boolean
}
