/*
 * Binds the activity_home_work_res_comment layout, whose root FrameLayout is also exposed as
 * flContent. Because there are no children to look up, bind only checks for null and wraps the
 * root.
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

public final class ActivityHomeWorkResCommentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityHomeWorkResCommentBinding(@NonNull FrameLayout rootView,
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
  public static ActivityHomeWorkResCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWorkResCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the flag alone decides whether it is then added
    // to the parent.
    View root = inflater.inflate(R.layout.activity_home_work_res_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWorkResCommentBinding bind(@NonNull View rootView) {
    // A null root throws at once with an exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContent is the root itself, so both fields point to one view, and the cast requires the
    // top element to be a FrameLayout.
    FrameLayout flContent = (FrameLayout) rootView;

    return new ActivityHomeWorkResCommentBinding((FrameLayout) rootView, flContent);
  }
}
