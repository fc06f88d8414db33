/*
 * Binds the video-capture screen's layout to typed fields. inflate loads the layout resource and
 * hands the root to bind. bind looks up each of eight required child views by ID, in a fixed
 * order, and builds the binding only when every one is found. Whether callers inflate a fresh tree
 * or bind a view that already holds this layout, a missing child ends in a NullPointerException
 * naming its resource, so no instance ever holds a null field. getRoot returns the
 * ConstraintLayout at the top of the tree.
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
 * @noinspection all
 */
public final class ActivityTakeVideoXNewBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Camera widget from an external library, found under the cameraView ID; it is only stored here,
   * never configured.
   */
  @NonNull
  public final CameraXView cameraView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivStartOrStop;

  @NonNull
  public final ImageView ivToggleCamera;

  /**
   * Found under stv_video_time; it is a SuperTextView from an external library, not a plain
   * TextView.
   */
  @NonNull
  public final SuperTextView stvVideoTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvVideoTip;

  /**
   * Private, so that bind is the only way to get an instance, and bind calls this only after all
   * eight lookups succeed.
   */
  private ActivityTakeVideoXNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraXView cameraView, @NonNull ImageView ivAlbum, @NonNull ImageView ivFlash,
      @NonNull ImageView ivStartOrStop, @NonNull ImageView ivToggleCamera,
      @NonNull SuperTextView stvVideoTime, @NonNull TextView tvCancel,
      @NonNull TextView tvVideoTip) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivAlbum = ivAlbum;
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
  public static ActivityTakeVideoXNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeVideoXNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false for attach, so it can build layout params suited to
    // parent without adding the view. Attaching happens next, only when asked. When attachToParent
    // is true, parent must not be null, or the addView call throws.
    View root = inflater.inflate(R.layout.activity_take_video_x_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeVideoXNewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor and falling
    // through to the error path with id still set to the view that was missing.
    missingId: {
      id = R.id.cameraView;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID.
      CameraXView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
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

      // Reached only when all eight lookups found a view. The cast throws ClassCastException if
      // the root passed in is not a ConstraintLayout.
      return new ActivityTakeVideoXNewBinding((ConstraintLayout) rootView, cameraView, ivAlbum,
          ivFlash, ivStartOrStop, ivToggleCamera, stvVideoTime, tvCancel, tvVideoTip);
    }
    // Turns the numeric ID into its resource name, for example pkg:id/iv_flash, so the message
    // names the view. Because the lookups stop at the first failure, only the first missing view
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
