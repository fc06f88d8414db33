/*
 * Inflates and binds the item_home_work_key_exam_score layout, a ConstraintLayout root with two
 * SuperTextViews, stv_clear and stv_stu_score. inflate builds the tree and calls bind. bind finds
 * both views by id in that order and throws with the resource name of the first one absent.
 * Otherwise it returns a holder through which callers show the score and handle the clear view.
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

public final class ItemHomeWorkKeyExamScoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SuperTextView stvClear;

    @NonNull
    public final SuperTextView stvStuScore;

    /**
     * Private, so every instance comes from bind after both lookups have succeeded.
     */
    private ItemHomeWorkKeyExamScoreBinding(@NonNull ConstraintLayout rootView, @NonNull SuperTextView stvClear,
                                            @NonNull SuperTextView stvStuScore) {
        this.rootView = rootView;
        this.stvClear = stvClear;
        this.stvStuScore = stvStuScore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkKeyExamScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout parameters are built from the root's XML attributes, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkKeyExamScoreBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; parent only supplies layout parameters, and a true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_home_work_key_exam_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkKeyExamScoreBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.stv_clear;
            // The result is typed as SuperTextView, so a view with this id of another type throws
            // ClassCastException instead of counting as missing.
            SuperTextView stvClear = ViewBindings.findChildViewById(rootView, id);
            if (stvClear == null) {
                break missingId;
            }

            id = R.id.stv_stu_score;
            SuperTextView stvStuScore = ViewBindings.findChildViewById(rootView, id);
            if (stvStuScore == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ItemHomeWorkKeyExamScoreBinding((ConstraintLayout) rootView, stvClear, stvStuScore);
        }
        // If stv_clear is found but stv_stu_score is not, id equals R.id.stv_stu_score; if
        // stv_clear is missing, it is reported whatever the state of the other view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
