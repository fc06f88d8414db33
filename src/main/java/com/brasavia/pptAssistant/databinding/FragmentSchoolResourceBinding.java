/*
 * Wraps the fragment_school_resource layout, whose root must be a ConstraintLayout. The binding
 * exposes no child views, so getRoot is its only accessor. Both inflate overloads end in bind,
 * which does no id lookups.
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

public final class FragmentSchoolResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentSchoolResourceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_school_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolResourceBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is that a view was passed; null throws
    // NullPointerException with the message rootView rather than yielding a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new FragmentSchoolResourceBinding((ConstraintLayout) rootView);
  }
}
