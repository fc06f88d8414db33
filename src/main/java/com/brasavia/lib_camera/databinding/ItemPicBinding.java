/*
 * Gives typed access to the picture item layout: a FrameLayout root holding a content image and a
 * delete image. inflate builds the layout and passes its root to bind. bind finds both images by
 * id, content first, and throws an exception naming the first one that is absent.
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

public final class ItemPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivItemDelete;

  private ItemPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContent,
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
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the item root rather than parent. When
    // attachToParent is true the root is added explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    // Each lookup writes id before its check, and the search stops at the first miss. So when
    // neither image exists, the exception reports iv_content, not iv_item_delete.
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

      return new ItemPicBinding((FrameLayout) rootView, ivContent, ivItemDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
