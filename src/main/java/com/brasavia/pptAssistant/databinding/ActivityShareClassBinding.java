/*
 * Binds the activity_share_class layout, whose only exposed view is its FrameLayout root. Both
 * inflate overloads pass the new tree to bind, which rejects null and stores the cast root as
 * rootView and as fragmentContent.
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
 *   final ActivityShareClassBinding binding = ActivityShareClassBinding.inflate(...);
 */
public final class ActivityShareClassBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same view as getRoot(), so content placed into fragmentContent goes straight into the root
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  private ActivityShareClassBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_share_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareClassBinding bind(@NonNull View rootView) {
    // Fails fast on null with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException here when the root is not a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;

    return new ActivityShareClassBinding(root, root);
  }
}
