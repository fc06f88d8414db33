/*
 * Wraps the item_answer_card_audio layout, giving typed access to its HorAudioPlayView and two
 * ImageViews under a ConstraintLayout root. bind resolves the three ids in order and throws on the
 * first one absent, so a returned instance always has every field set.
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

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.pptAssistant.R;

public final class ItemAnswerCardAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as HorAudioPlayView; a view of another class under hwap_play_view makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final HorAudioPlayView hwapPlayView;

  @NonNull
  public final ImageView imgCardMark;

  @NonNull
  public final ImageView ivCommentMark;

  private ItemAnswerCardAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorAudioPlayView hwapPlayView, @NonNull ImageView imgCardMark,
      @NonNull ImageView ivCommentMark) {
    this.rootView = rootView;
    this.hwapPlayView = hwapPlayView;
    this.imgCardMark = imgCardMark;
    this.ivCommentMark = ivCommentMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the return value the layout root; the parent, if any, only informs
    // the layout parameters.
    View root = inflater.inflate(R.layout.item_answer_card_audio, parent, false);
    if (attachToParent) {
      // parent must not be null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardAudioBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.hwap_play_view;
      HorAudioPlayView hwapPlayView = ViewBindings.findChildViewById(rootView, id);
      if (hwapPlayView == null) {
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

      // The cast requires the root to be a ConstraintLayout.
      return new ItemAnswerCardAudioBinding((ConstraintLayout) rootView, hwapPlayView, imgCardMark,
          ivCommentMark);
    }
    // If, say, img_card_mark is missing, hwap_play_view has already passed, id holds
    // R.id.img_card_mark and the message names it; iv_comment_mark is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
