/*
 * Holds the views of toast_class_comment: a LinearLayout root with the ivAvatar ImageView and two
 * TextViews, tvTypeComment and tvTypeScoreComment. inflate creates the layout and passes its root
 * to bind, which checks all three children before constructing the holder, so every public field
 * is non-null once a binding exists.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

public final class ToastClassCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTypeComment;

  @NonNull
  public final TextView tvTypeScoreComment;

  private ToastClassCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvTypeComment, @NonNull TextView tvTypeScoreComment) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvTypeComment = tvTypeComment;
    this.tvTypeScoreComment = tvTypeScoreComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastClassCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no parent and no container-derived LayoutParams; the
    // caller attaches it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastClassCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the addView below does, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.toast_class_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastClassCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Checks run in the order ivAvatar, tvTypeComment, tvTypeScoreComment. With ivAvatar present
      // and the other two absent, id becomes R.id.tv_type_comment here, and that is the name
      // reported.
      id = R.id.tv_type_comment;
      TextView tvTypeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeComment == null) {
        break missingId;
      }

      id = R.id.tv_type_score_comment;
      TextView tvTypeScoreComment = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeScoreComment == null) {
        break missingId;
      }

      return new ToastClassCommentBinding((LinearLayout) rootView, ivAvatar, tvTypeComment,
          tvTypeScoreComment);
    }
    // Only the first missing id reaches the message, which is carried by a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
