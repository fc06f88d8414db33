/*
 * Provides typed access to the item_group_main_header layout: its RelativeLayout root, the
 * ImageView imgEdit and the TextView tvGroupTitle. Both inflate overloads finish in bind, which
 * looks up the two children, and a binding exists only if both were found.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemGroupMainHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView tvGroupTitle;

  private ItemGroupMainHeaderBinding(@NonNull RelativeLayout rootView,
                                     @NonNull ImageView imgEdit, @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.imgEdit = imgEdit;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupMainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the header's own root. With attachToParent true,
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_group_main_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMainHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // img_edit is checked before tv_group_title, so if both are missing the error names img_edit.
    missingId: {
      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ItemGroupMainHeaderBinding((RelativeLayout) rootView, imgEdit, tvGroupTitle);
    }
    // id keeps the last value assigned before the break, which is the id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
