/*
 * Holds direct references to the views of the item_home_work_situation layout so callers skip
 * repeated lookups. Either inflate overload builds the layout and hands the root to bind. bind
 * looks up every required child in a fixed order, fails fast on the first absent one, and stores
 * the results in final fields. getRoot then returns the ConstraintLayout those views sit under.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemHomeWorkSituationBinding implements ViewBinding {
    /**
     * Private root; callers reach it only through getRoot, which returns the same instance every
     * time.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline3;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final TextView tvClassScore;

    @NonNull
    public final TextView tvMyScore;

    @NonNull
    public final TextView tvQuesSort;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so no field is ever left
     * null.
     */
    private ItemHomeWorkSituationBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline1,
            @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView ivExpand,
            @NonNull TextView tvClassScore, @NonNull TextView tvMyScore, @NonNull TextView tvQuesSort) {
        this.rootView = rootView;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.ivExpand = ivExpand;
        this.tvClassScore = tvClassScore;
        this.tvMyScore = tvMyScore;
        this.tvQuesSort = tvQuesSort;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkSituationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkSituationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root receives layout params from it. Attaching is
        // always false here and is done separately below, so a caller that passes attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_home_work_situation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkSituationBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        // A labeled block lets any failed lookup jump straight to the error path; reaching the
        // return inside means all seven views were found.
        missingId: {
            id = R.id.guideline_1;
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.guideline_2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline_3;
            Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (guideline3 == null) {
                break missingId;
            }

            id = R.id.iv_expand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.tv_class_score;
            TextView tvClassScore = ViewBindings.findChildViewById(rootView, id);
            if (tvClassScore == null) {
                break missingId;
            }

            id = R.id.tv_my_score;
            TextView tvMyScore = ViewBindings.findChildViewById(rootView, id);
            if (tvMyScore == null) {
                break missingId;
            }

            id = R.id.tv_ques_sort;
            TextView tvQuesSort = ViewBindings.findChildViewById(rootView, id);
            if (tvQuesSort == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type makes
            // it throw ClassCastException.
            return new ItemHomeWorkSituationBinding((ConstraintLayout) rootView, guideline1, guideline2, guideline3,
                    ivExpand, tvClassScore, tvMyScore, tvQuesSort);
        }
        // id still holds the ID whose lookup failed, because each break happens right after that
        // ID is assigned. For example, if guideline_2 is absent, the message names it in the form
        // package:id/guideline_2, and guideline_3 and later views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
