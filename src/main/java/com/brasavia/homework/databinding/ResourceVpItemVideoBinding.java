/*
 * Wraps the resource_vp_item_video layout, whose FrameLayout root has no child views that need
 * binding. inflate builds the tree and bind only checks and casts the root.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasavia.homework.R;

public final class ResourceVpItemVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ResourceVpItemVideoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceVpItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceVpItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resource_vp_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceVpItemVideoBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard, so a null root fails here rather than
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than FrameLayout throws a ClassCastException here.
    return new ResourceVpItemVideoBinding((FrameLayout) rootView);
  }
}
