/*
 * Wraps the fragment_yi_qi_web layout, whose FrameLayout root is the only view exposed. There are
 * no child fields, so bind never searches the tree.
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
public final class FragmentYiQiWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentYiQiWebBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull 
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYiQiWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYiQiWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, reaches bind, and setting attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_yi_qi_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYiQiWebBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root that is not a FrameLayout.
    return new FragmentYiQiWebBinding((FrameLayout) rootView);
  }
}
