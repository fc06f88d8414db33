/*
 * Binds the layout for a single key of an on-screen keyboard, a ConstraintLayout wrapping one
 * TextView, so the code that builds the keyboard can set the key label through a field. Both
 * inflate methods inflate the layout detached and end in bind. bind requires the tv_key child and
 * fails with its resource name when it is absent.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;

public final class ItemCustomKeyboardKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKey;

  private ItemCustomKeyboardKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the key root gets no container layout params until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation does not attach the view. Adding happens below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_custom_keyboard_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomKeyboardKeyBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block, and a missing tv_key throws immediately.
    int id = R.id.tv_key;
    TextView tvKey = ViewBindings.findChildViewById(rootView, id);
    if (tvKey == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException when the root given is not a ConstraintLayout.
    return new ItemCustomKeyboardKeyBinding((ConstraintLayout) rootView, tvKey);
  }
}
