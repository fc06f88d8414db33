/*
 * Callback fired when an item's selection is turned on or off, for single or multiple selection.
 */
package com.drabelia.c30Online.screen.chooseimage;

/**************************************************
 * 图片选中的回调，多选中包含单选
 *************************************************/

public interface OnSelectStateListener<T> {

    public void OnSelectStateChanged(boolean state, T item);
}
