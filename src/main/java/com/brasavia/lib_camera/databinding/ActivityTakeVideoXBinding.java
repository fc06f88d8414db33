/*
 * Binds the activity_take_video_x layout, with a ConstraintLayout root and a CameraXView preview,
 * to final fields for its flash, record and camera-switch buttons, timer and labels. inflate
 * inflates the layout and passes the root to bind, which checks seven required children starting
 * with the preview and throws, naming the first one missing.
 */
package com.brasavia.lib_camera.databinding;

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
import com.brasavia.lib_camera.R;
import com.drabelia.cameraview.CameraXView;

public final class ActivityTakeVideoXBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Checked first in bind, so a layout lacking the preview fails with cameraView in the message
   * regardless of the other views.
   */
  @NonNull
  public final CameraXView cameraView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivStartOrStop;

  @NonNull
  public final ImageView ivToggleCamera;

  @NonNull
  public final SuperTextView stvVideoTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVideoTip;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private ActivityTakeVideoXBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraXView cameraView, @NonNull ImageView ivFlash, @NonNull ImageView ivStartOrStop,
      @NonNull ImageView ivToggleCamera, @NonNull SuperTextView stvVideoTime,
      @NonNull TextView tvCancel, @NonNull TextView tvVideoTip) {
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

  /**
   * Uses a null parent and no attachment, leaving the caller to add the returned root.
   */
  @NonNull
  public static ActivityTakeVideoXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeVideoXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_take_video_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeVideoXBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    // id holds the view being looked up at each step, so breaking out reports it; once one lookup
    // fails, the later ones are skipped.
    missingId: {
      id = R.id.cameraView;
      // Searches the descendants of rootView, not rootView itself, and yields null when the id is
      // absent.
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

      // Constructed only after all seven views were found; casting the root throws
      // ClassCastException unless it is a ConstraintLayout.
      return new ActivityTakeVideoXBinding((ConstraintLayout) rootView, cameraView, ivFlash,
          ivStartOrStop, ivToggleCamera, stvVideoTime, tvCancel, tvVideoTip);
    }
    // Only reached by break; the stored id is resolved to its package:id/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
