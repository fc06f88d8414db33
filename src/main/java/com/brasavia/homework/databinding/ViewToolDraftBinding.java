/*
 * Binds the view_tool_draft layout, whose root bind casts to LinearLayout, to three SuperTextView
 * children with the ids stv_clear, stv_rotate and stv_undo. inflate builds the tree and hands its
 * root to bind. A missing child stops binding with a NullPointerException that names its resource
 * id.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.homework.R;

public final class ViewToolDraftBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView stvClear;

    @NonNull
    public final SuperTextView stvRotate;

    @NonNull
    public final SuperTextView stvUndo;

    private ViewToolDraftBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvClear,
            @NonNull SuperTextView stvRotate, @NonNull SuperTextView stvUndo) {
        this.rootView = rootView;
        this.stvClear = stvClear;
        this.stvRotate = stvRotate;
        this.stvUndo = stvUndo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToolDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only shapes the root's layout params during inflation; the root is added to
     * it afterwards only if attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ViewToolDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tool_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewToolDraftBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view is reported after the block.
        int id;
        // Lookups run clear, rotate, undo; if both stv_rotate and stv_undo were absent, only
        // stv_rotate would be named, because the break happens before the undo lookup.
        missingId: {
            id = R.id.stv_clear;
            SuperTextView stvClear = ViewBindings.findChildViewById(rootView, id);
            if (stvClear == null) {
                break missingId;
            }

            id = R.id.stv_rotate;
            SuperTextView stvRotate = ViewBindings.findChildViewById(rootView, id);
            if (stvRotate == null) {
                break missingId;
            }

            id = R.id.stv_undo;
            SuperTextView stvUndo = ViewBindings.findChildViewById(rootView, id);
            if (stvUndo == null) {
                break missingId;
            }

            // Reached only with all three views non-null; a root of any class other than
            // LinearLayout fails here with ClassCastException.
            return new ViewToolDraftBinding((LinearLayout) rootView, stvClear, stvRotate, stvUndo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
