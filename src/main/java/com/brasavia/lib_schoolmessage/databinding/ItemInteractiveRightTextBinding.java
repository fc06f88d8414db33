/*
 * Inflates the item_interactive_right_text layout and keeps typed references to its root and four
 * children: an error image, an avatar image, a message TextView and a time TextView. Both inflate
 * overloads inflate the layout and hand the root to bind. bind finds the children in a fixed order
 * and passes them to the private constructor, throwing on the first one that is absent. Every
 * returned binding therefore has all four fields set, and an instance never changes after
 * construction.
 */
package com.brasavia.lib_schoolmessage.databinding;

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

import com.brasavia.lib_schoolmessage.R;

public final class ItemInteractiveRightTextBinding implements ViewBinding {
  /**
   * The object getRoot returns, cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgTeaAvatar;

  @NonNull
  public final TextView tvMsgText;

  @NonNull
  public final TextView tvTime;

  private ItemInteractiveRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgError, @NonNull ImageView imgTeaAvatar, @NonNull TextView tvMsgText,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgError = imgError;
    this.imgTeaAvatar = imgTeaAvatar;
    this.tvMsgText = tvMsgText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the view detached, with no LayoutParams generated from its root layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root. A given parent only supplies
    // LayoutParams here, and addView below attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.item_interactive_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveRightTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked in the order img_error, img_tea_avatar, tv_msg_text, tv_time. Each id is stored
      // before its lookup so a break keeps it.
      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.img_tea_avatar;
      ImageView imgTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgTeaAvatar == null) {
        break missingId;
      }

      id = R.id.tv_msg_text;
      TextView tvMsgText = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast throws ClassCastException if the inflated root is not
      // a ConstraintLayout.
      return new ItemInteractiveRightTextBinding((ConstraintLayout) rootView, imgError,
          imgTeaAvatar, tvMsgText, tvTime);
    }
    // For example, a layout without tv_msg_text stops at the third check, leaving id at
    // R.id.tv_msg_text, which getResourceName expands to package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
