/*
 * Inflates and binds the item_home_work_key_normal layout, a ConstraintLayout root holding one
 * SuperTextView, tv_key. inflate creates the tree and passes it to bind. bind finds tv_key by id
 * and returns a holder exposing it, or throws a NullPointerException with the id's resource name
 * when tv_key is absent. getRoot returns the root for attaching.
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

public final class ItemHomeWorkKeyNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SuperTextView tvKey;

    /**
     * Private, so every instance comes from bind after tv_key has been found.
     */
    private ItemHomeWorkKeyNormalBinding(@NonNull ConstraintLayout rootView, @NonNull SuperTextView tvKey) {
        this.rootView = rootView;
        this.tvKey = tvKey;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkKeyNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are ignored, and the view stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkKeyNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; addView needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_work_key_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkKeyNormalBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            id = R.id.tv_key;
            // The variable is typed SuperTextView although the id is tv_key, so a plain TextView
            // with this id throws ClassCastException.
            SuperTextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new ItemHomeWorkKeyNormalBinding((ConstraintLayout) rootView, tvKey);
        }
        // Only one lookup can fail, so id here is always R.id.tv_key.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
