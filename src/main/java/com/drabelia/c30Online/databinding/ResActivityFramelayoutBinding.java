/*
 * Binds a layout whose only view is a FrameLayout root, exposed both through getRoot and through
 * the resourceFrame field. inflate delegates to bind, which needs no child lookups.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.drabelia.c30Online.R;

public final class ResActivityFramelayoutBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Same instance as rootView; bind casts the root into both fields.
     */
    public final FrameLayout resourceFrame;

    private ResActivityFramelayoutBinding(FrameLayout rootView, FrameLayout resourceFrame) {
        this.rootView = rootView;
        this.resourceFrame = resourceFrame;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ResActivityFramelayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ResActivityFramelayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.res_activity_framelayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResActivityFramelayoutBinding bind(View rootView) {
        // There is no child id to report here, so a null root throws with just the parameter name;
        // a root that is not a FrameLayout throws ClassCastException.
        if (rootView != null) {
            FrameLayout resourceFrame = (FrameLayout) rootView;
            return new ResActivityFramelayoutBinding((FrameLayout) rootView, resourceFrame);
        }
        throw new NullPointerException("rootView");
    }
}
