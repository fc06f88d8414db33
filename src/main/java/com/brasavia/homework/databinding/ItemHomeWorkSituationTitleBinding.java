/*
 * Binds the two required views of the item_home_work_situation_title layout, a TextView and a
 * plain View, to final fields. The inflate overloads build the layout and pass its root to bind,
 * which finds both children or throws naming the missing one. getRoot returns the ConstraintLayout
 * root.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemHomeWorkSituationTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSituation;

    @NonNull
    public final View viewMarkSituation;

    /**
     * Reached only from bind, once both lookups have succeeded.
     */
    private ItemHomeWorkSituationTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSituation,
            @NonNull View viewMarkSituation) {
        this.rootView = rootView;
        this.tvSituation = tvSituation;
        this.viewMarkSituation = viewMarkSituation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkSituationTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkSituationTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params; a true
        // flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_home_work_situation_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkSituationTitleBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_situation;
            TextView tvSituation = ViewBindings.findChildViewById(rootView, id);
            if (tvSituation == null) {
                break missingId;
            }

            // viewMarkSituation is typed as View, so any widget class carrying this ID is
            // accepted.
            id = R.id.view_mark_situation;
            View viewMarkSituation = ViewBindings.findChildViewById(rootView, id);
            if (viewMarkSituation == null) {
                break missingId;
            }

            return new ItemHomeWorkSituationTitleBinding((ConstraintLayout) rootView, tvSituation, viewMarkSituation);
        }
        // Only the first missing view is reported: if tv_situation is absent, view_mark_situation
        // is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
