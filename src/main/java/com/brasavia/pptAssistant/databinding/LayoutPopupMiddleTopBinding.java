/*
 * Binds the popup layout whose RelativeLayout root holds a single MaxHeightRecyclerView. inflate
 * inflates the layout and delegates to bind, and bind can also be called on an existing root.
 * Construction succeeds only when popup_lv is found, and rlPop is the root itself rather than a
 * separate child.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.MaxHeightRecyclerView;
import com.brasavia.pptAssistant.R;

public final class LayoutPopupMiddleTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxHeightRecyclerView popupLv;

  @NonNull
  public final RelativeLayout rlPop;

  /**
   * Private so the only path in is bind, which has already verified popupLv is present.
   */
  private LayoutPopupMiddleTopBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxHeightRecyclerView popupLv, @NonNull RelativeLayout rlPop) {
    this.rootView = rootView;
    this.popupLv = popupLv;
    this.rlPop = rlPop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupMiddleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupMiddleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps bind working on the layout root;
    // with attach true the inflater would return the parent.
    View root = inflater.inflate(R.layout.layout_popup_middle_top, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupMiddleTopBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to popup_lv, the only child that is looked up, so
    // that is the only id the exception can report.
    missingId: {
      id = R.id.popup_lv;
      MaxHeightRecyclerView popupLv = ViewBindings.findChildViewById(rootView, id);
      if (popupLv == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so rlPop and rootView are the same object.
      RelativeLayout rlPop = (RelativeLayout) rootView;

      return new LayoutPopupMiddleTopBinding((RelativeLayout) rootView, popupLv, rlPop);
    }
    // Resolves the id to its resource name so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
