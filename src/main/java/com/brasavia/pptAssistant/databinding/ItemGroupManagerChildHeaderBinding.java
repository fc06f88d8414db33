/*
 * Inflates or binds the item_group_manager_child_header layout and exposes its state icon, edit
 * label and group title views as final fields. Both inflate overloads end in bind. bind checks the
 * three children in a fixed order, iv_state, tv_edit, then tv_group_title, and reports the first
 * one it cannot find.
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

public final class ItemGroupManagerChildHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGroupTitle;

  private ItemGroupManagerChildHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivState, @NonNull TextView tvEdit, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvEdit = tvEdit;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupManagerChildHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupManagerChildHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_manager_child_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupManagerChildHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Each lookup overwrites id before searching, so at the break id names exactly the view that
    // failed. For example, with iv_state present but tv_edit absent, the block exits after the
    // second search holding R.id.tv_edit.
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ItemGroupManagerChildHeaderBinding((ConstraintLayout) rootView, ivState, tvEdit,
          tvGroupTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the missing view, such as the tv_edit entry, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
