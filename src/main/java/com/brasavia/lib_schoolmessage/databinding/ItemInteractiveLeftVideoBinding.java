/*
 * Inflates the item_interactive_left_video layout and keeps typed references to its root and three
 * children: an avatar image, a video image and a time label. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves the children in a fixed order and calls the
 * private constructor, so every returned instance has all fields set. A layout missing one of the
 * ids throws from bind instead. An instance never changes after construction.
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

public final class ItemInteractiveLeftVideoBinding implements ViewBinding {
  /**
   * getRoot returns this same instance. Its type comes from the cast in bind, so the layout root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTeaAvatar;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final TextView tvTime;

  private ItemInteractiveLeftVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTeaAvatar, @NonNull ImageView imgVideo, @NonNull TextView tvTime) {
    this.rootView = rootView;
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
  public static ItemInteractiveLeftVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a view that is not attached anywhere and has no
    // parent-generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveLeftVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root, which bind needs.
    // Attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_interactive_left_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveLeftVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored before each lookup, so a break leaves it naming the view that failed.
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

      // Only reached when all three lookups return a view. The ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ItemInteractiveLeftVideoBinding((ConstraintLayout) rootView, imgTeaAvatar,
          imgVideo, tvTime);
    }
    // For example, a layout without img_video leaves id at R.id.img_video, and getResourceName
    // expands it to its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
