/*
 * Gives typed access to the user_function_modify_password layout, whose root ConstraintLayout is
 * its only named view and is returned both by getRoot and as clModifyPassword. Inflation delegates
 * to bind, which casts the root and stores the same object in both fields.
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

public final class UserFunctionModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clModifyPassword;

  private UserFunctionModifyPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clModifyPassword) {
    this.rootView = rootView;
    this.clModifyPassword = clModifyPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized against parent without being added, so passing a parent with
    // attachToParent false leaves placement to the caller.
    View root = inflater.inflate(R.layout.user_function_modify_password, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; a null one makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionModifyPasswordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the container is the root; only a root of a different type
    // can fail, with ClassCastException.
    ConstraintLayout clModifyPassword = (ConstraintLayout) rootView;

    return new UserFunctionModifyPasswordBinding((ConstraintLayout) rootView, clModifyPassword);
  }
}
