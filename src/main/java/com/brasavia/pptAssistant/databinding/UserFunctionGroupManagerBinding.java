/*
 * Gives typed access to the user_function_group_manager layout, where the root view doubles as the
 * clGroupManager container. Both inflate overloads funnel into bind, which only casts the root, so
 * a layout whose root is not a ConstraintLayout fails there rather than at a later lookup.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brasavia.pptAssistant.R;

public final class UserFunctionGroupManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGroupManager;

  private UserFunctionGroupManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupManager) {
    this.rootView = rootView;
    this.clGroupManager = clGroupManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the view is not yet added, so a caller passing
    // false keeps full control of placement.
    View root = inflater.inflate(R.layout.user_function_group_manager, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionGroupManagerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and clGroupManager are the same object; nothing is searched for, so the only possible
    // failure is a ClassCastException on a root of another type.
    ConstraintLayout clGroupManager = (ConstraintLayout) rootView;

    return new UserFunctionGroupManagerBinding((ConstraintLayout) rootView, clGroupManager);
  }
}
