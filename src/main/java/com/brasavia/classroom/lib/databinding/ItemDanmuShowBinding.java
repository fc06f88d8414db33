/*
 * Inflates the item_danmu_show layout, or wraps a view inflated from it, and keeps typed
 * references to its LinearLayout root and four children: iv_agree_icon, tv_agree_number,
 * tv_danmu_content and tv_danmu_name. Every instance comes out of bind, so all four fields are
 * non-null once a binding exists.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class ItemDanmuShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreeIcon;

  @NonNull
  public final TextView tvAgreeNumber;

  @NonNull
  public final TextView tvDanmuContent;

  @NonNull
  public final TextView tvDanmuName;

  /**
   * Private, so only bind calls it, after all four lookups have returned views.
   */
  private ItemDanmuShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAgreeIcon,
      @NonNull TextView tvAgreeNumber, @NonNull TextView tvDanmuContent,
      @NonNull TextView tvDanmuName) {
    this.rootView = rootView;
    this.ivAgreeIcon = ivAgreeIcon;
    this.tvAgreeNumber = tvAgreeNumber;
    this.tvDanmuContent = tvDanmuContent;
    this.tvDanmuName = tvDanmuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDanmuShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDanmuShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_danmu_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDanmuShowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first miss. id then holds that view's ID, so
    // only the first missing view is named even if later ones are also absent.
    missingId: {
      id = R.id.iv_agree_icon;
      ImageView ivAgreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeIcon == null) {
        break missingId;
      }

      id = R.id.tv_agree_number;
      TextView tvAgreeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeNumber == null) {
        break missingId;
      }

      id = R.id.tv_danmu_content;
      TextView tvDanmuContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuContent == null) {
        break missingId;
      }

      id = R.id.tv_danmu_name;
      TextView tvDanmuName = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmuName == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the given root is not a LinearLayout.
      return new ItemDanmuShowBinding((LinearLayout) rootView, ivAgreeIcon, tvAgreeNumber,
          tvDanmuContent, tvDanmuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
