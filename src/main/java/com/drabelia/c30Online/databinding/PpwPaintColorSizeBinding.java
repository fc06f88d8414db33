/*
 * Binds the paint colour and size popup layout: two GridViews, a LinearLayout container and a
 * RelativeLayout root. The inflate overloads only create the view hierarchy and delegate to bind,
 * which resolves the three children in order and returns a holder whose fields stay fixed for its
 * lifetime.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class PpwPaintColorSizeBinding implements ViewBinding {
    public final GridView gvPaintColor;
    public final GridView gvPaintSize;
    public final LinearLayout ppwAnim;
    private final RelativeLayout rootView;
    /**
     * Aliases rootView; both fields refer to the same RelativeLayout instance.
     */
    public final RelativeLayout rlSelectPhotoPpwRoot;

    private PpwPaintColorSizeBinding(RelativeLayout rootView, GridView gvPaintColor, GridView gvPaintSize, LinearLayout ppwAnim, RelativeLayout rlSelectPhotoPpwRoot) {
        this.rootView = rootView;
        this.gvPaintColor = gvPaintColor;
        this.gvPaintSize = gvPaintSize;
        this.ppwAnim = ppwAnim;
        this.rlSelectPhotoPpwRoot = rlSelectPhotoPpwRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false): no parent, so nothing is attached.
     */
    public static PpwPaintColorSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only after inflation; with attachToParent true parent must not
     * be null.
     */
    public static PpwPaintColorSizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ppw_paint_color_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PpwPaintColorSizeBinding bind(View rootView) {
        // Lookups go gvPaintColor, gvPaintSize, ppwAnim; id tracks whichever was tried last, so
        // the thrown message names the first one missing. A root that is not a RelativeLayout
        // fails with ClassCastException rather than with this message.
        int id = R.id.gvPaintColor;
        GridView gvPaintColor = (GridView) ViewBindings.findChildViewById(rootView, id);
        if (gvPaintColor != null) {
            id = R.id.gvPaintSize;
            GridView gvPaintSize = (GridView) ViewBindings.findChildViewById(rootView, id);
            if (gvPaintSize != null) {
                id = R.id.ppwAnim;
                LinearLayout ppwAnim = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (ppwAnim != null) {
                    RelativeLayout rlSelectPhotoPpwRoot = (RelativeLayout) rootView;
                    return new PpwPaintColorSizeBinding((RelativeLayout) rootView, gvPaintColor, gvPaintSize, ppwAnim, rlSelectPhotoPpwRoot);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
