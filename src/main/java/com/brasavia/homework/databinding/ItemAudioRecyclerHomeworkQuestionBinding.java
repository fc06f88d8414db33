/*
 * Binds the item_audio_recycler_homework_question layout, the largest set here: ten required
 * children under a ConstraintLayout, including an audio player, add and delete icons, comment-mark
 * views, a history-answer TextView and an included order header. inflate builds the tree and bind
 * resolves every child in one pass. The first missing id stops the pass with NullPointerException,
 * so a layout edit that drops or renames any listed id breaks every caller of bind. The header
 * child questitle is exposed as an ItemQuesOrderBinding, giving access to its inner views through
 * one more level of fields.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.homework.R;

public final class ItemAudioRecyclerHomeworkQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorAudioPlayView avAudioPlay;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final ImageView imgDeleteAudio;

  @NonNull
  public final ImageView imvAddAudio;

  @NonNull
  public final ImageView ivCommentMark;

  @NonNull
  public final ItemQuesOrderBinding questitle;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCommentMark;

  @NonNull
  public final TextView tvHistoryAnswer;

  private ItemAudioRecyclerHomeworkQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorAudioPlayView avAudioPlay, @NonNull View bottomLine,
      @NonNull ConstraintLayout clFunction, @NonNull ImageView imgDeleteAudio,
      @NonNull ImageView imvAddAudio, @NonNull ImageView ivCommentMark,
      @NonNull ItemQuesOrderBinding questitle, @NonNull Space space, @NonNull TextView tvCommentMark,
      @NonNull TextView tvHistoryAnswer) {
    // Stores the views unchanged; each is already non-null because bind stops before construction
    // on any missing lookup.
    this.rootView = rootView;
    this.avAudioPlay = avAudioPlay;
    this.bottomLine = bottomLine;
    this.clFunction = clFunction;
    this.imgDeleteAudio = imgDeleteAudio;
    this.imvAddAudio = imvAddAudio;
    this.ivCommentMark = ivCommentMark;
    this.questitle = questitle;
    this.space = space;
    this.tvCommentMark = tvCommentMark;
    this.tvHistoryAnswer = tvHistoryAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioRecyclerHomeworkQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes stay
    // unapplied until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioRecyclerHomeworkQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand when asked, so a null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_audio_recycler_homework_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioRecyclerHomeworkQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in the order the fields are declared. Each one first sets id, so after a
    // break, id identifies exactly the lookup that returned null.
    missingId: {
      id = R.id.av_audio_play;
      HorAudioPlayView avAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (avAudioPlay == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cl_function;
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.img_delete_audio;
      ImageView imgDeleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteAudio == null) {
        break missingId;
      }

      id = R.id.imv_add_audio;
      ImageView imvAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (imvAddAudio == null) {
        break missingId;
      }

      id = R.id.iv_comment_mark;
      ImageView ivCommentMark = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentMark == null) {
        break missingId;
      }

      id = R.id.questitle;
      // questitle is read as a plain View because it is the root of an included layout, not a
      // widget of a known type.
      View questitle = ViewBindings.findChildViewById(rootView, id);
      if (questitle == null) {
        break missingId;
      }
      // Wrapping here means a questitle that is present but whose included layout lacks what
      // ItemQuesOrderBinding.bind requires fails inside that call, not through this method's
      // message.
      ItemQuesOrderBinding binding_questitle = ItemQuesOrderBinding.bind(questitle);

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_comment_mark;
      TextView tvCommentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMark == null) {
        break missingId;
      }

      id = R.id.tv_history_answer;
      TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAnswer == null) {
        break missingId;
      }

      // The cast expects rootView to be the ConstraintLayout root of this layout; any other type
      // throws ClassCastException after all ten lookups have succeeded.
      return new ItemAudioRecyclerHomeworkQuestionBinding((ConstraintLayout) rootView, avAudioPlay,
          bottomLine, clFunction, imgDeleteAudio, imvAddAudio, ivCommentMark, binding_questitle,
          space, tvCommentMark, tvHistoryAnswer);
    }
    // Example: if av_audio_play, bottomLine, cl_function and img_delete_audio are found but
    // imv_add_audio is not, id is R.id.imv_add_audio and the message ends in id/imv_add_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
