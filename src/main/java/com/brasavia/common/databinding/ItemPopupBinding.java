/*
 * Binds a popup entry layout, a RelativeLayout holding one TextView, so the code that fills the
 * popup can set each entry's text through a field. Both inflate methods inflate the layout
 * detached and end in bind. bind requires popup_tv and throws with its resource name when it is
 * missing.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;

public final class ItemPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same popup_tv id as ItemDownSelectPopupBinding but is held as a plain TextView, so
   * any TextView subclass in the layout is accepted.
   */
  @NonNull
  public final TextView popupTv;

  private ItemPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView popupTv) {
    this.rootView = rootView;
    this.popupTv = popupTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate is detached, so parent only supplies layout params. When attachToParent is true,
    // parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.item_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupBinding bind(@NonNull View rootView) {
    int id = R.id.popup_tv;
    TextView popupTv = ViewBindings.findChildViewById(rootView, id);
    if (popupTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast comes after the child check, so a missing popup_tv is reported ahead of a
    // wrong root type.
    return new ItemPopupBinding((RelativeLayout) rootView, popupTv);
  }
}
