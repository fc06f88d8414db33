/*
 * Binds the item_home_work_create_main layout: two ImageViews and two TextViews under a
 * ConstraintLayout root. Both inflate forms end in bind. bind checks img_17_logo, iv_icon,
 * tv_description and tv_item in that order and stops at the first one absent.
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

public final class ItemHomeWorkCreateMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved first by bind, so its absence is the one reported even if the other three children
   * are also missing.
   */
  @NonNull
  public final ImageView img17Logo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvItem;

  private ItemHomeWorkCreateMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img17Logo, @NonNull ImageView ivIcon, @NonNull TextView tvDescription,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.img17Logo = img17Logo;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWorkCreateMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWorkCreateMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_home_work_create_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWorkCreateMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_17_logo;
      ImageView img17Logo = ViewBindings.findChildViewById(rootView, id);
      if (img17Logo == null) {
        break missingId;
      }

      // If img_17_logo was found but iv_icon is not, id holds R.id.iv_icon when the break reaches
      // the throw.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemHomeWorkCreateMainBinding((ConstraintLayout) rootView, img17Logo, ivIcon,
          tvDescription, tvItem);
    }
    // The message names whichever of the four ids was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
