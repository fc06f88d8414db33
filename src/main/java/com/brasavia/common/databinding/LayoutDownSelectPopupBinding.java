/*
 * Binds the MaxHeightRecyclerView list of the layout_down_select_popup layout, whose root is a
 * RelativeLayout. The one-argument inflate delegates with no parent; the three-argument form
 * inflates detached, adds the result to parent only when asked, and binds it. bind requires
 * popup_lv and a RelativeLayout root.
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

public final class LayoutDownSelectPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView popupLv;

  private LayoutDownSelectPopupBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutDownSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached, so the
    // caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_down_select_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownSelectPopupBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.popup_lv;
      // The view under popup_lv must be a MaxHeightRecyclerView; a plain RecyclerView there would
      // fail with a ClassCastException on assignment rather than be reported as missing.
      MaxHeightRecyclerView popupLv = ViewBindings.findChildViewById(rootView, id);
      if (popupLv == null) {
        break missingId;
      }

      return new LayoutDownSelectPopupBinding((RelativeLayout) rootView, popupLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
