/*
 * Supplies PaintView with whether marking is on, plus the current pen mode, colour string and
 * size.
 */
package com.brasavia.lib_mutral_correct.widget.graffiti2;

public interface PenToolBar {
    /**
     * 是否需要打标记
     */
    boolean isMark();

    /**
     * 得到当前画笔模式
     */
    String getCurrentPenMode();

    /**
     * 得到当前颜色模式
     */
    String getCurrentColorMode();

    /**
     * 得到当前大小模式
     */
    int getCurrentSizeMode();
}
