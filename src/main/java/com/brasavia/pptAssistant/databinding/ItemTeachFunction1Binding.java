/*
 * Gives typed access to the views in the item_teach_function_1 layout. Both inflate overloads
 * finish in bind, which looks up each required child by id and builds the holder only if all of
 * them are found. The root view is reused as llInteractive, so those two fields hold the same
 * object.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

public final class ItemTeachFunction1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Set in bind by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout llInteractive;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvName;

  private ItemTeachFunction1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout llInteractive, @NonNull TextView tvBadge, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llInteractive = llInteractive;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeachFunction1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeachFunction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the inflated root rather than the parent, while the parent still
    // shapes the root's layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_teach_function_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeachFunction1Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id left in 'id' for the error message.
    int id;
    // Lookups stop at the first miss. If iv_icon exists but tv_badge does not, the exception names
    // tv_badge.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before tv_badge is
      // checked.
      ConstraintLayout llInteractive = (ConstraintLayout) rootView;

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTeachFunction1Binding((ConstraintLayout) rootView, ivIcon, llInteractive,
          tvBadge, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
