/*
 * Binds layout_device_list_empty, a ConstraintLayout root with a TextView and two ImageViews. The
 * inflate overloads create the tree and delegate to bind, which resolves the three children in
 * order, throws naming the first missing ID, and otherwise builds the binding through the private
 * constructor.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class LayoutDeviceListEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUseHelp;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final ImageView ivTip;

  private LayoutDeviceListEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUseHelp, @NonNull ImageView ivEntry, @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.btnUseHelp = btnUseHelp;
    this.ivEntry = ivEntry;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_device_list_empty, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup; if only iv_tip is missing, the first two lookups
    // succeed and id ends as R.id.iv_tip.
    missingId: {
      id = R.id.btn_use_help;
      TextView btnUseHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnUseHelp == null) {
        break missingId;
      }

      id = R.id.iv_entry;
      ImageView ivEntry = ViewBindings.findChildViewById(rootView, id);
      if (ivEntry == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind rejects any other root type with
      // ClassCastException.
      return new LayoutDeviceListEmptyBinding((ConstraintLayout) rootView, btnUseHelp, ivEntry,
          ivTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
