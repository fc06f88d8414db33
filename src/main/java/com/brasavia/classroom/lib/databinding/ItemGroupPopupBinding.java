/*
 * Inflates the item_group_popup layout, or wraps a view inflated from it, and keeps typed
 * references to its RelativeLayout root and the single text view popup_tv.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ItemGroupPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupTv;

  private ItemGroupPopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView popupTv) {
    this.rootView = rootView;
    this.popupTv = popupTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupPopupBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block. A single null check either throws with the
    // resource name of popup_tv or builds the binding.
    int id = R.id.popup_tv;
    TextView popupTv = ViewBindings.findChildViewById(rootView, id);
    if (popupTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when rootView is not a RelativeLayout.
    return new ItemGroupPopupBinding((RelativeLayout) rootView, popupTv);
  }
}
