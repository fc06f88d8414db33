/*
 * Binds the item_word_error layout, whose root is a ConstraintLayout, to an ImageView field and a
 * TextView field. bind looks up iv_error_select first and tv_error_type second. The binding exists
 * only when both are found, and the first one missing is named in a NullPointerException.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class ItemWordErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivErrorSelect;

  @NonNull
  public final TextView tvErrorType;

  private ItemWordErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivErrorSelect, @NonNull TextView tvErrorType) {
    this.rootView = rootView;
    this.ivErrorSelect = ivErrorSelect;
    this.tvErrorType = tvErrorType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true but parent is null, the addView call below throws, so a caller
    // that attaches must pass a parent.
    View root = inflater.inflate(R.layout.item_word_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_error_select;
      ImageView ivErrorSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorSelect == null) {
        break missingId;
      }

      id = R.id.tv_error_type;
      TextView tvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorType == null) {
        break missingId;
      }

      return new ItemWordErrorBinding((ConstraintLayout) rootView, ivErrorSelect, tvErrorType);
    }
    // id still holds the last id tried. If iv_error_select is present but tv_error_type is not,
    // getResourceName turns R.id.tv_error_type into a name ending in id/tv_error_type for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
