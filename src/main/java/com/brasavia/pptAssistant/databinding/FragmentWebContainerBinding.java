/*
 * Wraps the fragment_web_container layout, whose root FrameLayout is itself the container the
 * binding exposes, so no child lookup is needed.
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

public final class FragmentWebContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  private FragmentWebContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flWebContainer) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebContainerBinding bind(@NonNull View rootView) {
    // The parameter is annotated non-null, but a null still gets an explicit NullPointerException
    // naming rootView rather than failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flWebContainer and rootView refer to the same FrameLayout object, so getRoot() and
    // flWebContainer return the same view; a root of any other type throws ClassCastException.
    FrameLayout flWebContainer = (FrameLayout) rootView;

    return new FragmentWebContainerBinding((FrameLayout) rootView, flWebContainer);
  }
}
