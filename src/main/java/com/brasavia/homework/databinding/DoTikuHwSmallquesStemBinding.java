/*
 * Inflates the do_tiku_hw_smallques_stem layout, whose root is a FrameLayout, and keeps typed
 * references to its required descendants. Both inflate overloads inflate without attaching,
 * optionally add the root to the given parent, and delegate to bind; bind is the only caller of
 * the private constructor. bind checks each id in a fixed sequence and throws a
 * NullPointerException naming the first id it cannot find; otherwise it builds the binding from
 * all the views it located.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.dotikuhomework.view.ExtendedWebView;
import com.brasavia.lib_microlesson.view.MicroLessonView;

/**
 * Every public field is set once from bind's lookups, so while an instance exists, each one refers
 * to a view that was present under the root when it was bound.
 */
public final class DoTikuHwSmallquesStemBinding implements ViewBinding {
  /**
   * The root view given to bind, narrowed to FrameLayout by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnMoreQues;

  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final MicroLessonView clMicroLesson;

  @NonNull
  public final FrameLayout flObjAnswer;

  @NonNull
  public final RelativeLayout layoutMyanswer;

  @NonNull
  public final RecyclerView recyclerViewImg;

  /**
   * Declared as ExtendedWebView; bind assigns the generic lookup result to this type, so a view of
   * another class under smallQuesWebView would raise ClassCastException there.
   */
  @NonNull
  public final ExtendedWebView smallQuesWebView;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvAnswerTitleUnanswered;

  @NonNull
  public final TextView tvCommentMark;

  @NonNull
  public final TextView tvHistoryAnswer;

  @NonNull
  public final TextView tvMicroLesson;

  @NonNull
  public final TextView tvMyAnswerTitle;

  @NonNull
  public final TextView tvObjAnswer;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSimQuesTip;

  @NonNull
  public final FillEvaShowAnswerWebView wbObjAnswer;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private DoTikuHwSmallquesStemBinding(@NonNull FrameLayout rootView, @NonNull Button btnMoreQues,
      @NonNull ConstraintLayout clFunction, @NonNull MicroLessonView clMicroLesson,
      @NonNull FrameLayout flObjAnswer, @NonNull RelativeLayout layoutMyanswer,
      @NonNull RecyclerView recyclerViewImg, @NonNull ExtendedWebView smallQuesWebView,
      @NonNull NestedScrollView svContent, @NonNull TextView tvAnswerTitleUnanswered,
      @NonNull TextView tvCommentMark, @NonNull TextView tvHistoryAnswer,
      @NonNull TextView tvMicroLesson, @NonNull TextView tvMyAnswerTitle,
      @NonNull TextView tvObjAnswer, @NonNull TextView tvScore, @NonNull TextView tvSimQuesTip,
      @NonNull FillEvaShowAnswerWebView wbObjAnswer) {
    this.rootView = rootView;
    this.btnMoreQues = btnMoreQues;
    this.clFunction = clFunction;
    this.clMicroLesson = clMicroLesson;
    this.flObjAnswer = flObjAnswer;
    this.layoutMyanswer = layoutMyanswer;
    this.recyclerViewImg = recyclerViewImg;
    this.smallQuesWebView = smallQuesWebView;
    this.svContent = svContent;
    this.tvAnswerTitleUnanswered = tvAnswerTitleUnanswered;
    this.tvCommentMark = tvCommentMark;
    this.tvHistoryAnswer = tvHistoryAnswer;
    this.tvMicroLesson = tvMicroLesson;
    this.tvMyAnswerTitle = tvMyAnswerTitle;
    this.tvObjAnswer = tvObjAnswer;
    this.tvScore = tvScore;
    this.tvSimQuesTip = tvSimQuesTip;
    this.wbObjAnswer = wbObjAnswer;
  }

  /**
   * Gives back the FrameLayout that bind received, which is the layout root rather than any parent
   * it was added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-generated LayoutParams; attaching it is
   * left to the caller.
   */
  @NonNull
  public static DoTikuHwSmallquesStemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoTikuHwSmallquesStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater returns the layout root rather than the
    // parent; the parent, when given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.do_tiku_hw_smallques_stem, parent, false);
    if (attachToParent) {
      // Attaching manually keeps root as the layout root, which bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a FrameLayout containing all the listed ids; a missing id leads to the
   * exception below, and a wrong root class to a ClassCastException at the cast.
   */
  @NonNull
  public static DoTikuHwSmallquesStemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any break exits this block past the return, leaving id set to the view that was not found.
    missingId: {
      id = R.id.btn_moreQues;
      Button btnMoreQues = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreQues == null) {
        break missingId;
      }

      id = R.id.cl_function;
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.cl_micro_lesson;
      MicroLessonView clMicroLesson = ViewBindings.findChildViewById(rootView, id);
      if (clMicroLesson == null) {
        break missingId;
      }

      id = R.id.fl_obj_answer;
      FrameLayout flObjAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flObjAnswer == null) {
        break missingId;
      }

      id = R.id.layout_myanswer;
      RelativeLayout layoutMyanswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyanswer == null) {
        break missingId;
      }

      id = R.id.recyclerViewImg;
      RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      id = R.id.smallQuesWebView;
      ExtendedWebView smallQuesWebView = ViewBindings.findChildViewById(rootView, id);
      if (smallQuesWebView == null) {
        break missingId;
      }

      // Example: if sv_content is absent, the seven earlier lookups succeed, id becomes
      // R.id.sv_content, and the message ends with that resource's name.
      id = R.id.sv_content;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_answer_title_unanswered;
      TextView tvAnswerTitleUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitleUnanswered == null) {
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

      id = R.id.tv_micro_lesson;
      TextView tvMicroLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLesson == null) {
        break missingId;
      }

      id = R.id.tv_my_answer_title;
      TextView tvMyAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_obj_answer;
      TextView tvObjAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvObjAnswer == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_sim_ques_tip;
      TextView tvSimQuesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSimQuesTip == null) {
        break missingId;
      }

      id = R.id.wb_obj_answer;
      FillEvaShowAnswerWebView wbObjAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wbObjAnswer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root cast is the last point that
      // can fail.
      return new DoTikuHwSmallquesStemBinding((FrameLayout) rootView, btnMoreQues, clFunction,
          clMicroLesson, flObjAnswer, layoutMyanswer, recyclerViewImg, smallQuesWebView, svContent,
          tvAnswerTitleUnanswered, tvCommentMark, tvHistoryAnswer, tvMicroLesson, tvMyAnswerTitle,
          tvObjAnswer, tvScore, tvSimQuesTip, wbObjAnswer);
    }
    // Resolves the numeric id to its resource name so the error reports which entry was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null ensures callers never hold a binding with some
    // references unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
