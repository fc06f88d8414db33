/*
 * Binds layout_device_list_empty_comm, whose ConstraintLayout root holds a TextView btn_use_help
 * and ImageViews iv_entry and iv_tip, the same IDs and types as in LayoutDeviceListEmptyBinding.
 * inflate produces the view and calls bind, which checks the three IDs in order and only then
 * calls the private constructor.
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

public final class LayoutDeviceListEmptyCommBinding implements ViewBinding {
  /**
   * Kept so getRoot can return the concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUseHelp;

  @NonNull
  public final ImageView ivEntry;

  @NonNull
  public final ImageView ivTip;

  private LayoutDeviceListEmptyCommBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutDeviceListEmptyCommBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceListEmptyCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets parent shape the layout parameters
    // without adding the view yet.
    View root = inflater.inflate(R.layout.layout_device_list_empty_comm, parent, false);
    // addView on a null parent throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceListEmptyCommBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup id still holds that view's ID, for example R.id.iv_entry when only it is
    // absent, and the code after this block puts its name in the error.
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

      return new LayoutDeviceListEmptyCommBinding((ConstraintLayout) rootView, btnUseHelp, ivEntry,
          ivTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
