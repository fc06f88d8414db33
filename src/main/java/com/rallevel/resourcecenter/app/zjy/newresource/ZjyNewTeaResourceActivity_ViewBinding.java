/*
 * Connects the two FrameLayout fields of ZjyNewTeaResourceActivity to views under a root view, and
 * clears them on unbind.
 */
package com.rallevel.resourcecenter.app.zjy.newresource;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class ZjyNewTeaResourceActivity_ViewBinding implements Unbinder {
    private ZjyNewTeaResourceActivity target;

    public ZjyNewTeaResourceActivity_ViewBinding(ZjyNewTeaResourceActivity target) {
        // Uses the window's decor view as the root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public ZjyNewTeaResourceActivity_ViewBinding(ZjyNewTeaResourceActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a FrameLayout.
        target.bottomFrame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'bottomFrame'", FrameLayout.class);
        target.mLayoutCell = Utils.findRequiredViewAsType(source, R.id.bottom_cell, "field 'mLayoutCell'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ZjyNewTeaResourceActivity target = this.target;
        // Works only once; a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bottomFrame = null;
        target.mLayoutCell = null;
    }
}
