/*
 * Binds the layout_record_controller layout, whose LinearLayout root must contain one ImageView
 * with id img_flashing. inflate builds the tree and hands its root to bind, which looks up that
 * single child, casts the root and throws if the child is missing.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class LayoutRecordControllerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFlashing;

  private LayoutRecordControllerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgFlashing) {
    this.rootView = rootView;
    this.imgFlashing = imgFlashing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is built without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand, so inflate returns the root rather than the
    // parent. Setting attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_record_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_flashing;
      ImageView imgFlashing = ViewBindings.findChildViewById(rootView, id);
      if (imgFlashing == null) {
        break missingId;
      }

      // Reached only when img_flashing was found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutRecordControllerBinding((LinearLayout) rootView, imgFlashing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
