/*
 * Binds a popup entry layout, a RelativeLayout holding one SuperTextView, so the code that fills
 * the popup can set each entry's text through a field. Both inflate methods inflate the layout
 * detached and end in bind. bind requires popup_tv and fails with its resource name when it is
 * absent.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.R;

public final class ItemDownSelectPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as SuperTextView. ItemPopupBinding binds the same popup_tv id as a plain TextView, so
   * each layout must use the widget type its binding expects.
   */
  @NonNull
  public final SuperTextView popupTv;

  private ItemDownSelectPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView popupTv) {
    this.rootView = rootView;
    this.popupTv = popupTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate is detached. When attachToParent is true, parent must not be null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.item_down_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownSelectPopupBinding bind(@NonNull View rootView) {
    int id = R.id.popup_tv;
    // This assignment casts to SuperTextView, so a different view under popup_tv throws
    // ClassCastException rather than the missing-view error.
    SuperTextView popupTv = ViewBindings.findChildViewById(rootView, id);
    if (popupTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a RelativeLayout throws ClassCastException.
    return new ItemDownSelectPopupBinding((RelativeLayout) rootView, popupTv);
  }
}
