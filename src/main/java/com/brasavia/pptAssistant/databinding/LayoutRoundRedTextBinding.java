/*
 * Wraps the layout_round_red_text layout, whose whole tree is a single AppCompatTextView, so the
 * binding holds only that root and bind performs no child lookups.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brasavia.pptAssistant.R;

public final class LayoutRoundRedTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private LayoutRoundRedTextBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoundRedTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoundRedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation that uses parent only for layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_round_red_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoundRedTextBinding bind(@NonNull View rootView) {
    // With no lookups to fail on, a null rootView is caught here explicitly; a non-null root that
    // is not an AppCompatTextView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutRoundRedTextBinding((AppCompatTextView) rootView);
  }
}
