/*
 * Binds the activity_scan layout: a FrameLayout root holding back and torch image views, a
 * RelativeLayout title bar, a SurfaceView and a ViewfinderView from the zxing library. inflate
 * builds the tree and hands it to bind, which finds the five children in order and throws on the
 * first one absent, so a returned instance always has every field non-null.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;
import com.king.zxing.ViewfinderView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private ActivityScanBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTorch, @NonNull RelativeLayout rlTitle, @NonNull SurfaceView surfaceView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTorch = ivTorch;
    this.rlTitle = rlTitle;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's own root; if attaching is
    // requested, it happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error below can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout rather than searched for; a root of another type
      // fails here with ClassCastException.
      return new ActivityScanBinding((FrameLayout) rootView, ivBack, ivTorch, rlTitle, surfaceView,
          viewfinderView);
    }
    // Resource name of the missing id, in package:type/entry form, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
