/*
 * Binds the activity_take_photo_x layout, whose camera preview is a CameraXView, to typed final
 * fields for its buttons, tip panels, list and labels. The inflate overloads inflate that layout
 * and pass its root to bind, which can also be called on a root inflated elsewhere. bind checks
 * sixteen required children in declaration order and builds the instance only when every one is
 * found, otherwise throwing with the first missing id. getRoot returns the root cast to
 * RelativeLayout, and the fields never change after construction.
 */
package com.brasavia.lib_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Fields are final and set once; the root is reachable only through getRoot.
 */
public final class ActivityTakePhotoXBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBtn;

  @NonNull
  public final ImageView cameraBtn;

  @NonNull
  public final ImageView cameraCancel;

  @NonNull
  public final ImageView cameraClose;

  @NonNull
  public final ImageView cameraGuidance;

  @NonNull
  public final ImageView cameraLight;

  /**
   * Looked up after cameraLight and before cl_black_tip, so a missing preview is reported only if
   * the six image views checked before it are present.
   */
  @NonNull
  public final CameraXView cameraView;

  @NonNull
  public final ConstraintLayout clBlackTip;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SuperTextView stvSubmit;

  @NonNull
  public final TextView tipsTxt;

  @NonNull
  public final RelativeLayout toolLayout;

  @NonNull
  public final TextView tvTimeDown;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityTakePhotoXBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumBtn,
      @NonNull ImageView cameraBtn, @NonNull ImageView cameraCancel,
      @NonNull ImageView cameraClose, @NonNull ImageView cameraGuidance,
      @NonNull ImageView cameraLight, @NonNull CameraXView cameraView,
      @NonNull ConstraintLayout clBlackTip, @NonNull ImageView ivClear, @NonNull LinearLayout llClear,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout rlBottom,
      @NonNull SuperTextView stvSubmit, @NonNull TextView tipsTxt,
      @NonNull RelativeLayout toolLayout, @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.albumBtn = albumBtn;
    this.cameraBtn = cameraBtn;
    this.cameraCancel = cameraCancel;
    this.cameraClose = cameraClose;
    this.cameraGuidance = cameraGuidance;
    this.cameraLight = cameraLight;
    this.cameraView = cameraView;
    this.clBlackTip = clBlackTip;
    this.ivClear = ivClear;
    this.llClear = llClear;
    this.recycler = recycler;
    this.rlBottom = rlBottom;
    this.stvSubmit = stvSubmit;
    this.tipsTxt = tipsTxt;
    this.toolLayout = toolLayout;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the caller must place the returned root into a
   * window or container.
   */
  @NonNull
  public static ActivityTakePhotoXBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePhotoXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the root comes back from inflate; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_take_photo_x, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakePhotoXBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first view that was not found.
    int id;
    // Assigning id before each search makes the break report exactly the view that failed; for
    // example, with cameraView and tips_txt both missing, the message names cameraView.
    missingId: {
      id = R.id.album_btn;
      // Searches below rootView only; a view of the wrong type makes the implicit cast throw
      // ClassCastException instead of returning null.
      ImageView albumBtn = ViewBindings.findChildViewById(rootView, id);
      if (albumBtn == null) {
        break missingId;
      }

      id = R.id.camera_btn;
      ImageView cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.camera_cancel;
      ImageView cameraCancel = ViewBindings.findChildViewById(rootView, id);
      if (cameraCancel == null) {
        break missingId;
      }

      id = R.id.camera_close;
      ImageView cameraClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraClose == null) {
        break missingId;
      }

      id = R.id.camera_guidance;
      ImageView cameraGuidance = ViewBindings.findChildViewById(rootView, id);
      if (cameraGuidance == null) {
        break missingId;
      }

      id = R.id.camera_light;
      ImageView cameraLight = ViewBindings.findChildViewById(rootView, id);
      if (cameraLight == null) {
        break missingId;
      }

      id = R.id.cameraView;
      CameraXView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cl_black_tip;
      ConstraintLayout clBlackTip = ViewBindings.findChildViewById(rootView, id);
      if (clBlackTip == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.stv_submit;
      SuperTextView stvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (stvSubmit == null) {
        break missingId;
      }

      id = R.id.tips_txt;
      TextView tipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tipsTxt == null) {
        break missingId;
      }

      id = R.id.toolLayout;
      RelativeLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups, so a root of another type
      // throws ClassCastException once every child has been found.
      return new ActivityTakePhotoXBinding((RelativeLayout) rootView, albumBtn, cameraBtn,
          cameraCancel, cameraClose, cameraGuidance, cameraLight, cameraView, clBlackTip, ivClear,
          llClear, recycler, rlBottom, stvSubmit, tipsTxt, toolLayout, tvTimeDown);
    }
    // Reached solely via break; the resource name, in package:id/name form, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
