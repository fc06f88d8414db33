/*
 * Binds the item_audio_view_recycler_homework_question layout, a ConstraintLayout holding an audio
 * player, four ImageViews and a Space. inflate creates the tree and hands it to bind, which looks
 * up the six children in turn and either builds the holder or throws naming the first absent id.
 * Unlike the editable audio item, this holder has no included header and no text views.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.homework.R;

public final class ItemAudioViewRecyclerHomeworkQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorAudioPlayView avAudioPlay;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDeleteAudio;

  @NonNull
  public final ImageView imvTip;

  @NonNull
  public final ImageView ivCommentMark;

  @NonNull
  public final Space space;

  private ItemAudioViewRecyclerHomeworkQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorAudioPlayView avAudioPlay, @NonNull ImageView imgAdd,
      @NonNull ImageView imgDeleteAudio, @NonNull ImageView imvTip, @NonNull ImageView ivCommentMark,
      @NonNull Space space) {
    // Plain assignment; every reference was null-checked in bind, so the fields can be read
    // without null checks.
    this.rootView = rootView;
    this.avAudioPlay = avAudioPlay;
    this.imgAdd = imgAdd;
    this.imgDeleteAudio = imgDeleteAudio;
    this.imvTip = imvTip;
    this.ivCommentMark = ivCommentMark;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioViewRecyclerHomeworkQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioViewRecyclerHomeworkQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; the explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_audio_view_recycler_homework_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioViewRecyclerHomeworkQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order av_audio_play, img_add, img_delete_audio, imv_tip, iv_comment_mark,
    // space. Each one sets id before searching, so a break reports the right one.
    missingId: {
      id = R.id.av_audio_play;
      HorAudioPlayView avAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (avAudioPlay == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_delete_audio;
      ImageView imgDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteAudio == null) {
        break missingId;
      }

      id = R.id.imv_tip;
      ImageView imvTip = ViewBindings.findChildViewById(rootView, id);
      if (imvTip == null) {
        break missingId;
      }

      id = R.id.iv_comment_mark;
      ImageView ivCommentMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentMark == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given this layout's root; another
      // view type throws ClassCastException.
      return new ItemAudioViewRecyclerHomeworkQuestionBinding((ConstraintLayout) rootView,
          avAudioPlay, imgAdd, imgDeleteAudio, imvTip, ivCommentMark, space);
    }
    // Example: with av_audio_play and img_add present but img_delete_audio missing, id is
    // R.id.img_delete_audio and the message ends in id/img_delete_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
