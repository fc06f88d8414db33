/*
 * Inflates and binds the item_home_work_header layout, whose ConstraintLayout root holds twelve
 * required children: images, texts, two nested ConstraintLayouts, a Group and plain Views. inflate
 * creates the tree and hands it to bind. bind looks up each child by id in a fixed order and stops
 * at the first one that is absent, throwing with that id's resource name. Only when all twelve are
 * found does it build the instance. Callers work on the header through the public final fields,
 * and getRoot returns the tree for attaching elsewhere.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeWorkHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bigLine;

    @NonNull
    public final ConstraintLayout clPhoto;

    @NonNull
    public final ConstraintLayout clRight;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies that
     * visibility to each view it references in the layout.
     */
    @NonNull
    public final Group groupMove;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivMoveLast;

    @NonNull
    public final ImageView ivMoveNext;

    @NonNull
    public final TextView questitle;

    @NonNull
    public final TextView tvPhoto;

    @NonNull
    public final View view;

    @NonNull
    public final View viewBigBg;

    /**
     * Private, so every instance comes from bind, and no field can hold a view that was not found.
     */
    private ItemHomeWorkHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View bigLine,
                                      @NonNull ConstraintLayout clPhoto, @NonNull ConstraintLayout clRight,
                                      @NonNull Group groupMove, @NonNull ImageView image, @NonNull ImageView ivEdit,
                                      @NonNull ImageView ivMoveLast, @NonNull ImageView ivMoveNext,
                                      @NonNull TextView questitle, @NonNull TextView tvPhoto, @NonNull View view,
                                      @NonNull View viewBigBg) {
        this.rootView = rootView;
        this.bigLine = bigLine;
        this.clPhoto = clPhoto;
        this.clRight = clRight;
        this.groupMove = groupMove;
        this.image = image;
        this.ivEdit = ivEdit;
        this.ivMoveLast = ivMoveLast;
        this.ivMoveNext = ivMoveNext;
        this.questitle = questitle;
        this.tvPhoto = tvPhoto;
        this.view = view;
        this.viewBigBg = viewBigBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeWorkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes produce no LayoutParams, and the view
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeWorkHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The inflater never attaches the view; parent only supplies layout parameters. Attaching
        // is done by addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_home_work_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeWorkHeaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        missingId:
        {
            // Lookups run in field order, so when several views are missing, only the first in
            // this order is reported; for example, a missing bigLine is named even if cl_photo is
            // missing too.
            id = R.id.bigLine;
            View bigLine = ViewBindings.findChildViewById(rootView, id);
            if (bigLine == null) {
                break missingId;
            }

            id = R.id.cl_photo;
            // findChildViewById returns its result typed to this variable, so a view with this id
            // that is not a ConstraintLayout throws ClassCastException here instead of returning
            // null.
            ConstraintLayout clPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clPhoto == null) {
                break missingId;
            }

            id = R.id.cl_right;
            ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
            if (clRight == null) {
                break missingId;
            }

            id = R.id.group_move;
            // A Group is found by id like any other child, because it is a View in the same tree.
            Group groupMove = ViewBindings.findChildViewById(rootView, id);
            if (groupMove == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_move_last;
            ImageView ivMoveLast = ViewBindings.findChildViewById(rootView, id);
            if (ivMoveLast == null) {
                break missingId;
            }

            id = R.id.iv_move_next;
            ImageView ivMoveNext = ViewBindings.findChildViewById(rootView, id);
            if (ivMoveNext == null) {
                break missingId;
            }

            id = R.id.questitle;
            TextView questitle = ViewBindings.findChildViewById(rootView, id);
            if (questitle == null) {
                break missingId;
            }

            id = R.id.tv_photo;
            TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_big_bg;
            View viewBigBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBigBg == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views; the root cast throws
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new ItemHomeWorkHeaderBinding((ConstraintLayout) rootView, bigLine, clPhoto, clRight, groupMove,
                    image, ivEdit, ivMoveLast, ivMoveNext, questitle, tvPhoto, view, viewBigBg);
        }
        // If the first eleven views were found and only view_big_bg was not, id still holds
        // R.id.view_big_bg, and getResourceName turns it into the readable name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
