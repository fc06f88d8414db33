/*
 * Wraps the fragment_home_lecture layout, whose root RelativeLayout is the only view it exposes;
 * bind does no child lookups, so it cannot fail on a missing id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasavia.pptAssistant.R;

public final class FragmentHomeLectureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; both fields hold the root.
   */
  @NonNull
  public final RelativeLayout rlContent;

  private FragmentHomeLectureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLectureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLectureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_lecture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLectureBinding bind(@NonNull View rootView) {
    // Explicit null check, because without child lookups nothing else would reject a null root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout rlContent = (RelativeLayout) rootView;

    return new FragmentHomeLectureBinding((RelativeLayout) rootView, rlContent);
  }
}
