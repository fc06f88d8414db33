/*
 * Binds the item_home_tab_center_layout layout, exposing a tab icon, an image container, a tab
 * label and a plain View with the id v_click_target. bind finds iv_tab, rl_image, tv_tab and
 * v_click_target in that order and returns a binding only when all four exist. Otherwise it throws
 * NullPointerException with the first missing resource name. inflate creates the tree and
 * delegates to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemHomeTabCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvTab;

  /**
   * Typed as plain View, so any view class in the layout under v_click_target satisfies bind.
   */
  @NonNull
  public final View vClickTarget;

  private ItemHomeTabCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTab, @NonNull RelativeLayout rlImage, @NonNull TextView tvTab,
      @NonNull View vClickTarget) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.rlImage = rlImage;
    this.tvTab = tvTab;
    this.vClickTarget = vClickTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is a separate step, so the view
    // returned here is always the layout root.
    View root = inflater.inflate(R.layout.item_home_tab_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabCenterLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.iv_tab;
      ImageView ivTab = ViewBindings.findChildViewById(rootView, id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.rl_image;
      // Assigning to RelativeLayout means rl_image must be a RelativeLayout or a subclass;
      // otherwise this line throws ClassCastException before the null check.
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.v_click_target;
      View vClickTarget = ViewBindings.findChildViewById(rootView, id);
      if (vClickTarget == null) {
        break missingId;
      }

      return new ItemHomeTabCenterLayoutBinding((ConstraintLayout) rootView, ivTab, rlImage, tvTab,
          vClickTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
