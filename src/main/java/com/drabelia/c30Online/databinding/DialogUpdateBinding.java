/*
 * Wraps the inflated update-dialog layout and keeps direct references to its close icon, top
 * image, message text and update text, so callers avoid repeated view lookups. Both inflate
 * overloads pass the new root to bind. bind resolves every child and either returns a complete
 * binding or throws. The layout's root must be a LinearLayout, because bind casts it to one.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

/**
 * Binding for dialog_update (the app's version-update dialog). All four fields are required.
 */
public final class DialogUpdateBinding implements ViewBinding {
    /**
     * The whole inflated layout, which getRoot returns.
     */
    private final LinearLayout rootView;
    public final ImageView ivClose;
    public final ImageView ivTopImage;
    public final TextView tvMessage;
    public final TextView tvUpdate;

    private DialogUpdateBinding(LinearLayout rootView, ImageView ivClose, ImageView ivTopImage, TextView tvMessage, TextView tvUpdate) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivTopImage = ivTopImage;
        this.tvMessage = tvMessage;
        this.tvUpdate = tvUpdate;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogUpdateBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DialogUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below, so bind
        // receives the layout's own root rather than the parent. A true attachToParent with a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUpdateBinding bind(View rootView) {
        // id always holds the last id looked up, so when a lookup fails, the exception below names
        // exactly that view. Lookups stop at the first missing view.
        int id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.iv_top_image;
            ImageView ivTopImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTopImage != null) {
                id = R.id.tv_message;
                TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvMessage != null) {
                    id = R.id.tv_update;
                    TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvUpdate != null) {
                        return new DialogUpdateBinding((LinearLayout) rootView, ivClose, ivTopImage, tvMessage, tvUpdate);
                    }
                }
            }
        }
        // Example: if tv_message is absent, id is R.id.tv_message and the message ends with its
        // full resource name, in the form package:id/tv_message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
