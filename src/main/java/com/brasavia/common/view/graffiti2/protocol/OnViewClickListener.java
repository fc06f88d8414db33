/*
 * Single-method callback, so it can be given as a lambda.
 */
package com.brasavia.common.view.graffiti2.protocol;

import android.view.View;

/**
 * 带点击坐标的单击回调
 */
public interface OnViewClickListener {

    void onClick(View v, float x, float y);
}
