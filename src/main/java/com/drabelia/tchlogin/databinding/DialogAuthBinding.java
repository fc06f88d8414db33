/*
 * Binding for the auth dialog layout, whose root FrameLayout is the single bound view, so
 * flContainer and getRoot return the same object.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drabelia.tchlogin.R;

public final class DialogAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  private DialogAuthBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthBinding bind(@NonNull View rootView) {
    // Without this check a null root would be cast and stored without error, since casting null
    // does not throw and no child lookup runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Adding children to flContainer adds them to the root view, since both are the same
    // FrameLayout.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new DialogAuthBinding((FrameLayout) rootView, flContainer);
  }
}
