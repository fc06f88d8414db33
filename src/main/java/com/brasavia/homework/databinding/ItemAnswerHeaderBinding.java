/*
 * Gives typed access to the header of an answer item: a function layout, a list of title images,
 * micro-lesson badge and label, several title and mark text views, and an embedded order section.
 * inflate builds item_answer_header and passes it to bind. bind looks up nine child IDs in
 * declaration order and throws naming the first one it cannot find. The view under tv_orders is
 * not stored as a plain view; bind wraps it in its own ItemQuesOrderBinding, and callers reach
 * that section's children through the nested binding.
 */
package com.brasavia.homework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.homework.R;

public final class ItemAnswerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFunction;

  @NonNull
  public final RecyclerView rlAnswerTitleImage;

  @NonNull
  public final SuperTextView stvMicroLesson;

  @NonNull
  public final TextView tvAnswerTitle;

  @NonNull
  public final TextView tvAnswerTitleState;

  @NonNull
  public final TextView tvAnswerTitleUnanswered;

  @NonNull
  public final TextView tvCommentMark;

  @NonNull
  public final TextView tvMicroLesson;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. Its root is the view
   * found under tv_orders.
   */
  @NonNull
  public final ItemQuesOrderBinding tvOrders;

  private ItemAnswerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFunction, @NonNull RecyclerView rlAnswerTitleImage,
      @NonNull SuperTextView stvMicroLesson, @NonNull TextView tvAnswerTitle,
      @NonNull TextView tvAnswerTitleState, @NonNull TextView tvAnswerTitleUnanswered,
      @NonNull TextView tvCommentMark, @NonNull TextView tvMicroLesson,
      @NonNull ItemQuesOrderBinding tvOrders) {
    this.rootView = rootView;
    this.clFunction = clFunction;
    this.rlAnswerTitleImage = rlAnswerTitleImage;
    this.stvMicroLesson = stvMicroLesson;
    this.tvAnswerTitle = tvAnswerTitle;
    this.tvAnswerTitleState = tvAnswerTitleState;
    this.tvAnswerTitleUnanswered = tvAnswerTitleUnanswered;
    this.tvCommentMark = tvCommentMark;
    this.tvMicroLesson = tvMicroLesson;
    this.tvOrders = tvOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching happens through addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_answer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and left unchanged after a failed one, so a break leaves it
    // holding the ID to report. With cl_function and tv_orders both missing, cl_function is named.
    missingId: {
      id = R.id.cl_function;
      ConstraintLayout clFunction = ViewBindings.findChildViewById(rootView, id);
      if (clFunction == null) {
        break missingId;
      }

      id = R.id.rl_answer_title_image;
      RecyclerView rlAnswerTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswerTitleImage == null) {
        break missingId;
      }

      id = R.id.stv_micro_lesson;
      SuperTextView stvMicroLesson = ViewBindings.findChildViewById(rootView, id);
      if (stvMicroLesson == null) {
        break missingId;
      }

      id = R.id.tv_answer_title;
      TextView tvAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      id = R.id.tv_answer_title_state;
      TextView tvAnswerTitleState = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerTitleState == null) {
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

      id = R.id.tv_micro_lesson;
      TextView tvMicroLesson = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLesson == null) {
        break missingId;
      }

      id = R.id.tv_orders;
      // Looked up as a plain View, because only the nested bind below depends on its contents. A
      // null here still breaks with tv_orders as the missing ID.
      View tvOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvOrders == null) {
        break missingId;
      }
      // Built only after tv_orders is found, as the last step before construction. Anything
      // ItemQuesOrderBinding.bind throws propagates out of this method.
      ItemQuesOrderBinding binding_tvOrders = ItemQuesOrderBinding.bind(tvOrders);

      // The nested binding, not the raw tv_orders view, goes into the constructor. The root must
      // be a ConstraintLayout for the cast.
      return new ItemAnswerHeaderBinding((ConstraintLayout) rootView, clFunction,
          rlAnswerTitleImage, stvMicroLesson, tvAnswerTitle, tvAnswerTitleState,
          tvAnswerTitleUnanswered, tvCommentMark, tvMicroLesson, binding_tvOrders);
    }
    // getResourceName yields the package:type/name form of the failing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
