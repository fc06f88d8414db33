/*
 * Holds typed references to the four required views of the layout_hw_loading layout, rooted at a
 * ConstraintLayout. Both inflate overloads build the view tree and then pass its root to bind.
 * bind finds each child by id and builds the binding only when all four are present; otherwise it
 * throws. Callers reach the views through the public final fields and the root through getRoot.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.homework.R;

public final class LayoutHwLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout popMore;

  @NonNull
  public final SuperTextView stvCancel;

  @NonNull
  public final SuperTextView stvConfirm;

  @NonNull
  public final TextView stvInfo;

  private LayoutHwLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout popMore, @NonNull SuperTextView stvCancel,
      @NonNull SuperTextView stvConfirm, @NonNull TextView stvInfo) {
    this.rootView = rootView;
    this.popMore = popMore;
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.stvInfo = stvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHwLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHwLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the inflater can create layout params
    // from it but still returns the inflated root, not the parent. Attaching is then done by hand.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_hw_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHwLoadingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the first child that was not
    // found. Lookups run in field order: if stv_cancel and stv_info are both absent, only
    // stv_cancel is reported.
    int id;
    missingId: {
      id = R.id.pop_more;
      ConstraintLayout popMore = ViewBindings.findChildViewById(rootView, id);
      if (popMore == null) {
        break missingId;
      }

      id = R.id.stv_cancel;
      SuperTextView stvCancel = ViewBindings.findChildViewById(rootView, id);
      if (stvCancel == null) {
        break missingId;
      }

      id = R.id.stv_confirm;
      SuperTextView stvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (stvConfirm == null) {
        break missingId;
      }

      id = R.id.stv_info;
      TextView stvInfo = ViewBindings.findChildViewById(rootView, id);
      if (stvInfo == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutHwLoadingBinding((ConstraintLayout) rootView, popMore, stvCancel,
          stvConfirm, stvInfo);
    }
    // getResourceName turns the integer id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
