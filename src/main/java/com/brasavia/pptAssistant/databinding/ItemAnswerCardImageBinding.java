/*
 * Wraps the item_answer_card_image layout, a ConstraintLayout root with three ImageViews. It uses
 * the same img_card_mark and iv_comment_mark ids as ItemAnswerCardAudioBinding but checks img_card
 * first. bind throws naming the first absent id, so a returned instance always holds all three
 * views.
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

import com.brasavia.pptAssistant.R;

public final class ItemAnswerCardImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final ImageView imgCardMark;

  @NonNull
  public final ImageView ivCommentMark;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemAnswerCardImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCard,
      @NonNull ImageView imgCardMark, @NonNull ImageView ivCommentMark) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.imgCardMark = imgCardMark;
    this.ivCommentMark = ivCommentMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below instead of here, so bind gets the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_answer_card_image, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardImageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.img_card_mark;
      ImageView imgCardMark = ViewBindings.findChildViewById(rootView, id);
      if (imgCardMark == null) {
        break missingId;
      }

      id = R.id.iv_comment_mark;
      ImageView ivCommentMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentMark == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; the cast needs a ConstraintLayout root.
      return new ItemAnswerCardImageBinding((ConstraintLayout) rootView, imgCard, imgCardMark,
          ivCommentMark);
    }
    // Only break statements lead here, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
