/*
 * Inflates and binds the item_home_work_key_exam_normal layout, a ConstraintLayout root holding
 * one SuperTextView, stv_key. inflate creates the tree and calls bind. bind finds stv_key by id
 * and returns a holder exposing it, or throws a NullPointerException naming the id when stv_key is
 * absent. getRoot returns the root for placing in a container.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkKeyExamNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SuperTextView stvKey;

    /**
     * Private, so every instance comes from bind after stv_key has been found.
     */
    private ItemHomeWorkKeyExamNormalBinding(@NonNull ConstraintLayout rootView, @NonNull SuperTextView stvKey) {
        this.rootView = rootView;
        this.stvKey = stvKey;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkKeyExamNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes produce no LayoutParams, and the view
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkKeyExamNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false, so it never attaches the view; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_home_work_key_exam_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkKeyExamNormalBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.stv_key;
            // The result is cast to SuperTextView, so a view with this id of another type throws
            // ClassCastException.
            SuperTextView stvKey = ViewBindings.findChildViewById(rootView, id);
            if (stvKey == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ItemHomeWorkKeyExamNormalBinding((ConstraintLayout) rootView, stvKey);
        }
        // With a single lookup, id can only be R.id.stv_key when this line is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
