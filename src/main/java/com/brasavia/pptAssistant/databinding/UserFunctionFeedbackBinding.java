/*
 * Holds typed access to the user_function_feedback layout, whose root view is also its only named
 * view, exposed both by getRoot and as clFeedback. Each inflate overload ends in bind, and the
 * private constructor leaves bind as the only way an instance is built.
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

public final class UserFunctionFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedback;

  private UserFunctionFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFeedback) {
    this.rootView = rootView;
    this.clFeedback = clFeedback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFunctionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFunctionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent's layout params without
    // adding the view; attaching is done separately so both paths reach bind.
    View root = inflater.inflate(R.layout.user_function_feedback, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFunctionFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The feedback container is the root itself, so no child lookup is made; a root of any other
    // type throws ClassCastException here.
    ConstraintLayout clFeedback = (ConstraintLayout) rootView;

    return new UserFunctionFeedbackBinding((ConstraintLayout) rootView, clFeedback);
  }
}
