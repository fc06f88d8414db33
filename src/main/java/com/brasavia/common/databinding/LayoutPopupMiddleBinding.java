/*
 * Wraps a layout with a RelativeLayout root that holds one MaxHeightRecyclerView, popup_lv.
 * inflate creates the tree from layout_popup_middle and passes it to bind, which requires popup_lv
 * before it calls the private constructor. The ID matches the one used by the other popup
 * bindings, but each lookup searches only the tree it is given.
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

import com.brasavia.common.R;
import com.brasavia.common.view.MaxHeightRecyclerView;

public final class LayoutPopupMiddleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView popupLv;

  private LayoutPopupMiddleBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxHeightRecyclerView popupLv) {
    this.rootView = rootView;
    this.popupLv = popupLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes, because no container supplies
    // LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. The addView below does the attaching and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_popup_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMiddleBinding bind(@NonNull View rootView) {
    int id;
    // id holds popup_lv's ID before the search, so a failed lookup reports that name in the
    // exception.
    missingId: {
      id = R.id.popup_lv;
      MaxHeightRecyclerView popupLv = ViewBindings.findChildViewById(rootView, id);
      if (popupLv == null) {
        break missingId;
      }

      return new LayoutPopupMiddleBinding((RelativeLayout) rootView, popupLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
