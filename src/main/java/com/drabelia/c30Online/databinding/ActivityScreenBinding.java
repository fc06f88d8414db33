/*
 * Wraps the activity_screen layout, whose root is itself the FrameLayout exposed as flContainer,
 * so no child lookup is needed. inflate builds the tree, and bind only checks for null before
 * casting.
 */
package com.drabelia.c30Online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabelia.c30Online.R;

public final class ActivityScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the one cast.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ActivityScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass both casts, since casting null succeeds in
    // Java, and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityScreenBinding((FrameLayout) rootView, flContainer);
  }
}
