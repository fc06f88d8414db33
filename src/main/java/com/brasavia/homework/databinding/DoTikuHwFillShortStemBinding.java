/*
 * Binds the views of the do_tiku_hw_fill_short_stem layout to typed final fields, so callers can
 * reach them without doing their own lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both routes end in bind, which
 * looks up each of the thirty-one child ids in a fixed order and only then calls the private
 * constructor. If any id is missing, the constructor is never reached and a NullPointerException
 * names the first missing id. The object holds only these view references and changes nothing
 * after construction.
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
 * Immutable holder implementing ViewBinding. Its only construction paths are the static inflate
 * and bind methods, so every instance has passed the full set of lookups.
 */
public final class DoTikuHwFillShortStemBinding implements ViewBinding {
  /**
   * The layout's root, typed as RelativeLayout because bind casts the given root to that type. It
   * is kept private and returned through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public view field here, this is assigned once in the constructor. Because bind
   * breaks out before construction on the first null lookup, none of these fields is null on an
   * existing binding.
   */
  @NonNull
  public final ExtendedWebView bigQuesWebView;

  @NonNull
  public final Button btnMoreQues;

  @NonNull
  public final ConstraintLayout clFunction;

  /**
   * Declared as MicroLessonView, a view type from the lib_microlesson package. The layout entry
   * with this id has to be that type or a subclass for the lookup's result to fit the field.
   */
  @NonNull
  public final MicroLessonView clMicroLesson;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clSmallChange;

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
  public final RecyclerView rvSmallChange;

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

  @NonNull
  public final FillEvaShowAnswerWebView wbObjAnswer;

  /**
   * Plain field assignment with no checks; the non-null guarantee comes from bind, which calls
   * this. Many parameters share a type, such as the twelve TextViews, so swapping two arguments at
   * the call would still compile but would bind the wrong views.
   */
  private DoTikuHwFillShortStemBinding(@NonNull RelativeLayout rootView,
      @NonNull ExtendedWebView bigQuesWebView, @NonNull Button btnMoreQues,
      @NonNull ConstraintLayout clFunction, @NonNull MicroLessonView clMicroLesson,
      @NonNull ConstraintLayout clScore, @NonNull ConstraintLayout clSmallChange,
      @NonNull FrameLayout flCorrectObjAnswer, @NonNull FrameLayout flObjAnswer,
      @NonNull FrameLayout layoutBigQues, @NonNull RelativeLayout layoutCorrectAnswer,
      @NonNull RelativeLayout layoutMyanswer, @NonNull FrameLayout layoutSmallQues,
      @NonNull RecyclerView recyclerViewImg, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvSmallChange, @NonNull FixedViewPager smallViewPager,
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
    this.clSmallChange = clSmallChange;
    this.flCorrectObjAnswer = flCorrectObjAnswer;
    this.flObjAnswer = flObjAnswer;
    this.layoutBigQues = layoutBigQues;
    this.layoutCorrectAnswer = layoutCorrectAnswer;
    this.layoutMyanswer = layoutMyanswer;
    this.layoutSmallQues = layoutSmallQues;
    this.recyclerViewImg = recyclerViewImg;
    this.rlTitle = rlTitle;
    this.rvSmallChange = rvSmallChange;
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
   * Returns the same RelativeLayout that bind received, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater ignores the root's layout_
   * attributes that need a parent. The caller adds the returned root to a hierarchy itself.
   */
  @NonNull
  public static DoTikuHwFillShortStemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method calls parent.addView on
   * it directly.
   */
  @NonNull
  public static DoTikuHwFillShortStemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so inflate returns the
    // layout's own root rather than the parent. Passing the parent still lets the root's layout
    // params be generated for that parent type.
    View root = inflater.inflate(R.layout.do_tiku_hw_fill_short_stem, parent, false);
    // Attaching is done by hand before bind runs, so if a lookup in bind then fails, the root
    // stays added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, whether inflated here or elsewhere. rootView must be a RelativeLayout and
   * must contain every id looked up below, or this throws.
   */
  @NonNull
  public static DoTikuHwFillShortStemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id still in "id" for the error below.
    int id;
    // Labeled block used as a forward jump: success returns from inside the block, so the code
    // after it only runs when a lookup has broken out.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. With two ids missing, for
      // example bigQuesWebView and tv_title, only the earlier one, bigQuesWebView, is reported.
      id = R.id.bigQuesWebView;
      // The generic lookup assigns its result straight to the declared type. A view found under
      // this id but of another class therefore fails with a ClassCastException here, not with the
      // missing-view error.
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

      id = R.id.cl_small_change;
      ConstraintLayout clSmallChange = ViewBindings.findChildViewById(rootView, id);
      if (clSmallChange == null) {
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

      id = R.id.rv_small_change;
      RecyclerView rvSmallChange = ViewBindings.findChildViewById(rootView, id);
      if (rvSmallChange == null) {
        break missingId;
      }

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

      // The cast to RelativeLayout happens only after all lookups succeed, so a root of another
      // type passes every lookup and then fails with a ClassCastException.
      return new DoTikuHwFillShortStemBinding((RelativeLayout) rootView, bigQuesWebView,
          btnMoreQues, clFunction, clMicroLesson, clScore, clSmallChange, flCorrectObjAnswer,
          flObjAnswer, layoutBigQues, layoutCorrectAnswer, layoutMyanswer, layoutSmallQues,
          recyclerViewImg, rlTitle, rvSmallChange, smallViewPager, stvTopicTitle, switchlayout,
          tvAnswerTitleUnanswered, tvCommentMark, tvCorrectAnswerTitle, tvCorrectObjAnswer,
          tvHistoryAnswer, tvIndex, tvMicroLesson, tvMyAnswerTitle, tvObjAnswer, tvScore,
          tvSimQuesTip, tvTitle, wbObjAnswer);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing cl_score
    // yields a message ending in id/cl_score.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so no caller ever receives a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
