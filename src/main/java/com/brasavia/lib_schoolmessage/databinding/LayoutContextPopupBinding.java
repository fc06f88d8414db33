/*
 * Binds the layout_context_popup layout, a RelativeLayout root holding one RecyclerView, popup_lv,
 * so callers can set its adapter directly. Inflation through either overload ends in bind, which
 * looks up popup_lv and returns the holder. If the list is missing, bind throws an exception whose
 * message names the id.
 */
package com.brasavia.lib_schoolmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_schoolmessage.R;

public final class LayoutContextPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView popupLv;

  private LayoutContextPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView popupLv) {
    this.rootView = rootView;
    this.popupLv = popupLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContextPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContextPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the parent for layout parameters only, and the explicit addView below attaches
    // the root, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_context_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContextPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id set to R.id.popup_lv, the one view this binding
    // requires.
    missingId: {
      id = R.id.popup_lv;
      RecyclerView popupLv = ViewBindings.findChildViewById(rootView, id);
      if (popupLv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException.
      return new LayoutContextPopupBinding((RelativeLayout) rootView, popupLv);
    }
    // getResourceName renders the id as its resource name so the exception names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
