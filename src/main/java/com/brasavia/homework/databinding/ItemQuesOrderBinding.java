/*
 * Binds the item_ques_order layout, whose only view is an AppCompatTextView root, so bind needs no
 * ID lookups and just casts the given view after rejecting null.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brasavia.homework.R;

public final class ItemQuesOrderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemQuesOrderBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so here the parent only lends
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_ques_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuesOrderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView makes this cast throw ClassCastException.
    return new ItemQuesOrderBinding((AppCompatTextView) rootView);
  }
}
