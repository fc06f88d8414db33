/*
 * Wraps a layout with a FrameLayout root holding one MaxHeightRecyclerView, popup_lv. It follows
 * the same shape as LayoutPopupMenuBinding but inflates layout_popup_right. inflate passes the new
 * tree to bind. bind throws a NullPointerException naming popup_lv if it is absent, and otherwise
 * returns a binding with a non-null list.
 */
package com.brasavia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.R;
import com.brasavia.common.view.MaxHeightRecyclerView;

public final class LayoutPopupRightBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so a different root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView popupLv;

  private LayoutPopupRightBinding(@NonNull FrameLayout rootView,
      @NonNull MaxHeightRecyclerView popupLv) {
    this.rootView = rootView;
    this.popupLv = popupLv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no LayoutParams, so the caller must supply them when adding the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupRightBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup stores popup_lv's ID first, so a break reports that view's resource name.
    missingId: {
      id = R.id.popup_lv;
      MaxHeightRecyclerView popupLv = ViewBindings.findChildViewById(rootView, id);
      if (popupLv == null) {
        break missingId;
      }

      return new LayoutPopupRightBinding((FrameLayout) rootView, popupLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
