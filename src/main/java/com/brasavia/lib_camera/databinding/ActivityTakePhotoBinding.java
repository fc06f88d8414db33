/*
 * Turns the activity_take_photo layout, whose root must be a ConstraintLayout, into one object
 * holding typed references to fifteen descendant views. The inflate overloads create the view tree
 * and pass its root to bind. bind looks up each view by ID in a fixed order and builds the
 * instance only when all of them are found. A view that is missing stops the lookups at once and
 * raises an exception naming that view's resource, so an instance never holds a null field.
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

import com.brasavia.lib_camera.R;
import com.drabelia.cameraview.CameraXView;

/**
 * 拍照
 */
public final class ActivityTakePhotoBinding implements ViewBinding {
    /**
     * Held privately and handed out only through getRoot, which satisfies the ViewBinding
     * contract.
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
    public final ImageView ivToggle;

    @NonNull
    public final LinearLayout llClear;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvScale;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip;

    /**
     * Private, so bind is the only caller and every argument has already been found and
     * null-checked; arguments are stored in the same order as the parameter list.
     */
    private ActivityTakePhotoBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Button btnRecord,
                                     @NonNull CameraXView cameraView,
                                     @NonNull FrameLayout flTakePhoto,
                                     @NonNull ImageView ivAlbum,
                                     @NonNull ImageView ivClear,
                                     @NonNull ImageView ivClose,
                                     @NonNull ImageView ivFlash,
                                     @NonNull ImageView ivToggle,
                                     @NonNull LinearLayout llClear,
                                     @NonNull RecyclerView recycler,
                                     @NonNull RelativeLayout rlBottom,
                                     @NonNull TextView tvExplain,
                                     @NonNull TextView tvScale,
                                     @NonNull TextView tvTime,
                                     @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnRecord = btnRecord;
        this.cameraView = cameraView;
        this.flTakePhoto = flTakePhoto;
        this.ivAlbum = ivAlbum;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivFlash = ivFlash;
        this.ivToggle = ivToggle;
        this.llClear = llClear;
        this.recycler = recycler;
        this.rlBottom = rlBottom;
        this.tvExplain = tvExplain;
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
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams from the root's
        // layout attributes, so those attributes are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false because inflating with attach set to true returns the parent
        // rather than the layout root, which bind would then treat as the root.
        View root = inflater.inflate(R.layout.activity_take_photo, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; the view is added with the
            // LayoutParams the parent produced during inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTakePhotoBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, and the labelled block lets any failed
        // lookup break to the single error path below with id unchanged. For example, if
        // btn_record and cameraView are found but fl_take_photo is not, the break happens while id
        // equals R.id.fl_take_photo, so the error names that resource.
        int id = R.id.btn_record;
        position: {
            // The search covers rootView's descendants. A missing view returns null and takes the
            // break. A view with this ID but of another class is not caught here and fails on the
            // cast with a ClassCastException.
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
            // The RecyclerView is only located here; its adapter and layout manager are not set by
            // this class.
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break position;
            }
            id = R.id.rl_bottom;
            RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break position;
            }
            id = R.id.tv_explain;
            TextView tvExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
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

            // Reached only when all fifteen lookups succeeded; casting the root is the step that
            // requires the layout root to be a ConstraintLayout.
            return new ActivityTakePhotoBinding((ConstraintLayout) rootView, btnRecord, cameraView, flTakePhoto,
                    ivAlbum, ivClear, ivClose, ivFlash, ivToggle, llClear, recycler, rlBottom, tvExplain,
                    tvScale, tvTime, tvTip);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // package:type/entry name, so the message identifies the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException carrying the resource name, not as
        // a null field discovered later when the binding is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
