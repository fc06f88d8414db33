/*
 * Single-method callback, so it can be given as a lambda or method reference.
 */
package com.brasavia.common.view.graffiti2.protocol;

import android.view.View;

/**
 * 长按回调，返回 true 表示已处理
 */
public interface OnViewLongClickListener {

    boolean onLongClick(View v);
}
