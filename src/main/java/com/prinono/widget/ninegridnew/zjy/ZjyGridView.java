/*
 * Ties the generic nine-grid container to ZjyGridItem, so cells use its binding and tap handling,
 * and turns off focus on the container.
 */
package com.prinono.widget.ninegridnew.zjy;

import android.content.Context;
import android.util.AttributeSet;

import com.prinono.widget.ninegridnew.zjy.nine.NineGridView;

public class ZjyGridView extends NineGridView<ZjyNineGridBean> {
    public ZjyGridView(Context context) {
        this(context, null);
    }

    public ZjyGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZjyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
        // Assigned after the super constructor returns. The base class reads gridItem only when
        // binding or clicking, not during initView.
        gridItem = new ZjyGridItem();
    }
}
