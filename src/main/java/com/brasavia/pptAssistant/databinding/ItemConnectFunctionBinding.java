/*
 * Binds the item_connect_function layout: an icon ImageView and two TextViews, tvItem and
 * tvSmallItem, under a ConstraintLayout root. Callers get an instance either through inflate,
 * which builds the views and hands the root to bind, or through bind on an already inflated view.
 * Either way the three children are found once and kept in public fields.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

public final class ItemConnectFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvSmallItem;

  private ItemConnectFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvItem, @NonNull TextView tvSmallItem) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvItem = tvItem;
    this.tvSmallItem = tvSmallItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, list, false) gives a root with layout params suited to list but not
   * yet inside it. inflate(inflater, list, true) also adds it as the last child of list.
   */
  @NonNull
  public static ItemConnectFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_connect_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first of iv_icon, tv_item and tv_small_item that is absent; the later ids are not
   * looked up at all.
   */
  @NonNull
  public static ItemConnectFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_small_item;
      TextView tvSmallItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallItem == null) {
        break missingId;
      }

      return new ItemConnectFunctionBinding((ConstraintLayout) rootView, ivIcon, tvItem,
          tvSmallItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
