/*
 * Holds typed references to the seven TextViews of the choose-action layout, whose LinearLayout
 * root is returned by getRoot. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing view to bind. Both paths end in bind, which looks up every
 * TextView once and throws if any is absent, so every public field is non-null once an instance
 * exists.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.c30Online.R;

public final class PpwChooseActionBinding implements ViewBinding {
    public final TextView chooseAll;
    public final TextView chooseAudio;
    public final TextView chooseCancel;
    public final TextView chooseFile;
    public final TextView chooseImage;
    public final TextView chooseVideo;
    public final TextView recordAudio;
    /**
     * Kept private so callers go through getRoot, which returns the LinearLayout type rather than
     * a plain View.
     */
    private final LinearLayout rootView;

    private PpwChooseActionBinding(LinearLayout rootView, TextView chooseAll, TextView chooseAudio, TextView chooseCancel, TextView chooseFile, TextView chooseImage, TextView chooseVideo, TextView recordAudio) {
        this.rootView = rootView;
        this.chooseAll = chooseAll;
        this.chooseAudio = chooseAudio;
        this.chooseCancel = chooseCancel;
        this.chooseFile = chooseFile;
        this.chooseImage = chooseImage;
        this.chooseVideo = chooseVideo;
        this.recordAudio = recordAudio;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut with no parent: the root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static PpwChooseActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false to the inflater and addView is called here afterwards, so
     * bind sees the same view either way; with attachToParent true a null parent throws.
     */
    public static PpwChooseActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ppw_choose_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PpwChooseActionBinding bind(View rootView) {
        // Lookups run in a fixed order: all, audio, cancel, file, image, video, record. id is
        // overwritten before each one, so if for instance choose_file is absent the nested checks
        // stop there and the message reports choose_file even if later views are also missing.
        int id = R.id.choose_all;
        TextView chooseAll = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (chooseAll != null) {
            id = R.id.choose_audio;
            TextView chooseAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (chooseAudio != null) {
                id = R.id.choose_cancel;
                TextView chooseCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (chooseCancel != null) {
                    id = R.id.choose_file;
                    TextView chooseFile = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (chooseFile != null) {
                        id = R.id.choose_image;
                        TextView chooseImage = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (chooseImage != null) {
                            id = R.id.choose_video;
                            TextView chooseVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (chooseVideo != null) {
                                id = R.id.record_audio;
                                TextView recordAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (recordAudio != null) {
                                    return new PpwChooseActionBinding((LinearLayout) rootView, chooseAll, chooseAudio, chooseCancel, chooseFile, chooseImage, chooseVideo, recordAudio);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the int id into its
        // full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
