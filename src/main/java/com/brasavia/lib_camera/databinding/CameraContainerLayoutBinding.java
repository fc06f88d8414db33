/*
 * Gives typed access to the camera container layout's surface view and focus image view. Both
 * inflate methods end in bind, which can also take a root inflated elsewhere. bind looks up each
 * required child by id in a fixed order, then either returns a holder with every field set or
 * throws on the first child it cannot find.
 */
package com.brasavia.lib_camera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_camera.R;
import com.drabelia.cameraview.FocusImageView;

public final class CameraContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SurfaceView cameraView;

  @NonNull
  public final FocusImageView focusImageView;

  private CameraContainerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SurfaceView cameraView, @NonNull FocusImageView focusImageView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.focusImageView = focusImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs; parent still shapes the layout params, and attaching happens below when
    // asked. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraContainerLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing child. For example,
    // cameraView found but focusImageView absent leaves R.id.focusImageView for the message.
    int id;
    missingId: {
      id = R.id.cameraView;
      SurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.focusImageView;
      FocusImageView focusImageView = ViewBindings.findChildViewById(rootView, id);
      if (focusImageView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast throws ClassCastException.
      return new CameraContainerLayoutBinding((RelativeLayout) rootView, cameraView,
          focusImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
