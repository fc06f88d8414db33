/*
 * Looks up link_frame and loading_progress in the inflated view and stores them, cast to
 * FrameLayout and ProgressBar, in the fragment's fields. unbind nulls both fields and clears the
 * target, so a second call throws IllegalStateException.
 */
package com.rallevel.resourcecenter.app.zjy.link;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class LinkFragment_ViewBinding implements Unbinder {
    private LinkFragment target;

    public LinkFragment_ViewBinding(LinkFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.mViewParent = Utils.findRequiredViewAsType(source, R.id.link_frame, "field 'mViewParent'", FrameLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'mLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        LinkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewParent = null;
        target.mLoading = null;
    }
}
