/*
 * Inflates the do_tiku_hw_fill_short_stem_land layout and keeps typed references to its required
 * views, so callers avoid repeated lookups. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, then hand the root to bind. bind is the only
 * caller of the private constructor. It looks up each required child by id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names that id;
 * otherwise it passes all the found views to the constructor. All references are final and set
 * once, so they reflect the view tree as it stood when bind ran.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.filleva.view.FillEvaShowAnswerWebView;
import com.brasavia.homework.dotikuhomework.view.ExtendedWebView;
import com.brasavia.homework.dotikuhomework.view.FixedViewPager;
import com.brasavia.lib_microlesson.view.MicroLessonView;

/**
 * Holds one final reference per required view of the layout; an instance exists only after bind
 * has found every one of them, so none of the public fields is null.
 */
public final class DoTikuHwFillShortStemLandBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the view it receives to
   * that type; getRoot hands back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is a descendant of rootView found by its id during bind,
   * and it is never reassigned afterwards.
   */
  @NonNull
  public final ExtendedWebView bigQuesWebView;

  @NonNull
  public final Button btnMoreQues;

  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final MicroLessonView clMicroLesson;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final FrameLayout flCorrectObjAnswer;

  @NonNull
  public final FrameLayout flObjAnswer;

  @NonNull
  public final FrameLayout layoutBigQues;

  @NonNull
  public final RelativeLayout layoutCorrectAnswer;

  @NonNull
  public final RelativeLayout layoutMyanswer;

  @NonNull
  public final FrameLayout layoutSmallQues;

  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final FixedViewPager smallViewPager;

  @NonNull
  public final SuperTextView stvTopicTitle;

  @NonNull
  public final RelativeLayout switchlayout;

  @NonNull
  public final TextView tvAnswerTitleUnanswered;

  @NonNull
  public final TextView tvCommentMark;

  @NonNull
  public final TextView tvCorrectAnswerTitle;

  @NonNull
  public final TextView tvCorrectObjAnswer;

  @NonNull
  public final TextView tvHistoryAnswer;

  @NonNull
  public final TextView tvIndex;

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
  public final TextView tvTitle;

  /**
   * Typed as FillEvaShowAnswerWebView, so bind's generic lookup is assigned to it without a
   * separate cast; a view of an incompatible class under wb_obj_answer would fail with
   * ClassCastException at that assignment.
   */
  @NonNull
  public final FillEvaShowAnswerWebView wbObjAnswer;

  /**
   * Private, so bind is the only way to build an instance; the arguments arrive in the same order
   * as the fields, and each has already been null-checked there.
   */
  private DoTikuHwFillShortStemLandBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedWebView bigQuesWebView, @NonNull Button btnMoreQues,
      @NonNull ConstraintLayout clFunction, @NonNull MicroLessonView clMicroLesson,
      @NonNull ConstraintLayout clScore, @NonNull FrameLayout flCorrectObjAnswer,
      @NonNull FrameLayout flObjAnswer, @NonNull FrameLayout layoutBigQues,
      @NonNull RelativeLayout layoutCorrectAnswer, @NonNull RelativeLayout layoutMyanswer,
      @NonNull FrameLayout layoutSmallQues, @NonNull RecyclerView recyclerViewImg,
      @NonNull RelativeLayout rlTitle, @NonNull FixedViewPager smallViewPager,
      @NonNull SuperTextView stvTopicTitle, @NonNull RelativeLayout switchlayout,
      @NonNull TextView tvAnswerTitleUnanswered, @NonNull TextView tvCommentMark,
      @NonNull TextView tvCorrectAnswerTitle, @NonNull TextView tvCorrectObjAnswer,
      @NonNull TextView tvHistoryAnswer, @NonNull TextView tvIndex, @NonNull TextView tvMicroLesson,
      @NonNull TextView tvMyAnswerTitle, @NonNull TextView tvObjAnswer, @NonNull TextView tvScore,
      @NonNull TextView tvSimQuesTip, @NonNull TextView tvTitle,
      @NonNull FillEvaShowAnswerWebView wbObjAnswer) {
    this.rootView = rootView;
    this.bigQuesWebView = bigQuesWebView;
    this.btnMoreQues = btnMoreQues;
    this.clFunction = clFunction;
    this.clMicroLesson = clMicroLesson;
    this.clScore = clScore;
    this.flCorrectObjAnswer = flCorrectObjAnswer;
    this.flObjAnswer = flObjAnswer;
    this.layoutBigQues = layoutBigQues;
    this.layoutCorrectAnswer = layoutCorrectAnswer;
    this.layoutMyanswer = layoutMyanswer;
    this.layoutSmallQues = layoutSmallQues;
    this.recyclerViewImg = recyclerViewImg;
    this.rlTitle = rlTitle;
    this.smallViewPager = smallViewPager;
    this.stvTopicTitle = stvTopicTitle;
    this.switchlayout = switchlayout;
    this.tvAnswerTitleUnanswered = tvAnswerTitleUnanswered;
    this.tvCommentMark = tvCommentMark;
    this.tvCorrectAnswerTitle = tvCorrectAnswerTitle;
    this.tvCorrectObjAnswer = tvCorrectObjAnswer;
    this.tvHistoryAnswer = tvHistoryAnswer;
    this.tvIndex = tvIndex;
    this.tvMicroLesson = tvMicroLesson;
    this.tvMyAnswerTitle = tvMyAnswerTitle;
    this.tvObjAnswer = tvObjAnswer;
    this.tvScore = tvScore;
    this.tvSimQuesTip = tvSimQuesTip;
    this.tvTitle = tvTitle;
    this.wbObjAnswer = wbObjAnswer;
  }

  /**
   * Returns the exact view that was passed to bind, which for the inflate overloads is the freshly
   * inflated layout root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no
   * LayoutParams from a parent; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static DoTikuHwFillShortStemLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it; the result is the same as calling bind on the
   * inflated root.
   */
  @NonNull
  public static DoTikuHwFillShortStemLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would then
    // return the parent instead of the layout root; the parent is still used here to build
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.do_tiku_hw_fill_short_stem_land, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout itself, which is what bind
      // needs to find its children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and returns a binding only if all of them
   * exist; rootView must itself be a RelativeLayout, or the cast before construction fails with a
   * ClassCastException.
   */
  @NonNull
  public static DoTikuHwFillShortStemLandBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any break skips the constructor call and lands on the error path below, with
    // id still holding the id of the view that was not found.
    missingId: {
      // Worked case: if this view exists but btn_moreQues does not, id is overwritten with
      // R.id.btn_moreQues before the check fails, so the error names btn_moreQues, not
      // bigQuesWebView.
      id = R.id.bigQuesWebView;
      ExtendedWebView bigQuesWebView = ViewBindings.findChildViewById(rootView, id);
      if (bigQuesWebView == null) {
        break missingId;
      }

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

      id = R.id.cl_score;
      ConstraintLayout clScore = ViewBindings.findChildViewById(rootView, id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.fl_correct_obj_answer;
      FrameLayout flCorrectObjAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flCorrectObjAnswer == null) {
        break missingId;
      }

      id = R.id.fl_obj_answer;
      FrameLayout flObjAnswer = ViewBindings.findChildViewById(rootView, id);
      if (flObjAnswer == null) {
        break missingId;
      }

      id = R.id.layout_bigQues;
      FrameLayout layoutBigQues = ViewBindings.findChildViewById(rootView, id);
      if (layoutBigQues == null) {
        break missingId;
      }

      id = R.id.layout_correct_answer;
      RelativeLayout layoutCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.layout_myanswer;
      RelativeLayout layoutMyanswer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyanswer == null) {
        break missingId;
      }

      id = R.id.layout_smallQues;
      FrameLayout layoutSmallQues = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmallQues == null) {
        break missingId;
      }

      id = R.id.recyclerViewImg;
      RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // The lookups run in this fixed order, so when several views are missing, only the first in
      // the sequence is reported.
      id = R.id.smallViewPager;
      FixedViewPager smallViewPager = ViewBindings.findChildViewById(rootView, id);
      if (smallViewPager == null) {
        break missingId;
      }

      id = R.id.stv_topic_title;
      SuperTextView stvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (stvTopicTitle == null) {
        break missingId;
      }

      id = R.id.switchlayout;
      RelativeLayout switchlayout = ViewBindings.findChildViewById(rootView, id);
      if (switchlayout == null) {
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

      id = R.id.tv_correct_answer_title;
      TextView tvCorrectAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_correct_obj_answer;
      TextView tvCorrectObjAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectObjAnswer == null) {
        break missingId;
      }

      id = R.id.tv_history_answer;
      TextView tvHistoryAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryAnswer == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wb_obj_answer;
      FillEvaShowAnswerWebView wbObjAnswer = ViewBindings.findChildViewById(rootView, id);
      if (wbObjAnswer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout's root element is a
      // RelativeLayout.
      return new DoTikuHwFillShortStemLandBinding((RelativeLayout) rootView, bigQuesWebView,
          btnMoreQues, clFunction, clMicroLesson, clScore, flCorrectObjAnswer, flObjAnswer,
          layoutBigQues, layoutCorrectAnswer, layoutMyanswer, layoutSmallQues, recyclerViewImg,
          rlTitle, smallViewPager, stvTopicTitle, switchlayout, tvAnswerTitleUnanswered,
          tvCommentMark, tvCorrectAnswerTitle, tvCorrectObjAnswer, tvHistoryAnswer, tvIndex,
          tvMicroLesson, tvMyAnswerTitle, tvObjAnswer, tvScore, tvSimQuesTip, tvTitle,
          wbObjAnswer);
    }
    // Converts the numeric id into its full resource name, such as package:id/entry, so the
    // message is readable; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller can receive a binding with some views absent; the exception
    // type is the unchecked NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
