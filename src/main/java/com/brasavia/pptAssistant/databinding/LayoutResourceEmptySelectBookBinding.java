/*
 * Gives typed access to an icon, a SuperTextView button and three title texts inside the
 * layout_resource_empty_select_book layout. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by id and either returns a binding holding
 * all five or throws when one is absent. The fields are assigned once in the private constructor,
 * so a binding never changes which views it points at.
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

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class LayoutResourceEmptySelectBookBinding implements ViewBinding {
  /**
   * Root passed to bind, which casts it to ConstraintLayout, so a layout whose top element is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SuperTextView stvBlueSelect;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  private LayoutResourceEmptySelectBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull SuperTextView stvBlueSelect, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.stvBlueSelect = stvBlueSelect;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResourceEmptySelectBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResourceEmptySelectBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by hand afterwards while parent still
    // lends the root its layout params; with attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.layout_resource_empty_select_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResourceEmptySelectBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup reassigns id first, so a break leaves it naming the first missing view in this
    // order. For example, if iv_icon is found and stv_blue_select is not, id holds
    // R.id.stv_blue_select and the later views are never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.stv_blue_select;
      SuperTextView stvBlueSelect = ViewBindings.findChildViewById(rootView, id);
      if (stvBlueSelect == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      return new LayoutResourceEmptySelectBookBinding((ConstraintLayout) rootView, ivIcon,
          stvBlueSelect, tvTitle1, tvTitle2, tvTitle3);
    }
    // Only reached through a break; the numeric id is turned into its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
