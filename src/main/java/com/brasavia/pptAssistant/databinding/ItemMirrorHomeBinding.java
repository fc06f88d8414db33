/*
 * Binds item_mirror_home: a ConstraintLayout root, also exposed as clRoot, with an icon and a text
 * child. bind casts the root, then checks iv_icon and tv_item in that order, and builds the
 * binding only when both exist.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.pptAssistant.R;

public final class ItemMirrorHomeBinding implements ViewBinding {

  private final ConstraintLayout rootView;



  /**
   * Points at the root view itself, so clRoot and getRoot() return the same object.
   */
  public final ConstraintLayout clRoot;

  public final ImageView ivIcon;

  public final TextView tvItem;

  private ItemMirrorHomeBinding(ConstraintLayout rootView, ConstraintLayout clRoot,
      ImageView ivIcon, TextView tvItem) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvItem = tvItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMirrorHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMirrorHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mirror_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMirrorHomeBinding bind(View rootView) {

    // The root is cast before the lookups, so a root that is not a ConstraintLayout throws
    // ClassCastException instead of the missing-view NullPointerException.
    ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      return new ItemMirrorHomeBinding((ConstraintLayout) rootView, clRoot, ivIcon, tvItem);
    }
    // Reached only through a break; id then names whichever of iv_icon or tv_item was found
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
