/*
 * Resolves the class member row, a ConstraintLayout holding an avatar image, connect and online
 * images and a member-name SuperTextView. Each inflate overload builds the row detached, adds it
 * to the parent only when asked, and passes the root to bind. bind resolves the four children in
 * order and either returns a binding with all of them or throws naming the first id not found.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class ItemClassMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three ImageView fields are bound by id alone, so their types cannot tell iv_avatar,
   * iv_connect and iv_online apart.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivConnect;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final SuperTextView tvMemberName;

  private ItemClassMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivConnect, @NonNull ImageView ivOnline,
      @NonNull SuperTextView tvMemberName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivConnect = ivConnect;
    this.ivOnline = ivOnline;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent but not attached, so the returned view is the row's root.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_class_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassMemberBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_connect;
      ImageView ivConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivConnect == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      SuperTextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout, after all four lookups have
      // already succeeded.
      return new ItemClassMemberBinding((ConstraintLayout) rootView, ivAvatar, ivConnect, ivOnline,
          tvMemberName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
