/*
 * Binds the item_random_scroll layout, whose root is itself a single TextView. No child lookup is
 * needed, and the student name field is the same view object as the root.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasavia.pptAssistant.R;

public final class ItemRandomScrollBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvStudentName;

  private ItemRandomScrollBinding(@NonNull TextView rootView, @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRandomScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRandomScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_random_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRandomScrollBinding bind(@NonNull View rootView) {
    // A null root fails at once with the message rootView, before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a cast, not a search: a root of any other view type throws ClassCastException here.
    TextView tvStudentName = (TextView) rootView;

    return new ItemRandomScrollBinding((TextView) rootView, tvStudentName);
  }
}
