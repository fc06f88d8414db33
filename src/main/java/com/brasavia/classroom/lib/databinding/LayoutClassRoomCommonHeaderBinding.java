/*
 * Binds the layout_class_room_common_header layout, a RelativeLayout root holding a divider, three
 * ImageViews, two LinearLayouts and four TextViews. inflate builds the tree and calls bind, which
 * fetches the ten children by ID in field order and passes them to the private constructor, so a
 * binding exists only when all are present. The IDs keep mixed casing, such as R.id.iv_Avatar and
 * R.id.tv_wifiName, and must match the layout's IDs exactly.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

public final class LayoutClassRoomCommonHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated header; getRoot returns it so callers can place the header in a hierarchy
   * or pass it where a View is expected.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so a view of any class carrying the divider ID satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStateImg;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTchName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiName;

  private LayoutClassRoomCommonHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivStateImg, @NonNull LinearLayout layoutState,
      @NonNull LinearLayout layoutUser, @NonNull TextView tvName, @NonNull TextView tvTchName,
      @NonNull TextView tvTitle, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivStateImg = ivStateImg;
    this.layoutState = layoutState;
    this.layoutUser = layoutUser;
    this.tvName = tvName;
    this.tvTchName = tvTchName;
    this.tvTitle = tvTitle;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClassRoomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClassRoomCommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters; attaching, if requested,
    // happens through addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_class_room_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClassRoomCommonHeaderBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the ID that failed; for instance, a header missing iv_StateImg reports
    // that name even though divider, iv_Avatar and iv_back were found first.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_Avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_StateImg;
      ImageView ivStateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivStateImg == null) {
        break missingId;
      }

      id = R.id.layout_State;
      LinearLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_TchName;
      TextView tvTchName = ViewBindings.findChildViewById(rootView, id);
      if (tvTchName == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifiName;
      TextView tvWifiName = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type raises ClassCastException instead of
      // the missing-view error.
      return new LayoutClassRoomCommonHeaderBinding((RelativeLayout) rootView, divider, ivAvatar,
          ivBack, ivStateImg, layoutState, layoutUser, tvName, tvTchName, tvTitle, tvWifiName);
    }
    // The NullPointerException carries the full resource name, for example ending in id/tv_Title
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
