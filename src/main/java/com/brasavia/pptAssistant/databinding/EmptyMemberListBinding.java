/*
 * Wraps the empty_member_list layout and exposes only its ConstraintLayout root, with no child
 * views bound. inflate creates the view and passes it to bind, which needs no id lookups.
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

public final class EmptyMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyMemberListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent supplies only layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.empty_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMemberListBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null test is the only check in bind, and its message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view that is not a ConstraintLayout fails here with ClassCastException.
    return new EmptyMemberListBinding((ConstraintLayout) rootView);
  }
}
