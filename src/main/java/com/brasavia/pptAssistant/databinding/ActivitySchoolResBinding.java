/*
 * Binds the activity_school_res layout, whose only exposed view is its FrameLayout root. inflate
 * builds the tree, optionally attaches it, and hands it to bind, which rejects null and stores the
 * cast root as both rootView and flContainer.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasavia.pptAssistant.R;

/**
 * Use this instance of the inflated binding, for example:
 *   final ActivitySchoolResBinding binding = ActivitySchoolResBinding.inflate(...);
 */
public final class ActivitySchoolResBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Points at the root itself rather than a child, since bind passes the same FrameLayout twice.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ActivitySchoolResBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchoolResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the check below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_school_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolResBinding bind(@NonNull View rootView) {
    // Rejects null up front with a message naming the argument, before the cast could pass null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout root = (FrameLayout) rootView;

    // One cast serves both fields, so flContainer and getRoot() always return the same view.
    return new ActivitySchoolResBinding(root, root);
  }
}
