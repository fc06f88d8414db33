/*
 * Inflates and binds the item_home_work_jyeoo_suit_paper layout, a ConstraintLayout root with
 * three TextViews: tv_title, tv_type and tv_year. inflate creates the tree and calls bind. bind
 * finds the three views in that order and throws with the resource name of the first one absent.
 * Otherwise it returns a holder through which callers fill the texts, and getRoot exposes the root
 * for attaching.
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

public final class ItemHomeWorkJyeooSuitPaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvYear;

    /**
     * Private, so every instance comes from bind after all three lookups have succeeded.
     */
    private ItemHomeWorkJyeooSuitPaperBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
                                              @NonNull TextView tvType, @NonNull TextView tvYear) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkJyeooSuitPaperBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not applied, and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkJyeooSuitPaperBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given false so it never attaches the view; a true attachToParent then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_home_work_jyeoo_suit_paper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkJyeooSuitPaperBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.tv_title;
            // The result is typed as TextView, so a view with this id of another type throws
            // ClassCastException instead of being treated as missing.
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ItemHomeWorkJyeooSuitPaperBinding((ConstraintLayout) rootView, tvTitle, tvType, tvYear);
        }
        // If tv_title is found and tv_type is not, id equals R.id.tv_type, so the message names
        // tv_type even when tv_year is also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
