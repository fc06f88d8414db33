/*
 * Holds typed references to the views of the activity_camera_cropper layout. Either inflate or
 * bind creates it. inflate inflates the layout and passes the root to bind, which looks up twelve
 * child views by id in a fixed order. The first lookup that finds nothing stops the search, and
 * bind throws a NullPointerException that names that id. When every view is found, bind casts the
 * root to FrameLayout, so the layout's root has to be one.
 */
package com.drabelia.cropimage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.cropimage.R;
import com.drabelia.cropimage.cropper.CropImageView;

/**
 * Binding for activity_camera_cropper (the crop screen of CropImageActivity). All fields are
 * required.
 */
public final class ActivityCameraCropperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cropperCancel;

  @NonNull
  public final TextView cropperRotate;

  @NonNull
  public final TextView cropperSure;

  @NonNull
  public final CropImageView cropperView;

  @NonNull
  public final LinearLayout llTopTools;

  @NonNull
  public final TextView tvBlackWhite;

  @NonNull
  public final TextView tvEnhance;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvGray;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvStrengthen;

  @NonNull
  public final View viewScanAnim;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private ActivityCameraCropperBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cropperCancel, @NonNull TextView cropperRotate,
      @NonNull TextView cropperSure, @NonNull CropImageView cropperView,
      @NonNull LinearLayout llTopTools, @NonNull TextView tvBlackWhite,
      @NonNull TextView tvEnhance, @NonNull TextView tvFilter, @NonNull TextView tvGray,
      @NonNull TextView tvOrigin, @NonNull TextView tvStrengthen, @NonNull View viewScanAnim) {
    this.rootView = rootView;
    this.cropperCancel = cropperCancel;
    this.cropperRotate = cropperRotate;
    this.cropperSure = cropperSure;
    this.cropperView = cropperView;
    this.llTopTools = llTopTools;
    this.tvBlackWhite = tvBlackWhite;
    this.tvEnhance = tvEnhance;
    this.tvFilter = tvFilter;
    this.tvGray = tvGray;
    this.tvOrigin = tvOrigin;
    this.tvStrengthen = tvStrengthen;
    this.viewScanAnim = viewScanAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout attributes get no container to build layout
   * params from.
   */
  @NonNull
  public static ActivityCameraCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent as false even when attaching, so the call returns the layout root
    // itself rather than the parent, and bind receives that root; the root is added to parent by
    // hand below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_camera_cropper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraCropperBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it is the id of the missing view.
    int id;
    // A lookup that finds nothing breaks out of this labelled block and falls through to the throw
    // below. Lookups run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.cropper_cancel;
      TextView cropperCancel = ViewBindings.findChildViewById(rootView, id);
      if (cropperCancel == null) {
        break missingId;
      }

      id = R.id.cropper_rotate;
      TextView cropperRotate = ViewBindings.findChildViewById(rootView, id);
      if (cropperRotate == null) {
        break missingId;
      }

      id = R.id.cropper_sure;
      TextView cropperSure = ViewBindings.findChildViewById(rootView, id);
      if (cropperSure == null) {
        break missingId;
      }

      id = R.id.cropper_view;
      CropImageView cropperView = ViewBindings.findChildViewById(rootView, id);
      if (cropperView == null) {
        break missingId;
      }

      id = R.id.ll_top_tools;
      LinearLayout llTopTools = ViewBindings.findChildViewById(rootView, id);
      if (llTopTools == null) {
        break missingId;
      }

      id = R.id.tv_black_white;
      TextView tvBlackWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackWhite == null) {
        break missingId;
      }

      id = R.id.tv_enhance;
      TextView tvEnhance = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhance == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_gray;
      TextView tvGray = ViewBindings.findChildViewById(rootView, id);
      if (tvGray == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_strengthen;
      TextView tvStrengthen = ViewBindings.findChildViewById(rootView, id);
      if (tvStrengthen == null) {
        break missingId;
      }

      id = R.id.view_scan_anim;
      View viewScanAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewScanAnim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActivityCameraCropperBinding((FrameLayout) rootView, cropperCancel, cropperRotate,
          cropperSure, cropperView, llTopTools, tvBlackWhite, tvEnhance, tvFilter, tvGray,
          tvOrigin, tvStrengthen, viewScanAnim);
    }
    // getResourceName gives the full name, the package followed by a type/entry part such as
    // id/cropper_sure, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
