/*
 * Inflates the item_interactive_right_video layout and keeps typed references to its root and five
 * children: a CircleProgressView, an error image, an avatar image, a video image and a time label.
 * Either inflate overload inflates the layout and passes the root to bind. bind resolves the
 * children in a fixed order and calls the private constructor. Because bind throws on the first id
 * it cannot find, a returned binding always has all five fields set, and an instance never changes
 * after construction.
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

public final class ItemInteractiveRightVideoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind casts the inflated root to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView cpLoading;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final ImageView imgTeaAvatar;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView tvTime;

  private ItemInteractiveRightVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView cpLoading, @NonNull ImageView imgError,
      @NonNull ImageView imgTeaAvatar, @NonNull ImageView imgVideo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cpLoading = cpLoading;
    this.imgError = imgError;
    this.imgTeaAvatar = imgTeaAvatar;
    this.imgVideo = imgVideo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveRightVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no LayoutParams come from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveRightVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item root as the result, which bind needs. The parent contributes
    // LayoutParams only, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_interactive_right_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveRightVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cp_loading;
      // Lookups run in the order cp_loading, img_error, img_tea_avatar, img_video, tv_time. The
      // cast to CircleProgressView is applied at this assignment, so a view of another class with
      // this id throws ClassCastException.
      CircleProgressView cpLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpLoading == null) {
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

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five views were found. A root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new ItemInteractiveRightVideoBinding((ConstraintLayout) rootView, cpLoading, imgError,
          imgTeaAvatar, imgVideo, tvTime);
    }
    // For example, with cp_loading, img_error and img_tea_avatar present but img_video absent, id
    // holds R.id.img_video, and the message gives its full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
