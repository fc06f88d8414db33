/*
 * Binds the item_school_search layout: a ConstraintLayout root with two required TextViews,
 * tv_phase_name and tv_school_name. inflate produces the tree and calls bind. bind checks both ids
 * in that order and returns a binding when both exist; otherwise it throws naming the first
 * missing one.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.tchlogin.R;

public final class ItemSchoolSearchBinding implements ViewBinding {
  /**
   * The view passed to bind; it must be a ConstraintLayout or the cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPhaseName;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Only bind constructs instances, and only after both lookups succeed.
   */
  private ItemSchoolSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPhaseName, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.tvPhaseName = tvPhaseName;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so root is the item's own root view even when parent is
    // given.
    View root = inflater.inflate(R.layout.item_school_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // There are two lookups. When both views are absent, the message names tv_phase_name, the
    // first one checked.
    missingId: {
      id = R.id.tv_phase_name;
      TextView tvPhaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhaseName == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      return new ItemSchoolSearchBinding((ConstraintLayout) rootView, tvPhaseName, tvSchoolName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
