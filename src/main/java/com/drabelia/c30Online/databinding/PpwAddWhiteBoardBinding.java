/*
 * Wraps the add-board popup layout so callers reach its RecyclerView, its LinearLayout and its
 * RelativeLayout root through typed fields instead of repeated lookups. Both inflate overloads end
 * in bind, which resolves the children once and builds a holder whose fields never change; getRoot
 * hands back the top view to show or attach.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class PpwAddWhiteBoardBinding implements ViewBinding {
    public final RecyclerView gvAddBoard;
    public final LinearLayout ppwAnim;
    private final RelativeLayout rootView;
    /**
     * Same object as rootView: bind casts the root itself into this field, so no child lookup is
     * done for it.
     */
    public final RelativeLayout rlSelectBoardPpwRoot;

    private PpwAddWhiteBoardBinding(RelativeLayout rootView, RecyclerView gvAddBoard, LinearLayout ppwAnim, RelativeLayout rlSelectBoardPpwRoot) {
        this.rootView = rootView;
        this.gvAddBoard = gvAddBoard;
        this.ppwAnim = ppwAnim;
        this.rlSelectBoardPpwRoot = rlSelectBoardPpwRoot;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static PpwAddWhiteBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so its layout params apply, but attaches by hand afterwards; parent
     * must be non-null when attachToParent is true, otherwise addView throws.
     */
    public static PpwAddWhiteBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ppw_add_white_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PpwAddWhiteBoardBinding bind(View rootView) {
        // id always holds the last id tried, so when a lookup returns null the exception below
        // names the first missing view; the root must be a RelativeLayout or the cast throws
        // ClassCastException.
        int id = R.id.gvAddBoard;
        RecyclerView gvAddBoard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (gvAddBoard != null) {
            id = R.id.ppwAnim;
            LinearLayout ppwAnim = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ppwAnim != null) {
                RelativeLayout rlSelectBoardPpwRoot = (RelativeLayout) rootView;
                return new PpwAddWhiteBoardBinding((RelativeLayout) rootView, gvAddBoard, ppwAnim, rlSelectBoardPpwRoot);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
