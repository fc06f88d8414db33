/*
 * Inflates and binds the item_home_work_empty_view layout into one holder of a ConstraintLayout
 * root and three required children. inflate builds the view tree and passes it to bind. bind finds
 * bg, tv_empty_title and tv_to_create by id, in that order. It returns an instance only when all
 * three exist; otherwise it throws. The public final fields let callers set the text and react to
 * the views, and getRoot gives the tree to place in a list or container.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkEmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final TextView tvEmptyTitle;

    @NonNull
    public final TextView tvToCreate;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found.
     */
    private ItemHomeWorkEmptyViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
                                         @NonNull TextView tvEmptyTitle, @NonNull TextView tvToCreate) {
        this.rootView = rootView;
        this.bg = bg;
        this.tvEmptyTitle = tvEmptyTitle;
        this.tvToCreate = tvToCreate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout parameters are not turned into LayoutParams, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater is always given false, so it never attaches the view itself; parent only
        // supplies layout parameters. Attaching happens in the next step, and it needs a non-null
        // parent when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.item_home_work_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkEmptyViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.bg;
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.tv_empty_title;
            TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyTitle == null) {
                break missingId;
            }

            id = R.id.tv_to_create;
            TextView tvToCreate = ViewBindings.findChildViewById(rootView, id);
            if (tvToCreate == null) {
                break missingId;
            }

            // Reached only after all three lookups succeeded; the cast throws ClassCastException
            // if the layout's top view is not a ConstraintLayout.
            return new ItemHomeWorkEmptyViewBinding((ConstraintLayout) rootView, bg, tvEmptyTitle, tvToCreate);
        }
        // If bg is found but the title is not, id still equals R.id.tv_empty_title, so the message
        // names that view and not a later one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
