/*
 * Binds the layout_home_work_res_comment layout into a ConstraintLayout root with five required
 * children: a HorAudioPlayView, a SuperTextView, a MaxHeightScrollView, a TextView and a plain
 * View. inflate builds the view, and bind looks up each child by id in field order, throwing on
 * the first one that is absent. The private constructor runs only after all five are found, so no
 * field of a finished binding is null.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.common.audio.play.HorAudioPlayView;
import com.brasavia.common.view.MaxHeightScrollView;
import com.brasavia.homework.R;

public final class LayoutHomeWorkResCommentBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named after the view id mAudioPlayView used in bind, which, unlike the other ids, is not in
   * snake_case.
   */
  @NonNull
  public final HorAudioPlayView mAudioPlayView;

  @NonNull
  public final SuperTextView stvPackUp;

  @NonNull
  public final MaxHeightScrollView svWord;

  @NonNull
  public final TextView tvCommentWord;

  /**
   * Looked up by id like the rest, so a view with id view_line must exist; because the type is
   * plain View, a view of any class satisfies it.
   */
  @NonNull
  public final View viewLine;

  private LayoutHomeWorkResCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorAudioPlayView mAudioPlayView, @NonNull SuperTextView stvPackUp,
      @NonNull MaxHeightScrollView svWord, @NonNull TextView tvCommentWord,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.mAudioPlayView = mAudioPlayView;
    this.stvPackUp = stvPackUp;
    this.svWord = svWord;
    this.tvCommentWord = tvCommentWord;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWorkResCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWorkResCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params that fit the
    // parent. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_work_res_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWorkResCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing id. If sv_word is absent, for example, id is left at
    // R.id.sv_word, and tv_comment_word and view_line are never searched.
    missingId: {
      id = R.id.mAudioPlayView;
      // The result is cast to HorAudioPlayView on assignment, so a view with this id but of
      // another class fails with ClassCastException rather than the missing-view message.
      HorAudioPlayView mAudioPlayView = ViewBindings.findChildViewById(rootView, id);
      if (mAudioPlayView == null) {
        break missingId;
      }

      id = R.id.stv_pack_up;
      SuperTextView stvPackUp = ViewBindings.findChildViewById(rootView, id);
      if (stvPackUp == null) {
        break missingId;
      }

      id = R.id.sv_word;
      MaxHeightScrollView svWord = ViewBindings.findChildViewById(rootView, id);
      if (svWord == null) {
        break missingId;
      }

      id = R.id.tv_comment_word;
      TextView tvCommentWord = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentWord == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutHomeWorkResCommentBinding((ConstraintLayout) rootView, mAudioPlayView,
          stvPackUp, svWord, tvCommentWord, viewLine);
    }
    // getResourceName converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
