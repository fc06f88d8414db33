package com.brasavia.common.view.graffiti2.protocol;

/**
 * 画板上添加/删除分数标注的回调
 */
public interface OnAddCustomViewListener {

    /**
     * @param uuid       标注 id
     * @param score      分数文本（不带符号）
     * @param x          点击位置占宽度的比例
     * @param y          点击位置占高度的比例
     * @param isScoreAdd 1 加分，0 减分
     * @param resetScore 为 true 时加减符号与已有标注不同，已有标注已全部清除
     */
    void onAddSuccess(String uuid, String score, float x, float y, int isScoreAdd, boolean resetScore);

    /**
     * @param uuid       被删除标注的 id
     * @param score      分数文本
     * @param isScoreAdd 1 加分，0 减分
     */
    void onRemoveSuccess(String uuid, String score, int isScoreAdd);
}
