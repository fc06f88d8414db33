/*
 * Builds a typed holder for the activity_take_photo_new layout, whose root must be a
 * ConstraintLayout, with references to eighteen descendant views, two of them SuperTextView
 * instances. Both inflate overloads create the view tree and hand its root to bind. bind resolves
 * each child by ID in a fixed sequence and constructs the binding only after every lookup
 * succeeds. The first lookup that returns null ends the sequence, and the exception message names
 * the resource that was not found. Every field is final and assigned once, so the references
 * always point at views in the tree bound at creation.
 */
package com.brasavia.lib_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.lib_camera.R;
import com.drabelia.cameraview.CameraXView;

/**
 * new拍照
 */
public final class ActivityTakePhotoNewBinding implements ViewBinding {
    /**
     * Returned by getRoot; kept private because callers reach the root through the ViewBinding
     * interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnRecord;

    @NonNull
    public final CameraXView cameraView;

    @NonNull
    public final FrameLayout flTakePhoto;

    @NonNull
    public final ImageView ivAlbum;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final ImageView ivToggle;

    @NonNull
    public final LinearLayout llClear;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlList;

    /**
     * Declared with the library's SuperTextView type, so the view behind stv_number in the layout
     * must be that class or a subclass, or bind fails on the cast.
     */
    @NonNull
    public final SuperTextView stvNumber;

    @NonNull
    public final SuperTextView stvSubmit;

    @NonNull
    public final TextView tvScale;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip;

    /**
     * Only bind calls this constructor, after all eighteen views have been found, so none of the
     * values it stores can be null.
     */
    private ActivityTakePhotoNewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRecord,
                                        @NonNull CameraXView cameraView, @NonNull FrameLayout flTakePhoto,
                                        @NonNull ImageView ivAlbum, @NonNull ImageView ivClear,
                                        @NonNull ImageView ivClose, @NonNull ImageView ivFlash,
                                        @NonNull ImageView ivPic, @NonNull ImageView ivToggle,
                                        @NonNull LinearLayout llClear, @NonNull RecyclerView recycler,
                                        @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlList,
                                        @NonNull SuperTextView stvNumber, @NonNull SuperTextView stvSubmit,
                                        @NonNull TextView tvScale, @NonNull TextView tvTime,
                                        @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnRecord = btnRecord;
        this.cameraView = cameraView;
        this.flTakePhoto = flTakePhoto;
        this.ivAlbum = ivAlbum;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivFlash = ivFlash;
        this.ivPic = ivPic;
        this.ivToggle = ivToggle;
        this.llClear = llClear;
        this.recycler = recycler;
        this.rlBottom = rlBottom;
        this.rlList = rlList;
        this.stvNumber = stvNumber;
        this.stvSubmit = stvSubmit;
        this.tvScale = tvScale;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTakePhotoNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, which means the root's layout attributes are not converted into
        // LayoutParams during inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTakePhotoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false because attaching during inflation would make the inflater return the
        // parent, and bind needs the layout root itself.
        View root = inflater.inflate(R.layout.activity_take_photo_new, parent, false);
        if (attachToParent) {
            // Adding to the parent only when asked requires parent to be non-null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTakePhotoNewBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and left untouched on failure, so after a break it
        // still names the view that was missing. For example, if everything through rl_bottom
        // resolves but rl_list does not, id equals R.id.rl_list when control reaches the error
        // path.
        int id = R.id.btn_record;
        position: {
            // The lookup searches rootView's descendants. A null result leaves the labelled block.
            // A view of the wrong class is not filtered out and throws ClassCastException at this
            // cast.
            Button btnRecord = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break position;
            }

            id = R.id.cameraView;
            CameraXView cameraView = (CameraXView) ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break position;
            }

            id = R.id.fl_take_photo;
            FrameLayout flTakePhoto = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flTakePhoto == null) {
                break position;
            }

            id = R.id.iv_album;
            ImageView ivAlbum = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum == null) {
                break position;
            }

            id = R.id.iv_clear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break position;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break position;
            }

            id = R.id.iv_flash;
            ImageView ivFlash = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFlash == null) {
                break position;
            }

            // iv_pic is resolved in the same order as the constructor parameters, between ivFlash
            // and ivToggle.
            id = R.id.iv_pic;
            ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break position;
            }

            id = R.id.iv_toggle;
            ImageView ivToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivToggle == null) {
                break position;
            }

            id = R.id.ll_clear;
            LinearLayout llClear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llClear == null) {
                break position;
            }

            id = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break position;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break position;
            }

            id = R.id.rl_list;
            RelativeLayout rlList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlList == null) {
                break position;
            }

            id = R.id.stv_number;
            SuperTextView stvNumber = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (stvNumber == null) {
                break position;
            }

            id = R.id.stv_submit;
            // stv_submit is cast to SuperTextView, so its layout entry has the same type
            // requirement as stv_number.
            SuperTextView stvSubmit = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
            if (stvSubmit == null) {
                break position;
            }

            id = R.id.tv_scale;
            TextView tvScale = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvScale == null) {
                break position;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break position;
            }

            id = R.id.tv_tip;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break position;
            }

            // Runs only after all eighteen lookups succeed; the cast of rootView enforces that the
            // layout root is a ConstraintLayout.
            return new ActivityTakePhotoNewBinding((ConstraintLayout) rootView, btnRecord, cameraView,
                    flTakePhoto, ivAlbum, ivClear, ivClose, ivFlash, ivPic, ivToggle, llClear, recycler,
                    rlBottom, rlList, stvNumber, stvSubmit, tvScale, tvTime, tvTip);
        }
        // The error path is entered only through a break. Resolving the int ID to its full
        // resource name makes the message readable without looking up the number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so that a layout missing any required view fails at
        // bind time rather than when the field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
