/*
 * Binds item_launcher_mirror_home: a LinearLayout root, exposed both as rootView and as clRoot,
 * with an icon and a text child. inflate produces the tree and calls bind, which checks iv_icon
 * and then tv_item and throws on the first one missing.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemLauncherMirrorHomeBinding implements ViewBinding {

  private final LinearLayout rootView;



  /**
   * Holds the root itself, not a child. It is a LinearLayout here, while ItemMirrorHomeBinding
   * declares a field of the same name as a ConstraintLayout, so code shared between the two cannot
   * treat clRoot as one type.
   */
  public final LinearLayout clRoot;

  public final ImageView ivIcon;

  public final TextView tvItem;

  private ItemLauncherMirrorHomeBinding(LinearLayout rootView, LinearLayout clRoot,
      ImageView ivIcon, TextView tvItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvItem = tvItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemLauncherMirrorHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLauncherMirrorHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_launcher_mirror_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLauncherMirrorHomeBinding bind(View rootView) {

    // The cast happens before any lookup, so a wrong root type fails with ClassCastException
    // rather than with the missing-view error.
    LinearLayout clRoot = (LinearLayout) rootView;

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

      return new ItemLauncherMirrorHomeBinding((LinearLayout) rootView, clRoot, ivIcon, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
