/*
 * Binds the item_comparedetail layout, a RelativeLayout root holding two ImageViews, ivBackground
 * and ivRotate. The inflate methods create the tree and pass it to bind. bind looks up
 * iv_background and then iv_rotate, stops at the first missing one, and otherwise wraps both with
 * the root in an instance that callers keep instead of searching again.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemComparedetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivRotate;

  private ItemComparedetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivRotate) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivRotate = ivRotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only supplies layout params and is touched directly only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_comparedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the error: if both images are missing, the message names iv_background.
   * The RelativeLayout cast follows the lookups, so a root of another type fails with
   * ClassCastException only once both children are found.
   */
  @NonNull
  public static ItemComparedetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      return new ItemComparedetailBinding((RelativeLayout) rootView, ivBackground, ivRotate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
