/*
 * Wraps a layout with a ConstraintLayout root and one required TextView, tv_order. inflate builds
 * the tree and bind resolves that child, so a binding exists only if tv_order is found below the
 * root.
 */
package com.brasavia.lib_mutral_correct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_mutral_correct.R;

public final class ItemHomeWorkBigSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrder;

  private ItemHomeWorkBigSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkBigSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkBigSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only when asked; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.item_home_work_big_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkBigSmallBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the lookup result is checked inline and a
    // miss throws at once, with the message naming tv_order by its resource name.
    int id = R.id.tv_order;
    TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
    if (tvOrder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
    // thrown.
    return new ItemHomeWorkBigSmallBinding((ConstraintLayout) rootView, tvOrder);
  }
}
