/*
 * Inflates the item_photo_info layout, or wraps a view inflated from it, and keeps typed
 * references to its RelativeLayout root, the three image views iv_content, iv_item_delete and
 * iv_select, and the text view tv_info. Every instance is built by bind after all four lookups
 * succeed, and the fields are final, so they stay non-null for the binding's lifetime.
 */
package com.brasavia.classroom.lib.databinding;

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

import com.brasavia.classroom.lib.R;

public final class ItemPhotoInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivItemDelete;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private and reachable only through bind, which supplies views already checked for null.
   */
  private ItemPhotoInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivContent,
      @NonNull ImageView ivItemDelete, @NonNull ImageView ivSelect, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivItemDelete = ivItemDelete;
    this.ivSelect = ivSelect;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only shapes the root's layout params. The addView below
    // attaches the root when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_photo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoInfoBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in order, and the first that returns null breaks out with id at its ID. A
    // layout without iv_select reports iv_select even if tv_info is also absent.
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

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemPhotoInfoBinding((RelativeLayout) rootView, ivContent, ivItemDelete, ivSelect,
          tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
