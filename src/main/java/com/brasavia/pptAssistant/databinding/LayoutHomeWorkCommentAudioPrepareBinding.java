/*
 * Holds typed references to the children of the audio-comment preparation layout: a start image, a
 * cancel text, three current-comment texts and a top line view. Callers either call inflate, which
 * builds the layout, optionally adds it to a parent and passes the root to bind, or call bind on a
 * root they already have. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. Only when all six are found does the
 * private constructor store them; the root is exposed through getRoot.
 */
package com.brasavia.pptAssistant.databinding;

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

import com.brasavia.pptAssistant.R;

public final class LayoutHomeWorkCommentAudioPrepareBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioStart;

  @NonNull
  public final TextView tvAudioPrepareCancel;

  @NonNull
  public final TextView tvCurAudioComment;

  @NonNull
  public final TextView tvCurFastComment;

  @NonNull
  public final TextView tvCurWordComment;

  @NonNull
  public final View viewTopLine;

  private LayoutHomeWorkCommentAudioPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioStart, @NonNull TextView tvAudioPrepareCancel,
      @NonNull TextView tvCurAudioComment, @NonNull TextView tvCurFastComment,
      @NonNull TextView tvCurWordComment, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivAudioStart = ivAudioStart;
    this.tvAudioPrepareCancel = tvAudioPrepareCancel;
    this.tvCurAudioComment = tvCurAudioComment;
    this.tvCurFastComment = tvCurFastComment;
    this.tvCurWordComment = tvCurWordComment;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWorkCommentAudioPrepareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes get no parent to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWorkCommentAudioPrepareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become layout params for it;
    // attaching is left to the next step, so inflate returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_home_work_comment_audio_prepare, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing child throws with the root already added to the
    // parent when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWorkCommentAudioPrepareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    // If, say, both tv_cur_fast_comment and view_top_line are missing, id still holds
    // tv_cur_fast_comment when the block is left, so only that one is named.
    missingId: {
      id = R.id.iv_audio_start;
      ImageView ivAudioStart = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStart == null) {
        break missingId;
      }

      id = R.id.tv_audio_prepare_cancel;
      TextView tvAudioPrepareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPrepareCancel == null) {
        break missingId;
      }

      id = R.id.tv_cur_audio_comment;
      TextView tvCurAudioComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurAudioComment == null) {
        break missingId;
      }

      id = R.id.tv_cur_fast_comment;
      TextView tvCurFastComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurFastComment == null) {
        break missingId;
      }

      id = R.id.tv_cur_word_comment;
      TextView tvCurWordComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCurWordComment == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root cast happens here, after
      // every child check.
      return new LayoutHomeWorkCommentAudioPrepareBinding((ConstraintLayout) rootView, ivAudioStart,
          tvAudioPrepareCancel, tvCurAudioComment, tvCurFastComment, tvCurWordComment,
          viewTopLine);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/iv_audio_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
