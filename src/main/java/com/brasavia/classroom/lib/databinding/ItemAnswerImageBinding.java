/*
 * Binds the item_answer_image layout, a RelativeLayout root with two ImageViews, iv_answer_delete
 * and iv_answer_img, to typed fields. Inflating and passing an existing root both end in bind.
 * bind finds iv_answer_delete, then iv_answer_img, and throws naming the first one that is absent.
 */
package com.brasavia.classroom.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.classroom.lib.R;

@SuppressWarnings({"javadoc"})
public final class ItemAnswerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAnswerDelete;

  @NonNull
  public final ImageView ivAnswerImg;

  private ItemAnswerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAnswerDelete, @NonNull ImageView ivAnswerImg) {
    this.rootView = rootView;
    this.ivAnswerDelete = ivAnswerDelete;
    this.ivAnswerImg = ivAnswerImg;
  }

  @Override
  @NonNull 
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no LayoutParams are derived from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the layout root, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. If iv_answer_delete is found but iv_answer_img is not, the
    // break leaves id at iv_answer_img for the message.
    missingId: {
      id = R.id.iv_answer_delete;
      ImageView ivAnswerDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerDelete == null) {
        break missingId;
      }

      id = R.id.iv_answer_img;
      ImageView ivAnswerImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerImg == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new ItemAnswerImageBinding((RelativeLayout) rootView, ivAnswerDelete, ivAnswerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
