/*
 * Gives typed access to a ConstraintLayout-rooted row that holds two ImageViews and a name
 * TextView. Both inflate methods end in bind, and bind can also wrap a view tree that already
 * exists. bind looks up each required child once and throws on the first one it cannot find, so no
 * public field is null on a built instance.
 */
package com.brasavia.homework.databinding;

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

import com.brasavia.homework.R;

public final class ItemExcellentAnswerBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgGoTo;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, and only after all three views have been found.
   */
  private ItemExcellentAnswerBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgGoTo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.imgGoTo = imgGoTo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExcellentAnswerBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExcellentAnswerBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. The view is
    // added below only on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_excellent_answer_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExcellentAnswerBodyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a null result breaks out of this block. If img_avatar is
    // found but img_go_to is not, id still holds R.id.img_go_to and the message names that view.
    missingId: {
      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_go_to;
      ImageView imgGoTo = ViewBindings.findChildViewById(rootView, id);
      if (imgGoTo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ItemExcellentAnswerBodyBinding((ConstraintLayout) rootView, imgAvatar, imgGoTo,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
