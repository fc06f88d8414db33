/*
 * Wraps the fragment_yiqi layout, whose FrameLayout root also serves as flYiqiContainer. bind
 * needs no child lookups, only a null check and a cast.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasavia.classroom.lib.R;

@SuppressWarnings({"javadoc"})
public final class FragmentYiqiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  // Same object as rootView, exposed under the container name.
  @NonNull
  public final FrameLayout flYiqiContainer;

  private FragmentYiqiBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flYiqiContainer) {
    this.rootView = rootView;
    this.flYiqiContainer = flYiqiContainer;
  }

  @Override
  @NonNull 
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYiqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYiqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind gets the layout root, and parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_yiqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYiqiBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root has to be caught by this
    // explicit test.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, and a root of another type throws ClassCastException.
    FrameLayout flYiqiContainer = (FrameLayout) rootView;

    return new FragmentYiqiBinding((FrameLayout) rootView, flYiqiContainer);
  }
}
