/*
 * Inflates the item_interactive_left_image layout and keeps typed references to its root and three
 * child views, so a caller looks each view up once and not on every use. Both inflate overloads
 * end in bind, which finds the children in a fixed order and passes them to the private
 * constructor. If the layout lacks any of them, bind throws, so no binding is ever built with only
 * some fields set. An instance never changes after construction.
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

public final class ItemInteractiveLeftImageBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given view to it, and getRoot returns this
   * same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgTeaAvatar;

  @NonNull
  public final TextView tvTime;

  private ItemInteractiveLeftImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgContent, @NonNull ImageView imgTeaAvatar, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgTeaAvatar = imgTeaAvatar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are generated, so the root's layout_ attributes are not
    // applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the item root itself. A
    // non-null parent still supplies LayoutParams, and the view is attached by hand below when
    // asked.
    View root = inflater.inflate(R.layout.item_interactive_left_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveLeftImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_tea_avatar;
      ImageView imgTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgTeaAvatar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemInteractiveLeftImageBinding((ConstraintLayout) rootView, imgContent,
          imgTeaAvatar, tvTime);
    }
    // For example, if img_content is found but img_tea_avatar is not, id still holds
    // R.id.img_tea_avatar here. getResourceName turns it into its full package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
