/*
 * Binds the view_honor_annunciation layout, whose root bind casts to ConstraintLayout, to four
 * child references: a Guideline, an ImageView, a TextView and a plain View. inflate creates the
 * tree and passes its root to bind. bind finds the children by id in order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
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

public final class ViewHonorAnnunciationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imgHonorIcon;

    @NonNull
    public final TextView tvHonorTitle;

    /**
     * Declared as View, so the lookup for view1 accepts any view class and can fail only if the
     * view is absent.
     */
    @NonNull
    public final View view1;

    private ViewHonorAnnunciationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guideline, @NonNull ImageView imgHonorIcon,
            @NonNull TextView tvHonorTitle, @NonNull View view1) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.imgHonorIcon = imgHonorIcon;
        this.tvHonorTitle = tvHonorTitle;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHonorAnnunciationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it; inflating
     * with attachToRoot false keeps root as the layout's own root for bind.
     */
    @NonNull
    public static ViewHonorAnnunciationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_honor_annunciation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHonorAnnunciationBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view is reported after the block.
        int id;
        missingId: {
            // The Guideline is looked up like any other child, so a layout without it fails
            // binding even though a guideline draws nothing.
            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.img_honor_icon;
            ImageView imgHonorIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgHonorIcon == null) {
                break missingId;
            }

            id = R.id.tv_honor_title;
            TextView tvHonorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHonorTitle == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; a root that is not a ConstraintLayout
            // fails here with ClassCastException.
            return new ViewHonorAnnunciationBinding((ConstraintLayout) rootView, guideline,
                    imgHonorIcon, tvHonorTitle, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
