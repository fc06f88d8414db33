/*
 * Binds the item_pic_por layout, which needs the same two image ids as the item_pic layout but is
 * inflated from its own resource and has a FrameLayout root. bind checks iv_content, then
 * iv_item_delete, and returns a holder only when both exist.
 */
package com.brasavia.lib_camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.lib_camera.R;

public final class ItemPicPorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivItemDelete;

  private ItemPicPorBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivItemDelete) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivItemDelete = ivItemDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicPorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicPorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false, and parent only supplies
    // layout params here. addView below does the attaching when requested, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_pic_por, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicPorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_item_delete;
      ImageView ivItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivItemDelete == null) {
        break missingId;
      }

      return new ItemPicPorBinding((FrameLayout) rootView, ivContent, ivItemDelete);
    }
    // getResourceName turns the stored int id into its full resource name for the message. For
    // example, a missing delete image reports the iv_item_delete entry. The thrown type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
