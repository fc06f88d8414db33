/*
 * Gives typed access to a ConstraintLayout-rooted item with two TextViews, tvOrder and
 * tvSubscript. Either inflate method ends in bind, which throws a NullPointerException naming the
 * first missing child, so both fields are non-null on any built instance.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;

public final class ItemHomeWorkBigSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSubscript;

  private ItemHomeWorkBigSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrder, @NonNull TextView tvSubscript) {
    this.rootView = rootView;
    this.tvOrder = tvOrder;
    this.tvSubscript = tvSubscript;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkBigSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkBigSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done separately and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_work_big_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkBigSmallBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each lookup. If tv_order is found but tv_subscript is not, the break
    // leaves id at R.id.tv_subscript for the message.
    missingId: {
      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_subscript;
      TextView tvSubscript = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscript == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ItemHomeWorkBigSmallBinding((ConstraintLayout) rootView, tvOrder, tvSubscript);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
