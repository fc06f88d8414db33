/*
 * Inflates and binds the item_home_work_jyeoo_suit_paper_keyword layout, a FrameLayout root
 * holding one TextView, tv_name. inflate creates the tree and hands it to bind. bind finds tv_name
 * by id and returns a holder, or throws a NullPointerException with the resource name when tv_name
 * is absent. Callers set the text through tvName and place getRoot in a container.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkJyeooSuitPaperKeywordBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvName;

    /**
     * Private, so every instance comes from bind after tv_name has been found.
     */
    private ItemHomeWorkJyeooSuitPaperKeywordBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkJyeooSuitPaperKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are built from the root's XML attributes, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkJyeooSuitPaperKeywordBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; parent only shapes its layout parameters, and
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_work_jyeoo_suit_paper_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkJyeooSuitPaperKeywordBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.tv_name;
            // A view with this id that is not a TextView throws ClassCastException here, because
            // the generic result is cast to the variable's type.
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a root of any other type throws
            // ClassCastException.
            return new ItemHomeWorkJyeooSuitPaperKeywordBinding((FrameLayout) rootView, tvName);
        }
        // Only one lookup can fail, so id here is always R.id.tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
