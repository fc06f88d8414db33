/*
 * Gives typed access to the views of the activity_func layout: a RelativeLayout root, a
 * FrameLayout under the id container, and the included view_mask layout wrapped in its own
 * MarkWaitLayoutBinding. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id and throws if one is absent, so an instance it returns
 * has every field set.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ActivityFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding rather than a plain view, so the included layout's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final MarkWaitLayoutBinding viewMask;

  private ActivityFuncBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull MarkWaitLayoutBinding viewMask) {
    this.rootView = rootView;
    this.container = container;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root, which bind needs. The
    // parent, when given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that was not
      // found, and the exception message names exactly that view.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }
      MarkWaitLayoutBinding binding_viewMask = MarkWaitLayoutBinding.bind(viewMask);

      return new ActivityFuncBinding((RelativeLayout) rootView, container, binding_viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
