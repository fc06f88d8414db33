/*
 * ButterKnife binder for TeaOfficeActivity. It finds resource_frame in the given view, or in the
 * activity's decor view, and assigns it to resourceFrame; it throws if that view is missing or is
 * not a FrameLayout.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.withTitle.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class TeaOfficeActivity_ViewBinding implements Unbinder {
    private TeaOfficeActivity target;

    @UiThread
    public TeaOfficeActivity_ViewBinding(TeaOfficeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeaOfficeActivity_ViewBinding(TeaOfficeActivity target, View source) {
        this.target = target;

        target.resourceFrame = Utils.findRequiredViewAsType(source, R.id.resource_frame, "field 'resourceFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeaOfficeActivity target = this.target;
        // unbind works once: the first call clears target and nulls resourceFrame, and any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resourceFrame = null;
    }
}
