/*
 * Binds the item_home_work_feedback_keyword layout, whose only view is a SuperTextView that serves
 * as the root. Because of that, bind does no child lookup; it checks the view for null, casts it
 * and stores it twice.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkFeedbackKeywordBinding implements ViewBinding {
    @NonNull
    private final com.coorchice.library.SuperTextView rootView;

    /**
     * Refers to the same object as rootView, because the layout consists of this one view.
     */
    @NonNull
    public final com.coorchice.library.SuperTextView stvName;

    private ItemHomeWorkFeedbackKeywordBinding(@NonNull com.coorchice.library.SuperTextView rootView,
                                               @NonNull com.coorchice.library.SuperTextView stvName) {
        this.rootView = rootView;
        this.stvName = stvName;
    }

    @Override
    @NonNull
    public com.coorchice.library.SuperTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkFeedbackKeywordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout attributes are not applied, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkFeedbackKeywordBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view; parent only shapes its layout
        // parameters. A true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_home_work_feedback_keyword, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkFeedbackKeywordBinding bind(@NonNull View rootView) {
        // An explicit check makes a null root fail here with the message "rootView" instead of
        // later on an unnamed null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a SuperTextView, for example a
        // root inflated from another layout.
        com.coorchice.library.SuperTextView stvName = (com.coorchice.library.SuperTextView) rootView;

        return new ItemHomeWorkFeedbackKeywordBinding((com.coorchice.library.SuperTextView) rootView, stvName);
    }
}
