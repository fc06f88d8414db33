/*
 * Binds the activity_do_home_work layout, whose root FrameLayout is also exposed as flContent. The
 * inflate methods inflate the layout and pass the root to bind, which wraps it in the private
 * constructor.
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

public final class ActivityDoHomeWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityDoHomeWorkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand afterwards still gives the
    // root the parent's layout params, while the flag alone decides whether it is attached.
    View root = inflater.inflate(R.layout.activity_do_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoHomeWorkBinding bind(@NonNull View rootView) {
    // A null root fails at once with an exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and flContent are the same object, so this cast throws ClassCastException if the
    // layout's top element is not a FrameLayout.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityDoHomeWorkBinding((FrameLayout) rootView, flContent);
  }
}
