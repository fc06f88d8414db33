/*
 * Inflates the item_dialog_select_group layout, or wraps a view inflated from it, and keeps typed
 * references to its LinearLayout root and the text views tv_group_name and tv_group_num. bind
 * checks both children before building an instance, so neither field is ever null.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ItemDialogSelectGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupNum;

  private ItemDialogSelectGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupNum) {
    this.rootView = rootView;
    this.tvGroupName = tvGroupName;
    this.tvGroupNum = tvGroupNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that was passed to bind or inflated, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_select_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectGroupBinding bind(@NonNull View rootView) {
    int id;
    // If tv_group_name is missing, the break leaves id at tv_group_name and tv_group_num is never
    // searched for. The exception below names only that first absent view.
    missingId: {
      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_num;
      TextView tvGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNum == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout.
      return new ItemDialogSelectGroupBinding((LinearLayout) rootView, tvGroupName, tvGroupNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
