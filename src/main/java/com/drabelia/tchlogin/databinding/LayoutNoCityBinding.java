/*
 * Wraps the layout shown when no city is available: a ConstraintLayout root holding a
 * RelativeLayout and a tip TextView, exposed as typed final fields. Callers either inflate the
 * layout, optionally attaching it to a parent, or bind a hierarchy they already have. Both paths
 * end in bind, which resolves each child id once and fails fast if one is absent.
 */
package com.drabelia.tchlogin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drabelia.tchlogin.R;

public final class LayoutNoCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlCityEmpty;

  @NonNull
  public final TextView tvTip;

  private LayoutNoCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlCityEmpty, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rlCityEmpty = rlCityEmpty;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attaching is off, so the inflater can use its layout
    // params. Adding the view to the parent is a separate step, which means bind always receives
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.layout_no_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.rl_city_empty;
      RelativeLayout rlCityEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlCityEmpty == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; binding a root of any other type
      // throws ClassCastException.
      return new LayoutNoCityBinding((ConstraintLayout) rootView, rlCityEmpty, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
