/*
 * Binds the item_unit_selection layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, so getRoot and the cast in bind use that type. The inflate methods create the
 * tree and hand its root to bind. bind finds seven views by ID beneath the root and builds the
 * instance only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.brasavia.word.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.word.R;

public final class ItemUnitSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBook;

  @NonNull
  public final ImageView ivRate;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all seven lookups have succeeded, so every field is
   * non-null.
   */
  private ItemUnitSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBook, @NonNull ImageView ivRate, @NonNull ImageView ivType,
      @NonNull TextView tvPercent, @NonNull TextView tvRate, @NonNull TextView tvSecondTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBook = clBook;
    this.ivRate = ivRate;
    this.ivType = ivType;
    this.tvPercent = tvPercent;
    this.tvRate = tvRate;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no layout params until the
   * root is added to a container.
   */
  @NonNull
  public static ItemUnitSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own top view; a
    // null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.item_unit_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing ID, which skips
    // the constructor and reaches the throw below.
    missingId: {
      id = R.id.cl_book;
      ConstraintLayout clBook = ViewBindings.findChildViewById(rootView, id);
      if (clBook == null) {
        break missingId;
      }

      id = R.id.iv_rate;
      ImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be the layout's top LinearLayout; binding any other view type here throws
      // ClassCastException.
      return new ItemUnitSelectionBinding((LinearLayout) rootView, clBook, ivRate, ivType,
          tvPercent, tvRate, tvSecondTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
