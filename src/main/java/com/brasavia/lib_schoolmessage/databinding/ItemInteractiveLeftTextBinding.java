/*
 * Inflates the item_interactive_left_text layout and keeps typed references to its root, an avatar
 * ImageView and two TextViews, so a caller can fill them without repeated lookups. Calls flow from
 * either inflate overload into bind, then into the private constructor. bind finds the children in
 * a fixed order and throws on the first one that is absent, so a returned binding always has every
 * field set. An instance never changes after construction.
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

public final class ItemInteractiveLeftTextBinding implements ViewBinding {
  /**
   * The same object that getRoot returns. bind puts it here after casting the inflated root to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTeaAvatar;

  @NonNull
  public final TextView tvMsgText;

  @NonNull
  public final TextView tvTime;

  private ItemInteractiveLeftTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTeaAvatar, @NonNull TextView tvMsgText, @NonNull TextView tvTime) {
    this.rootView = rootView;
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
  public static ItemInteractiveLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the item's root layout_ attributes have no
    // LayoutParams to land in yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the item root and not the parent.
    // Adding the view to the parent is done separately below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_interactive_left_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveLeftTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // All three views were found at this point. A root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ItemInteractiveLeftTextBinding((ConstraintLayout) rootView, imgTeaAvatar,
          tvMsgText, tvTime);
    }
    // If tv_msg_text is absent, for example, id was last set to R.id.tv_msg_text, so the message
    // names that view and not one of the lookups that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
