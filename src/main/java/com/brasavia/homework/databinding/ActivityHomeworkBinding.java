/*
 * Binds the activity_homework layout, whose root FrameLayout doubles as flContent. The inflate
 * methods inflate the layout and pass the root to bind, which null-checks it and wraps it.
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

public final class ActivityHomeworkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityHomeworkBinding(@NonNull FrameLayout rootView,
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
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here rather than in the inflater, so the root keeps the parent's layout
    // params whatever the flag is.
    View root = inflater.inflate(R.layout.activity_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeworkBinding bind(@NonNull View rootView) {
    // A null root is rejected with an exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Since flContent and the root are the same view, the cast fails if the top element is not a
    // FrameLayout.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityHomeworkBinding((FrameLayout) rootView, flContent);
  }
}
