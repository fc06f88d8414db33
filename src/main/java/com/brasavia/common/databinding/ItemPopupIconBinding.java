/*
 * Holds typed references to the image and text views of the item_popup_icon layout, whose root is
 * a RelativeLayout. Callers either inflate the layout through one of the inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each child by id and
 * fails at once, naming the id it could not find.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;

public final class ItemPopupIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPop;

  @NonNull
  public final TextView popupTv;

  private ItemPopupIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPop,
      @NonNull TextView popupTv) {
    this.rootView = rootView;
    this.ivPop = ivPop;
    this.popupTv = popupTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a non-null parent only supplies layout params; the view is
    // added below, and only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupIconBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_pop;
      ImageView ivPop = ViewBindings.findChildViewById(rootView, id);
      if (ivPop == null) {
        break missingId;
      }

      id = R.id.popup_tv;
      TextView popupTv = ViewBindings.findChildViewById(rootView, id);
      if (popupTv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a RelativeLayout; passing a view of any other
      // type to bind fails here with a ClassCastException.
      return new ItemPopupIconBinding((RelativeLayout) rootView, ivPop, popupTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
