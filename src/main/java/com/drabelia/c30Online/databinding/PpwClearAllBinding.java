/*
 * Binds the clear-all layout, which has one required child, a TextView, under a RelativeLayout
 * root. Both inflate overloads feed bind, which checks that child and reuses the root for the
 * second RelativeLayout field.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class PpwClearAllBinding implements ViewBinding {
    public final TextView ppwCourseAddTvCancel;
    private final RelativeLayout rootView;
    /**
     * Points to the root view itself, not to a separate child.
     */
    public final RelativeLayout rlSelectPhotoPpwRoot;

    private PpwClearAllBinding(RelativeLayout rootView, TextView ppwCourseAddTvCancel, RelativeLayout rlSelectPhotoPpwRoot) {
        this.rootView = rootView;
        this.ppwCourseAddTvCancel = ppwCourseAddTvCancel;
        this.rlSelectPhotoPpwRoot = rlSelectPhotoPpwRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static PpwClearAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the view is inflated without attaching
     * and added by hand.
     */
    public static PpwClearAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ppw_clear_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PpwClearAllBinding bind(View rootView) {
        int id = R.id.ppw_course_add_tvCancel;
        TextView ppwCourseAddTvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
        // With one required view there is no nesting: a missing cancel TextView throws at once
        // with its resource name, before the root cast is tried.
        if (ppwCourseAddTvCancel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        RelativeLayout rlSelectPhotoPpwRoot = (RelativeLayout) rootView;
        return new PpwClearAllBinding((RelativeLayout) rootView, ppwCourseAddTvCancel, rlSelectPhotoPpwRoot);
    }
}
