/*
 * Binds the no-data empty-state layout: a ConstraintLayout root with an ImageView and a TextView.
 * An instance comes from inflate, which inflates and then calls bind, or from bind on an existing
 * root. bind checks iv_icon, then tv_title_1, and throws at the first one absent. It shares both
 * ids with the network-error empty-state binding, but each lookup searches only its own root.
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

public final class LayoutResourceEmptyNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle1;

  /**
   * Private so every instance has passed bind's null checks.
   */
  private LayoutResourceEmptyNoDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResourceEmptyNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutParams from the root's layout_ attributes are not applied until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResourceEmptyNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is returned for bind. Attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.layout_resource_empty_no_data, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResourceEmptyNoDataBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id holds the first child not found, checked in the order iv_icon then
    // tv_title_1.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutResourceEmptyNoDataBinding((ConstraintLayout) rootView, ivIcon, tvTitle1);
    }
    // Maps the failing id to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
