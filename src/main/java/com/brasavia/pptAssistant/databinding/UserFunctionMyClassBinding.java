/*
 * Gives typed access to the user_function_my_class layout, where the root ConstraintLayout is also
 * exposed as clMyClass and no child views are looked up. Both inflate overloads end in bind, which
 * only casts and stores the root.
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

public final class UserFunctionMyClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMyClass;

  private UserFunctionMyClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMyClass) {
    this.rootView = rootView;
    this.clMyClass = clMyClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the view is attached, if at all, in the following
    // step.
    View root = inflater.inflate(R.layout.user_function_my_class, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionMyClassBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and clMyClass are one object; a root of another type throws ClassCastException, the
    // only way this bind can fail after the null check.
    ConstraintLayout clMyClass = (ConstraintLayout) rootView;

    return new UserFunctionMyClassBinding((ConstraintLayout) rootView, clMyClass);
  }
}
