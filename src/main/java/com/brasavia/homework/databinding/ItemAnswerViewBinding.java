/*
 * Binds an answer item whose LinearLayout root holds an embedded answer body, a function layout,
 * micro-lesson badge and label, title-state and comment-mark texts, and a divider view. inflate
 * creates item_answer_view and delegates to bind. bind first finds av_answer and wraps it in an
 * ItemAnswerViewBodyBinding, then looks up the remaining six IDs in order, throwing with the name
 * of the first one missing. Callers reach the body's own views through avAnswer rather than
 * through this class.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.homework.R;

public final class ItemAnswerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose root is the view found under av_answer.
   */
  @NonNull
  public final ItemAnswerViewBodyBinding avAnswer;

  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final SuperTextView stvMicroLesson;

  @NonNull
  public final TextView tvAnswerTitleState;

  @NonNull
  public final TextView tvCommentMark;

  @NonNull
  public final TextView tvMicroLesson;

  /**
   * Held as a plain View, so any view type under view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemAnswerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAnswerViewBodyBinding avAnswer, @NonNull ConstraintLayout clFunction,
      @NonNull SuperTextView stvMicroLesson, @NonNull TextView tvAnswerTitleState,
      @NonNull TextView tvCommentMark, @NonNull TextView tvMicroLesson, @NonNull View viewLine) {
    this.rootView = rootView;
    this.avAnswer = avAnswer;
    this.clFunction = clFunction;
    this.stvMicroLesson = stvMicroLesson;
    this.tvAnswerTitleState = tvAnswerTitleState;
    this.tvCommentMark = tvCommentMark;
    this.tvMicroLesson = tvMicroLesson;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. The root is attached below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before searching, so on a break id is the first missing one. If
    // av_answer is absent, nothing else is checked.
    missingId: {
      id = R.id.av_answer;
      View avAnswer = ViewBindings.findChildViewById(rootView, id);
      if (avAnswer == null) {
        break missingId;
      }
      // The nested bind runs right after av_answer is found and before the other six lookups. Any
      // exception it throws therefore surfaces ahead of a missing cl_function or later ID.
      ItemAnswerViewBodyBinding binding_avAnswer = ItemAnswerViewBodyBinding.bind(avAnswer);

      id = R.id.cl_function;
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.stv_micro_lesson;
      SuperTextView stvMicroLesson = ViewBindings.findChildViewById(rootView, id);
      if (stvMicroLesson == null) {
        break missingId;
      }

      id = R.id.tv_answer_title_state;
      TextView tvAnswerTitleState = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitleState == null) {
        break missingId;
      }

      id = R.id.tv_comment_mark;
      TextView tvCommentMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMark == null) {
        break missingId;
      }

      id = R.id.tv_micro_lesson;
      TextView tvMicroLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLesson == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type, and the nested body
      // binding is stored in place of the raw av_answer view.
      return new ItemAnswerViewBinding((LinearLayout) rootView, binding_avAnswer, clFunction,
          stvMicroLesson, tvAnswerTitleState, tvCommentMark, tvMicroLesson, viewLine);
    }
    // Only reached through a break. The resource name of the failing ID is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
