/*
 * Binds the activity_take_video layout, rooted in a ConstraintLayout, to final fields for its
 * flash, record and camera-switch buttons, SurfaceView preview, timer and text labels. inflate
 * inflates the layout and calls bind, which looks up the seven required children in order and
 * throws, naming the first missing id, if any is absent.
 */
package com.brasavia.lib_camera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.lib_camera.R;

public final class ActivityTakeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivStartOrStop;

  @NonNull
  public final ImageView ivToggleCamera;

  /**
   * A SurfaceView here, whereas the review binding reads the same preview_view id as a VideoView
   * from its own layout.
   */
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final SuperTextView stvVideoTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVideoTip;

  /**
   * Private; bind supplies each argument only after checking it is non-null.
   */
  private ActivityTakeVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlash,
      @NonNull ImageView ivStartOrStop, @NonNull ImageView ivToggleCamera,
      @NonNull SurfaceView previewView, @NonNull SuperTextView stvVideoTime,
      @NonNull TextView tvCancel, @NonNull TextView tvVideoTip) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.ivStartOrStop = ivStartOrStop;
    this.ivToggleCamera = ivToggleCamera;
    this.previewView = previewView;
    this.stvVideoTime = stvVideoTime;
    this.tvCancel = tvCancel;
    this.tvVideoTip = tvVideoTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and leaves the root unattached for the caller to place.
   */
  @NonNull
  public static ActivityTakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is returned; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_take_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeVideoBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    // id is set before each search so that a break leaves the failing view's id in it; if iv_flash
    // is missing, nothing after it is checked.
    missingId: {
      id = R.id.iv_flash;
      // Looks among rootView's descendants only, returning null on a missing id.
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_start_or_stop;
      ImageView ivStartOrStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStartOrStop == null) {
        break missingId;
      }

      id = R.id.iv_toggle_camera;
      ImageView ivToggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivToggleCamera == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.stv_video_time;
      SuperTextView stvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (stvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_video_tip;
      TextView tvVideoTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException after all seven lookups pass.
      return new ActivityTakeVideoBinding((ConstraintLayout) rootView, ivFlash, ivStartOrStop,
          ivToggleCamera, previewView, stvVideoTime, tvCancel, tvVideoTip);
    }
    // Reached only by break; the numeric id becomes a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
