/*
 * Wraps the inflated layout_un_bind_pen view tree and hands its root back from getRoot. The layout
 * binds no children, so bind only casts the given view. Both inflate overloads end in bind, so the
 * layout's root must be a ConstraintLayout or the cast throws.
 */
package com.drabelia.paperpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drabelia.paperpen.R;

/**
 * View binding for layout_un_bind_pen (the "no pen bound" tip). It binds no child views.
 */
public final class LayoutUnBindPenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutUnBindPenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnBindPenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnBindPenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added below at most once. When attachToParent is
    // true the parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_un_bind_pen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnBindPenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutUnBindPenBinding((ConstraintLayout) rootView);
  }
}
