/*
 * Inflates or wraps the dialog_auth layout, whose root must itself be a FrameLayout, and exposes
 * that one view both through getRoot and as flContainer. Both inflate overloads end in bind, and
 * bind can also be called directly on a view that already exists.
 */
package com.brasavia.lib_auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasavia.lib_auth.R;

/**
 * 授权弹窗
 */
public final class DialogAuthBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private DialogAuthBinding(@NonNull FrameLayout rootView,
                              @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to true would return the parent instead of the new root, so
        // attaching is done separately and bind always receives the layout root; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAuthBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and the container are the same object, so a root of any other type fails here
        // with a ClassCastException.
        FrameLayout flContainer = (FrameLayout) rootView;

        return new DialogAuthBinding((FrameLayout) rootView, flContainer);
    }
}
