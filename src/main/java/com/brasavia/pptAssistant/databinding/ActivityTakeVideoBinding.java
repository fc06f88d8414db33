/*
 * Binds the activity_take_video layout: a ConstraintLayout root holding a CameraXView, three
 * ImageViews, a SuperTextView and two TextViews. inflate builds the tree, attaches it only on
 * request, and passes it to bind. bind looks up the seven children in a fixed order, from
 * cameraView to tv_video_tip, and stops at the first that is absent with a NullPointerException
 * naming its id. The root is cast to ConstraintLayout only after every child is found, so callers
 * get either a fully populated binding or an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;
import com.drabelia.cameraview.CameraXView;

/**
 * Use this instance of the inflated binding, for example:
 *   final ActivityTakeVideoBinding binding = ActivityTakeVideoBinding.inflate(...);
 */
public final class ActivityTakeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Camera preview view; a view with this id that is not a CameraXView makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final CameraXView cameraView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivStartOrStop;

  @NonNull
  public final ImageView ivToggleCamera;

  /**
   * SuperTextView from a third-party library; its lookup is fifth in the order, so a missing one
   * is reported only after the camera view and the three image views are found.
   */
  @NonNull
  public final SuperTextView stvVideoTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVideoTip;

  private ActivityTakeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraXView cameraView, @NonNull ImageView ivFlash,
      @NonNull ImageView ivStartOrStop, @NonNull ImageView ivToggleCamera,
      @NonNull SuperTextView stvVideoTime, @NonNull TextView tvCancel,
      @NonNull TextView tvVideoTip) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivFlash = ivFlash;
    this.ivStartOrStop = ivStartOrStop;
    this.ivToggleCamera = ivToggleCamera;
    this.stvVideoTime = stvVideoTime;
    this.tvCancel = tvCancel;
    this.tvVideoTip = tvVideoTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_take_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeVideoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early break it holds exactly the id that was not found.
    int id;
    // Each break skips to the code after the block; control reaches the return only when all seven
    // lookups succeed.
    missingId: {
      id = R.id.cameraView;
      // Only the root's children are searched; the class of the found view is checked at this
      // assignment, where a mismatch throws ClassCastException.
      CameraXView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_flash;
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

      // The ConstraintLayout cast is the last step, so a missing child is reported before a root
      // of the wrong class would be.
      return new ActivityTakeVideoBinding((ConstraintLayout) rootView, cameraView, ivFlash,
          ivStartOrStop, ivToggleCamera, stvVideoTime, tvCancel, tvVideoTip);
    }
    // Example: with cameraView and iv_flash present but iv_start_or_stop absent, id holds
    // R.id.iv_start_or_stop and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
