/*
 * Inflates the item_interactive_right_image layout and keeps typed references to its root and five
 * children: a CircleProgressView, a content image, an error image, an avatar image and a time
 * label. Either inflate overload inflates the layout and passes the root to bind. bind finds the
 * five children in a fixed order and builds the binding through the private constructor. A layout
 * missing any one of them makes bind throw, so no binding is ever returned with only some fields
 * set. An instance never changes after construction.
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

import com.brasavia.common.view.CircleProgressView;
import com.brasavia.lib_schoolmessage.R;

public final class ItemInteractiveRightImageBinding implements ViewBinding {
  /**
   * getRoot hands back this instance. Its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpLoading;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgTeaAvatar;

  @NonNull
  public final TextView tvTime;

  private ItemInteractiveRightImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpLoading, @NonNull ImageView imgContent,
      @NonNull ImageView imgError, @NonNull ImageView imgTeaAvatar, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cpLoading = cpLoading;
    this.imgContent = imgContent;
    this.imgError = imgError;
    this.imgTeaAvatar = imgTeaAvatar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root's layout_ attributes stay without LayoutParams
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root and not the parent. A parent, when
    // given, supplies LayoutParams only, and adding the view happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_interactive_right_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveRightImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cp_loading;
      // First of five lookups, in the order cp_loading, img_content, img_error, img_tea_avatar,
      // tv_time. The cast to CircleProgressView happens at this assignment, so a view of another
      // class under this id throws ClassCastException.
      CircleProgressView cpLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpLoading == null) {
        break missingId;
      }

      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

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

      // id is overwritten before each lookup, so after a break it always names the last id tried,
      // which is the missing one.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root of a type other than ConstraintLayout
      // fails this cast.
      return new ItemInteractiveRightImageBinding((ConstraintLayout) rootView, cpLoading,
          imgContent, imgError, imgTeaAvatar, tvTime);
    }
    // For example, if cp_loading and img_content exist but img_error does not, the loop of checks
    // stops at img_error, and the message carries its full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
