/*
 * Connects the three FrameLayout fields of ZjyNewStuResourceActivity to views found under a root
 * view, and sets them back to null on unbind.
 */
package com.rallevel.resourcecenter.app.zjy.newresource;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class ZjyNewStuResourceActivity_ViewBinding implements Unbinder {
    private ZjyNewStuResourceActivity target;

    public ZjyNewStuResourceActivity_ViewBinding(ZjyNewStuResourceActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ZjyNewStuResourceActivity_ViewBinding(ZjyNewStuResourceActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a FrameLayout; the quoted field name
        // appears in that error.
        target.topFrame = Utils.findRequiredViewAsType(source, R.id.top_frame, "field 'topFrame'", FrameLayout.class);
        target.bottomFrame = Utils.findRequiredViewAsType(source, R.id.bottom_frame, "field 'bottomFrame'", FrameLayout.class);
        target.layoutCell = Utils.findRequiredViewAsType(source, R.id.bottom_layout_cell, "field 'layoutCell'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ZjyNewStuResourceActivity target = this.target;
        // Unbinding works once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topFrame = null;
        target.bottomFrame = null;
        target.layoutCell = null;
    }
}
